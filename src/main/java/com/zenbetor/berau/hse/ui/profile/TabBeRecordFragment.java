/*
 * Lists the BeRecordProfile entries handed to the fragment. newInstance stores a copy in the
 * arguments, and onCreate restores it into profileList. onCreateView then binds the views, sets
 * the adapter and decides which of the list and the empty text is visible. The Unbinder from
 * onCreateView is released in onDestroyView.
 */
package com.zenbetor.berau.hse.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.BeRecordProfileAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile tab that lists the employee's BeRecord entries. The list comes in through the fragment
 * arguments, and an empty list swaps the list for the empty-state text.
 */
public class TabBeRecordFragment extends BaseFragment {

    private static final String DATA = "data_berecord";

    @BindView(R.id.rv_berecord)
    RecyclerView rvBeRecord;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private List<BeRecordProfile> profileList;
    private Unbinder unbinder;

    public static TabBeRecordFragment newInstance(List<BeRecordProfile> data) {
        TabBeRecordFragment fragment = new TabBeRecordFragment();
        Bundle args = new Bundle();
        // A null list is stored as an empty one, so the argument is always present. The copy is
        // needed because the bundle takes an ArrayList.
        args.putParcelableArrayList(DATA, data != null ? new ArrayList<>(data) : new ArrayList<>());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty default covers a fragment created without arguments.
        profileList = new ArrayList<>();
        if (getArguments() != null) {
            profileList = getArguments().getParcelableArrayList(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_tab_berecord, container, false);
        unbinder = ButterKnife.bind(this, view);

        rvBeRecord.setLayoutManager(new LinearLayoutManager(context));
        rvBeRecord.setItemAnimator(new DefaultItemAnimator());
        rvBeRecord.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The adapter gets the same list that the visibility check below reads.
        rvBeRecord.setAdapter(new BeRecordProfileAdapter(context, profileList));

        // Exactly one of the two views shows. For example, zero entries show only tvEmpty.
        rvBeRecord.setVisibility(profileList.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(profileList.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. profileList survives, so a recreated view
        // shows the same data.
        unbinder.unbind();
    }
}

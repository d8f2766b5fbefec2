/*
 * Shows specialization entries in a vertical RecyclerView, or an empty-state text when there are
 * none. newInstance stores the list in the arguments, and onCreate reads it back. onCreateView
 * binds the views and builds an empty adapter. loadData then passes the list to the adapter,
 * refreshes it and shows either the list or the empty text.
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
import com.zenbetor.berau.hse.adapter.SpesialisAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.profile.DataSpesialis.DataSpesialis;

import java.util.ArrayList;
import java.util.List;

public class TabSpecializationFragment extends BaseFragment {

    private static final String DATA = "data_spesialis";

    @BindView(R.id.rv_specialization)
    RecyclerView rvSpecialization;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private List<DataSpesialis> spesialisList;
    private SpesialisAdapter adapter;
    private Unbinder unbinder;

    /**
     * Only the list is stored; this tab takes no focus code.
     */
    public static TabSpecializationFragment newInstance(ArrayList<DataSpesialis> data) {
        TabSpecializationFragment fragment = new TabSpecializationFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(DATA, data);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This stays null if the bundle has no list under the key, and loadData handles that
            // case.
            spesialisList = getArguments().getParcelableArrayList(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile_tab_specialization, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        // The adapter is created empty and is filled by updateSpesialisList in loadData.
        adapter = new SpesialisAdapter(context);
        rvSpecialization.setLayoutManager(new LinearLayoutManager(context));
        rvSpecialization.setItemAnimator(new DefaultItemAnimator());
        rvSpecialization.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        rvSpecialization.setAdapter(adapter);
    }

    private void loadData() {
        adapter.updateSpesialisList(spesialisList);
        adapter.notifyDataSetChanged();

        // Both null and zero entries hide the RecyclerView and show tvEmpty; any entries reverse
        // this.
        if (spesialisList == null) {
            rvSpecialization.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else if (spesialisList.size() == 0) {
            rvSpecialization.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            rvSpecialization.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
    }
}

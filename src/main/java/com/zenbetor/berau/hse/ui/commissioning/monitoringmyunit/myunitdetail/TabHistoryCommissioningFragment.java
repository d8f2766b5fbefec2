/*
 * Lists a unit's commissioning register history. The register list travels in the fragment
 * arguments, and an empty list is used when there are no arguments. onCreateView binds the
 * RecyclerView, and loadData gives the list to a HistoryCommissioningAdapter through
 * updateRegisterList before attaching it with a divider. onDestroyView releases the binding made
 * in onCreateView.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.HistoryCommissioningAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningRegister;

import java.util.ArrayList;
import java.util.List;

public class TabHistoryCommissioningFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String DATA = "data_history_commissioning";

    private List<DataCommissioningRegister> registerList;

    private Unbinder unbinder;

    @BindView(R.id.rv_history_commissioning)
    RecyclerView rvHistory;

    public TabHistoryCommissioningFragment() {

    }

    public static TabHistoryCommissioningFragment newInstance(List<DataCommissioningRegister> registerList){
        TabHistoryCommissioningFragment fragment = new TabHistoryCommissioningFragment();
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; other List types throw
        // ClassCastException.
        args.putParcelableArrayList(DATA, (ArrayList<? extends Parcelable>) registerList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty-list fallback applies only when the fragment has no arguments at all, not when
        // the key is missing from existing arguments.
        if (getArguments() != null) {
            registerList = getArguments().getParcelableArrayList(DATA);
        }else{
            registerList = new ArrayList<>();
        }
        System.out.println("ALEHA 4 onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_history_commissioning, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    private void loadData(){
        // This adapter is built without data, so updateRegisterList must run before it is attached
        // for the rows to appear.
        HistoryCommissioningAdapter adapter = new HistoryCommissioningAdapter(context);

        // Update the registerList in the adapter
        adapter.updateRegisterList(registerList);

        // Notify the adapter that the data set has been updated
        adapter.notifyDataSetChanged();

        System.out.println("ALEHA 5 Load data and update");

        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        rvHistory.setItemAnimator(new DefaultItemAnimator());
        rvHistory.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Attached last, after the layout manager and divider are in place.
        rvHistory.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind twice on the same binding throws IllegalStateException.
        unbinder.unbind();
    }
}

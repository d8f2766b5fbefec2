/*
 * Lists a unit's commissioning registers through SKOAdapter. The register list comes from the
 * fragment arguments, and an empty list is used when there are no arguments. onCreateView binds
 * the RecyclerView, and loadData passes the list straight to the adapter's constructor and
 * attaches it with a vertical divider. onDestroyView releases the binding.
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
import com.zenbetor.berau.hse.adapter.SKOAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningRegister;

import java.util.ArrayList;
import java.util.List;

public class TabSKOFragment extends BaseFragment {

    /**
     * The same key string as TabInfoUnitFragment, which is harmless because each fragment reads
     * only its own arguments bundle.
     */
    private static final String DATA = "data_info_unit";

    private List<DataCommissioningRegister> registerList;

    private Unbinder unbinder;

    @BindView(R.id.rv_sko) RecyclerView rvSko;

    public TabSKOFragment() {

    }

    public static TabSKOFragment newInstance(List<DataCommissioningRegister> registerList){
        TabSKOFragment fragment = new TabSKOFragment();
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
        // The empty-list fallback applies only when there are no arguments; a missing key in
        // existing arguments still leaves null.
        if (getArguments() != null) {
            registerList = getArguments().getParcelableArrayList(DATA);
        }else{
            registerList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_sko, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    private void loadData(){
        // The adapter receives this fragment's list instance directly, not a copy.
        SKOAdapter adapter = new SKOAdapter(context, registerList);
        rvSko.setLayoutManager(new LinearLayoutManager(context));
        rvSko.setItemAnimator(new DefaultItemAnimator());
        rvSko.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvSko.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind twice on the same binding throws IllegalStateException.
        unbinder.unbind();
    }
}

package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.UnitPermitAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPermitUnitResult;

import java.util.List;

/**
 * Lists a unit's permit results per operating site through UnitPermitAdapter. The tab is created
 * before the permit check returns: it starts from the results kept on the application and is
 * refreshed by the host through the static updateData.
 */
public class TabPermitFragment extends BaseFragment {

    private static final String CODE = "data_code";

    /** The adapter of the permit tab on screen, so updateData can reach it. */
    private static UnitPermitAdapter adapter;

    private Integer code;

    private Unbinder unbinder;

    @BindView(R.id.rv_permit) RecyclerView rvPermit;

    public TabPermitFragment() {

    }

    /**
     * code is handed to UnitPermitAdapter: 0 shows the sites read-only, any other value shows the
     * pass status and the expandable problems.
     */
    public static TabPermitFragment newInstance(Integer code) {
        TabPermitFragment fragment = new TabPermitFragment();
        Bundle args = new Bundle();
        args.putInt(CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows these results in the permit tab, if one is on screen.
     */
    public static void updateData(List<DataPermitUnitResult> results) {
        if (adapter != null) {
            adapter.updatePermitUnitResults(results);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = getArguments() != null ? getArguments().getInt(CODE) : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_permit_unit, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    private void loadData() {
        adapter = new UnitPermitAdapter(context, code);
        adapter.updatePermitUnitResults(((BaseApplication) context.getApplicationContext()).getPermitUnitResultList());
        rvPermit.setLayoutManager(new LinearLayoutManager(context));
        rvPermit.setItemAnimator(new DefaultItemAnimator());
        rvPermit.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter == rvPermit.getAdapter()) {
            adapter = null;
        }
        unbinder.unbind();
    }
}

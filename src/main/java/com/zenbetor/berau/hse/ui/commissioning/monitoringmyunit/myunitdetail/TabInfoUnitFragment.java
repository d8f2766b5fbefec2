/*
 * Shows one unit's details: SID code, hull number, engine number, company name and a list of
 * dedicated sites. The unit comes in as a parcelable argument. onCreateView binds the views and
 * fills them through loadData, and onDestroyView releases the binding.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.UnitSiteAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.commissioning.DataUnit;

import java.util.ArrayList;

public class TabInfoUnitFragment extends BaseFragment {

    private static final String DATA = "data_info_unit";

    /**
     * Unit read from the arguments; it stays null without them, and loadData then fails on the
     * first getter.
     */
    private DataUnit unit;

    private Unbinder unbinder;

    @BindView(R.id.tv_unit_sid)
    TextView tvUnitSid;

    @BindView(R.id.tv_unit_side)
    TextView tvUnitSide;

    @BindView(R.id.tv_unit_machine) TextView tvUnitMachine;

    @BindView(R.id.tv_unit_company) TextView tvUnitCompany;

    @BindView(R.id.rv_unit_site_dedication) RecyclerView rvUnitSiteDedication;


    public TabInfoUnitFragment() {

    }

    public static TabInfoUnitFragment newInstance(DataUnit unit){
        TabInfoUnitFragment fragment = new TabInfoUnitFragment();
        Bundle args = new Bundle();
        args.putParcelable(DATA, unit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            unit = getArguments().getParcelable(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_info_unit, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    private void loadData(){
        // The hull number goes into tvUnitSide and the engine number into tvUnitMachine, matching
        // the layout ids.
        tvUnitSid.setText(unit.getSidCode());
        tvUnitSide.setText(unit.getHullNumber());
        tvUnitMachine.setText(unit.getEngineNumber());
        // The unit's company must be non-null.
        tvUnitCompany.setText(unit.getCompany().getName());

        // Copies the sites into a new ArrayList so the adapter holds its own list instance;
        // getSites must not return null.
        ArrayList sites = new ArrayList<>(unit.getSites());
        UnitSiteAdapter adapter = new UnitSiteAdapter(context, sites);
        rvUnitSiteDedication.setLayoutManager(new LinearLayoutManager(context));
        rvUnitSiteDedication.setItemAnimator(new DefaultItemAnimator());
        rvUnitSiteDedication.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind twice on the same binding throws IllegalStateException.
        unbinder.unbind();
    }
}

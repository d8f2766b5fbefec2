/*
 * Shows the SIB sub-menu as a vertical list and opens the screen for the tapped entry. loadingData
 * builds three entries and keeps those whose view name appears in a permission list. It then
 * passes them to SubMenuAdapter, with this activity as the selection listener. onSelected routes
 * by the entry's view name, so the names used in loadingData and onSelected must match for a tap
 * to open a screen.
 */
package com.zenbetor.berau.hse.ui.sib;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.SubMenuAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.commissioning.DataDummy;
import com.zenbetor.berau.hse.ui.scan.ScanActivity;
import com.zenbetor.berau.hse.ui.sib.list.ListSIBActivity;
import com.zenbetor.berau.hse.ui.sib.monitoring.MonitoringSIBActivity;

import java.util.ArrayList;
import java.util.List;

public class SIBActivity extends BaseActivity implements SubMenuAdapter.OnItemSelected {

    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sib);
        ButterKnife.bind(this);
        initView();
        loadingData();
    }

    private void initView() {
        // The toolbar is installed only when both views are bound, but the action bar is
        // configured whenever one exists.
        if (toolbarTitle!=null && toolbar!=null) {
            toolbarTitle.setText(getString(R.string.label_menu_sib));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

    }

    private void loadingData() {
        // The third argument of each entry is matched against getViewName, both when filtering
        // below and when routing in onSelected.
        List<DataDummy> menuList = new ArrayList<>();
        menuList.add(new DataDummy(1,"List SIB","listSIB", R.drawable.ic_tasklist_commissioning));
        menuList.add(new DataDummy(2,"Monitoring SIB","monitoringSIB", R.drawable.ic_monitoring_sib));
        menuList.add(new DataDummy(3,"Scan SIB","scanSIB", R.drawable.ic_scan));

        // The permission list is fixed here, so all three entries pass the filter.
        List<String> permission = new ArrayList<>();
        permission.add("listSIB");
        permission.add("monitoringSIB");
        permission.add("scanSIB");

        List<DataDummy> filterPermission  = new ArrayList<>();
        // The outer loop over menu items keeps menu order. An item is added once for each
        // permission that matches its view name, ignoring case, so a duplicated permission would
        // list that item twice. With listSIB, monitoringSIB and scanSIB permitted, the result
        // holds List, Monitoring and Scan in that order.
        for (int i = 0;i<menuList.size();i++){
            for (String permit:permission){
                if (permit.equalsIgnoreCase(menuList.get(i).getViewName())){
                    filterPermission.add(menuList.get(i));
                }
            }
        }

        SubMenuAdapter adapter = new SubMenuAdapter(this,filterPermission,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMenu.setLayoutManager(layoutManager);
        rvMenu.setItemAnimator(new DefaultItemAnimator());
        // Draws a divider between rows of the vertical list.
        rvMenu.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMenu.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataDummy dataDummy) {
        // Names are compared ignoring case, as in the filter in loadingData; any other name falls
        // through to tba.
        if (dataDummy.getViewName().equalsIgnoreCase("monitoringSIB")){
            startActivity(new Intent(this, MonitoringSIBActivity.class));

        }else if (dataDummy.getViewName().equalsIgnoreCase("listSIB")){
            startActivity(new Intent(this, ListSIBActivity.class));

        }else if (dataDummy.getViewName().equalsIgnoreCase("scanSIB")){
            startActivity(new Intent(this, ScanActivity.class));
        }else {
            tba();
        }
    }

    /**
     * Shows a short fixed toast for entries that have no matching screen.
     */
    private void tba(){
        Toast.makeText(this, "Masih Dalam Tahap Pengembangan", Toast.LENGTH_SHORT).show();
    }
}

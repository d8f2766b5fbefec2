/*
 * Shows a PJA menu with two entries and opens the screen chosen. loadingData builds DataDummy
 * items whose viewName string serves as the routing key. The adapter reports taps back to
 * onSelected, which matches that key ignoring case. A key with no match shows a toast, so a new
 * entry needs both a list item and a branch in onSelected.
 */
package com.zenbetor.berau.hse.ui.pja;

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
import com.zenbetor.berau.hse.adapter.bepja.PjaMenuAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.commissioning.DataDummy;
import com.zenbetor.berau.hse.ui.pja.coverage.PjaCoverageActivity;
import com.zenbetor.berau.hse.ui.pja.monitoringareapja.MonitoringAreaPjaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * PJA submenu, opened by the Monitoring PJA tile: PJA coverage and monitoring area PJA.
 */
public class MenuBePjaActivity extends BaseActivity implements PjaMenuAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_menu_be_pja)
    RecyclerView rvMenuBePja;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_be_pja);

        // Views are bound before initView touches the toolbar.
        ButterKnife.bind(this);
        initView();
        loadingData();
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_menu_be_pja);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void loadingData() {
        List<DataDummy> menuList = new ArrayList<>();
        // The third argument has to equal a key tested in onSelected, apart from case.
        menuList.add(new DataDummy(1, "Coverage PJA", "coveragePja", R.drawable.ic_tasklist_commissioning));
        menuList.add(new DataDummy(2, "Monitoring Area PJA", "monitoringAreaPja", R.drawable.ic_monitoring_pja_news));

        // This activity is passed as the listener, so taps arrive in onSelected.
        PjaMenuAdapter adapter = new PjaMenuAdapter(this, menuList, this);
        rvMenuBePja.setLayoutManager(new LinearLayoutManager(this));
        rvMenuBePja.setItemAnimator(new DefaultItemAnimator());
        rvMenuBePja.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMenuBePja.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply closes the menu.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataDummy item) {
        // The match ignores case, so a key written "CoveragePja" would also open the coverage
        // screen.
        if (item.getViewName().equalsIgnoreCase("coveragePja")) {
            startActivity(new Intent(this, PjaCoverageActivity.class));
        } else if (item.getViewName().equalsIgnoreCase("monitoringAreaPja")) {
            startActivity(new Intent(this, MonitoringAreaPjaActivity.class));
        } else {
            // Reached only by an entry without a branch; both current entries have one.
            tba();
        }
    }

    private void tba() {
        Toast.makeText(this, "Masih Dalam Tahap Pengembangan", Toast.LENGTH_SHORT).show();
    }
}

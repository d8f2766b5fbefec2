/*
 * Shows the BeGems menu as a vertical list and opens the screen that belongs to the tapped entry.
 * loadingData builds four fixed entries, keeps those whose key matches a fixed privilege list, and
 * binds them to BeGemsAdapter, which reports taps back through onSelected. onSelected picks the
 * target activity by comparing the entry's key, ignoring case, and both the toolbar up arrow and
 * the hardware back key finish with RESULT_OK.
 */
package com.zenbetor.berau.hse.ui.begems;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.begems.BeGemsAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.commissioning.DataDummy;
import com.zenbetor.berau.hse.ui.begems.library.LibraryBegemsActivity;
import com.zenbetor.berau.hse.ui.begems.library.umpanbalik.tasklist.TasklistUmpanBalikActivity;
import com.zenbetor.berau.hse.ui.begems.riwayat.RiwayatPengerjaanActivity;
import com.zenbetor.berau.hse.ui.begems.tasklist.TasklistPengerjaanActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuBegemsActivity extends BaseActivity implements BeGemsAdapter.OnItemSelected {

    @BindView(R.id.rv_menu_begems)
    RecyclerView rvBeGems;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_begems);

        // Binding has to follow setContentView so the annotated views exist; initView and
        // loadingData both read the bound fields.
        ButterKnife.bind(this);

        initView();
        loadingData();
    }

    private void initView() {
        // The toolbar becomes the action bar only when both views were bound; otherwise
        // getSupportActionBar below may be null and the up-arrow setup is skipped.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_menu_begems);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

    }

    private void loadingData() {
        List<DataDummy> listMenuHome = new ArrayList<>();
        // Each entry carries an id, a label, a key string and an icon; the key is what the
        // privilege filter and onSelected compare through getViewName.
        listMenuHome.add(new DataDummy(1, getString(R.string.label_begems_library), "libraryBeGems", R.drawable.ic_library));
        listMenuHome.add(new DataDummy(2, getString(R.string.label_begems_tasklist), "tasklistBeGems", R.drawable.ic_input_be_record));
        listMenuHome.add(new DataDummy(3, getString(R.string.label_begems_riwayat), "riwayatBeGems", R.drawable.ic_tasklist_commissioning));
        listMenuHome.add(new DataDummy(4,getString(R.string.labe_monitoring_umpan_balik),"monitoringBeGems",R.drawable.ic_all_course));

        // The keys that decide which entries appear; the list is fixed here, so every one of the
        // four entries currently qualifies.
        List<String> menuPrivillegeMenuBegems = new ArrayList<>();
        menuPrivillegeMenuBegems.add("libraryBeGems");
        menuPrivillegeMenuBegems.add("tasklistBeGems");
        menuPrivillegeMenuBegems.add("riwayatBeGems");
        menuPrivillegeMenuBegems.add("monitoringBeGems");

        boolean hasMonitoringMenu = Stream.of(getSessionManager().getMenuUserRole())
                .anyMatch(menuHomeModel -> menuHomeModel.getMenuIcon()
                        .equals("monitoringBeGems"));

        List<DataDummy> listMenuCurrentPrivillege = new ArrayList<>();
        // An entry is added once for each privilege string it matches, ignoring case; with these
        // lists each key matches exactly one string, so the result keeps the order library,
        // tasklist, riwayat, monitoring.
        for (int i = 0; i < listMenuHome.size(); i++) {
            for (String dataPrivillege : menuPrivillegeMenuBegems) {
                if (dataPrivillege.equalsIgnoreCase(listMenuHome.get(i).getViewName())) {
                    listMenuCurrentPrivillege.add(listMenuHome.get(i));
                }
            }
        }

        // The activity is passed as the OnItemSelected listener, so taps on a row arrive in
        // onSelected.
        BeGemsAdapter adapterMenu = new BeGemsAdapter(this, listMenuCurrentPrivillege, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvBeGems.setLayoutManager(mLayoutManager);
        rvBeGems.setItemAnimator(new DefaultItemAnimator());
        rvBeGems.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvBeGems.setAdapter(adapterMenu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no break or early return, so after showBack the event still reaches the
        // superclass handler.
        switch (item.getItemId()){
            case android.R.id.home:
                showBack();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets RESULT_OK with an empty intent before finishing, so a caller that started this screen
     * for a result sees success.
     */
    private void showBack(){
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default back handling does not run on top of
        // showBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSelected(DataDummy dataMenu) {
        if (dataMenu.getViewName().equalsIgnoreCase("tasklistBeGems")) {
            Intent intent = new Intent(MenuBegemsActivity.this, TasklistPengerjaanActivity.class);
            startActivity(intent);
        } else if(dataMenu.getViewName().equalsIgnoreCase("riwayatBeGems")){
            Intent intent = new Intent(MenuBegemsActivity.this, RiwayatPengerjaanActivity.class);
            startActivity(intent);
        }else if(dataMenu.getViewName().equalsIgnoreCase("libraryBeGems")){
            Intent intent = new Intent(MenuBegemsActivity.this, LibraryBegemsActivity.class);
            startActivity(intent);
        }else if (dataMenu.getViewName().equalsIgnoreCase("monitoringBeGems")){
            startActivity(new Intent(this, TasklistUmpanBalikActivity.class));
        }else {
            // Any key with no branch above ends here and only shows a short placeholder toast.
            tba();
        }
    }

    private void tba() {
        Toast.makeText(this, "Masih Dalam Tahap Pengembangan", Toast.LENGTH_SHORT).show();
    }

}

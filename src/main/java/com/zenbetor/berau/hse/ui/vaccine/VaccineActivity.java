/*
 * Shows the vaccine sub-menu. Three fixed entries are built, and only those whose view name
 * matches a menu label of the session user, ignoring case, are listed in a RecyclerView. Tapping
 * an entry opens the input, document-list or QR scan screen chosen by its view name. Any other
 * name shows a toast.
 */
package com.zenbetor.berau.hse.ui.vaccine;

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

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.SubMenuAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataMenu;
import com.zenbetor.berau.hse.data.entity.commissioning.DataDummy;
import com.zenbetor.berau.hse.ui.vaccine.document.DocumentVaccineActivity;
import com.zenbetor.berau.hse.ui.vaccine.input.InputVaccineActivity;
import com.zenbetor.berau.hse.ui.vaccine.scan.ScanVaccineActivity;

import java.util.ArrayList;
import java.util.List;

public class VaccineActivity extends BaseActivity implements SubMenuAdapter.OnItemSelected{

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;
    @BindView(R.id.rv_sub_menu) RecyclerView rvSubMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);
        // Binding must happen before initView and loadingData, since both read the bound fields.
        ButterKnife.bind(this);
        initView();
        loadingData();
    }

    private void initView(){
        // The toolbar becomes the action bar only when both views were found. Otherwise
        // getSupportActionBar below may return null and is skipped.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_menu_be_vaccine);
            setSupportActionBar(toolbar);
        }

        // Shows the home arrow, which onOptionsItemSelected turns into finish. The toolbar_text
        // view carries the title instead of the action bar title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Builds the fixed menu entries and keeps only those the user's menus allow.
     */
    private void loadingData(){
        List<DataDummy> listDataPristine = new ArrayList<>();
        listDataPristine.add(new DataDummy(1,
                "Input Data Vaksin", "inputVaccine", R.drawable.ic_input_be_record));
        listDataPristine.add(new DataDummy(2,
                "Lihat Data Vaksin", "findVaccine", R.drawable.ic_monitoring_coaching));
        listDataPristine.add(new DataDummy(3,
                "Scan QR Code", "scanVaccine", R.drawable.ic_scan));

        // distinct removes only exact repeats. Labels that differ just in case, such as
        // "scanVaccine" and "SCANVACCINE", both match the same entry and would add it twice.
        List<String> listPermission = Stream.of(getSessionManager().getUserMenus())
                .map(DataMenu::getLabelName).distinct().collect(Collectors.toList());
        List<DataDummy> listData = new ArrayList<>();
        // Output order follows the fixed list, not the permission order. For example, labels
        // ["scanVaccine", "inputVaccine"] yield entries 1 then 3. With no matching labels the menu
        // is empty.
        for (int i=0; i<listDataPristine.size(); i++){
            for (String permission : listPermission) {
                if (permission.equalsIgnoreCase(listDataPristine.get(i).getViewName())) {
                    listData.add(listDataPristine.get(i));
                }
            }
        }

        // This activity is passed as the selection listener, so taps arrive in onSelected.
        SubMenuAdapter adapter = new SubMenuAdapter(this, listData, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvSubMenu.setLayoutManager(layoutManager);
        rvSubMenu.setItemAnimator(new DefaultItemAnimator());
        rvSubMenu.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvSubMenu.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen; super is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataDummy dataDummy) {
        // These view-name strings must match the ones given to the entries in loadingData, or the
        // tap falls through to the toast.
        if (dataDummy.getViewName().equalsIgnoreCase("inputVaccine")) {
            startActivity(new Intent(this, InputVaccineActivity.class));
        } else if (dataDummy.getViewName().equalsIgnoreCase("findVaccine")) {
            startActivity(new Intent(this, DocumentVaccineActivity.class));
        } else if (dataDummy.getViewName().equalsIgnoreCase("scanVaccine")) {
            startActivity(new Intent(this, ScanVaccineActivity.class));
        } else {
            tba();
        }
    }

    /**
     * Fallback for entries that have no target screen.
     */
    private void tba(){
        Toast.makeText(this, "Masih Dalam Tahap Pengembangan",Toast.LENGTH_SHORT).show();
    }
}

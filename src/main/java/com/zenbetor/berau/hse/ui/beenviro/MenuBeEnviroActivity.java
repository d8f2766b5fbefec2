/*
 * Shows a list of up to three report actions and opens the matching screen when one is tapped.
 * onCreate binds the views, sets up the toolbar, then builds the list. Which entries appear
 * depends on the privilege codes held by the session manager. The adapter reports taps back
 * through onSelected, which chooses the target activity by the entry's view name.
 */
package com.zenbetor.berau.hse.ui.beenviro;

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

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.beenviro.BeEnviroAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataPrivilege;
import com.zenbetor.berau.hse.data.entity.commissioning.DataDummy;
import com.zenbetor.berau.hse.ui.beenviro.input.BeEnviroInputActivity;
import com.zenbetor.berau.hse.ui.beenviro.riwayat.RiwayatBeEnviroActivity;
import com.zenbetor.berau.hse.ui.beenviro.tasklist.TasklistEnviroActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MenuBeEnviroActivity extends BaseActivity
        implements BeEnviroAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_menu_be_enviro)
    RecyclerView rvBeEnviro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_be_enviro);

        ButterKnife.bind(this);
        initView();
        loadingData();
    }

    private void initView() {
        // The title and action bar are set only when both bound views exist; the up arrow is
        // enabled only if an action bar is then present.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_menu_be_enviro);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void loadingData() {
        List<DataDummy> dataDummies = new ArrayList<>();
        // The third argument is the view name. It is the key matched against arrData below and in
        // onSelected, so all three places must use the same strings.
        dataDummies.add(new DataDummy(1, "Buat Laporan BeEnviro", "inputBeEnviro", R.drawable.ic_input_be_record));
        dataDummies.add(new DataDummy(2, "Riwayat Laporan BeEnviro", "laporanBeEnviro", R.drawable.ic_tasklist_commissioning));
        dataDummies.add(new DataDummy(3, "Tasklist BeEnviro", "tasklistBeEnviro", R.drawable.ic_tasklist_commissioning));

        List<String> arrData = new ArrayList<>();

        // check user privileges for menu access
        com.zenbetor.berau.hse.data.entity.DataPrivilege dataPrivilege = Stream.of(getSessionManager().getUserPrivileges())
                .filter(privilege -> StringUtils.contains(privilege.getCode(), "ENVIRO_REPORT_SUBMIT"))
                .findFirst().orElse(null);

        // menampilkan input
        if (dataPrivilege != null) {
            arrData.add("inputBeEnviro");
        }

        // menampilkan laporan be enviro
        arrData.add("laporanBeEnviro");

        // StringUtils.contains matches a substring and returns false for a null code. Any code
        // that contains ENVIRO_REPORT, including one that also contains ENVIRO_REPORT_SUBMIT,
        // therefore enables the tasklist.
        DataPrivilege tasklist = Stream.of(getSessionManager().getUserPrivileges())
                .filter(privilege -> StringUtils.contains(privilege.getCode(), "ENVIRO_REPORT"))
                .findFirst().orElse(null);

        if (tasklist != null) {
            arrData.add("tasklistBeEnviro");
        }

        // The history entry was added without a check, so the list always holds at least that
        // entry.
        List<DataDummy> shownDataDummies = new ArrayList<>();

        // The outer loop over dataDummies keeps the menu in the fixed 1, 2, 3 order, whatever
        // order arrData has, and names are compared case-insensitively. Example: a user whose only
        // code contains ENVIRO_REPORT but not ENVIRO_REPORT_SUBMIT gets arrData [laporanBeEnviro,
        // tasklistBeEnviro], so entries 2 and 3 are shown.
        for (int i = 0; i < dataDummies.size(); i++) {
            for (String data : arrData) {
                if (data.equalsIgnoreCase(dataDummies.get(i).getViewName())) {
                    shownDataDummies.add(dataDummies.get(i));
                }
            }
        }

        // The activity is passed as the OnItemSelected listener, so each tap comes back to
        // onSelected.
        BeEnviroAdapter adapter = new BeEnviroAdapter(this, shownDataDummies, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvBeEnviro.setLayoutManager(layoutManager);
        rvBeEnviro.setItemAnimator(new DefaultItemAnimator());
        rvBeEnviro.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvBeEnviro.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen; the event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataDummy dummy) {
        // The view name is matched case-insensitively; a name that matches none of the three cases
        // falls through to tba.
        if (dummy.getViewName().equalsIgnoreCase("inputBeEnviro")) {
            startActivity(new Intent(MenuBeEnviroActivity.this, BeEnviroInputActivity.class));
        } else if (dummy.getViewName().equalsIgnoreCase("laporanBeEnviro")) {
            startActivity(new Intent(MenuBeEnviroActivity.this, RiwayatBeEnviroActivity.class));
        } else if (dummy.getViewName().equalsIgnoreCase("tasklistBeEnviro")) {
            startActivity(new Intent(MenuBeEnviroActivity.this, TasklistEnviroActivity.class));
        } else {
            tba();
        }
    }

    private void tba() {
        Toast.makeText(this, "Masih Dalam Tahap Pengembangan", Toast.LENGTH_SHORT).show();
    }
}

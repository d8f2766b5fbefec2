/*
 * Shows a menu of record screens in a list and opens the screen for the chosen entry. loadingData
 * builds two fixed entries, keeps only those whose view name matches an allowed name, and hands
 * them to an adapter that calls back onSelected. onSelected starts the input screen for the
 * "inputBeRecord" entry and the task list for any other entry.
 */
package com.zenbetor.berau.hse.ui.berecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.BeRecordAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.commissioning.DataDummy;
import com.zenbetor.berau.hse.ui.berecord.input.InputBeRecordActivity;
import com.zenbetor.berau.hse.ui.berecord.tasklist.TasklistActivity;

import java.util.ArrayList;
import java.util.List;

public class BeRecordActivity extends BaseActivity implements BeRecordAdapter.OnItemSelected {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_menu_be_record)
    RecyclerView rvBeRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_record);
        ButterKnife.bind(this);
        initView();
        loadingData();
    }

    private void initView () {
        // The title text and the action bar are set only when both views were found in the layout.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_menu_be_record);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void loadingData(){
        // Each entry has an id, a label, the view name used for filtering and routing, and an
        // icon.
        List<DataDummy> listMenu = new ArrayList<>();
        listMenu.add(new DataDummy(1, "Input BeRecord", "inputBeRecord", R.drawable.ic_input_be_record));
        listMenu.add(new DataDummy(2, "Tasklist BeRecord", "tasklistBeRecord", R.drawable.ic_tasklist_commissioning));

        // The allowed names decide which entries appear; their order here does not change the
        // order of the menu.
        List<String> viewsName = new ArrayList<>();
        viewsName.add("tasklistBeRecord");
        viewsName.add("inputBeRecord");

        //Filtering Data berdasarkan nama View
        List<DataDummy> listMenuTemp = new ArrayList<>();

        // The outer loop runs over the menu, so kept entries keep the menu order, Input then
        // Tasklist. Names match without regard to case. An entry matching two allowed names would
        // be added twice.
        for (int i = 0; i < listMenu.size(); i++) {
            for (String view : viewsName) {
                if (view.equalsIgnoreCase(listMenu.get(i).getViewName())) {
                    listMenuTemp.add(listMenu.get(i));
                }
            }
        }

        BeRecordAdapter adapter = new BeRecordAdapter(this, listMenuTemp, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBeRecord.setLayoutManager(layoutManager);
        rvBeRecord.setItemAnimator(new DefaultItemAnimator());
        rvBeRecord.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvBeRecord.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataDummy dataDummy) {
        // Only the input entry is tested, so every other entry, including any entry added later,
        // opens the task list.
        if (dataDummy.getViewName().equalsIgnoreCase("inputBeRecord")) {
            startActivity(new Intent(BeRecordActivity.this, InputBeRecordActivity.class));
        } else {
            startActivity(new Intent(BeRecordActivity.this, TasklistActivity.class));
        }
    }
}

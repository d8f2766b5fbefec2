/*
 * Shows the critical area observation sub-menu. A fixed list of two entries is filtered against a
 * list of allowed view names and shown in a RecyclerView. A tap routes by view name to the input
 * screen, whose RESULT_OK also closes this menu, or to the history screen.
 */
package com.zenbetor.berau.hse.ui.observation.area;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.zenbetor.berau.hse.ui.observation.area.history.DocumentObservationAreaActivity;
import com.zenbetor.berau.hse.ui.observation.area.input.InputObservationAreaActivity;

import java.util.ArrayList;
import java.util.List;

public class OAKActivity extends BaseActivity implements SubMenuAdapter.OnItemSelected {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;
    @BindView(R.id.rv_sub_menu) RecyclerView rvSubMenu;

    /**
     * Registered in onCreate, before the activity is started, as the Activity Result API requires;
     * it is null until then.
     */
    ActivityResultLauncher<Intent> inputResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);
        ButterKnife.bind(this);

        initView();
        loadingData();

        inputResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK from the input screen closes this menu as well; a cancel or
                    // any other code leaves it open.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        finish();
                    }
                });
    }

    private void initView() {
        // Both bound views are checked because the toolbar is installed as the action bar only
        // when the layout supplies them; otherwise whatever action bar exists gets the up arrow.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.menu_observation_area));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Builds the menu by keeping each entry whose view name matches, ignoring case, some name in
     * listOfAccess. Order follows listAccessMenu, and a name listed twice would add its entry
     * twice; with the two names given here, both entries are kept once.
     */
    private void loadingData() {
        List<DataDummy> listAccessMenu = new ArrayList<>();
        listAccessMenu.add(new DataDummy(1, "Input Observasi Area Kritis", "inputOAK", R.drawable.ic_create_oak));
        listAccessMenu.add(new DataDummy(2, "Riwayat Observasi Area Kritis", "historyOAK", R.drawable.ic_observation_area));

        List<String> listOfAccess = new ArrayList<>();  //DRUMMY DATA
        listOfAccess.add("inputOAK");
        listOfAccess.add("historyOAK");

        List<DataDummy> listContent =  new ArrayList<>();
        for (int i = 0; i < listAccessMenu.size(); i++){
            for (String s : listOfAccess) {
                if (s.equalsIgnoreCase(listAccessMenu.get(i).getViewName())) {
                    listContent.add(listAccessMenu.get(i));
                }
            }
        }

        SubMenuAdapter adapter = new SubMenuAdapter(this, listContent, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvSubMenu.setLayoutManager(layoutManager);
        rvSubMenu.setItemAnimator(new DefaultItemAnimator());
        rvSubMenu.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvSubMenu.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataDummy data) {
        // Routing uses the entry's view name, not its id; a name matching neither branch falls
        // through to tba, which shows a short toast.
        if (data.getViewName().equalsIgnoreCase("inputOAK")) {
            Intent intent = new Intent(this, InputObservationAreaActivity.class);
            inputResultLauncher.launch(intent);
        } else if (data.getViewName().equalsIgnoreCase("historyOAK")) {
            Intent intent = new Intent(this, DocumentObservationAreaActivity.class);
            // History is started without a result callback, so returning from it leaves this menu
            // open.
            startActivity(intent);
        } else {
            tba();
        }
    }

    private void tba() {
        Toast.makeText(this, "Masih Dalam Tahap Pengembangan", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows the commissioning sub-menu. A fixed list of four entries is narrowed to those whose view
 * names appear among the signed-in user's menu labels, and the result is shown in a vertical
 * RecyclerView. onCreate binds the views, keeps the application object, sets up the toolbar and
 * then builds the list. SubMenuAdapter calls back into onSelected with the tapped DataDummy, which
 * routes it to a screen by its view name.
 */
package com.zenbetor.berau.hse.ui.commissioning;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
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
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.SubMenuAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataMenu;
import com.zenbetor.berau.hse.data.entity.commissioning.DataDummy;
import com.zenbetor.berau.hse.ui.commissioning.executioncalendar.ExecutionCalendarActivity;
import com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.MonitoringActivity;
import com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.MonitoringMyUnitActivity;
import com.zenbetor.berau.hse.ui.commissioning.tasklist.TasklistActivity;

import java.util.ArrayList;
import java.util.List;

public class CommissioningActivity extends BaseActivity implements SubMenuAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_sub_menu)
    RecyclerView rvSubMenu;

    /**
     * Held so that opening the task list can reset the application-wide from-notification flag
     * before that screen starts.
     */
    private BaseApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);
        ButterKnife.bind(this);

        // The cast requires the manifest's application class to be BaseApplication; otherwise
        // onCreate stops with a ClassCastException.
        application = (BaseApplication)getApplicationContext();

        initView();
        loadingData();
    }

    private void initView(){
        // The title and the support action bar are set only when both views were bound. The up
        // arrow is then enabled and the default title hidden, because the custom TextView already
        // shows it.
        if (toolbarTitle != null && toolbar != null){
            toolbarTitle.setText(getString(R.string.label_menu_commissioning));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void loadingData(){

        // The third constructor argument is the view name that both the filter below and
        // onSelected match on. It must stay equal, ignoring case, to the strings checked there.
        List<DataDummy> menuMain = new ArrayList<>();
        menuMain.add(new DataDummy(1, "Tasklist Commissioning", "tasklistCommissioning", R.drawable.ic_tasklist_commissioning));
        menuMain.add(new DataDummy(2, "Monitoring Commissioning", "monitoringCommissioning", R.drawable.ic_monitoring_task));
        menuMain.add(new DataDummy(3, "Jadwal Commissioning", "jadwalCommissioning", R.drawable.ic_date_commissioning));
        menuMain.add(new DataDummy(4, "Informasi Unit", "informasiUnit", R.drawable.ic_commissioning));

        // Labels of every menu the session grants, with repeats removed.
        List<String> availableMenu = Stream.of(getSessionManager().getUserMenus())
                .map(DataMenu::getLabelName)
                .distinct()
                .collect(Collectors.toList());


        List<DataDummy> menu = new ArrayList<>();
        // The outer loop runs over the fixed list, so kept entries keep that order whatever order
        // the granted labels come in. For example, the labels monitoringCommissioning and
        // tasklistCommissioning put the task list first and monitoring second. If no label
        // matches, the list is empty.
        for (int i = 0; i < menuMain.size(); i++){
            for (String s : availableMenu){
                if (s.equalsIgnoreCase(menuMain.get(i).getViewName())){
                    menu.add(menuMain.get(i));
                }
            }
        }
        // This activity is passed as the selection listener, so taps reach onSelected.
        SubMenuAdapter menuAdapter = new SubMenuAdapter(this, menu, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvSubMenu.setLayoutManager(layoutManager);
        rvSubMenu.setItemAnimator(new DefaultItemAnimator());
        rvSubMenu.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
        rvSubMenu.setAdapter(menuAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataDummy data) {
        // Matching ignores case, as the filter does. An entry whose name matches none of the four
        // falls through to a short toast.
        if (data.getViewName().equalsIgnoreCase("tasklistCommissioning")) {
            application.setIsFromNotif(false);
            startActivity(new Intent(this, TasklistActivity.class));
        }else if (data.getViewName().equalsIgnoreCase("monitoringCommissioning")){
            startActivity(new Intent(this, MonitoringActivity.class));
        }else if (data.getViewName().equalsIgnoreCase("jadwalCommissioning")){
            startActivity(new Intent(this, ExecutionCalendarActivity.class));
        }else if (data.getViewName().equalsIgnoreCase("informasiUnit")){
            startActivity(new Intent(this, MonitoringMyUnitActivity.class));
        }else {
            tba();
        }
    }

    private void tba(){
        Toast.makeText(this, "Masih Dalam Tahap Pengembangan", Toast.LENGTH_SHORT).show();
    }

}

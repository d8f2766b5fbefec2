/*
 * Lists the units the signed-in user may monitor, lets them narrow the list by search text or
 * category, and opens a detail screen for the chosen unit. onCreate binds the views, attaches a
 * MyUnitPresenter, builds the list, starts a load and wires the events. The load chooses its query
 * from the user's privilege codes. The presenter answers through the MyUnitView callbacks:
 * successGetPic leads to a second unit request, while showDataUnit, showError or failedGetPic end
 * the load. The isQueryRunning flag, the refresh spinner and unitList are the state these steps
 * share.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.MyUnitAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPic;
import com.zenbetor.berau.hse.data.entity.commissioning.DataUnit;
import com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail.MyUnitDetailActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MonitoringMyUnitActivity extends BaseActivity implements MyUnitView,
        MyUnitAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.rv_monitoring_unit)
    RecyclerView rvMonitoringUnit;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.et_search_unit)
    EditText etSearchUnit;
    @BindView(R.id.tv_empty)
    LinearLayout tvEmpty;
    private MyUnitPresenter presenter;
    /**
     * Set to true when a load starts. It is cleared by showDataUnit, showError, failedGetPic or
     * the no-role branch, but not by successGetPic, because that callback starts a second request.
     * While it is true, loadingData returns at once, so a pull-to-refresh during a load sends
     * nothing.
     */
    private Boolean isQueryRunning = false;

    private List<String> idSiteList;

    private List<DataUnit> unitList;

    /**
     * Passed as the expand argument of every unit request. The detail screen reads
     * typeDetail.brand.type, status and values from the unit it is given, so those paths are
     * needed there.
     */
    String[] expand = new String[]{"company","typeDetail.brand.type.category",
    "typeDetail.brand.type",
    "typeDetail.brand",
    "typeDetail", "status","commissioningStatus","values","values.attribute.properties"
        ,"values.attribute.values","sites"};

    private MyUnitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitoring_my_unit);
        ButterKnife.bind(this);
        // attachView must run before loadingData; otherwise the presenter's isViewAttached checks
        // would drop the results.
        presenter = new MyUnitPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        // initView must come first: loadingData uses the refresh view, and the result callbacks
        // use adapter and unitList.
        initView();
        loadingData();
        initEvent();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs each time the menu is about to be shown, so the menu is
        // cleared first to keep the items from being inflated again and duplicated.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_unit_information, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each check is independent. The category items pass a fixed key to the same adapter
        // filter that the search box feeds, so whichever of the two ran last decides what the list
        // shows.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if(item.getItemId() == R.id.action_all_category){
            adapter.getFilter().filter("All");
        }
        if(item.getItemId() == R.id.action_A2B){
            adapter.getFilter().filter("A2B");
        }
        if(item.getItemId() == R.id.action_transport){
            adapter.getFilter().filter("Kendaraan & Sarana");
        }
        if(item.getItemId() == R.id.action_machine){
            adapter.getFilter().filter("Permesinan");
        }
        if(item.getItemId() == R.id.action_water_transport){
            adapter.getFilter().filter("Transportasi Air");
        }

        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.labe_monitoring_my_unit));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Hidden until showDataUnit or showError decides between the empty view and the list.
        tvEmpty.setVisibility(View.GONE);
        idSiteList = new ArrayList<>();
        unitList = new ArrayList<>();
        // The adapter is built on unitList, and showDataUnit refills that same instance in place
        // instead of replacing it.
        adapter = new MyUnitAdapter(this,unitList,this);
        rvMonitoringUnit.setLayoutManager(new LinearLayoutManager(MonitoringMyUnitActivity.this));
        rvMonitoringUnit.setItemAnimator(new DefaultItemAnimator());
        rvMonitoringUnit.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvMonitoringUnit.setAdapter(adapter);
        refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refresh.setRefreshing(false);
        isQueryRunning = false;
    }

    /**
     * Privileges are checked in this order: SUPTENT fetches every unit, SCHEDULING fetches units
     * of the sites the user is PIC for (two requests), and REVISI fetches units of the user's own
     * company. With none of these no request is sent and the spinner and isQueryRunning are cleared.
     */
    private void loadingData(){
        // With the role order above, a user who holds both SUPTENT and SCHEDULING still takes the
        // SUPTENT branch and gets every unit.
        if (!isQueryRunning) {
            refresh.setRefreshing(true);
            isQueryRunning = true;
            List<String> codes = new ArrayList<>();
            codes.clear();
            for (int i = 0 ; i < getSessionManager().getUserPrivileges().size() ; i++){
                codes.add(getSessionManager().getUserPrivileges().get(i).getCode());
            }
            if(codes.contains("COMMISSIONING_SUPTENT")){
                presenter.getDataUnit(null,null,null,expand);
            }else if (codes.contains("COMMISSIONING_SCHEDULING")) {
                getDataSiteFromPIC();
            }else if (codes.contains("COMMISSIONING_REVISI")){
                presenter.getDataUnit(Integer.valueOf(getSessionManager().getCompanyId()),null,null,expand);
            }else{
                Timber.d("DEVELOPER Not Found Role");
                refresh.setRefreshing(false);
                isQueryRunning = false;
            }
        }
    }

    private void getDataSiteFromPIC() {
        // This local array hides the field of the same name, so the PIC request asks for privilege
        // and site, not the unit paths.
        String[] expand = new String[]{
                "privilege", "site"
        };

        // The result arrives in successGetPic, or in failedGetPic or showError.
        presenter.getDataPic(getSessionManager().getUserId(), expand);
    }

    private void initEvent() {
        etSearchUnit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke refilters with the whole current text, not just the changed
                // characters.
                adapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // If a load is already running, loadingData does nothing. The list is disabled here, and
        // only showDataUnit sets it back to enabled.
        refresh.setOnRefreshListener(() -> {
            loadingData();
            adapter.notifyDataSetChanged();
            rvMonitoringUnit.setEnabled(false);
        });
    }

    @Override
    public void onSelected(DataUnit dataUnit) {
        Intent i = new Intent(this, MyUnitDetailActivity.class);
        // The detail activity reads this with getParcelable under the same DATA key.
        i.putExtra(MyUnitDetailActivity.DATA, dataUnit);
        startActivity(i);

    }

    @Override
    public void successGetPic(List<DataPic> _picList) {
        // Keeps only active PIC records, takes each one's site id, drops repeats and joins them
        // with commas. For example, active records for sites 3, 7 and 3 plus an inactive one for 9
        // give "3,7".
        String strSite = Stream.of(_picList).filter(data -> data.getIsActive()).map(data -> data.getSite().getId().toString()).distinct().collect(Collectors.joining(","));
        Timber.d("DEVELOPER Data Site : %s", strSite);
        // isQueryRunning stays true here; this second request ends in showDataUnit or showError.
        presenter.getDataUnit(null,null,strSite,expand);
    }

    @Override
    public void failedGetPic() {
        Timber.d("Failed get PIC");
        // Clears the spinner and the guard so that a later refresh can run again.
        refresh.setRefreshing(false);
        isQueryRunning = false;
    }

    @Override
    public void showDataUnit(List<DataUnit> dataUnits) {
        // Replaces the contents rather than appending, so a refresh never duplicates units.
        unitList.clear();
        unitList.addAll(dataUnits);
        adapter.notifyDataSetChanged();
        // A zero-length result swaps the list for the empty view; any other size shows the list.
        if (unitList.size() == 0){
            tvEmpty.setVisibility(View.VISIBLE);
            rvMonitoringUnit.setVisibility(View.GONE);
        }else{
            tvEmpty.setVisibility(View.GONE);
            rvMonitoringUnit.setVisibility(View.VISIBLE);
        }
        refresh.setRefreshing(false);
        rvMonitoringUnit.setEnabled(true);
        isQueryRunning = false;
    }

    @Override
    public void showError(Throwable e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        // unitList is left as it was; only the views are switched to the empty state.
        tvEmpty.setVisibility(View.VISIBLE);
        rvMonitoringUnit.setVisibility(View.GONE);
        refresh.setRefreshing(false);
        isQueryRunning = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's isViewAttached checks make late results be ignored.
        presenter.detachView();
    }
}

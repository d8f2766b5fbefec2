/*
 * Shows the detail screen for one observation report, taken from the task list held by the
 * application object. onCreate reads that document, builds the presenter and two database-backed
 * repositories, then calls initView and loadData. initView sets up the toolbar, the collapsible
 * header card and the description tabs. loadData fills the header labels, then builds the findings
 * list: every object detail of every observation type, each flagged by whether the document
 * selected it. Finally it asks the presenter for the observation by id, and results come back
 * through the ObservasiDetailView callbacks.
 */
package com.zenbetor.berau.hse.ui.document.observasidetails;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ObservasiObyekAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObjectDetailObservasiHelper;
import com.zenbetor.berau.hse.data.entity.DataObservationType;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.DataTaskListInfo;
import com.zenbetor.berau.hse.data.entity.detailObservation.CarObservasiApi;
import com.zenbetor.berau.hse.data.entity.detailObservation.CarObservasiFeedbackRequestRe;
import com.zenbetor.berau.hse.data.entity.v2.report.Observation;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepository;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepositoryImpl;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements ObservasiDetailView so the presenter can push results and errors back here. The
 * ButterKnife fields below are package-private because the generated binding class assigns them
 * directly, and they stay null until ButterKnife.bind runs in onCreate.
 */
public class ObservasiDetailActivity extends BaseActivity implements ObservasiDetailView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.sumberdataTv)
    TextView sumberDataTv;
    @BindView(R.id.tanggalTv)
    TextView tanggalTv;

    @BindView(R.id.tv_company_name)
    TextView companyName;
    @BindView(R.id.tv_site_name)
    TextView siteName;
    @BindView(R.id.tv_location_name)
    TextView locationName;
    @BindView(R.id.tv_sub_location_name)
    TextView subLocationName;
    @BindView(R.id.tv_location_info)
    TextView locationInfo;
    @BindView(R.id.tv_jenis_kegiatan)
    TextView jenisKegiatantv;
    @BindView(R.id.lHeader)
    LinearLayout lHeader;
    @BindView(R.id.lBody)
    LinearLayout lBody;
    @BindView(R.id.cvHeader)
    CardView cvHeader;

    @BindView(R.id.chevron1)
    ImageView chevron1;

    @BindView(R.id.temuanRv)
    RecyclerView temuanRv;
    @BindView(R.id.catatanRv)
    RecyclerView catatanRv;

    @BindView(R.id.memberTl)
    TabLayout memberTl;
    @BindView(R.id.memberRv)
    RecyclerView memberRv;

    @BindView(R.id.deskripsiTl)
    TabLayout deskripsiTl;
    @BindView(R.id.descriptionTv)
    TextView descriptionTv;

    @BindView(R.id.tv_pja_parent_name)
    TextView tvPjaParentName;
    @BindView(R.id.tv_pja_child_name)
    TextView tvPjaChildName;

    /**
     * Created only once a document has been found, which is why onDestroy checks it for null.
     */
    private ObservasiDetailPresenter presenter;
    /**
     * Read once in onCreate and again by loadText, which takes the description text for the first
     * tab from it.
     */
    private DataTaskList document;
    private BaseApplication application;
    /**
     * The description tab listener and loadText both read this; selecting a tab does nothing while
     * it is null.
     */
    private CarObservasiApi carObservasiApi;
    private ObservationTypeRepository typeRepository;
    private ObjectDetailRepository detailRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_observasi_detail);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and throws if a required id is missing.
        ButterKnife.bind(this);
        // If getTaskList() returns null, a toast is shown and the screen closes. The presenter and
        // both repositories remain null.
        application = (BaseApplication) getApplicationContext();
        document = application.getTaskList();
        if (document == null) {
            Toast.makeText(this, "No Data Document Found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The presenter gets the manager and two schedulers from BaseActivity. It is attached
        // before loadData so that the request made there can report back to this view.
        this.presenter = new ObservasiDetailPresenter(
                getManager(),
                getAndroidScheduler(),
                getProcessScheduler()
        );

        presenter.attachView(this);

        // Both repositories must exist before loadData runs, since
        // loadObservasiObyeckDetailTemplate queries each of them.
        typeRepository = new ObservationTypeRepositoryImpl(getDbHelper());
        detailRepository = new ObjectDetailRepositoryImpl(getDbHelper());

        initView();
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initView closes the screen; the event is still passed on to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Riwayat pelaporan");
            setSupportActionBar(toolbar);
            // setSupportActionBar has just run, so getSupportActionBar returns the toolbar here.
            // The built-in title is hidden so that only the custom toolbar TextView shows text.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setTabObservasi();
    }

    /**
     * Any exception, for example from a null DataTaskListInfo or object-detail list, is printed,
     * a short toast is shown and the rest is skipped. Views filled so far keep their text, and the
     * presenter is not called.
     */
    private void loadData() {
        try {
            DataTaskListInfo dataTaskListInfo = document.getDataTaskListInfo();
            sumberDataTv.setText(dataTaskListInfo.getSourceData());
            tanggalTv.setText(dataTaskListInfo.getCreatedDateLabel());
            companyName.setText(dataTaskListInfo.getCompanyName());
            siteName.setText(dataTaskListInfo.getSite());
            locationName.setText(dataTaskListInfo.getLocation());
            subLocationName.setText(dataTaskListInfo.getLocationDetail());
            locationInfo.setText(dataTaskListInfo.getLocationInfo());

            // A null name and an empty name both clear the label; any other name is shown in upper
            // case, so "north pit" becomes "NORTH PIT".
            if (dataTaskListInfo.getNamePjaParent() != null && !dataTaskListInfo.getNamePjaParent().equals("")) {
                tvPjaParentName.setText(dataTaskListInfo.getNamePjaParent().toUpperCase());
            } else {
                tvPjaParentName.setText("");
            }

            if (dataTaskListInfo.getNamePjaChild() != null && !dataTaskListInfo.getNamePjaChild().equals("")) {
                tvPjaChildName.setText(dataTaskListInfo.getNamePjaChild().toUpperCase());
            } else {
                tvPjaChildName.setText("");
            }

            /* Load Template and Finding Exist */
            List<DataObjectDetailObservasiHelper> dataObservasiObjectDetailList = loadObservasiObyeckDetailTemplate(document.getDataObjectDetailList());
            // The list goes straight into the horizontal findings RecyclerView.
            loadDataObjectDetail(dataObservasiObjectDetailList);

            /** CATATAN **/
            presenter.getObservasiDetail(dataTaskListInfo.getId());

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "No Data Document Found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadDetailObservation(Observation observation) {

    }

    @Override
    public void showDataTasklist(DataTaskList dataTaskList) {

    }

    @Override
    public void showError(Throwable throwable) {
        // Logs the throwable at warning level and shows its localized message to the user.
        Timber.w(throwable);
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is not created when no document was found
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Wires the header card to show and hide the body section, and wires the description tabs to
     * loadText.
     */
    private void setTabObservasi() {
        cvHeader.setClickable(true);
        cvHeader.setOnClickListener(v -> {
            // The body and the chevron flip together: GONE becomes VISIBLE with chevron_up, and
            // any other state becomes GONE with chevron_down.
            if (lBody.getVisibility() == View.GONE) {
                lBody.setVisibility(View.VISIBLE);
                chevron1.setImageDrawable(getResources().getDrawable(R.drawable.chevron_up));
            } else {
                lBody.setVisibility(View.GONE);
                chevron1.setImageDrawable(getResources().getDrawable(R.drawable.chevron_down));
            }
        });
        memberTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        deskripsiTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // load condition
                if (carObservasiApi != null) {
                    // Tab position 0 shows the report description, 1 the repair action and 2 the
                    // feedback; any other position changes nothing.
                    if (tab.getPosition() == 0) {
                        loadText(0);
                    }
                    if (tab.getPosition() == 1) {
                        loadText(1);
                    }
                    if (tab.getPosition() == 2) {
                        loadText(2);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /** load data temuan **/
    private void loadDataObjectDetail(List<DataObjectDetailObservasiHelper> dataObjectDetailObservasiHelpers){

        // The adapter receives the whole template list, selected and unselected entries alike, and
        // the horizontal LinearLayoutManager makes the findings scroll sideways.
        ObservasiObyekAdapter findingObservasiAdapter = new ObservasiObyekAdapter(this,dataObjectDetailObservasiHelpers);
        temuanRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        temuanRv.setItemAnimator(new DefaultItemAnimator());
        temuanRv.setAdapter(findingObservasiAdapter);
    }

    /**
     * Linear scan that skips null entries and stops at the first id match. For example, a selected
     * list with ids 3 and 7 and objectDetailId 7 returns true. A null list throws
     * NullPointerException, which the catch in loadData turns into a toast.
     */
    private Boolean checkIfExistOnObjectDetailById(List<DataObjectDetail> selectedObjectDetail, int objectDetailId) {
        for (DataObjectDetail data :
                selectedObjectDetail) {
            if(data != null && data.getId() == objectDetailId)
                return true;
        }
        return false;
    }

    /**
     * Result order follows findAll for the types, then findAllByObject within each type. For
     * example, a first type with details 1 and 2, a second type with detail 5, and a selected list
     * holding only 2 give [1 unselected, 2 selected, 5 unselected]. Each detail rescans the
     * selected list, so the cost grows with details times selections.
     */
    private List<DataObjectDetailObservasiHelper> loadObservasiObyeckDetailTemplate(List<DataObjectDetail> selectedObjectDetail) {
        List<DataObjectDetailObservasiHelper> result = new ArrayList<>();
        List<DataObservationType> observationTypes = typeRepository.findAll();

        for (int i = 0; i < observationTypes.size(); i++) {
            DataObservationType typeData = observationTypes.get(i);
            // Details are looked up by the type's object id, not by the type id.
            List<DataObjectDetail> objectDetailsByType = detailRepository.findAllByObject(typeData.getObjectId());
            Timber.d("DEVELOPER " + "Observasi Template " + (i + 1) + " " + typeData.getId() + " " + typeData.getTitle());
            for (DataObjectDetail detailData : objectDetailsByType) {
                Timber.d(typeData.getTitle() + " detail : " + detailData.getId() + " " + detailData.getName());
                DataObjectDetailObservasiHelper helperData = new DataObjectDetailObservasiHelper();
                helperData.setId(detailData.getId());
                helperData.setDataSourceId(detailData.getDataSourceId());
                helperData.setIdCarRegister(detailData.getIdCarRegister());
                helperData.setName(detailData.getName());
                helperData.setObjectId(detailData.getObjectId());
                // Check if exist or not
                helperData.setSelected(checkIfExistOnObjectDetailById(selectedObjectDetail, detailData.getId()));
                result.add(helperData);
                Timber.d("DEVELOPER " + helperData.getId() + " " + helperData.getName() + " -> " + helperData.getSelected());

            }
        }
        return result;
    }

    /**
     * Only feedback entries whose idCar equals the CAR id write to the views. If several match,
     * the last one wins. Position 0 still needs a match, even though its text comes from the
     * document.
     */
    private void loadText(int position) {
        for (CarObservasiFeedbackRequestRe car: carObservasiApi.getCarObservasiFeedback()) {
            if(car.getIdCar().equals(carObservasiApi.getId())){
                if(position == 0){
                    descriptionTv.setText(document.getDataTaskListInfo().getDescription());
                }else if(position == 1){
                    descriptionTv.setText(car.getTindakanPerbaikan());
                }else if(position == 2){
                    descriptionTv.setText(car.getUmpanBalik());
                }
                // The activity-type label is refreshed from the matching entry whichever tab was
                // chosen.
                jenisKegiatantv.setText(car.getJenisKegiatan());
            }
        }
    }
}

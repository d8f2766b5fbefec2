/*
 * Shows one observation document: the fragment reads the document id from the application, asks
 * the presenter for the document and then for its observation report, and fills header fields, an
 * object checklist, a member list and a description area. onCreate builds the presenter and two
 * local repositories. onCreateView binds views, wires the listeners and starts the first request.
 * The presenter calls showDataTasklist, which fills the header, builds the checklist adapter and
 * requests the detail. loadDetailObservation then stores the observation, which the tab listeners,
 * loadMember, loadText and loadDataObjectDetail with code 1 all read, so those only work after it
 * runs.
 */
package com.zenbetor.berau.hse.ui.document.observasidetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ObservasiObyekAdapter;
import com.zenbetor.berau.hse.adapter.ObservasiPersonilAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObjectDetailObservasiHelper;
import com.zenbetor.berau.hse.data.entity.DataObservationType;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.DataTaskListInfo;
import com.zenbetor.berau.hse.data.entity.v2.report.Observation;
import com.zenbetor.berau.hse.data.entity.v2.report.ObservationFeedback;
import com.zenbetor.berau.hse.data.entity.v2.report.ObservationPersonnel;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepository;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepositoryImpl;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ObservasiDetailFragment extends BaseFragment implements ObservasiDetailView {
    /**
     * Stays null when the application holds no tasklist id; loadData and onDestroy check for that.
     */
    private ObservasiDetailPresenter presenter;
    private ObjectDetailRepository detailRepository;
    private ObservationTypeRepository typeRepository;

    private Unbinder unbinder;
    private ObservasiObyekAdapter adapter;

    @BindView(R.id.sumberdataTv)
    TextView sumberDataTv;
    @BindView(R.id.tanggalTv)
    TextView tanggalTv;
    @BindView(R.id.tv_tools_pengamatan)
    TextView tvToolsPengamatan;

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
    @BindView(R.id.memberTl)
    TabLayout memberTl;
    @BindView(R.id.memberRv)
    RecyclerView memberRv;
    @BindView(R.id.deskripsiTl)
    TabLayout deskripsiTl;
    @BindView(R.id.descriptionTv)
    TextView descriptionTv;

    /**
     * Refilled from the "notifObservasi" argument each time showDataTasklist runs.
     */
    String notifObservasi;
    private Integer tasklistId;
    /**
     * Document description shown on description tab 0; set to "" in initView and replaced when the
     * tasklist arrives.
     */
    private String description;
    /**
     * Null until loadDetailObservation runs; the tab listeners test it before calling methods that
     * read it.
     */
    private Observation observation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication application = (BaseApplication) context.getApplicationContext();

        // Returning here leaves the presenter and both repositories null, so loadData sends no
        // request and the screen keeps its empty layout.
        if (application.getTasklistId() == null) {
            showToast("ID Document Not Found");
            return;
        } else {
            tasklistId = application.getTasklistId();
        }

        // Results are delivered on the Android scheduler and the work runs on the process
        // scheduler; attachView lets results reach this fragment.
        this.presenter = new ObservasiDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        this.presenter.attachView(this);

        // Both repositories read the local database and are only used to build the checklist
        // template.
        this.typeRepository = new ObservationTypeRepositoryImpl(getDbHelper());
        this.detailRepository = new ObjectDetailRepositoryImpl(getDbHelper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_form_observasi, container, false);

        // Binding must come before initView, because setTabObservasi adds listeners to the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        // Enables the options-menu callbacks so onPrepareOptionsMenu can hide the filter action.
        setHasOptionsMenu(true);

        initView();
        // Runs after initView so the tab and header listeners are in place before any result
        // arrives.
        loadData();

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_filter);
        // The host menu may not contain the filter item, so it is hidden only when found.
        if (item != null) {
            item.setVisible(false);
        }
    }

    private void initView() {
        description = "";

        setTabObservasi();
    }

    private void loadData() {
        if (this.presenter == null) {
            return;
        }
        // tasklistId is known to be non-null here, because the presenter is only created after the
        // id check.
        this.presenter.getDocumentById(String.valueOf(tasklistId));
    }

    @Override
    public void showDataTasklist(DataTaskList dataTaskList) {
        // A null bound view means the view was destroyed and unbound before the result arrived, so
        // the result is dropped.
        if (sumberDataTv == null) {
            return;
        }

        Bundle extras = getArguments();

        if (extras != null) {
            notifObservasi = extras.getString("notifObservasi");
        }

        DataTaskListInfo dataTaskListInfo = dataTaskList.getDataTaskListInfo();

        sumberDataTv.setText(dataTaskListInfo.getSourceData());
        tanggalTv.setText(dataTaskListInfo.getCreatedDateLabel());

        companyName.setText(dataTaskListInfo.getCompanyName());
        siteName.setText(dataTaskListInfo.getSite());
        locationName.setText(dataTaskListInfo.getLocation());
        subLocationName.setText(dataTaskListInfo.getLocationDetail());
        locationInfo.setText(dataTaskListInfo.getLocationInfo());

        description = dataTaskListInfo.getDescription();

        // A null or empty tool name shows "-".
        if (dataTaskListInfo.getNameToolsObservation() != null && !dataTaskListInfo.getNameToolsObservation().equals("")) {
            tvToolsPengamatan.setText(dataTaskListInfo.getNameToolsObservation());
        } else {
            tvToolsPengamatan.setText("-");
        }

        /** Object & Object Detail **/
        List<DataObjectDetailObservasiHelper> list = loadObservasiObyeckDetailTemplate(dataTaskList.getDataObjectDetailList());
        // Code 0 creates the checklist adapter; the detail request below is only sent after this,
        // so the code-1 path finds an adapter.
        loadDataObjectDetail(list, 0);

        // Second request, chained on the first: it is keyed by the info's own id rather than
        // tasklistId.
        presenter.getObservasiDetail(dataTaskListInfo.getId());
    }

    @Override
    public void loadDetailObservation(Observation observation) {
        // Ignores a result that arrives after the view was unbound.
        if (memberTl == null) {
            return;
        }
        this.observation = observation;

        // If tab 0 is already selected, select() only fires the reselect callback, which does
        // nothing, so the member list is loaded explicitly below.
        TabLayout.Tab tab = memberTl.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
        loadMember("TIM");

        TabLayout.Tab descriptionTab = deskripsiTl.getTabAt(0);
        if (descriptionTab != null) {
            descriptionTab.select();
        }
        loadText(0, description);

        // Replaces the checklist contents with the observation's own object details; the list
        // argument is not used for code 1.
        loadDataObjectDetail(null, 1);

    }

    @Override
    public void showError(Throwable e) {
        // Logs the error and shows its localized message in a short toast.
        Timber.w(e);
        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound fields makes any later presenter callbacks hit the null checks, since
        // the presenter is only detached in onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }

    private void setTabObservasi() {
        cvHeader.setClickable(true);
        // Toggles the body between GONE and VISIBLE and swaps the chevron to match.
        cvHeader.setOnClickListener(view -> {
            if (lBody.getVisibility() == View.GONE) {
                lBody.setVisibility(View.VISIBLE);
                chevron1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            } else {
                lBody.setVisibility(View.GONE);
                chevron1.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        memberTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Taps before the observation has loaded are ignored, because loadMember reads it.
                if(observation != null){
                    // Tab 0 lists the "TIM" members; any other position lists "PERSONIL".
                    if (tab.getPosition() == 0) {
                        loadMember("TIM");

                    } else {
                        loadMember("PERSONIL");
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

        deskripsiTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(observation != null){
                    // Position 0 shows the stored description, 1 the corrective action and 2 the
                    // feedback text; the string argument is only used for 0.
                    if (tab.getPosition() == 0) {
                        loadText(0, description);
                    }
                    if (tab.getPosition() == 1) {
                        loadText(1, "");
                    }
                    if (tab.getPosition() == 2) {
                        loadText(2, "");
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

    /**
     * Keeps the personnel whose type matches tipe regardless of case, so "Tim" counts as "TIM",
     * and rebuilds the adapter and layout manager on every call.
     */
    private void loadMember(String tipe) {
        List<ObservationPersonnel> observationPersonnelList = new ArrayList<>();

        for (ObservationPersonnel observationPersonnel: observation.getPersonnels()) {
            if(observationPersonnel.getType().equalsIgnoreCase(tipe)){
                observationPersonnelList.add(observationPersonnel);
            }
        }

        ObservasiPersonilAdapter observasiPersonilAdapter = new ObservasiPersonilAdapter(context, observationPersonnelList);

        memberRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        memberRv.setItemAnimator(new DefaultItemAnimator());
        memberRv.setAdapter(observasiPersonilAdapter);
    }

    /**
     * Code 1 refreshes the existing adapter from the observation; any other code builds a new
     * horizontal adapter from the given list.
     */
    private void loadDataObjectDetail(List<DataObjectDetailObservasiHelper> dataObjectDetailObservasiHelpers, Integer code) {
        if(code == 1){
            // When the observation has no object details, the template checklist stays as it is.
            if(observation.getObjectDetails() != null){
                List objectDetails = new ArrayList<>(observation.getObjectDetails());

                adapter.setObjectDetailList(objectDetails);
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter = new ObservasiObyekAdapter(context, dataObjectDetailObservasiHelpers);

            temuanRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            temuanRv.setItemAnimator(new DefaultItemAnimator());
            temuanRv.setAdapter(adapter);
        }

    }

    /**
     * Linear scan by id that skips null entries; returns true on the first match.
     */
    private Boolean checkIfExistOnObjectDetailById(List<DataObjectDetail> modelList, int id) {
        for (DataObjectDetail dataObjectDetail : modelList) {
            if (dataObjectDetail != null) {
                if (dataObjectDetail.getId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds one checklist entry per object detail of every local observation type, in repository
     * order, and marks it selected when the document's list has the same id. Example: type A has
     * details 1 and 2, type B has detail 3, and the document holds detail 2; the result is 1
     * unselected, 2 selected, 3 unselected.
     */
    private List<DataObjectDetailObservasiHelper> loadObservasiObyeckDetailTemplate(List<DataObjectDetail> selectedObjectDetail) {

        List<DataObjectDetailObservasiHelper> dataObjectDetailObservasiHelper = new ArrayList<>();

        int templateNo = 0;
        List<DataObservationType> dataObservationTypeList = typeRepository.findAll();
        while (templateNo < dataObservationTypeList.size()) {
            DataObservationType dataObservationType = dataObservationTypeList.get(templateNo);
            List<DataObjectDetail> dataObjectDetailList = detailRepository.findAllByObject(dataObservationType.getObjectId());
            // Incremented before logging, so the log numbers templates from 1.
            templateNo += 1;

            /** Berdasarkan template **/
            Timber.d("DEVELOPER Observasi Template " + templateNo + " " + dataObservationType.getId() + " " + dataObservationType.getTitle());

            for (DataObjectDetail dataObjectDetail : dataObjectDetailList) {
                Timber.d(dataObservationType.getTitle() + " detail : " + dataObjectDetail.getId() + " " + dataObjectDetail.getName());

                DataObjectDetailObservasiHelper dataObjectDetailObservasiHelperTemp = new DataObjectDetailObservasiHelper();
                dataObjectDetailObservasiHelperTemp.setId(dataObjectDetail.getId());
                dataObjectDetailObservasiHelperTemp.setDataSourceId(dataObjectDetail.getDataSourceId());
                dataObjectDetailObservasiHelperTemp.setIdCarRegister(dataObjectDetail.getIdCarRegister());
                dataObjectDetailObservasiHelperTemp.setName(dataObjectDetail.getName());
                dataObjectDetailObservasiHelperTemp.setObjectId(dataObjectDetail.getObjectId());
                dataObjectDetailObservasiHelperTemp.setSelected(checkIfExistOnObjectDetailById(selectedObjectDetail, dataObjectDetail.getId()));
                dataObjectDetailObservasiHelper.add(dataObjectDetailObservasiHelperTemp);

                Timber.d("DEVELOPER " + dataObjectDetailObservasiHelperTemp.getId() + " " + dataObjectDetailObservasiHelperTemp.getName() + " -> " + dataObjectDetailObservasiHelperTemp.getSelected());
            }
        }
        return dataObjectDetailObservasiHelper;
    }

    /**
     * Reads the first feedback for the corrective action, the feedback text and the activity type.
     */
    private void loadText(int pilihan, String deskripsi) {
        List<ObservationFeedback> observationFeedbacks = new ArrayList<>(observation.getFeedbacks());

        switch (pilihan) {
            case 0:
                // Deskripsi
                descriptionTv.setText(deskripsi);
                break;
            case 1:
                // Tindakan
                descriptionTv.setText(observationFeedbacks.get(0).getCorrectiveAction());
                break;
            case 2:
                descriptionTv.setText(observationFeedbacks.get(0).getFeedback());
                break;
        }

        // The activity type is refreshed on every call, whichever text was chosen.
        jenisKegiatantv.setText(observationFeedbacks.get(0).getActivityType());
    }
}

/*
 * Shows the sections of one course, fixed at id 108, split into two lists: visible modules of the
 * section named "general", and every other visible section. loadData starts a section request
 * through SectionPresenter, which answers through the SectionView callbacks; onSuccessGetSection
 * fills the lists and decides which views are shown. Completion is sent back through the same
 * presenter, either from a checkbox or after returning from a "url" or "page" module whose
 * completion mode is 2. Every completion reply, success or failure, triggers another loadData, so
 * the lists always reflect the server's state.
 */
package com.zenbetor.berau.hse.ui.webinar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CourseDetailGeneralAdapter;
import com.zenbetor.berau.hse.adapter.WebinarAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponActivityComplete;
import com.zenbetor.berau.hse.data.entity.sintesis.section.DataSection;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.data.entity.sintesis.section.ResponSection;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseFileActivity;
import com.zenbetor.berau.hse.ui.allcourse.presenter.SectionPresenter;
import com.zenbetor.berau.hse.ui.allcourse.view.SectionView;
import com.zenbetor.berau.hse.ui.coursepage.CoursePageActivity;
import com.zenbetor.berau.hse.ui.courseurl.CourseUrlActivity;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the click listener for both adapters, so all list events and
 * network replies meet here.
 */
public class WebinarActivity extends BaseActivity implements SectionView, CourseDetailGeneralAdapter.GeneralCourseListener, WebinarAdapter.WebinarListener {

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvGeneralCourse)
    RecyclerView rvGeneral;
    @BindView(R.id.rvModuleCourse)
    RecyclerView rvModule;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainLay)
    RelativeLayout mainLay;
    @BindView(R.id.textEmpty)
    TextView textEmpty;

    /**
     * Rebuilt from scratch on every load; the adapters receive these lists through updateList.
     */
    private List<Module> generalList;
    private List<DataSection> moduleList;

    private CourseDetailGeneralAdapter generalAdapter;
    private WebinarAdapter moduleAdapter;


    private SectionPresenter presenter;

    /**
     * Last module opened from the general list; onActivityResult reads its completion mode once
     * that screen returns.
     */
    private Module module;
    private int courseId = 108;

    /**
     * Id of the module whose completion is sent after a result; stays 0 until a "url", "page" or
     * checkbox event sets it.
     */
    private int modId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webinar);
        ButterKnife.bind(this);

        // Both views come from the layout binding; the title and action bar are set only if both
        // were found.
        if (toolbarTitle != null && toolbar != null){
            toolbarTitle.setText(R.string.webinar);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        initView();
    }

    private void initView(){
        moduleList = new ArrayList<>();
        generalList = new ArrayList<>();

        // Attached before any request so replies reach this activity; detached in onDestroy.
        presenter = new SectionPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        generalAdapter = new CourseDetailGeneralAdapter(this, this);
        moduleAdapter = new WebinarAdapter(this, this);

        rvGeneral.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        rvModule.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));

        rvGeneral.setAdapter(generalAdapter);
        rvModule.setAdapter(moduleAdapter);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Only installs the refresh listener; the first load happens at the end of initView.
        onPullRefresh();


        // Returning from a native module: mark it complete when its completion mode requires it
        if (getIntent().getBooleanExtra("fromNative",false)){
            Log.e("ModMbalik",""+getIntent().getIntExtra("modCompletion",0));
            // Mode 2 is the only mode that triggers the call; it sends state 1 for the id in the
            // extra, defaulting to 0 if absent.
            if (getIntent().getIntExtra("modCompletion",0)==2) {
                presenter.setCompleteActivity(getSessionManager().getUserSintesis(), getIntent().getIntExtra("modId",0),1);
            }
        }

        // Runs whether or not a completion call was made, so a second load follows when that call
        // replies.
        loadData();
    }

    private void onPullRefresh(){
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
    }

    /**
     * Clears both lists and hides the main layout while the spinner runs; onSuccessGetSection or
     * showError makes the layout visible again.
     */
    private void loadData(){
        generalList.clear();
        moduleList.clear();
        swipeRefreshLayout.setRefreshing(true);
        mainLay.setVisibility(View.GONE);
        presenter.getSection(getSessionManager().getUserSintesis(), courseId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccessGetSection(ResponSection responSections) {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);

        // When the reply flags an error, only the spinner and layout are reset; both lists keep
        // their cleared state and the list and empty-text visibility stay as before.
        if (!responSections.getError()) {
            generalList.clear();
            moduleList.clear();
            for (int i = 0; i < responSections.getData().size(); i++) {
                DataSection section = responSections.getData().get(i);
                // The name check ignores case, so "General" or "GENERAL" both match; inside it a
                // module is kept only if visible is exactly 1, so a null or 0 value drops it.
                if (section.getName().toLowerCase().equals("general")) {
                    List<Module> mod = new ArrayList<>();
                    for (int j = 0; j < section.getModules().size(); j++) {
                        Module module = section.getModules().get(j);
                        if (module.getVisible() != null && module.getVisible() == 1) mod.add(module);
                    }
                    generalList.addAll(mod);
                } else {
                    List<DataSection> sect = new ArrayList<>();
                    // Each non-general section is added alone, and only when its own visible value
                    // is 1.
                    if (section.getVisible() != null && section.getVisible() == 1) sect.add(section);
                    moduleList.addAll(sect);
                }
            }


            // An empty list hides its view without updating its adapter, so the adapter keeps its
            // previous contents out of sight.
            if (generalList.size() == 0) rvGeneral.setVisibility(View.GONE);
            else {
                rvGeneral.setVisibility(View.VISIBLE);

                generalAdapter.updateList(generalList);
                generalAdapter.notifyDataSetChanged();
            }

            if (moduleList.size() == 0) rvModule.setVisibility(View.GONE);
            else {
                rvModule.setVisibility(View.VISIBLE);

                moduleAdapter.updateList(moduleList);
                moduleAdapter.notifyDataSetChanged();
            }

            // The empty message appears only when neither list has an entry.
            if (generalList.size() == 0 && moduleList.size() == 0) textEmpty.setVisibility(View.VISIBLE);
            else textEmpty.setVisibility(View.GONE);
        }

    }

    /**
     * Reloads so the completion change shows in the lists.
     */
    @Override
    public void onSuccessSetComplete(ResponActivityComplete responActivityComplete) {
        loadData();
    }

    /**
     * Reloads even on failure, so the screen returns to the server's state.
     */
    @Override
    public void onFailedSetComplete() {
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the "url" and "page" launches; a result without data sends
        // nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            if (module != null){
                if (module.getCompletion() != null){
                    // Uses modId, set when the module was opened, and marks it complete with state
                    // 1 only for completion mode 2.
                    if (module.getCompletion() == 2) presenter.setCompleteActivity(getSessionManager().getUserSintesis(), modId,1);
                }
            }
        }
    }


    @Override
    public void onGeneralCourseClick(Module module, int pos) {
        // Stored before launching so onActivityResult can read its completion mode.
        this.module = module;
        switch (module.getModname()){
            case "url":
                modId=module.getId();
                Intent urlPage = new Intent(this, CourseUrlActivity.class);
                urlPage.putExtra("courseId", courseId);
                urlPage.putExtra("module", module);
                startActivityForResult(urlPage, 1);
                break;

            case "page":
                modId=module.getId();
                Intent page = new Intent(this, CoursePageActivity.class);
                page.putExtra("courseId", courseId);
                page.putExtra("module", module);
                startActivityForResult(page, 1);
                break;

            // Any other modname opens a web view without waiting for a result, and modId is not
            // updated, so no completion is sent on return.
            default:
                Intent content = new Intent(this, WebViewActivity.class);
                content.putExtra("module", module);
                startActivity(content);
                break;
        }
    }

    @Override
    public void onCheckBoxChange(Module module, int state, int pos) {
        modId=module.getId();
        presenter.setCompleteActivity(getSessionManager().getUserSintesis(), module.getId(), state);
    }

    /**
     * Stops the spinner and reveals the layout, leaving lists and visibility as they were.
     */
    @Override
    public void showError(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onClickWebinar(DataSection responSection) {
        Intent intent = new Intent(this, DetailCourseFileActivity.class);
        intent.putExtra("titleCourse",responSection.getName());
        intent.putExtra("courseId",courseId);
        intent.putExtra("sectionId", responSection.getId());
        startActivity(intent);
    }
}

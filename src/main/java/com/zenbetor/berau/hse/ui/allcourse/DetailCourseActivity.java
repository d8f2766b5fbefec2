/*
 * Shows one course's sections, loaded through SectionPresenter. Sections named "general", in any
 * case, give their visible modules to the upper list. Every other visible section becomes a row in
 * the lower list, and tapping that row opens DetailCourseFileActivity. Tapping a general module
 * opens a screen chosen by its modname. Completion is sent to the server from a checkbox, from a
 * url or page screen returning RESULT_OK, or from a fromNative launch, and every completion reply
 * reloads the sections. The whole request cycle runs through loadData, which hides the content
 * until the presenter calls onSuccessGetSection or showError.
 */
package com.zenbetor.berau.hse.ui.allcourse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.zenbetor.berau.hse.adapter.CourseDetailModuleAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponActivityComplete;
import com.zenbetor.berau.hse.data.entity.sintesis.section.DataSection;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.data.entity.sintesis.section.ResponSection;
import com.zenbetor.berau.hse.ui.allcourse.presenter.SectionPresenter;
import com.zenbetor.berau.hse.ui.allcourse.view.SectionView;
import com.zenbetor.berau.hse.ui.courseassigment.CourseAssigmentActivity;
import com.zenbetor.berau.hse.ui.coursepage.CoursePageActivity;
import com.zenbetor.berau.hse.ui.coursequiz.CourseQuizInfoActivity;
import com.zenbetor.berau.hse.ui.courseurl.CourseUrlActivity;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class DetailCourseActivity extends BaseActivity implements SectionView, CourseDetailGeneralAdapter.GeneralCourseListener, CourseDetailModuleAdapter.ModuleCourseListener {

    @BindView(R.id.rvGeneralCourse)
    RecyclerView rvGeneral;
    @BindView(R.id.rvModuleCourse)
    RecyclerView rvModule;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainLay)
    RelativeLayout mainLay;

    /**
     * Visible modules of the general section; cleared on each load and rebuilt in
     * onSuccessGetSection.
     */
    private List<Module> generalList;
    /**
     * Visible non-general sections, rebuilt on each load in the same way as generalList.
     */
    private List<DataSection> moduleList;
    private CourseDetailGeneralAdapter generalAdapter;
    private CourseDetailModuleAdapter moduleAdapter;

    /**
     * Last tapped general module; onActivityResult reads its completion mode to decide whether to
     * mark modId complete.
     */
    private Module module;
    /**
     * Id of the module to mark complete; set by the first five modname cases and by checkbox
     * changes, but left unchanged by the default case.
     */
    private int modId = 0;

    private SectionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_course);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getResources().getString(R.string.detail_course));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        moduleList = new ArrayList<>();
        generalList = new ArrayList<>();

        presenter = new SectionPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        // The view stays attached until onDestroy, so presenter callbacks can reach this activity
        // until then.
        presenter.attachView(this);

        generalAdapter = new CourseDetailGeneralAdapter(this, this);
        moduleAdapter = new CourseDetailModuleAdapter(this, this);

        rvGeneral.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvModule.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        rvGeneral.setAdapter(generalAdapter);
        rvModule.setAdapter(moduleAdapter);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // Only registers the swipe listener; the first load happens through loadData further down.
        onPullRefresh();

        // Returning from a native module screen: mark it complete when its completion mode is 2
        if (getIntent().getBooleanExtra("fromNative",false)){
            Log.e("ModMbalik",""+getIntent().getIntExtra("modCompletion",0));
            if (getIntent().getIntExtra("modCompletion",0)==2){
                presenter.setCompleteActivity(getSessionManager().getUserSintesis(), getIntent().getIntExtra("modId",0),1);
            }
        }

        loadData();
    }

    private void onPullRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
    }

    private void loadData() {
        // The lists are emptied before the request, and the spinner and hidden layout stay that
        // way until the presenter answers.
        generalList.clear();
        moduleList.clear();
        swipeRefreshLayout.setRefreshing(true);
        mainLay.setVisibility(View.GONE);
        // A missing courseId extra is sent as 0.
        presenter.getSection(getSessionManager().getUserSintesis(), getIntent().getIntExtra("courseId", 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onSuccessGetSection(ResponSection responSections) {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
        // When the response carries the error flag, only the spinner and layout are reset; the
        // title, lists and adapters are left untouched.
        if (!responSections.getError()) {
            // The title comes from the titleCourse extra and is parsed as HTML, so markup and
            // entities in course names display correctly.
            toolbarTitle.setText(Html.fromHtml(getIntent().getStringExtra("titleCourse")));
            generalList.clear();
            moduleList.clear();
            for (int x = 0; x < responSections.getData().size(); x++) {
                // Example: a "General" section whose modules have visible 1, null and 0 adds only
                // the first to generalList; a "Topic 1" section with visible 1 goes to moduleList,
                // but with visible null or 0 it is dropped.
                if (responSections.getData().get(x).getName().toLowerCase().equals("general")) {
                    List<Module> modules = new ArrayList<Module>();
                    for (int y = 0; y < responSections.getData().get(x).getModules().size(); y++) {
                        if (responSections.getData().get(x).getModules().get(y).getVisible() != null) {
                            if (responSections.getData().get(x).getModules().get(y).getVisible() == 1) {
                                modules.add(responSections.getData().get(x).getModules().get(y));
                            }
                        }
                    }
                    generalList.addAll(modules);
                } else {
                    List<DataSection> dataSections = new ArrayList<DataSection>();
                    if (responSections.getData().get(x).getVisible() != null) {
                        if (responSections.getData().get(x).getVisible() == 1) {
                            dataSections.add(responSections.getData().get(x));
                        }
                    }
                    moduleList.addAll(dataSections);
                }
            }

            // Each list is hidden when empty; its adapter is given data only when that list has
            // entries.
            if (generalList.size() == 0) {
                rvGeneral.setVisibility(View.GONE);
            } else {
                rvGeneral.setVisibility(View.VISIBLE);
                generalAdapter.updateList(generalList);
                generalAdapter.notifyDataSetChanged();
            }

            if (moduleList.size() == 0) {
                rvModule.setVisibility(View.GONE);
            } else {
                rvModule.setVisibility(View.VISIBLE);
                moduleAdapter.updateList(moduleList);
                moduleAdapter.notifyDataSetChanged();
            }

            // The empty-state text appears only when both lists are empty.
            if (generalList.size() == 0 && moduleList.size() == 0) {
                textEmpty.setVisibility(View.VISIBLE);
            } else {
                textEmpty.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Reloads after a completion update so the checkboxes show the state the server now reports.
     */
    @Override
    public void onSuccessSetComplete(ResponActivityComplete responActivityComplete) {
        loadData();
    }

    @Override
    public void onFailedSetComplete() {
        // Also reloads on failure, so a checkbox the user toggled returns to the server state.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used only by the url and page modules; the result must be RESULT_OK
        // with non-null data.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            if (module != null) {
                if (module.getCompletion() != null) {
                    // Only completion mode 2 is marked complete here, with state 1; modules with
                    // any other mode, or a null mode, are left unchanged.
                    if (module.getCompletion() == 2) {
                        presenter.setCompleteActivity(getSessionManager().getUserSintesis(), modId, 1);
                    }
                }
            }
        }
    }

    @Override
    public void onGeneralCourseClick(Module model, int pos) {
        module = model;
        // customcert, assign and quiz start without a result, so returning from them does not
        // trigger completion here; url and page use request code 1.
        switch (model.getModname()) {
            case "customcert":
                modId = model.getId();
                Intent intentCustomcert = new Intent(this, WebViewActivity.class);
                intentCustomcert.putExtra("module", model);
                intentCustomcert.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
                intentCustomcert.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
                startActivity(intentCustomcert);
                break;
            case "assign":
                modId = model.getId();
                Intent intent = new Intent(this, CourseAssigmentActivity.class);
                intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
                intent.putExtra("module", model);
                intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
                intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
                startActivity(intent);
                break;
            case "url":
                modId = model.getId();
                Intent intentUrl = new Intent(this, CourseUrlActivity.class);
                intentUrl.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
                intentUrl.putExtra("module", model);
                startActivityForResult(intentUrl, 1);
                break;
            case "page":
                modId = model.getId();
                Intent intentPage = new Intent(this, CoursePageActivity.class);
                intentPage.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
                intentPage.putExtra("module", model);
                startActivityForResult(intentPage, 1);
                break;
            case "quiz":
                modId = model.getId();
                Intent intentQuiz = new Intent(this, CourseQuizInfoActivity.class);
                intentQuiz.putExtra("module", model);
                intentQuiz.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
                intentQuiz.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
                startActivity(intentQuiz);
                break;
            default:
                // Any other modname opens the web view with only the module extra, without the
                // title or courseId.
                Intent intentDefault = new Intent(this, WebViewActivity.class);
                intentDefault.putExtra("module", model);
                startActivity(intentDefault);
                break;
        }
    }

    @Override
    public void onCheckBoxChange(Module model, int activityComplete, int pos) {
        // The checkbox's new state is sent unchanged; the reply then reloads the list through
        // onSuccessSetComplete or onFailedSetComplete.
        modId = model.getId();
        presenter.setCompleteActivity(getSessionManager().getUserSintesis(), model.getId(), activityComplete);
    }

    @Override
    public void onModuleCourseClick(DataSection model) {
        // The section's own name becomes the next screen's title, together with this course's id
        // and the section id.
        Intent intent = new Intent(this, DetailCourseFileActivity.class);
        intent.putExtra("titleCourse", model.getName());
        intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
        intent.putExtra("sectionId", model.getId());
        startActivity(intent);
    }

    @Override
    public void showError(Throwable e) {
        // A failed load only stops the spinner and shows the layout, with whatever the lists held;
        // no message is shown.
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}

/*
 * Lists the visible modules of one course section, opens each module in a screen picked by its
 * modname, and sends completion updates through a second presenter. onCreate wires both presenters
 * and the adapter, then loadData asks ActivityPresenter for the section's modules using the
 * courseId and sectionId extras. onSuccessGetActivity keeps only visible modules and scrolls to
 * the one whose id equals idFocus. Completion requests go out from the checkbox callback, from
 * onCreate on a fromNative launch, and from onActivityResult; both completion callbacks clear
 * idFocus and reload the list. A launch carrying fromNotif sends back and home to a fresh
 * MainActivity task.
 */
package com.zenbetor.berau.hse.ui.allcourse;

import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.zenbetor.berau.hse.adapter.CourseDetailFileAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.activity.ResponActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponActivityComplete;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.allcourse.presenter.ActivityPresenter;
import com.zenbetor.berau.hse.ui.allcourse.presenter.SetCompleteActivityPresenter;
import com.zenbetor.berau.hse.ui.allcourse.view.ActivityView;
import com.zenbetor.berau.hse.ui.allcourse.view.SetCompleteActivityView;
import com.zenbetor.berau.hse.ui.courseassigment.CourseAssigmentActivity;
import com.zenbetor.berau.hse.ui.coursepage.CoursePageActivity;
import com.zenbetor.berau.hse.ui.coursequiz.CourseQuizInfoActivity;
import com.zenbetor.berau.hse.ui.courseresource.CourseResourceActivity;
import com.zenbetor.berau.hse.ui.courseurl.CourseUrlActivity;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class DetailCourseFileActivity extends BaseActivity implements CourseDetailFileAdapter.FileCourseListener, ActivityView, SetCompleteActivityView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvDetailFileCourse)
    RecyclerView rvDetFileCourse;
    @BindView(R.id.mainLay)
    RelativeLayout mainLay;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.textEmpty)
    TextView textEmpty;
    private ActivityPresenter presenter;
    private SetCompleteActivityPresenter setCompleteActivityPresenter;
    private CourseDetailFileAdapter adapter;
    /**
     * idFocus is the module id to scroll to after the next load and is reset to -1 before later
     * reloads so they don't jump back to it; modId is the id of the last module opened or toggled,
     * which onActivityResult marks complete.
     */
    private int idFocus, modId = 0;

    /**
     * Last module tapped, kept so onActivityResult can read its completion mode once the child
     * screen returns.
     */
    private com.zenbetor.berau.hse.data.entity.sintesis.section.Module module;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_course_file);
        ButterKnife.bind(this);
        // The title extra is parsed as HTML before display, and the action bar shows only the up
        // arrow because the title lives in toolbarTitle.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(Html.fromHtml(getIntent().getStringExtra("titleCourse")));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Launches from a notification or with the fromSertifikat flag are locked to portrait.
        if (getIntent().getStringExtra("fromNotif")!=null ||
                getIntent().getBooleanExtra("fromSertifikat",false)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        presenter = new ActivityPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        setCompleteActivityPresenter = new SetCompleteActivityPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        setCompleteActivityPresenter.attachView(this);
        // Falls back to -1 when the launching intent has no activityId extra.
        idFocus = getIntent().getIntExtra("activityId", -1);

        adapter = new CourseDetailFileAdapter(this, this);
        rvDetFileCourse.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        rvDetFileCourse.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Only registers the pull-to-refresh listener; the first load is started by loadData at
        // the end of onCreate.
        onPullRefresh();
        // On a fromNative launch whose modCompletion extra is 2, the module in the modId extra is
        // marked complete with state 1; its completion callback then triggers another reload.
        if (getIntent().getBooleanExtra("fromNative",false)){
            Log.e("ModMbalik",getIntent().getIntExtra("modCompletion",0)+"");
            if (getIntent().getIntExtra("modCompletion", 0) == 2){
                setCompleteActivityPresenter.setCompleteActivity(getSessionManager().getUserSintesis(), getIntent().getIntExtra("modId",0),1);
            }
        }
        loadData();
    }

    /**
     * Refresh clears idFocus so the refreshed list is not scrolled back to the module it was
     * opened on.
     */
    private void onPullRefresh(){
        swipeRefreshLayout.setOnRefreshListener(() -> {
            idFocus = -1;
            loadData();
        });
    }

    /**
     * Shows the spinner and hides the content until onSuccessGetActivity or showError restores
     * them; courseId and sectionId default to 0 when missing.
     */
    private void loadData(){
        swipeRefreshLayout.setRefreshing(true);
        mainLay.setVisibility(View.GONE);
        presenter.getActivity(getSessionManager().getUserSintesis(), getIntent().getIntExtra("courseId",0), getIntent().getIntExtra("sectionId",0));
    }

    /**
     * Request code 1 is used only by the PDF resource, page and url launches. Only when that
     * screen returns RESULT_OK with a non-null intent and the tapped module has completion 2 is
     * modId sent as complete with state 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1){
            if (resultCode == RESULT_OK){
                if (data != null){
                    if (module != null && module.getCompletion() != null && module.getCompletion() == 2){
                        setCompleteActivityPresenter.setCompleteActivity(getSessionManager().getUserSintesis(), modId,1);
                    }
                }
            }
        }
    }

    @Override
    public void onFileCourseClick(com.zenbetor.berau.hse.data.entity.sintesis.section.Module module, int pos) {
        this.module = module;
        Intent intent;
        switch (module.getModname()) {
            case "quiz":
                modId = module.getId();
                intent = new Intent(this, CourseQuizInfoActivity.class);
                intent.putExtra("module", module);
                intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
                intent.putExtra("courseId", getIntent().getIntExtra("courseId",0));
                intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
                startActivity(intent);
                break;
            // Only a first content entry with mimetype application/pdf goes to the native viewer;
            // an empty contents list or any other type goes to the web view.
            case "resource":
                // FILE
                if (module.getContents().size() != 0 &&
                        module.getContents().get(0).getMimetype() != null &&
                        module.getContents().get(0).getMimetype().equals("application/pdf")) {
                    // BISA DIBUKA MELALUI NATIVE APP
                    modId = module.getId();
                    intent = new Intent(this, CourseResourceActivity.class);
                    intent.putExtra("module", module);
                    // Started for result with request code 1 so returning from the PDF viewer
                    // reaches the completion check in onActivityResult.
                    startActivityForResult(intent, 1);
                } else {
                    // BUKA MELALUI WEBVIEW
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("module", module);
                    startActivity(intent);
                }
                break;
            // Quiz, assignment and certificate screens are started without a result, so returning
            // from them never reaches onActivityResult's completion call.
            case "assign":
                modId = module.getId();
                intent = new Intent(this, CourseAssigmentActivity.class);
                intent.putExtra("courseId", getIntent().getIntExtra("courseId",0));
                intent.putExtra("module", module);
                intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
                intent.putExtra("courseId", getIntent().getIntExtra("courseId",0));
                intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
                startActivity(intent);
                break;
            case "page":
                modId = module.getId();
                intent = new Intent(this, CoursePageActivity.class);
                intent.putExtra("courseId", getIntent().getIntExtra("courseId",0));
                intent.putExtra("module", module);
                startActivityForResult(intent, 1);
                break;
            case "url":
                modId = module.getId();
                intent = new Intent(this, CourseUrlActivity.class);
                intent.putExtra("courseId", getIntent().getIntExtra("courseId",0));
                intent.putExtra("module", module);
                startActivityForResult(intent, 1);
                break;
            case "customcert":
                modId = module.getId();
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("module", module);
                intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
                intent.putExtra("courseId", getIntent().getIntExtra("courseId",0));
                intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
                startActivity(intent);
                break;
            default:
                // AKAN MENGARAHKAN KE WEBVIEW
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("module", module);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCheckBoxChange(com.zenbetor.berau.hse.data.entity.sintesis.section.Module module, int state, int pos) {
        modId = module.getId();
        setCompleteActivityPresenter.setCompleteActivity(getSessionManager().getUserSintesis(), module.getId(), state);
    }

    @Override
    public void onSuccessGetActivity(ResponActivity responActivity) {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
        if (!responActivity.getError()){
            List<com.zenbetor.berau.hse.data.entity.sintesis.section.Module> newList = new ArrayList<>();
            for (int k = 0;k<responActivity.getData().size();k++){
                com.zenbetor.berau.hse.data.entity.sintesis.section.Module activity = responActivity.getData().get(k);
                if (activity.getVisible() != null && activity.getVisible() == 1){
                    newList.add(activity);
                }
            }
            if (newList.size() == 0){
                textEmpty.setVisibility(View.VISIBLE);
                rvDetFileCourse.setVisibility(View.GONE);
            }else {
                textEmpty.setVisibility(View.GONE);
                rvDetFileCourse.setVisibility(View.VISIBLE);
                int focusPos = -1;
                for (int i = 0;i<newList.size();i++){
                    if (newList.get(i).getId() == idFocus){
                        focusPos = i;
                    }
                }
                adapter.updateList(newList, focusPos);
                adapter.notifyDataSetChanged();
                rvDetFileCourse.scrollToPosition(focusPos);
            }
        }
    }

    @Override
    public void onSuccessSetComplete(ResponActivityComplete responActivityComplete) {
        idFocus = -1;
        loadData();
    }

    @Override
    public void onFailedSetComplete() {
        idFocus = -1;
        loadData();
    }

    @Override
    public void showError(Throwable throwable) {
        swipeRefreshLayout.setRefreshing(false);
        mainLay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached here, matching their attachView calls in onCreate.
        super.onDestroy();
        presenter.detachView();
        setCompleteActivityPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // From a notification the home arrow restarts the main screen instead of finishing;
        // otherwise this screen simply finishes.
        if (item.getItemId() == android.R.id.home) {
            if (getIntent().getStringExtra("fromNotif")!=null){
                intentToMainMenu();
            }else {
                finish();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getStringExtra("fromNotif")!=null){
            intentToMainMenu();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK clears the current task, this
     * activity included, and starts MainActivity as its new root.
     */
    private void intentToMainMenu(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

/*
 * Full-screen picker that lists the DataCoachingTopic entries for the position stored in
 * BaseApplication and returns a chosen topic only if it has questions. onCreate binds the views
 * and builds a QuestionRepositoryImpl for the question-count check. It also builds a presenter
 * over TopicRepositoryImpl and attaches it, then creates the list and loading dialog before
 * requesting data. The loading dialog opened in loadingData is closed by whichever of
 * showDataTopic or showError the presenter calls. A toolbar SearchView filters the adapter, and
 * back first collapses an open search.
 */
package com.zenbetor.berau.hse.ui.dialog.topics;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogTopicPositionAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingTopic;
import com.zenbetor.berau.hse.data.repository.QuestionRepository;
import com.zenbetor.berau.hse.data.repository.QuestionRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.TopicRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogTopicsActivity extends BaseActivity
        implements DialogTopicsView,
        DialogTopicPositionAdapter.OnItemSelected {

    /**
     * Result extra name for the chosen topic; the caller reads the Intent set in onSelected with
     * this key.
     */
    public static final String KEY = "data_topics";
    public static final String ID = "data_topics_id";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;

    private SearchView searchView;
    private DialogTopicPositionAdapter adapter;
    private DialogTopicsPresenter presenter;
    private List<DataCoachingTopic> topicList;
    private QuestionRepository repository;

    private BaseApplication application;
    private AlertDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds only when the app's Application class is BaseApplication; the field
        // supplies the current position and stores the chosen topic.
        application = (BaseApplication) getApplicationContext();
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_topic);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Used directly in onSelected to count a topic's questions, separately from the topic
        // repository the presenter uses.
        repository = new QuestionRepositoryImpl(getDbHelper());

        presenter = new DialogTopicsPresenter(
                new TopicRepositoryImpl(getDbHelper()),
                getAndroidScheduler(),
                getProcessScheduler());

        // Attached before loadingData so the presenter has a view to deliver the topic list to.
        presenter.attachView(this);
        initView();
        loadingData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dialog_search, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // If no SearchManager is available, searchView stays null and typing filters nothing;
        // onBackPressed checks for that null.
        if (searchManager == null) {
            Timber.d("searchManager null");
            return super.onCreateOptionsMenu(menu);
        }
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                // Returning false lets the SearchView carry on with its default handling after the
                // adapter is filtered.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(DataCoachingTopic dataTopic) {
        // A topic with zero questions is refused: a toast is shown, no result is set and the
        // picker stays open for another choice. The count query runs right here in the selection
        // callback rather than through the presenter.
        if (repository.getTopicQuestionSize(dataTopic.getId()) == 0) {
            Toast.makeText(DialogTopicsActivity.this, "Topik belum memiliki pertanyaan", Toast.LENGTH_SHORT).show();
        } else {
            Intent i = new Intent();
            i.putExtra(KEY, dataTopic);
            setResult(RESULT_OK, i);
            Timber.d("DEVELOPER HIYA HIYA SIZE : %s", repository.getTopicQuestionSize(dataTopic.getId()));
            // Besides the Intent result, the topic is kept in the application object and its id is
            // stored in the session as a string, so id 7 becomes "7".
            application.setTopic(dataTopic);
            getSessionManager().setTopicId(String.valueOf(dataTopic.getId()));
            finish();
        }

    }

    @Override
    public void showDataTopic(List<DataCoachingTopic> dataTopic) {
        // The list is refilled in place so the instance initView gave the adapter stays current,
        // and the loading dialog is closed only after the new rows are announced.
        topicList.clear();
        topicList.addAll(dataTopic);
        adapter.notifyDataSetChanged();
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void showError(Throwable throwable) {
        // An error also closes the loading dialog, so it does not stay up after a failed query;
        // the list keeps whatever it held, which is empty on first load.
        Toast.makeText(this, "Data Gagal Diambil, silahkan coba lagi", Toast.LENGTH_SHORT).show();
        stopLoadingDialog(loadingDialog);
        Timber.d(throwable);
    }

    @Override
    public void onBackPressed() {
        // While the search field is expanded, back only collapses it; otherwise the picker
        // finishes with no result set here.
        if (searchView != null && !searchView.isIconified()) {
            searchView.setIconified(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy so any late result is skipped by the presenter's
        // isViewAttached checks.
        presenter.detachView();
        super.onDestroy();
    }

    private void initView() {
        topicList = new ArrayList<>();
        adapter = new DialogTopicPositionAdapter(this, topicList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
        // Created here, after the RecyclerView is bound, so loadingData can show it straight away.
        loadingDialog = this.getLoadingDialog(rvCommonDialog, this);
    }

    private void loadingData() {
        startLoadingDialog(loadingDialog);
        // Requires application.getPosition() to have been set before this activity opens, since a
        // null position throws here. The id goes through the presenter to TopicRepository.findAll.
        presenter.getDataTopicPosition(application.getPosition().getId());
    }
}

/*
 * Runs one library search when the screen opens and lists the documents found. onCreate binds the
 * views. initView sets up the toolbar, presenter, loading dialog and list. loadingData then reads
 * the intent extras, shows the loading dialog and starts the search. The presenter answers through
 * showFiltered or showError; both close the dialog and switch between the list with its total and
 * the empty view. The list object is shared with the adapter, so results are copied into it
 * instead of replacing it.
 */
package com.zenbetor.berau.hse.ui.begems.library.resultfilter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.begems.LibraryBegemsAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;
import com.zenbetor.berau.hse.ui.begems.library.DetailLibraryBegemsActivity;
import com.zenbetor.berau.hse.ui.begems.library.LibraryBegemsView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Library search result. Started with "searchText" (free-text search) or with the filter set
 * "nameDoc", "noDoc", "idDepartmen" (0 = none), "DocumentType", "KataKunci", "SubKategori" and
 * "TahunTebit"; missing keys leave their filter out. A tap opens the document detail.
 */
public class ResultFilterLibraryActivity extends BaseActivity implements LibraryBegemsView, LibraryBegemsAdapter.OnItemSelected {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.ll_tasklist)
    LinearLayout viewlayout;
    @BindView(R.id.rvLibrary)
    RecyclerView rvLibrary;
    @BindView(R.id.tv_total_dokumen)
    TextView totalDokumen;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private AlertDialog loadingDialog;
    private ResultFilterLibraryPresenter presenter;
    private List<LibraryDocument> list;
    private LibraryBegemsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_filter_library);
        ButterKnife.bind(this);
        // initView must run before loadingData, because loadingData uses the presenter and the
        // loading dialog made there.
        initView();
        loadingData();
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.label_begems_library));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        presenter = new ResultFilterLibraryPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        loadingDialog = getLoadingDialog(viewlayout, this);

        list = new ArrayList<>();
        // The adapter is given this list, and showFiltered refills it in place and then notifies
        // the adapter.
        adapter = new LibraryBegemsAdapter(this, list, this);
        rvLibrary.setLayoutManager(new LinearLayoutManager(this));
        rvLibrary.setItemAnimator(new DefaultItemAnimator());
        rvLibrary.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvLibrary.setAdapter(adapter);
    }

    private void loadingData() {
        Intent intent = getIntent();
        // Zero, which is also the value when the extra is missing, becomes null below, so no
        // department filter applies; a value such as 12 is sent as 12.
        int idDepartmen = intent.getIntExtra("idDepartmen", 0);
        startLoadingDialog(loadingDialog);
        // The list arguments follow the presenter's parameter order: document types, then
        // TahunTebit, then SubKategori, then KataKunci, with the search text last.
        presenter.getFilterLibrary(
                textExtra(intent, "nameDoc"),
                textExtra(intent, "noDoc"),
                idDepartmen != 0 ? idDepartmen : null,
                listExtra(intent, "DocumentType"),
                listExtra(intent, "TahunTebit"),
                listExtra(intent, "SubKategori"),
                listExtra(intent, "KataKunci"),
                textExtra(intent, "searchText"));
    }

    private String textExtra(Intent intent, String key) {
        // A missing string extra becomes "", which the presenter reads as no filter.
        return intent.getStringExtra(key) != null ? intent.getStringExtra(key) : "";
    }

    private List<String> listExtra(Intent intent, String key) {
        // A missing list extra becomes an empty list instead of null, which meets the presenter's
        // non-null rule.
        return intent.getStringArrayListExtra(key) != null ? intent.getStringArrayListExtra(key) : new ArrayList<>();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detaching, the presenter's isViewAttached check drops any result that arrives once
        // the screen is gone.
        presenter.detachView();
    }

    @Override
    public void showFiltered(List<LibraryDocument> data) {
        stopLoadingDialog(loadingDialog);
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
        // With no documents, the list and the total are hidden and the empty view is shown. With 3
        // documents, for example, the total reads "Total Dokumen : 3".
        if (data.size() == 0) {
            rvLibrary.setVisibility(View.GONE);
            totalDokumen.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            rvLibrary.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            totalDokumen.setText("Total Dokumen : " + data.size());
            totalDokumen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Required by LibraryBegemsView, but this screen's presenter reports only through showFiltered
     * and showError.
     */
    @Override
    public void showList(List<LibraryDocument> data) {

    }

    @Override
    public void showHistoryList(List<LibraryDocument> data) {

    }

    @Override
    public void showDetail(LibraryDocument data) {

    }

    @Override
    public void showError(Throwable e) {
        // A failed search shows the same empty view as a search with no results; the error itself
        // is only logged.
        Timber.w(e);
        stopLoadingDialog(loadingDialog);
        rvLibrary.setVisibility(View.GONE);
        totalDokumen.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelected(LibraryDocument data) {
        Intent i = new Intent(this, DetailLibraryBegemsActivity.class);
        // The detail screen receives only the document id, under the key "library_id".
        i.putExtra("library_id", data.getId());
        startActivity(i);
    }
}

/*
 * Shows the DataObjectDetail entries of one object as a picker list and returns the chosen entry
 * to the caller. onCreate reads the object id from the intent, sets up the toolbar, attaches a
 * DialogObjectDetailPresenter over an ObjectDetailRepositoryImpl, builds the list, registers a
 * touch listener and starts loading. The presenter answers through showDataObjectDetail or
 * showError. A chosen entry goes back under KEY with RESULT_OK and the screen finishes.
 */
package com.zenbetor.berau.hse.ui.dialog.object.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DialogObjectDetailAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepositoryImpl;
import com.zenbetor.berau.hse.util.extension.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DialogObjectDetailActivity extends BaseActivity
        implements DialogObjectDetailView, DialogObjectDetailAdapter.OnItemSelected {

    public static final String KEY = "data_object_detail";
    /**
     * Input extra holding the parent object id; when it is absent, objectId stays 0 and is queried
     * as such.
     */
    public static final String ID = "data_object_id";

    private int objectId;
    private DialogObjectDetailPresenter presenter;
    /**
     * Shared with the adapter and read by position in the touch listener, so it is refilled in
     * place rather than replaced.
     */
    private List<DataObjectDetail> detailList;
    private DialogObjectDetailAdapter adapter;

    @BindView(R.id.rv_common_dialog)
    RecyclerView rvCommonDialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_dialog);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            objectId = getIntent().getExtras().getInt(ID, 0);
        }

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_sub_ketidaksesuaian);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        presenter = new DialogObjectDetailPresenter(new ObjectDetailRepositoryImpl(getDbHelper()), getAndroidScheduler(), getProcessScheduler());
        // initView must precede loadingData so that detailList and adapter exist when results
        // arrive.
        presenter.attachView(this);

        initView();
        initEvent();
        loadingData();
    }

    @Override
    public void onSelected(DataObjectDetail objectDetail) {
        Intent intent = new Intent();
        intent.putExtra(KEY, objectDetail);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showDataObjectDetail(List<DataObjectDetail> list) {
        detailList.clear();
        detailList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable error) {
        Timber.w(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once detached, later presenter results are dropped by its isViewAttached checks.
        presenter.detachView();
    }

    private void initView() {
        detailList = new ArrayList<>();
        adapter = new DialogObjectDetailAdapter(this, detailList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvCommonDialog.setLayoutManager(mLayoutManager);
        rvCommonDialog.setItemAnimator(new DefaultItemAnimator());
        rvCommonDialog.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvCommonDialog.setAdapter(adapter);
    }

    private void initEvent() {
        // The tapped position indexes detailList directly, and the entry is returned under KEY,
        // giving the same result as onSelected.
        rvCommonDialog.addOnItemTouchListener(new RecyclerTouchListener(this, (view, position) -> {
            Intent intent = new Intent();
            intent.putExtra(KEY, detailList.get(position));
            setResult(RESULT_OK, intent);
            finish();
        }));
    }

    private void loadingData() {
        presenter.getDataAll(objectId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}

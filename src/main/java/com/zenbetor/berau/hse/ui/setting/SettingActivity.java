/*
 * Shows a settings screen with a fixed app label and a button that synchronizes the master
 * database. A click shows a progress dialog and passes the session's JWT token to
 * SettingPresenter. The presenter then calls showSynchronizeMasterDBSuccess,
 * showSynchronizeMasterDBFailed or showError, and each of these closes the dialog. onCreate
 * attaches the presenter before initEvent installs the click handler, so the presenter always has
 * a view when a sync starts.
 */
package com.zenbetor.berau.hse.ui.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.db.DBRepository;

import timber.log.Timber;

public class SettingActivity extends BaseActivity implements SettingView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_version_app)
    TextView tvVersionApp;
    @BindView(R.id.bt_sync)
    Button btSync;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    ProgressDialog progressDialog;
    private SettingPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The presenter gets a repository built on this activity and the two schedulers from
        // BaseActivity, and is attached at once so its callbacks reach this view.
        presenter = new SettingPresenter(new DBRepository(SettingActivity.this), getAndroidScheduler(),getProcessScheduler());
        presenter.attachView(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Synchronize Database");
        // The user cannot dismiss the dialog while a sync runs, so only the presenter's callbacks
        // close it.
        progressDialog.setCancelable(false);
        initView();
        initEvent();
    }

    @Override
    public void showSynchronizeMasterDBSuccess() {
        progressDialog.cancel();
        Toast.makeText(this, "Success Synchronize Master DB", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSynchronizeMasterDBFailed() {
        progressDialog.cancel();
        Toast.makeText(this, "Failed Synchronize Master DB", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable throwable) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        // Errors are only logged as warnings; no message is shown to the user.
        Timber.w(throwable);
    }

    private void initView() {
        tvVersionApp.setText("BEATS-v0.3.1.13");
    }

    private void initEvent() {
        // The toolbar is wired only when both views were bound, and getSupportActionBar returns
        // the toolbar set just before.
        if (toolbarTitle!=null && toolbar!=null) {
            toolbarTitle.setText(R.string.menu_setting);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        btSync.setOnClickListener(v -> {
            progressDialog.show();
            presenter.synchronizeMasterDB(getSessionManager().getJwtToken());
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initEvent closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

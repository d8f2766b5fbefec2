/*
 * Fragment form of the settings screen, with the same version label, sync button and progress
 * dialog as SettingActivity. The presenter is created and attached in onCreate, while the views,
 * the dialog and the click handler are set up in onCreateView. Bindings are released in
 * onDestroyView, and the presenter is detached in onDestroy.
 */
package com.zenbetor.berau.hse.ui.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.db.DBRepository;

import timber.log.Timber;

public class SettingFragment extends BaseFragment implements SettingView {

    @BindView(R.id.tv_version_app)
    TextView tvVersionApp;
    @BindView(R.id.bt_sync)
    Button btSync;
    ProgressDialog progressDialog;
    private Unbinder unbinder;

    private SettingPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context comes from BaseFragment; the presenter is attached here, before onCreateView has
        // built any views.
        presenter = new SettingPresenter(new DBRepository(context), getAndroidScheduler(),getProcessScheduler());
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting,container,false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);

        // The dialog is rebuilt each time the view is created and uses the hosting activity as its
        // context.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.setTitle("Synchronize Database");
        progressDialog.setCancelable(false);

        initView();
        initEvent();
        return view;
    }

    @Override
    public void showSynchronizeMasterDBSuccess() {
        progressDialog.cancel();
        Toast.makeText(context, "Success Synchronize Master DB", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSynchronizeMasterDBFailed() {
        progressDialog.cancel();
        Toast.makeText(context, "Failed Synchronize Master DB", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable throwable) {
        // The dialog is created only in onCreateView, which runs after the presenter is attached
        // in onCreate, so it can still be null here.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        Timber.w(throwable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears tvVersionApp and btSync; a second unbind on the same Unbinder throws.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with attachView in onCreate.
        presenter.detachView();
    }

    private void initView() {
        tvVersionApp.setText("BEATS-v0.3.1.13");
    }

    private void initEvent() {
        // Each click shows the dialog and starts a new sync, and the dialog stays up until a
        // presenter callback closes it.
        btSync.setOnClickListener(v -> {
            progressDialog.show();
            presenter.synchronizeMasterDB(getSessionManager().getJwtToken());
        });
    }
}

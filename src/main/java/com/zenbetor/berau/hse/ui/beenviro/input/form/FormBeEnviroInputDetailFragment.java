/*
 * Runs one step of a stepper form where the user fills in values for the sub-items of the item
 * already chosen on the report that BaseApplication shares between steps. When the step is
 * selected, it asks BeEnviroInputPresenter for those sub-items and hides the list behind a
 * progress bar. The presenter answers through showSubItem or showError, which swap the two back.
 * On verification, the adapter's entered details are copied into the shared report, unless the
 * input is invalid or a file upload is still running. The adapter and the subItems list are
 * created with the view, so onSelected must come after onCreateView.
 */
package com.zenbetor.berau.hse.ui.beenviro.input.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.beenviro.EnviroReportSubItemAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataDetail;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataEnviroPicDetail;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataResultBeenviro;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;
import com.zenbetor.berau.hse.ui.beenviro.input.BeEnviroInputPresenter;
import com.zenbetor.berau.hse.ui.beenviro.input.BeEnviroInputView;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FormBeEnviroInputDetailFragment extends BaseFragment implements BeEnviroInputView, Step {
    private final Integer CHOOSE_IMAGE_CODE = 1001;
    @BindView(R.id.rv_be_enviro_input)
    RecyclerView rvEnviroInput;
    @BindView(R.id.pb_enviro_input_detail)
    ProgressBar pbEnviroInput;
    private BeEnviroInputPresenter presenter;
    private Unbinder unbinder;
    private EnviroReportSubItemAdapter adapter;
    private List<DataItem> subItems;
    private BaseApplication application;

    public FormBeEnviroInputDetailFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the report object shared by the form's steps; this step reads its item and writes
        // its details.
        application = (BaseApplication) context.getApplicationContext();
        // Built in onCreate rather than onCreateView, so one presenter outlives view recreation;
        // attachView routes its results to the callbacks below.
        presenter = new BeEnviroInputPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_be_enviro_input_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter keeps this same list instance, so showSubItem refills it in place and only
        // has to notify the adapter.
        subItems = new ArrayList<>();
        adapter = new EnviroReportSubItemAdapter(context, subItems);
        adapter.setDataManager(getManager());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        rvEnviroInput.setLayoutManager(layoutManager);
        rvEnviroInput.setItemAnimator(new DefaultItemAnimator());
        rvEnviroInput.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        rvEnviroInput.setAdapter(adapter);
        return view;
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Validation runs first, so bad input is reported even while an upload is in progress.
        if (!adapter.validateInput()) {
            return new VerificationError("Data input belum sesuai");
        }
        // The upload flag is a Boolean that may be null: null and false both let the step pass and
        // copy the details, and only true blocks it. Returning null tells the stepper the step is
        // valid.
        if (adapter.getStatusUploadFile() != null) {
            if (adapter.getStatusUploadFile()) {
                return new VerificationError("Sedang Upload file mohon tunggu..");
            } else {
                List<DataDetail> details = adapter.getDetails();
                application.getEnviroReport().setDetails(details);
            }
        } else {
            List<DataDetail> details = adapter.getDetails();
            application.getEnviroReport().setDetails(details);
        }
        return null;
    }

    @Override
    public void onSelected() {
        // Needs the report's item to be set already, since its id is read here; the progress bar
        // stays up until the presenter calls showSubItem or showError.
        presenter.getSubItem(application.getEnviroReport().getItem().getId());
        pbEnviroInput.setVisibility(View.VISIBLE);
        rvEnviroInput.setVisibility(View.GONE);
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        // Receives the errors returned from verifyStep and shows their message as a toast.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    /**
     * These view callbacks are left empty in this step.
     */
    @Override
    public void showLatestReport(EnviroReport report) {

    }

    @Override
    public void showError(Throwable e) {
        Timber.e(e);
        // Presenter results can arrive after onDestroyView has unbound the views and nulled the
        // fields, so the UI update is skipped; the error is still logged first.
        if (pbEnviroInput == null) {
            return;
        }
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        pbEnviroInput.setVisibility(View.GONE);
        rvEnviroInput.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubItem(List<DataItem> items) {
        if (pbEnviroInput == null) {
            return;
        }
        // Replaces rather than appends, so selecting the step again does not duplicate rows.
        subItems.clear();
        subItems.addAll(items);
        // A row bound again gets a new, empty input adapter, so scrolled-off rows are kept bound.
        rvEnviroInput.setItemViewCacheSize(items.size());
        adapter.notifyDataSetChanged();
        pbEnviroInput.setVisibility(View.GONE);
        rvEnviroInput.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPreviousReportExist(List<EnviroReport> data) {

    }

    @Override
    public void showPicDetail(List<DataEnviroPicDetail> data) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showFailed(DataResultBeenviro resultBeenviro) {

    }

    @Override
    public void showExistReport(EnviroReport report) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the null checks in showError and showSubItem rely on.
        unbinder.unbind();
    }
}

/*
 * Runs the observation-detail step of a stepper form: the user picks a shift and a SIB register
 * through dialog activities and answers observation objects listed in a RecyclerView. Picks and
 * answers go into the shared BaseApplication object, which the step reads back each time
 * onSelected runs. verifyStep uses the adapter and answer list that onSelected creates, so
 * onSelected must run before it.
 */
package com.zenbetor.berau.hse.ui.form.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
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

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ObjekPengamatanAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKDetailObject;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekDetail;
import com.zenbetor.berau.hse.data.entity.oak.DataObjekPengamatan;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanRepository;
import com.zenbetor.berau.hse.data.repository.ObjekPengamatanRepositoryImpl;
import com.zenbetor.berau.hse.ui.dialog.shift.DialogShiftActivity;
import com.zenbetor.berau.hse.ui.dialog.sib.DialogSibRegisterActivity;
import com.google.gson.Gson;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class FormDetailFragment extends BaseFragment implements Step {

    @BindView(R.id.et_shift_name)
    EditText etShiftName;

    @BindView(R.id.et_sib_oak)
    TextView etSibSelection;

    @BindView(R.id.rv_observation_type)
    RecyclerView rvObservationType;

    private Unbinder unbinder;
    private BaseApplication application;
    private ObjekPengamatanRepository pengamatanRepository;
    private ObjekPengamatanDetailRepository detailRepository;
    private List<DataObjekPengamatan> objekPengamatanList;
    private List<DataObjekDetail> detailList;
    /**
     * The adapter is given this list and verifyStep inspects it; when the application already
     * holds answers, it is that same list.
     */
    private List<DataOAKDetailObject> answerList;
    private Gson gson;
    private ObjekPengamatanAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object carries form state shared between the stepper's steps.
        application = (BaseApplication) context.getApplicationContext();
        pengamatanRepository = new ObjekPengamatanRepositoryImpl(getDbHelper());
        detailRepository = new ObjekPengamatanDetailRepositoryImpl(getDbHelper());
        gson = new Gson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_detail, container, false);
        // Binding must come before initEvent, which sets listeners on the bound views.
        unbinder = ButterKnife.bind(this, view);

        initEvent();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1044 is the shift dialog started in initEvent; a null shift is still stored and
        // shows as an empty field.
        if (requestCode == 1044 && data != null) {
            DataLookUpOAK shift = data.getParcelableExtra("data_shift");
            application.setShift(shift);
            etShiftName.setText(shift != null ? shift.getName() : "");
        }

        // Code 1050 is the SIB register dialog; a register with code A1 and job Drill shows as "A1
        // - Drill".
        if (requestCode == 1050 && data != null) {
            DataSIBRegister sibRegisterData = data.getParcelableExtra("data_sib_register");
            application.setSibRegisterOak(sibRegisterData);
            etSibSelection.setText(sibRegisterData.getSibMaster().getCodeSib() + " - " + sibRegisterData.getSibMaster().getJobName());
        }
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // The first failing check is returned, so a missing shift is reported before any answer
        // problem.
        if (TextUtils.isEmpty(etShiftName.getText())) {
            adapter.setVerifyStep(false);
            return new VerificationError(getString(R.string.err_shift_required));
        }

        // An answer marked "Tidak Sesuai" needs a non-empty note, and only this failure passes
        // true to the adapter. Calling equalsIgnoreCase on the literal lets a null name pass on to
        // the next check.
        if (Stream.of(answerList).anyMatch(object -> "Tidak Sesuai".equalsIgnoreCase(object.getSuitability().getName()) && object.getTxSuitability().equals(""))) {
            adapter.setVerifyStep(true);
            return new VerificationError(getString(R.string.err_note_unsuitable_required));
        }

        // A null suitability name or the "Pilih Jawaban" entry counts as unanswered.
        if (Stream.of(answerList).anyMatch(object -> object.getSuitability().getName() == null || object.getSuitability().getName().equalsIgnoreCase("Pilih Jawaban"))) {
            adapter.setVerifyStep(false);
            return new VerificationError(getString(R.string.err_object_detail_required));
        }

        // Answers reach the application only when every check above has passed.
        adapter.setVerifyStep(false);
        application.setOakDetailObjectList(answerList);
        return null;
    }

    @Override
    public void onSelected() {
        // onSelected runs each time the step is shown, so the shift field is refilled from the
        // application.
        if (!TextUtils.isEmpty(application.getShift().getName()))
            etShiftName.setText(application.getShift().getName());

        // Reusing a non-empty stored list keeps earlier answers when the user comes back to this
        // step.
        if (application.getOakDetailObjectList().size() > 0) {
            answerList = application.getOakDetailObjectList();
        } else {
            answerList = new ArrayList<>();
        }

        objekPengamatanList = new ArrayList<>();
        detailList = new ArrayList<>();

        adapter = new ObjekPengamatanAdapter(getActivity(), context, answerList, true);
        adapter.setVerifyStep(false);

        rvObservationType.setLayoutManager(new LinearLayoutManager(context));
        rvObservationType.setItemAnimator(new DefaultItemAnimator());
        // onSelected can run many times on the same RecyclerView, so the divider is added only
        // once instead of stacking.
        if (rvObservationType.getItemDecorationCount() == 0)
            rvObservationType.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvObservationType.setAdapter(adapter);

        // Objects are limited to the id of the stored JenisAngkat, then sorted by id ascending, so
        // ids 3, 1, 2 show as 1, 2, 3.
        objekPengamatanList.addAll(pengamatanRepository.findAll(application.getJenisAngkat().getId().intValue()));
        detailList.addAll(detailRepository.findAll());
        Collections.sort(objekPengamatanList, (pengamatan, other) -> pengamatan.getId().compareTo(other.getId()));

        adapter.setObjekList(objekPengamatanList);
        adapter.setDetailList(detailList);
        adapter.notifyDataSetChanged();
    }

    private void initEvent() {
        etShiftName.setOnClickListener(view -> {
            startActivityForResult(new Intent(context, DialogShiftActivity.class), 1044);
        });

        etSibSelection.setOnClickListener(view -> {

            // The SIB dialog is filtered by location detail, so without a stored location detail
            // id the tap only shows a toast.
            Integer locationDetailId = Optional.of(application.getLocationDetail()).map(DataLocationDetail::getId).orElse(null);

            if (locationDetailId == null) {
                showToast(getString(R.string.err_location_detail_required));
                return;
            }

            // Site and location ids for the filter are read from the application as well.
            Intent intent = new Intent(context, DialogSibRegisterActivity.class);
            intent.putExtra("detail_location_id", application.getLocationDetail().getId());
            intent.putExtra("site_id", application.getSite().getId());
            intent.putExtra("location_id", application.getLocation().getId());
            startActivityForResult(intent, 1050);
        });
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }
}

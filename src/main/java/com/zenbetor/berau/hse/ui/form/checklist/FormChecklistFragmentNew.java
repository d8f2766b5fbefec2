/*
 * Shows the checklist step as a RecyclerView backed by an ObservationTypeAdapter. Each selection
 * reloads observation types, object details and detail mappings from the database. The adapter's
 * answer list is the application's stored list when one exists. On verification the answers are
 * de-duplicated by id and stored back on the application. An error is returned if any answer's
 * first mapping entry is the text "null"; otherwise six blank notes are stored. onSelected must
 * run before verifyStep, because it creates the adapter and the note list.
 */
package com.zenbetor.berau.hse.ui.form.checklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ObservationTypeAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObservationCatatan;
import com.zenbetor.berau.hse.data.entity.DataObservationDetailMapping;
import com.zenbetor.berau.hse.data.entity.DataObservationType;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObservationDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObservationDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepository;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepositoryImpl;
import com.google.gson.Gson;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class FormChecklistFragmentNew extends BaseFragment implements Step {
    private Unbinder unbinder;
    @BindView(R.id.rv_observation_type)
    RecyclerView rvObservationType;

    private ObservationTypeRepository typeRepository;
    private ObjectDetailRepository detailRepository;
    private ObservationDetailRepository observationDetailRepository;

    private BaseApplication application;

    private List<DataObservationType> observationTypeList;
    private List<DataObjectDetail> objectDetailList;
    private List<DataObservationDetailMapping> observationDetailMappingList;

    /**
     * Answers that the adapter reads and edits; this may be the very list object the application
     * holds.
     */
    private List<DataObjectDetail> answerObjectDetailList;
    private List<DataObservationCatatan> catatanList;

    private ObservationTypeAdapter adapter;

    private Gson gson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        typeRepository = new ObservationTypeRepositoryImpl(getDbHelper());
        detailRepository = new ObjectDetailRepositoryImpl(getDbHelper());
        observationDetailRepository = new ObservationDetailRepositoryImpl(getDbHelper());
        gson = new Gson();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_checklist_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Every selection replaces the lists and the adapter, so the data is read fresh from the
     * database each time the step is shown.
     */
    @Override
    public void onSelected() {
        if (application.getObjectDetailList() == null) {
            answerObjectDetailList = new ArrayList<>();
        } else {
            answerObjectDetailList = application.getObjectDetailList();
        }
        catatanList = new ArrayList<>();
        observationTypeList = new ArrayList<>();
        objectDetailList = new ArrayList<>();
        observationDetailMappingList = new ArrayList<>();

        adapter = new ObservationTypeAdapter(context);
        rvObservationType.setLayoutManager(new LinearLayoutManager(context));
        rvObservationType.setItemAnimator(new DefaultItemAnimator());
        // The guard keeps a second divider from being added when the step is selected again on the
        // same RecyclerView.
        if (rvObservationType.getItemDecorationCount() == 0) {
            rvObservationType.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        rvObservationType.setAdapter(adapter);

        observationTypeList.addAll(typeRepository.findAll());
        objectDetailList.addAll(detailRepository.findAllBySource(200));
        observationDetailMappingList.addAll(observationDetailRepository.findAll());

        adapter.updateObservationTypeList(observationTypeList);
        adapter.updateObjectDetailList(objectDetailList);
        adapter.setObservationDetailMappingList(observationDetailMappingList);
        adapter.setAnswerObjectDetailList(answerObjectDetailList);
        adapter.notifyDataSetChanged();
    }


    /**
     * Reads the adapter created in onSelected. When there are no answers, the application's list
     * is left as it was and may be null, which the loop condition allows for.
     */
    @Override
    public VerificationError verifyStep() {
        if (adapter.getAnswerObjectDetailList().size() != 0) {
            // distinctBy keeps the first detail for each id, so a detail added twice is stored
            // once. The stored list is the stream's result, not the adapter's list.
            application.setObjectDetailList(Stream.of(adapter.getAnswerObjectDetailList()).distinctBy(DataObjectDetail::getId).toList());
            Timber.i("DEVELOPER EHEY 2 : %s", gson.toJson(application.getObjectDetailList()));
        }
        for (int i = 0; application.getObjectDetailList() != null && i < application.getObjectDetailList().size(); i++) {
            if (application.getObjectDetailList().get(i).getIdObjectDetilMapings() != null) {
                // Only the first element of the mapping array is checked, and an answer whose
                // array is null passes.
                if (Arrays.asList(application.getObjectDetailList().get(i).getIdObjectDetilMapings()).get(0).equals("null")) {
                    return new VerificationError("Jawaban Catatan Dibutuhkan");
                }
            }
        }

        // Reached only when no answer failed the mapping check.
        submitCatatan();
        return null;
    }

    /**
     * catatanList is recreated only in onSelected, so each call here appends six more blank notes,
     * numbered 1 to 6, before the list is stored on the application.
     */
    private void submitCatatan() {
        catatanList.add(new DataObservationCatatan(1, ""));
        catatanList.add(new DataObservationCatatan(2, ""));
        catatanList.add(new DataObservationCatatan(3, ""));
        catatanList.add(new DataObservationCatatan(4, ""));
        catatanList.add(new DataObservationCatatan(5, ""));
        catatanList.add(new DataObservationCatatan(6, ""));
        application.setCatatanList(catatanList);
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

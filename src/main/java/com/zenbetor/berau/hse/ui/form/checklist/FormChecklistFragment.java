/*
 * Builds a checklist step for a stepper form from database content. For each observation type it
 * fills a numbered title, description and container that already exist in the layout, then adds
 * one checkbox per object detail of that type. Checking a box adds a detail carrying only the
 * checkbox id to detailList, and unchecking removes a matching one. When the step is verified, the
 * six note fields are read into catatanList and both lists are handed to the application object.
 * initView must run before loadingData, because the checkbox listener writes into detailList.
 */
package com.zenbetor.berau.hse.ui.form.checklist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObservationCatatan;
import com.zenbetor.berau.hse.data.entity.DataObservationType;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepository;
import com.zenbetor.berau.hse.data.repository.ObservationTypeRepositoryImpl;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * The fragment is its own checked-change listener for every checkbox it creates, so one callback
 * serves all observation types.
 */
public class FormChecklistFragment extends BaseFragment implements Step, CompoundButton.OnCheckedChangeListener {
    private Unbinder unbinder;
    @BindView(R.id.et_observation_note_1)
    EditText etObservationNote1;
    @BindView(R.id.et_observation_note_2)
    EditText etObservationNote2;
    @BindView(R.id.et_observation_note_3)
    EditText etObservationNote3;
    @BindView(R.id.et_observation_note_4)
    EditText etObservationNote4;
    @BindView(R.id.et_observation_note_5)
    EditText etObservationNote5;
    @BindView(R.id.et_observation_note_6)
    EditText etObservationNote6;

    /**
     * Kept from onCreateView so that setupCheckList can look up the numbered views by id at run
     * time.
     */
    private View rootView;
    private ObservationTypeRepository typeRepository;
    private ObjectDetailRepository detailRepository;
    /**
     * Holds the details whose checkboxes are currently checked. It is recreated empty on every
     * onCreateView, so selections do not survive view recreation.
     */
    private List<DataObjectDetail> detailList;
    private BaseApplication application;

    /**
     * Filled only in submitCatatan, so it stays null until the step has been verified outside
     * developer mode.
     */
    private ArrayList<DataObservationCatatan> catatanList;

    /**
     * Creates the repositories once per fragment instance from BaseFragment's database helper;
     * onCreateView depends on them already being set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        typeRepository = new ObservationTypeRepositoryImpl(getDbHelper());
        detailRepository = new ObjectDetailRepositoryImpl(getDbHelper());
    }

    /**
     * Binds the note fields first, then creates detailList before loadingData adds checkboxes,
     * because the listener on those checkboxes writes to that list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_checklist, container, false);
        unbinder = ButterKnife.bind(this, view);
        rootView = view;
        initView();
        initEvent();
        loadingData();
        return view;
    }

    /**
     * Returning null lets the stepper move on. In developer mode nothing is stored on the
     * application.
     */
    @Override
    public VerificationError verifyStep() {
        if (Constant.DEVELOPER_MODE) return null;
        submitCatatan();
        // The application's current list, unless it already is this fragment's list, is emptied
        // before its reference is replaced by this fragment's list.
        if (application.getObjectDetailList() != detailList) {
            application.getObjectDetailList().clear();
        }
        application.setObjectDetailList(detailList);
        application.setCatatanList(catatanList);
        return null;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onError(@NonNull VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    /**
     * The new detail has only its id set, taken from the checkbox id, which setupCheckList copied
     * from the stored detail. Removal uses List.remove, which matches entries by the entity's
     * equals.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DataObjectDetail detail = new DataObjectDetail();
        detail.setId(buttonView.getId());
        if (isChecked) {
            detailList.add(detail);
        } else {
            detailList.remove(detail);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        detailList = new ArrayList<>();
    }

    private void initEvent() {
    }

    /**
     * Types are numbered from 1 in list order. For example, the third type returned fills
     * tv_observation_title_3, tv_observation_desc_3 and ll_observation_3, so the layout needs such
     * views for each type.
     */
    private void loadingData() {
        List<DataObservationType> typeList = typeRepository.findAll();
        for (int i = 0; i < typeList.size(); i++) {
            setupCheckList(typeList.get(i), i + 1);
        }
    }

    /**
     * The local detailList here holds the type's object details from the database. It shadows the
     * field of the same name, which this method leaves untouched.
     */
    private void setupCheckList(DataObservationType type, Integer position) {
        TextView tvTitle = rootView.findViewById(getResId("tv_observation_title_" + position, R.id.class));
        TextView tvDesc = rootView.findViewById(getResId("tv_observation_desc_" + position, R.id.class));
        LinearLayout linearLayout = rootView.findViewById(getResId("ll_observation_" + position, R.id.class));
        tvTitle.setText(type.getTitle());
        tvDesc.setText(type.getDescription());
        // Clearing the container first keeps checkboxes from piling up if the same position is
        // filled again.
        linearLayout.removeAllViews();
        List<DataObjectDetail> detailList = detailRepository.findAllByObject(type.getObjectId());
        for (DataObjectDetail detail : detailList) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setId(detail.getId());
            checkBox.setText(detail.getName());
            checkBox.setTextColor(ContextCompat.getColor(context, R.color.text_body_color_black));
            checkBox.setOnCheckedChangeListener(this);
            linearLayout.addView(checkBox);
        }
    }

    /**
     * Each condition tests a note for being non-empty or empty, so it holds every time. All six
     * notes are therefore added, numbered 1 to 6, even when blank.
     */
    private void submitCatatan() {
        catatanList = new ArrayList<>();
        if (!TextUtils.isEmpty(etObservationNote1.getText().toString()) || TextUtils.isEmpty(etObservationNote1.getText().toString())) {
            catatanList.add(new DataObservationCatatan(1, etObservationNote1.getText().toString()));
        }

        if (!TextUtils.isEmpty(etObservationNote2.getText().toString()) || TextUtils.isEmpty(etObservationNote2.getText().toString())) {
            catatanList.add(new DataObservationCatatan(2, etObservationNote2.getText().toString()));
        }

        if (!TextUtils.isEmpty(etObservationNote3.getText().toString()) || TextUtils.isEmpty(etObservationNote3.getText().toString())) {
            catatanList.add(new DataObservationCatatan(3, etObservationNote3.getText().toString()));
        }

        if (!TextUtils.isEmpty(etObservationNote4.getText().toString()) || TextUtils.isEmpty(etObservationNote4.getText().toString())) {
            catatanList.add(new DataObservationCatatan(4, etObservationNote4.getText().toString()));
        }

        if (!TextUtils.isEmpty(etObservationNote5.getText().toString()) || TextUtils.isEmpty(etObservationNote5.getText().toString())) {
            catatanList.add(new DataObservationCatatan(5, etObservationNote5.getText().toString()));
        }

        if (!TextUtils.isEmpty(etObservationNote6.getText().toString()) || TextUtils.isEmpty(etObservationNote6.getText().toString())) {
            catatanList.add(new DataObservationCatatan(6, etObservationNote6.getText().toString()));
        }
    }

    /**
     * Looks up a static int field by name on the given class, such as R.id, by reflection. It
     * returns -1 and prints the stack trace if the field does not exist or cannot be read.
     */
    public static int getResId(String resName, Class<?> c) {

        try {
            Field idField = c.getDeclaredField(resName);
            // For a static field the object passed to getInt is ignored, so passing the Field
            // itself has no effect.
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}

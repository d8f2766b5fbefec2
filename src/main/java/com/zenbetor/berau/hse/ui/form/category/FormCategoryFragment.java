/*
 * One stepper step in which the user picks an object, an object detail and a quick action, and can
 * mark and enter an OAK ID. Each choice is stored in the shared BaseApplication. The three pickers
 * are dialog activities started with request codes 1005, 1006 and 1019, and onActivityResult
 * copies their returned parcelables into the application. onSelected refills the widgets from the
 * application when the step is shown. verifyStep checks the fields in order and, when they pass,
 * commits the OAK values.
 */
package com.zenbetor.berau.hse.ui.form.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ObjectDetailAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObjectMapping;
import com.zenbetor.berau.hse.data.entity.DataQuickAction;
import com.zenbetor.berau.hse.data.repository.CategoryRepository;
import com.zenbetor.berau.hse.data.repository.CategoryRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepository;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.ObjectMappingRepository;
import com.zenbetor.berau.hse.data.repository.ObjectMappingRepositoryImpl;
import com.zenbetor.berau.hse.ui.dialog.object.DialogObjectActivity;
import com.zenbetor.berau.hse.ui.dialog.object.detail.DialogObjectDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.quickaction.DialogQuickActionActivity;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FormCategoryFragment extends BaseFragment implements Step {

    private Unbinder unbinder;
    /**
     * Stays null until the checkbox listener first runs; verifyStep writes it to the application
     * as it stands.
     */
    private Boolean isOakChecked;
    private Integer tempOAKId;
    /**
     * Holds etOakId's text as copied by the TextWatcher in initEvent; it is set only after the
     * text first changes.
     */
    private String oakIdText;
    @BindView(R.id.cb_oak_id)
    CheckBox cbOakId;
    @BindView(R.id.et_oak_id)
    EditText etOakId;
    @BindView(R.id.tv_object_name)
    EditText tvObjectName;
    @BindView(R.id.tv_sub_object_name)
    EditText tvSubObjectName;
    @BindView(R.id.tv_quick_action_name)
    EditText tvQuickActionName;

    /**
     * Detail rows for the chosen object, filled by fetchData and by a sub-object click, and
     * backing the adapter.
     */
    private List<DataObjectDetail> detailList;
    private ObjectDetailAdapter adapter;

    private BaseApplication application;

    private ObjectDetailRepository repository;
    private ObjectMappingRepository mappingRepository;
    private CategoryRepository categoryRepository;

    /**
     * The three repositories share the database helper from BaseFragment and are built once per
     * fragment instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        repository = new ObjectDetailRepositoryImpl(getDbHelper());
        mappingRepository = new ObjectMappingRepositoryImpl(getDbHelper());
        categoryRepository = new CategoryRepositoryImpl(getDbHelper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_category, container, false);
        // Views must be bound before initView and initEvent, because the listeners are attached
        // directly to the bound fields.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initEvent();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed dialogs change nothing, whichever request they answer.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1005) {
            DataObject dataObject = data.getParcelableExtra("data_object");
            application.setObject(dataObject);
            // Picking a new object replaces the stored detail with an empty one, so a detail from
            // the previous object is not kept; fetchData then reloads the detail list for the new
            // object.
            application.setObjectDetail(new DataObjectDetail());
            tvObjectName.setText(dataObject.getName());
            fetchData();
        }

        if (requestCode == 1006) {
            DataObjectDetail ODetail = data.getParcelableExtra("data_object_detail");
            application.setObjectDetail(ODetail);
            tvSubObjectName.setText(ODetail.getName());

            // When no mapping exists for the chosen detail, the stored category is left unchanged.
            if (mappingRepository.findByIdObjectDetail(ODetail.getId()) == null) {
                Timber.i("DEVELOPER NOVA ID OBJECT DETAIL : %s", ODetail.getId());
                Timber.i("DEVELOPER NOVA Data Mapping Not Found");
            } else {
                DataObjectMapping mapping = mappingRepository.findByIdObjectDetail(ODetail.getId());
                Timber.i("DEVELOPER NOVA ID Mapping : %s", mapping.getId());
                Timber.i("DEVELOPER NOVA ID Kategori Tipe : %s", mapping.getIdKategoriTipe());

                // The category is found through the mapping's kategori tipe id, not through the
                // detail's own id.
                DataCategory category = categoryRepository.findByIdCategory(mapping.getIdKategoriTipe());

                application.setCategory(category);
            }
        }

        if (requestCode == 1019) {
            DataQuickAction qAction = data.getParcelableExtra("data_quick_action");
            application.setQuickAction(qAction);
            tvQuickActionName.setText(qAction.getName());
        }
    }


    @Override
    public VerificationError verifyStep() {
        // In developer mode every check is skipped, and the OAK values are not written to the
        // application.
        if (Constant.DEVELOPER_MODE) {
            return null;
        }
        // An OAK ID is required only while the checkbox is ticked; checks run in order, and the
        // first failure is returned.
        if (cbOakId.isChecked()) {
            if (TextUtils.isEmpty(etOakId.getText())) {
                return new VerificationError("ID Area Kritis Dibutuhkan");
            }
        }

        if (TextUtils.isEmpty(tvObjectName.getText())) {
            return new VerificationError(getString(R.string.err_object_required));
        }

        if (TextUtils.isEmpty(tvSubObjectName.getText())) {
            return new VerificationError("Detail Sub Ketidaksesuaian Dibutuhkan");
        }

        if (TextUtils.isEmpty(tvQuickActionName.getText())) {
            return new VerificationError("Quick Action Dibutuhkan");
        }

        // Empty text clears the stored OAK ID. Other text goes through Integer.valueOf, so "42"
        // stores 42. Text that is not an int keeps the user on the step with a message.
        if (oakIdText.equals("")) {
            application.setOakIdReport(null);
        } else {
            try {
                application.setOakIdReport(Integer.valueOf(oakIdText));
            } catch (NumberFormatException e) {
                return new VerificationError("ID OAK tidak valid");
            }
        }

        // The checkbox listener already stores this on every toggle; storing it here again keeps
        // the application in line with the committed step.
        application.setAnyOAK(isOakChecked);

        return null;
    }

    @Override
    public void onSelected() {
        // A null flag is treated like false: the box is unticked and the ID field is hidden.
        if (application.getAnyOAK() == null) {
            cbOakId.setChecked(false);
            etOakId.setVisibility(View.GONE);
        } else {
            if (application.getAnyOAK()) {
                cbOakId.setChecked(true);
                etOakId.setVisibility(View.VISIBLE);
            } else {
                cbOakId.setChecked(false);
                etOakId.setVisibility(View.GONE);
            }
        }

        if (application.getOakIdReport() == null) {
            etOakId.setText("");
        } else {
            tempOAKId = application.getOakIdReport();
            etOakId.setText(String.valueOf(tempOAKId));
        }

        // Each name is copied only when non-empty, so an empty stored name keeps whatever the
        // field already shows.
        if (!TextUtils.isEmpty(application.getObject().getName())) {
            tvObjectName.setText(application.getObject().getName());
        }

        if (!TextUtils.isEmpty(application.getObjectDetail().getName())) {
            tvSubObjectName.setText(application.getObjectDetail().getName());
        }

        if (!TextUtils.isEmpty(application.getQuickAction().getName())) {
            tvQuickActionName.setText(application.getQuickAction().getName());
        }
    }

    @Override
    public void onError(VerificationError error) {
        // Verification failures are shown briefly as a toast and logged at warning level.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the fields do not hold onto the destroyed view.
        unbinder.unbind();
    }

    private void initView() {
        detailList = new ArrayList<>();
        adapter = new ObjectDetailAdapter(context, detailList, true);
    }

    private void initEvent() {
        // Ticking shows the ID field and unticking hides it; each toggle is written to the
        // application at once.
        cbOakId.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                etOakId.setVisibility(View.VISIBLE);
                isOakChecked = true;
            } else {
                etOakId.setVisibility(View.GONE);
                isOakChecked = false;
            }
            application.setAnyOAK(isOakChecked);
        });

        etOakId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This also fires for setText in onSelected, so oakIdText follows restored values
                // too.
                oakIdText = etOakId.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvObjectName.setOnClickListener(view -> {
            // Both object pickers need a source data id in the application first; without one, a
            // toast is shown and no dialog opens.
            if (application.getSourceDataId() == null) {
                showToast(getString(R.string.err_site_required));
                return;
            }

            // Clears the shown sub-object, because a detail only belongs to the object it was
            // picked under.
            tvSubObjectName.setText("");

            Integer srcDataId = application.getSourceDataId();

            Intent intent = new Intent(context, DialogObjectActivity.class);
            intent.putExtra("data_source_data_id", srcDataId);
            startActivityForResult(intent, 1005);
        });

        tvSubObjectName.setOnClickListener(view -> {
            if (application.getSourceDataId() == null) {
                showToast(getString(R.string.err_site_required));
                return;
            }

            // The detail dialog is limited to the object currently stored in the application, so
            // an object must be picked first.
            Integer objectId = application.getObject().getId();

            detailList.addAll(repository.findAllByObject(objectId));

            Intent intent = new Intent(context, DialogObjectDetailActivity.class);
            intent.putExtra("data_object_id", objectId);

            startActivityForResult(intent, 1006);
        });

        // The quick action picker has no precondition and can be opened at any time.
        tvQuickActionName.setOnClickListener(view -> {
            startActivityForResult(new Intent(context, DialogQuickActionActivity.class), 1019);
        });
    }

    private void fetchData() {
        // Clears old rows before the reload, so switching objects does not mix details from two
        // objects.
        if (detailList.size() != 0) {
            detailList.clear();
            adapter.notifyDataSetChanged();
        }

        detailList.addAll(repository.findAllByObject(application.getObject().getId()));
        adapter.notifyDataSetChanged();
    }
}

/*
 * Runs one step of a Stepstone stepper form in which the user may tick the OAK box and enter an
 * id, then picks an object, a sub object and a quick action. Each pick opens a dialog activity
 * through startActivityForResult. onActivityResult stores the returned entity on the shared
 * BaseApplication and shows its name. verifyStep checks the fields in order and writes the OAK
 * values to the application, while onSelected copies the saved values back into the views each
 * time the step is shown. The repositories built in onCreate load the category and golden rule
 * that belong to a chosen sub object.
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
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataObjectMapping;
import com.zenbetor.berau.hse.data.entity.DataQuickAction;
import com.zenbetor.berau.hse.data.repository.CategoryRepository;
import com.zenbetor.berau.hse.data.repository.CategoryRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.GoldenRuleRepository;
import com.zenbetor.berau.hse.data.repository.GoldenRuleRepositoryImpl;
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

public class FormGoldenFragment extends BaseFragment implements Step {

    private Unbinder unbinder;
    private BaseApplication application;
    /**
     * Wraps detailList; fetchData notifies it after each reload.
     */
    private ObjectDetailAdapter adapter;
    private List<DataObjectDetail> detailList;

    private ObjectDetailRepository repository;
    private Integer tempOAKId;
    /**
     * Latest text of etOakId, copied by the TextWatcher on each change; only verifyStep parses it.
     */
    private String oakIdText;
    /**
     * Null until the checkbox first changes state; verifyStep passes it to setAnyOAK as it is, so
     * a step whose box never changed stores null, which onSelected shows as unchecked.
     */
    private Boolean isOakChecked;
    private ObjectMappingRepository mappingRepository;
    private CategoryRepository categoryRepository;
    private GoldenRuleRepository goldenRuleRepository;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Selections are kept on the application object, so they outlive this fragment's views and
        // are read back in onSelected.
        application = (BaseApplication) context.getApplicationContext();
        // The repositories share the helper from getDbHelper and must exist before any click or
        // dialog result, since the listeners and onActivityResult use them.
        repository = new ObjectDetailRepositoryImpl(getDbHelper());
        mappingRepository = new ObjectMappingRepositoryImpl(getDbHelper());
        categoryRepository = new CategoryRepositoryImpl(getDbHelper());
        goldenRuleRepository = new GoldenRuleRepositoryImpl(getDbHelper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_golden, container, false);
        // Binding must come before initView and initEvent, which attach listeners to the bound
        // fields; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initView();
        initEvent();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored, so earlier choices and their text stay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request object
        if (requestCode == 1005) {
            DataObject dataObject = data.getParcelableExtra("data_object");
            // A new object makes the old sub object meaningless, so an empty DataObjectDetail
            // replaces it; the click listener has already cleared the sub object text before
            // opening the dialog.
            application.setObject(dataObject); // save data x temporary
            application.setObjectDetail(new DataObjectDetail());
            tvObjectName.setText(dataObject.getName());
            fetchData();
        }

        // Request object detail
        if (requestCode == 1006) {
            DataObjectDetail dataObjectDetail = data.getParcelableExtra("data_object_detail");
            application.setObjectDetail(dataObjectDetail); // save data x temporary
            tvSubObjectName.setText(dataObjectDetail.getName());
            // get category and golden rule by objek detail id
            if (mappingRepository.findByIdObjectDetail(dataObjectDetail.getId()) == null) {
                Timber.i("DEVELOPER JANE Data Mapping Not Found");
            } else {
                DataObjectMapping dataObjectMapping = mappingRepository.findByIdObjectDetail(dataObjectDetail.getId());
                DataCategory category = categoryRepository.findByIdCategory(dataObjectMapping.getIdKategoriTipe());
                application.setCategory(category);
                // A mapping without a golden rule id stores a rule with an empty name, so an older
                // rule does not remain in place.
                if (dataObjectMapping.getIdGoldenRule() != null) {
                    DataGoldenRule rule = goldenRuleRepository.findByIdGoldenRule(dataObjectMapping.getIdGoldenRule());
                    application.setRule(rule);
                } else {
                    final DataGoldenRule rule = new DataGoldenRule();
                    rule.setName("");
                    application.setRule(rule);
                }
            }

        }

        // request quick_action
        if (requestCode == 1019) {
            DataQuickAction dataQuickAction = data.getParcelableExtra("data_quick_action");
            application.setQuickAction(dataQuickAction);
            tvQuickActionName.setText(dataQuickAction.getName());
        }


    }

    @Override
    public void onError(VerificationError error) {
        // Stepstone calls this when verifyStep returns an error; the message is shown as a toast
        // and logged as a warning.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public VerificationError verifyStep() {
        // Developer mode accepts the step with no checks and also skips writing the OAK values
        // below.
        if (Constant.DEVELOPER_MODE) {
            return null;
        }

        // Checks read the view text, not the application, and the first empty field decides the
        // message: the OAK id only counts when the box is ticked, then object, sub object and
        // quick action.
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


        // oakIdText stays null until the id field's text changes. Text that is not an int, e.g.
        // "12a" or "3000000000", keeps the user on the step with a message.
        if(TextUtils.isEmpty(oakIdText)){
            application.setOakIdReport(null);
        }else {
            try {
                // This parse runs whether or not the box is ticked, so with the box unticked and
                // "42" left in the hidden field the report id still becomes 42.
                application.setOakIdReport(Integer.valueOf(oakIdText));
            } catch (NumberFormatException e) {
                return new VerificationError("ID OAK tidak valid");
            }
        }

        // Reached only after every check passes and the id has been stored.
        application.setAnyOAK(isOakChecked); // save oak temporary
        return null;
    }

    @Override
    public void onSelected() {
        // setChecked fires the checkbox listener only when the state actually changes, so
        // restoring true into an unticked box also sets isOakChecked and writes it back, while
        // restoring the current state leaves isOakChecked untouched.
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

        // setText fires the TextWatcher, which refreshes oakIdText from the restored value.
        if (application.getOakIdReport() == null){

            etOakId.setText("");
        } else {

            tempOAKId = application.getOakIdReport();
            etOakId.setText(String.valueOf(tempOAKId));
        }
        // These reads call getObject, getObjectDetail and getQuickAction with no null check, so
        // all three must be set on the application before the step is selected; an empty name
        // keeps the field's current text.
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
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields; a second call throws, as the binding's unbind shows.
        unbinder.unbind();
    }

    private void initView() {
        // detailList backs the adapter, so it is cleared and refilled in place rather than
        // replaced.
        detailList = new ArrayList<>();
        adapter = new ObjectDetailAdapter(context, detailList, true);
    }

    private void initEvent() {
        // Ticking shows the id field and unticking hides it without clearing its text; either way
        // the choice is saved to the application at once.
        cbOakId.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etOakId.setVisibility(View.VISIBLE);
                isOakChecked = true;

            } else {
                etOakId.setVisibility(View.GONE);
                isOakChecked = false;
            }
            application.setAnyOAK(isOakChecked); // save data x temporary
        });

        etOakId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Runs on each edit, so oakIdText matches the field text that verifyStep later
                // parses.
                oakIdText = etOakId.getText().toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvObjectName.setOnClickListener(view -> {
            // Object choices depend on the source data id, so without one no dialog opens; a new
            // pick clears the sub object text first, so a sub object of the old object cannot pass
            // verifyStep's empty check.
            if (application.getSourceDataId() == null) {
                showToast(getString(R.string.err_site_required));
            } else {

                tvSubObjectName.setText("");
                Integer idSourceId = application.getSourceDataId();

                Intent dialogIntent = new Intent(context, DialogObjectActivity.class);
                dialogIntent.putExtra("data_source_data_id", idSourceId);
                startActivityForResult(dialogIntent, 1005);
            }
        });

        tvSubObjectName.setOnClickListener(view -> {
            if (application.getSourceDataId() == null) {
                showToast(getString(R.string.err_site_required));
            } else {
                // The dialog is filtered by the id of the object currently held on the
                // application.
                Integer idObject = application.getObject().getId();
                detailList.addAll(repository.findAllByObject(idObject));
                Intent dialogIntent = new Intent(context, DialogObjectDetailActivity.class);
                dialogIntent.putExtra("data_object_id", idObject);
                startActivityForResult(dialogIntent, 1006);
            }
        });

        tvQuickActionName.setOnClickListener(view -> {
            // Quick actions need neither source nor object, so this dialog opens with no extras
            // and no precondition.
            Intent intent = new Intent(context, DialogQuickActionActivity.class);
            startActivityForResult(intent, 1019);

        });
    }

    private void fetchData() {
        // An already empty list skips the clear and its extra notify; the list is then refilled
        // with the details of the object now on the application.
        if (detailList.size() != 0) {
            detailList.clear();
            adapter.notifyDataSetChanged();
        }
        detailList.addAll(repository.findAllByObject(application.getObject().getId()));
        adapter.notifyDataSetChanged();
    }
}

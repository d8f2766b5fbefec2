/*
 * Runs a stepper form step where a conclusion is chosen automatically from lookup data and hazard
 * warnings are collected. When the step is shown, onSelected sets the locked spinner from the
 * suitability of the detail objects held by BaseApplication, rebuilds the warning adapter and
 * restores the stored warnings. Warnings added through the hazard dialog arrive in
 * onActivityResult, while the spinner listener keeps conclusion and conclusionName current.
 * verifyStep requires a conclusion before writing the warnings and the conclusion back to
 * BaseApplication, the state shared with the other steps.
 */
package com.zenbetor.berau.hse.ui.form.risk;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zenbetor.berau.hse.adapter.WarningAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.entity.oak.DataWarning;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepository;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepositoryImpl;
import com.zenbetor.berau.hse.ui.dialog.hazardcondition.DialogHazardConditionActivity;
import com.google.gson.Gson;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Step makes the stepper call onSelected, verifyStep and onError; WarningAdapter.OnItemSelected
 * brings row removals back through onRemove.
 */
public class FormRiskFragment extends BaseFragment implements
        WarningAdapter.OnItemSelected, Step {

    @BindView(R.id.rv_warning)
    RecyclerView rvWarning;

    @BindView(R.id.sp_conclusion)
    Spinner spConclusion;

    @BindView(R.id.bt_add_warning)
    Button btAddWarning;

    private List<DataWarning> warningList;
    private List<DataLookUpOAK> conclusionList;
    private List<DataLookUpOAK> actionList;

    /**
     * Text of the extra last spinner entry, which is shown only as a hint while no real conclusion
     * is selected.
     */
    private static final String HINT = "--Kesimpulan--";
    private WarningAdapter adapter;
    /**
     * Request code for the hazard dialog; onActivityResult ignores results carrying any other
     * code.
     */
    private final Integer ADD_HAZARD = 100;
    private Unbinder unbinder;
    private BaseApplication application;
    private LookUpOakRepository repository;
    private DataLookUpOAK conclusion;
    private String highRiskName;
    /**
     * Starts empty, so verifyStep fails until the spinner listener has reported a selection.
     */
    private String conclusionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_risk, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The repository must exist before setSpinnerConclusion loads entries through it, and the
        // spinner must be filled before initEvent attaches its listener.
        repository = new LookUpOakRepositoryImpl(getDbHelper());
        conclusion = new DataLookUpOAK();
        actionList = new ArrayList<>();
        conclusionList = new ArrayList<>();
        warningList = new ArrayList<>();
        highRiskName = "";
        conclusionName = "";
        setSpinnerConclusion();
        initEvent();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any non-null result under ADD_HAZARD adds a row. The
        // adapter is created in onSelected, so this path needs the step to have been shown first.
        if (requestCode == ADD_HAZARD && data != null) {
            DataWarning dataWarning = new DataWarning();
            dataWarning.setHazardCondition(data.getStringExtra("hazardCondition"));
            dataWarning.setHighRisk(data.getParcelableExtra("highRisk"));
            dataWarning.setDirectAction(data.getStringExtra("directAction"));
            // Copies the adapter's rows, appends the new warning and gives the same list to
            // BaseApplication and the adapter, so two rows become three in both.
            warningList = new ArrayList<>(adapter.getWarningList());
            warningList.add(dataWarning);
            application.setWarningList(warningList);
            adapter.setWarningList(warningList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public VerificationError verifyStep() {
        // Developer mode skips the check and also skips saving the warnings and conclusion.
        if (Constant.DEVELOPER_MODE) {
            return null;
        }
        // Fails while no name has been received or the name equals "Pilih Jawaban", ignoring case.
        if (conclusion == null || conclusionName.equals("") ||
                conclusionName.equalsIgnoreCase("Pilih Jawaban")) {
            return new VerificationError("Kesimpulan Umum Observasi Dibutuhkan");
        } else {
            application.setWarningList(adapter.getWarningList());
            application.setConclusion(conclusion);
            return null;
        }
    }

    @Override
    public void onSelected() {
        // If any detail object has a suitability named "Tidak Sesuai" (case ignored), the second
        // entry is chosen, otherwise the first; the spinner is disabled, so this is how its value
        // changes.
        if (Stream.of(application.getOakDetailObjectList()).anyMatch(dataOAKDetailObject -> dataOAKDetailObject
                .getSuitability().getName().equalsIgnoreCase("Tidak Sesuai"))) {
            spConclusion.setSelection(1);
        } else {
            spConclusion.setSelection(0);
        }

        // A new adapter is built each time the step is selected, so rows carry over only through
        // the list held by BaseApplication.
        adapter = new WarningAdapter(context, this, true);
        rvWarning.setLayoutManager(new LinearLayoutManager(context));
        rvWarning.setItemAnimator(new DefaultItemAnimator());
        // Keeps repeated selections of the step from stacking extra dividers.
        if (rvWarning.getItemDecorationCount() == 0) {
            rvWarning.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        rvWarning.setAdapter(adapter);
        if (application.getWarningList().size() > 0) {
            adapter.setWarningList(application.getWarningList());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onError(VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initEvent() {
        spConclusion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int pos, long l) {
                // Runs for the programmatic selections made in onSelected as well, updating both
                // values that verifyStep reads.
                conclusion = (DataLookUpOAK) spConclusion.getAdapter().getItem(pos);
                conclusionName = ((DataLookUpOAK) spConclusion.getAdapter().getItem(pos)).getName();
                Timber.i("DEVELOPER : %s", new Gson().toJson(conclusion));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btAddWarning.setOnClickListener(view -> startActivityForResult(new Intent(context, DialogHazardConditionActivity.class), ADD_HAZARD));

    }

    private void setSpinnerConclusion() {
        // Loads the entries of the lookup group "OAK_KESIMPULAN" from the local repository.
        conclusionList = repository.findAll("OAK_KESIMPULAN");

        ArrayAdapter<DataLookUpOAK> adapter = new ArrayAdapter<DataLookUpOAK>(context,
                android.R.layout.simple_spinner_item, conclusionList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                // The hint sits at index getCount(), one past the last visible entry, so when it
                // is selected the closed spinner shows blank text with the hint.
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(HINT);
                }
                return v;
            }

            @Override
            public int getCount() {
                return super.getCount() - 1; // you dont display last item. It is used as hint.
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Appended after the adapter is created so it becomes the hidden last entry; with three
        // lookup rows there are four items, getCount returns 3 and the hint is at index 3.
        adapter.add(new DataLookUpOAK(HINT));
        spConclusion.setAdapter(adapter);
        // Starts on the hint entry, then locks the spinner so only onSelected picks a real entry.
        spConclusion.setSelection(adapter.getCount());
        spConclusion.setClickable(false);
        spConclusion.setEnabled(false);
    }

    @Override
    public void onRemove(DataWarning model, int position) {
        // Removal is left to the adapter; verifyStep later saves the adapter's list to
        // BaseApplication.
        adapter.remove(model, position);
    }
}

/*
 * Fills the high risk spinner from the local OAK lookup table through LookUpOakRepository, then
 * checks the form when Add is pressed. Validation runs in a fixed order (condition, high risk,
 * direct action) and stops at the first gap, so only one problem is reported at a time. The
 * selected lookup object itself is returned as the highRisk extra.
 */
package com.zenbetor.berau.hse.ui.dialog.hazardcondition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepository;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepositoryImpl;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Screen for entering one hazard condition of an OAK report: the condition, its high risk (an OAK
 * lookup) and the direct action taken. Add returns "hazardCondition", the Parcelable "highRisk"
 * and "directAction" with RESULT_OK. Cancel and the up arrow close the screen without data.
 */
public class DialogHazardConditionActivity extends BaseActivity {

    /**
     * Lookup parent code of the high risk choices in m_oak_lookup.
     */
    private static final String HIGH_RISK = "OAK_HIGH_RISK";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tl_hazard_condition)
    TextInputLayout tlHazardCondition;
    @BindView(R.id.et_hazard_condition)
    EditText etHazardCondition;
    @BindView(R.id.sp_high_risk)
    Spinner spHighRisk;
    @BindView(R.id.tl_direct_action)
    TextInputLayout tlDirectAction;
    @BindView(R.id.et_direct_action)
    EditText etDirectAction;
    @BindView(R.id.btAdd)
    Button btAdd;
    @BindView(R.id.btCancel)
    Button btCancel;

    /**
     * Built on the activity's database helper and used once to load the spinner.
     */
    private LookUpOakRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_hazard_condition);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Kondisi Bahaya");
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        repository = new LookUpOakRepositoryImpl(getDbHelper());

        List<DataLookUpOAK> highRiskList = repository.findAll(HIGH_RISK);
        // ArrayAdapter shows each lookup row through its toString.
        ArrayAdapter<DataLookUpOAK> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, highRiskList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // An empty lookup table leaves the spinner without a selection, which addHazardCondition
        // reports as a missing high risk.
        spHighRisk.setAdapter(adapter);

        btCancel.setOnClickListener(view -> finish());

        btAdd.setOnClickListener(view -> addHazardCondition());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The condition, the direct action and a high risk are all required; a missing one shows its
     * error and nothing is returned.
     */
    private void addHazardCondition() {
        String hazardCondition = etHazardCondition.getText().toString();
        String directAction = etDirectAction.getText().toString();
        DataLookUpOAK highRisk = (DataLookUpOAK) spHighRisk.getSelectedItem();

        // Earlier errors are cleared before checking again, so a field that has been fixed loses
        // its message.
        tlHazardCondition.setErrorEnabled(false);
        tlDirectAction.setErrorEnabled(false);

        // TextUtils.isEmpty treats only zero length as empty, so a condition made of spaces
        // passes.
        if (TextUtils.isEmpty(hazardCondition)) {
            tlHazardCondition.setError("Kondisi bahaya kosong");
            tlHazardCondition.setErrorEnabled(true);
            return;
        }

        // The spinner has no error slot of its own, so a toast reports it instead.
        if (highRisk == null) {
            showToast(this, "Risiko tinggi kosong");
            return;
        }

        if (TextUtils.isEmpty(directAction)) {
            tlDirectAction.setError("Tindakan langsung kosong");
            tlDirectAction.setErrorEnabled(true);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("hazardCondition", hazardCondition);
        intent.putExtra("highRisk", highRisk);
        intent.putExtra("directAction", directAction);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}

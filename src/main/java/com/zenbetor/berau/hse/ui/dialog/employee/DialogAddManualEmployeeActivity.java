/*
 * Collects an employee's NPK, name and position in a form and returns them to the calling activity
 * in a result Intent. There is one TextWatcher per field. Each keeps that field's error message in
 * step with its text and gates the Add button. Every edit first disables Add, and Add is
 * re-enabled only when, after the edit, the NPK is exactly eight characters long and both name and
 * position are non-empty. Add puts the three strings into the result with RESULT_OK. Cancel and
 * the toolbar's up arrow close the screen without setting a result.
 */
package com.zenbetor.berau.hse.ui.dialog.employee;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.google.android.material.textfield.TextInputLayout;

public class DialogAddManualEmployeeActivity extends AppCompatActivity {

    /**
     * These view fields are filled in by ButterKnife.bind in onCreate, so they are null before
     * that call and must not be used earlier.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;
    @BindView(R.id.btAdd)
    Button btAdd;
    @BindView(R.id.btCancel)
    Button btCancel;
    @BindView(R.id.tl_employee_npk)
    TextInputLayout tlEmployeeNPK;
    @BindView(R.id.et_employee_npk)
    EditText etNPK;
    @BindView(R.id.tl_employee_name)
    TextInputLayout tlEmployeeName;
    @BindView(R.id.et_employee_name)
    EditText etName;
    @BindView(R.id.tl_employee_position)
    TextInputLayout tlEmployeePosition;
    @BindView(R.id.et_employee_position)
    EditText etPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks the views up in it.
        setContentView(R.layout.activity_dialog_add_manual_employee);
        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getResources().getString(R.string.form_observation));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Add starts disabled because all three fields begin empty; it is only turned on by an
        // afterTextChanged in which all three fields pass their checks.
        btAdd.setEnabled(false);
        // In the NPK watcher, only exactly 8 characters is valid. With 7 the error is shown and
        // with 8 it is cleared, but 9 or more matches neither branch, so the error state from the
        // previous edit stays as it was.
        etNPK.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etNPK.getText().toString().length() < 8) {
                    tlEmployeeNPK.setError("NPK kurang");
                    tlEmployeeNPK.setErrorEnabled(true);
                }

                if (etNPK.getText().toString().length() == 8) {
                    tlEmployeeNPK.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit disables Add first, so the button stays off unless the checks in
                // afterTextChanged pass for the new text.
                btAdd.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etNPK.getText().toString().length() < 8) {
                    tlEmployeeNPK.setError("NPK kurang");
                    tlEmployeeNPK.setErrorEnabled(true);
                }

                if (etNPK.getText().toString().length() == 8) {
                    tlEmployeeNPK.setErrorEnabled(false);
                }

                // This branch runs only when all three fields are invalid at once; the usual
                // disabling comes from beforeTextChanged. For example, a 7-character NPK with name
                // and position filled skips both branches, and Add stays off from
                // beforeTextChanged.
                if (etNPK.getText().toString().length() != 8 && TextUtils.isEmpty(etName.getText().toString())
                && TextUtils.isEmpty(etPosition.getText().toString())) {
                    btAdd.setEnabled(false);
                }

                // All three watchers share this enable rule and re-read every field, so an edit in
                // any one field can unlock Add once the other two are already valid.
                if (etNPK.getText().toString().length() == 8 && !TextUtils.isEmpty(etName.getText().toString())
                        && !TextUtils.isEmpty(etPosition.getText().toString())) {
                    btAdd.setEnabled(true);
                }

            }
        });

        // In the name watcher, an empty name shows the error on its layout and any text clears it;
        // the Add gating repeats the NPK watcher's rule.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    tlEmployeeName.setError("Nama Karyawan Kosong");
                    tlEmployeeName.setErrorEnabled(true);
                }

                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    tlEmployeeName.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                btAdd.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    tlEmployeeName.setError("Nama Karyawan Kosong");
                    tlEmployeeName.setErrorEnabled(true);
                }

                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    tlEmployeeName.setErrorEnabled(false);
                }

                if (etNPK.getText().toString().length() != 8 && TextUtils.isEmpty(etName.getText().toString())
                        && TextUtils.isEmpty(etPosition.getText().toString())) {
                    btAdd.setEnabled(false);
                }

                if (etNPK.getText().toString().length() == 8 && !TextUtils.isEmpty(etName.getText().toString())
                        && !TextUtils.isEmpty(etPosition.getText().toString())) {
                    btAdd.setEnabled(true);
                }
            }
        });

        // The position watcher follows the same pattern as the name watcher, applied to the
        // position field and its layout.
        etPosition.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etPosition.getText().toString())) {
                    tlEmployeePosition.setError("Jabatan Karyawan Kosong");
                    tlEmployeePosition.setErrorEnabled(true);
                }

                if (!TextUtils.isEmpty(etPosition.getText().toString())) {
                    tlEmployeePosition.setErrorEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                btAdd.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPosition.getText().toString())) {
                    tlEmployeePosition.setError("Jabatan Karyawan Kosong");
                    tlEmployeePosition.setErrorEnabled(true);
                }

                if (!TextUtils.isEmpty(etPosition.getText().toString())) {
                    tlEmployeePosition.setErrorEnabled(false);
                }

                if (etNPK.getText().toString().length() != 8 && TextUtils.isEmpty(etName.getText().toString())
                        && TextUtils.isEmpty(etPosition.getText().toString())) {
                    btAdd.setEnabled(false);
                }

                if (etNPK.getText().toString().length() == 8 && !TextUtils.isEmpty(etName.getText().toString())
                        && !TextUtils.isEmpty(etPosition.getText().toString())) {
                    btAdd.setEnabled(true);
                }
            }
        });

        // Finishing without setResult leaves the result code at RESULT_CANCELED, so the caller
        // receives no data.
        btCancel.setOnClickListener(view -> {
            finish();
        });

        btAdd.setOnClickListener(view -> {
            // The caller must read back the extra keys npk, name and position. The texts are
            // passed as typed, with no trimming, so a name made only of spaces passes
            // TextUtils.isEmpty as non-empty.
            Intent intent = new Intent();
            intent.putExtra("npk", etNPK.getText().toString());
            intent.putExtra("name", etName.getText().toString());
            intent.putExtra("position", etPosition.getText().toString());

            setResult(RESULT_OK, intent);
            finish();
        });
    }
    /**
     * The up arrow finishes the screen like Cancel, with no result set, and the call still falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}

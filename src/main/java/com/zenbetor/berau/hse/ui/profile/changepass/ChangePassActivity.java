/*
 * Runs the change-password screen. As the user types, watchers flag the password and confirmation
 * fields when they become empty. On click, isValidate checks that both fields are filled and
 * equal, then submitData sends the session's user sid and the new password through
 * ChangePassPresenter. The presenter answers with showSuccess, showFailed or showError, and each
 * one stops the loading dialog that submitData started. Success also closes the screen.
 */
package com.zenbetor.berau.hse.ui.profile.changepass;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataAuth;
import com.google.android.material.textfield.TextInputLayout;

import timber.log.Timber;

public class ChangePassActivity extends BaseActivity implements ChangePassView {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.tl_password) TextInputLayout tlPassword;
    @BindView(R.id.et_confirm_password) EditText etConfirmPassword;
    @BindView(R.id.tl_confirm_password) TextInputLayout tlConfirmPassword;
    @BindView(R.id.bt_change_pass) Button btChangePass;

    private ChangePassPresenter presenter;
    /**
     * Created in initView anchored on tlPassword; shown by submitData and stopped by every
     * callback.
     */
    private AlertDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);
        ButterKnife.bind(this);

        presenter = new ChangePassPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // initView runs first so the toolbar and dialog exist. The text watchers and click handler
        // are attached afterwards.
        initView();
        loadingData();
        initEvent();
    }

    @Override
    public void showSuccess() {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(this, "Success Change Password", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showFailed() {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(this, "Failed Change Password", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable throwable) {
        stopLoadingDialog(loadingDialog);
        Timber.d(throwable);
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    private void initView(){
        if(toolbarTitle != null && toolbar != null){
            toolbarTitle.setText(R.string.menu_change_pass);
            setSupportActionBar(toolbar);
        }

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        loadingDialog = getLoadingDialog(tlPassword, this);
    }

    private void loadingData(){
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Runs on every edit. Deleting the last character shows the required error, and
                // typing one character again turns error display off.
                if (TextUtils.isEmpty(etPassword.getText())) {
                    tlPassword.setError(getString(R.string.err_password_required));
                    tlPassword.setErrorEnabled(true);
                }
                if(!TextUtils.isEmpty(etPassword.getText())) {
                    tlPassword.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same pattern for the confirmation field, with its own required message.
                if (TextUtils.isEmpty(etConfirmPassword.getText())) {
                    tlConfirmPassword.setError(getString(R.string.err_confirm_password_required));
                    tlConfirmPassword.setErrorEnabled(true);
                }
                if(!TextUtils.isEmpty(etConfirmPassword.getText())) {
                    tlConfirmPassword.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initEvent(){
        btChangePass.setOnClickListener(view -> {
            if (isValidate()) {
                submitData();
            }
        });
    }

    /**
     * Checks run in order: password filled, confirmation filled, then equal. The first failure
     * sets an error on one layout and returns, so each click shows at most one new error.
     */
    private boolean isValidate(){
        if (TextUtils.isEmpty(etPassword.getText())) {
            tlPassword.setError(getString(R.string.err_password_required));
            tlPassword.setErrorEnabled(true);
            return false;
        }

        if (TextUtils.isEmpty(etConfirmPassword.getText())) {
            tlConfirmPassword.setError(getString(R.string.err_confirm_password_required));
            tlConfirmPassword.setErrorEnabled(true);
            return false;
        }

        // TextUtils.equals compares the characters, so "abc" and "abc " count as different and
        // fail here.
        if (!TextUtils.equals(etPassword.getText(), etConfirmPassword.getText())) {
            tlConfirmPassword.setError(getString(R.string.err_confirm_password_not_same));
            tlConfirmPassword.setErrorEnabled(true);
            return false;
        }

        // Reached only when the fields match, so this clears a mismatch error left from an earlier
        // click.
        if(TextUtils.equals(etPassword.getText(), etConfirmPassword.getText())){
            tlConfirmPassword.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Only the password field is sent; the confirmation exists solely for the local check.
     */
    private void submitData(){
        startLoadingDialog(loadingDialog);
        DataAuth data = new DataAuth();
        data.setUsername(getSessionManager().getUserSid());
        data.setPassword(etPassword.getText().toString());
        presenter.changePassword(data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the superclass still receives the item.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

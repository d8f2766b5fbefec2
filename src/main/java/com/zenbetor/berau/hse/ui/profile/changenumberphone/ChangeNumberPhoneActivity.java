/*
 * Runs the change-phone-number screen. It shows the number stored in the session and checks the
 * typed number: it must be non-empty and at least 11 characters once trimmed. It then sends a
 * DataUser holding the session's user sid and the typed number through ChangeNumberPhonePresenter.
 * The presenter reports back through showSuccess or showError. On success the typed number is
 * written into the session and the screen closes. The loading dialog is started in submitData, and
 * each of showSuccess, showFailed and showError stops it.
 */
package com.zenbetor.berau.hse.ui.profile.changenumberphone;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.DataUser;
import com.zenbetor.berau.hse.util.TextRequired;
import com.google.android.material.textfield.TextInputLayout;

import timber.log.Timber;

public class ChangeNumberPhoneActivity extends BaseActivity implements ChangeNumberPhoneView {

    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_text) TextView toolbarTitle;
    @BindView(R.id.tv_current_number_phone) TextView tvCurrentNumberPhone;
    @BindView(R.id.et_numberPhone) EditText etNumberPhone;
    @BindView(R.id.tl_numberPhone) TextInputLayout tlNumberPhone;
    @BindView(R.id.bt_change_number_phone) Button btChangeNumberPhone;

    private ChangeNumberPhonePresenter presenter;
    /**
     * Built in initView and anchored on tlNumberPhone; the first use is in submitData, after a
     * click.
     */
    private AlertDialog loadingDialog;
    /**
     * The session is read both when the screen opens and when a change succeeds.
     */
    private SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_number_phone);
        // Binding must follow setContentView, because the binding searches the window's view tree
        // for each id.
        ButterKnife.bind(this);

        presenter = new ChangeNumberPhonePresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        // This must run before initView, because checkNumber dereferences session.
        session = getSessionManager();

        initView();
        initEvent();
    }

    @Override
    public void showSuccess() {
        stopLoadingDialog(loadingDialog);
        // Stores the field's text as it is at callback time. Later getUserTelephone reads then
        // return the new number.
        session.setUserTelephone(etNumberPhone.getText().toString());
        Toast.makeText(this, "Success Change Number Phone", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showFailed() {
        stopLoadingDialog(loadingDialog);
        // Unlike showSuccess, this leaves the screen open so the user can edit and submit again.
        Toast.makeText(this, "Failed Change Number Phone", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable throwable) {
        stopLoadingDialog(loadingDialog);
        Timber.d(throwable);
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    private void initView() {
        // Toolbar setup happens only when both views are present; the up arrow then depends on the
        // action bar actually existing.
        if(toolbarTitle != null && toolbar != null){
            toolbarTitle.setText(R.string.menu_change_number_phone);
            setSupportActionBar(toolbar);
        }

        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        loadingDialog = getLoadingDialog(tlNumberPhone, this);
        // The watcher gets the layout so it can update that layout's state while the user types.
        etNumberPhone.addTextChangedListener(new TextRequired(tlNumberPhone));

        checkNumber();
    }

    private void initEvent(){
        btChangeNumberPhone.setOnClickListener(view -> {
            if(isValidate()){
                submitData();
            }
        });
    }

    private void checkNumber(){
        // A null or empty stored number shows the not-found message instead, so the label is never
        // blank.
        if(session.getUserTelephone() == null || session.getUserTelephone().equals("")){
            tvCurrentNumberPhone.setText(getString(R.string.err_number_not_found));
        } else {
            tvCurrentNumberPhone.setText(session.getUserTelephone());
        }
    }

    /**
     * Returns false on the first failed check. For example, "0812345678" (10 characters) fails the
     * length check and "08123456789" (11) passes. Trimming applies only to this count: "
     * 0812345678 " trims to 10 and is rejected.
     */
    private boolean isValidate(){
        if (TextUtils.isEmpty(etNumberPhone.getText())) {
            tlNumberPhone.setError(getString(R.string.err_number_phone_required));
            tlNumberPhone.setErrorEnabled(true);
            return false;
        }

        if (!TextUtils.isEmpty(etNumberPhone.getText())) {
            if (etNumberPhone.getText().toString().trim().length() < 11) {
                tlNumberPhone.setError("Nomor HP anda terlalu sedikit");
                tlNumberPhone.setErrorEnabled(true);
                return false;
            } else {
                // The passing case also writes a message through setError and keeps error display
                // enabled, so a message stays visible under the field.
                tlNumberPhone.setError("Berhasil, nomor hp sesuai");
                tlNumberPhone.setErrorEnabled(true);
            }
        }
        return true;
    }

    private void submitData(){
        startLoadingDialog(loadingDialog);
        DataUser data = new DataUser();
        // The username is the session's user sid; the presenter uses it both as the request key
        // and inside the body.
        data.setUsername(getSessionManager().getUserSid());
        // The untrimmed text is sent, even though validation measured the trimmed length.
        data.setPhone(etNumberPhone.getText().toString());
        presenter.changeNumberPhone(data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item still goes on to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

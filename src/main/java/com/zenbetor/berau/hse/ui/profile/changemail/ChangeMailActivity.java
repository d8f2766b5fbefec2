/*
 * Lets the signed-in user change their email address. onCreate builds the presenter, attaches this
 * activity as its view, shows the stored address and wires up the button. A click first validates
 * the input. If the input passes, the entered address is sent with the session's user id, and a
 * loading dialog stays up until the presenter calls showSuccess or showError. Only on success is
 * the new address written into the session, after which the screen closes.
 */
package com.zenbetor.berau.hse.ui.profile.changemail;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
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

public class ChangeMailActivity extends BaseActivity implements ChangeMailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tl_email)
    TextInputLayout tlEmail;
    @BindView(R.id.bt_change_mail)
    Button btChangeMail;
    @BindView(R.id.tv_current_email)
    TextView tvCurrentEmail;

    /**
     * Started in submitData and stopped in every result callback.
     */
    private AlertDialog loadingDialog;
    private ChangeMailPresenter presenter;
    private SessionManager session;
    /**
     * Null until the first valid check; it then holds the layout's original error color, so a
     * later error can switch back from colorPrimary.
     */
    private ColorStateList defaultErrorColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mail);
        ButterKnife.bind(this);

        presenter = new ChangeMailPresenter(getManager(),
                getAndroidScheduler(), getProcessScheduler());
        // The presenter checks isViewAttached before each callback, so it needs this link to
        // report results.
        presenter.attachView(this);

        session = getSessionManager();

        initView();
        initEvent();
    }

    @Override
    public void showSuccess() {
        stopLoadingDialog(loadingDialog);
        // This reads the field's text when the callback runs, which is the address that was sent
        // as long as it was not edited during loading.
        session.setUserEmail(etEmail.getText().toString());
        Toast.makeText(this, "Success Change Email", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showFailed() {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(this, "Failed Change Email", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable throwable) {
        stopLoadingDialog(loadingDialog);
        Timber.d(throwable);
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
    }

    private void initView() {
        // The toolbar becomes the action bar only when both toolbar views were bound.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.menu_change_mail);
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() !=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The dialog is built once here and reused for every submit.
        loadingDialog = getLoadingDialog(tlEmail, this);
        etEmail.addTextChangedListener(new TextRequired(tlEmail));
        checkMail();
    }

    private void initEvent() {
        btChangeMail.setOnClickListener(view -> {
            if (isValidate()) {
                submitData();
            }
        });
    }

    private void checkMail(){
        // Both a null and an empty stored address show the placeholder text.
        if(session.getUserEmail() != null &&  !session.getUserEmail().equals("")){
            tvCurrentEmail.setText(session.getUserEmail());
        }else {
            tvCurrentEmail.setText("Email not found");
        }
    }


    private boolean isValidate() {
        // Empty input shows the required message, restores the saved error color if there is one,
        // and blocks the submit.
        if (TextUtils.isEmpty(etEmail.getText())) {
            tlEmail.setError(getString(R.string.err_email_required));
            if (defaultErrorColor != null) {
                tlEmail.setErrorTextColor(defaultErrorColor);
            }
            tlEmail.setErrorEnabled(true);
            return false;
        }
        else if (!TextUtils.isEmpty(etEmail.getText())) {
            // A non-empty address that fails the pattern shows the format message and blocks the
            // submit.
            if (!isValidEmail(etEmail.getText())) {
                tlEmail.setError("Format email anda belum tepat");
                if (defaultErrorColor != null) {
                    tlEmail.setErrorTextColor(defaultErrorColor);
                }
                tlEmail.setErrorEnabled(true);
                return false;
            } else {
                // Valid input also uses the error slot, to show a success message in colorPrimary,
                // and lets the submit go ahead.
                tlEmail.setError("Berhasil, format email tepat");
                // The color is captured before it is replaced, and only once, so the original
                // color is never overwritten by colorPrimary.
                if (defaultErrorColor == null) {
                    defaultErrorColor = ColorStateList.valueOf(tlEmail.getErrorCurrentTextColors());
                }
                tlEmail.setErrorTextColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                tlEmail.setErrorEnabled(true);
            }
        }
        return true;
    }

    private static Boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void submitData() {
        // The dialog is shown before the request, and the presenter callbacks close it.
        startLoadingDialog(loadingDialog);

        DataUser user = new DataUser();
        // The session's user id serves as the username, which the presenter uses as the key for
        // the profile change.
        user.setUsername(getSessionManager().getUserSid());
        user.setEmail(etEmail.getText().toString());
        // The session gets the new address only once the request succeeds.

        presenter.changeMail(user);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the toolbar closes the screen without submitting anything.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}

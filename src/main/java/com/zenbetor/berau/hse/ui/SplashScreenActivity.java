/*
 * Runs the launch screen: two seconds after each resume it either shows the privacy disclosure
 * dialog or fetches splash images, then waits two more seconds and routes to login or the main
 * screen. One Handler carries both delayed steps, so onPause cancels both together along with the
 * splash request. LoginActivity is started for a result, and only a RESULT_OK reply for
 * REQUEST_LOGIN moves on to MainActivity. Choosing an item in the disclosure dialog opens
 * ProminentActivity through select.
 */
package com.zenbetor.berau.hse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.api.RestServiceFactory;
import com.zenbetor.berau.hse.data.entity.DataSplashScreen;
import com.zenbetor.berau.hse.ui.dialog.prominentdisclosure.PrivacyPoliceFragment;
import com.zenbetor.berau.hse.ui.login.LoginActivity;
import com.zenbetor.berau.hse.ui.prominent.ProminentActivity;
import com.zenbetor.berau.hse.util.FirstLaunch;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SplashScreenActivity extends BaseActivity implements  PrivacyPoliceFragment.OnItemMoreSelected {

    /**
     * Request code for LoginActivity; onActivityResult moves on to the main screen only for this
     * code with RESULT_OK.
     */
    public static final int REQUEST_LOGIN = 1100;

    @BindView(R.id.iv_dynamic_splash)
    ImageView ivDynamicSplash;
    @BindView(R.id.tv_logo_splash)
    TextView tvLogoSplash;

    /**
     * Stays null unless the session holds a non-empty JWT, and it is then passed as-is to
     * RestServiceFactory.
     */
    private String token;

    private FirstLaunch firstLaunch;
    /**
     * Shared by the resume check and checkIsLogin, so one removeCallbacksAndMessages(null) call
     * drops pending steps from both.
     */
    private final Handler handler = new Handler();
    /**
     * Set in onSubscribe so that onPause can dispose an in-flight splash request and stop its
     * callbacks from touching the views.
     */
    private Disposable splashDisposable;
    private PrivacyPoliceFragment privacyPoliceFragment;
    private static final String PRIVACY_TAG = PrivacyPoliceFragment.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        // A single dialog instance is created per activity and reused on every resume;
        // getDialogPrivacyPolicy checks its state before showing it again.
        privacyPoliceFragment=new PrivacyPoliceFragment(this);



        firstLaunch=new FirstLaunch(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // This is posted on every onResume, so returning from login or the disclosure screen runs
        // the 2000 ms check again; a check still pending from an earlier resume is dropped.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            // When isLaunched() returns true, only the disclosure dialog is shown and the splash
            // and login flow does not start from this check.
            if (firstLaunch.isLaunched()){
                getDialogPrivacyPolicy();
            }else {
                processSplashScreen();
            }
        },2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending checks and the splash request are dropped; onResume starts them again.
        handler.removeCallbacksAndMessages(null);
        if (splashDisposable != null) {
            splashDisposable.dispose();
            splashDisposable = null;
        }
    }


    private void getDialogPrivacyPolicy(){
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragmentExist = fragmentManager.findFragmentByTag(PRIVACY_TAG);
            // If a fragment is already attached under PRIVACY_TAG, such as after a rotation or a
            // second resume, it is left as is so the dialog is not stacked.
            if (fragmentExist != null && fragmentExist.isAdded()) return;
            else if (fragmentExist == null && !privacyPoliceFragment.isAdded() && !privacyPoliceFragment.isVisible()) {
                // Flushes queued transactions so the added state checked above matches what show
                // will see.
                fragmentManager.executePendingTransactions();
                privacyPoliceFragment.show(getSupportFragmentManager(), PRIVACY_TAG);
            }
        } catch (Exception e) {
            // Any failure while showing the dialog is printed and swallowed, so the screen stays
            // up without a dialog until the next resume.
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LOGIN:
                // goToHome finishes this activity, so the onResume that follows the result does
                // not matter once it has run.
                goToHome();
                break;
        }
    }

    private void goToHome(){
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with NEW_TASK and finish() keeps the splash screen out of the back
        // stack of MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void checkIsLogin(){
        handler.postDelayed(() -> {
            // Runs two seconds after the splash outcome; a user who is not logged in goes to
            // LoginActivity for a result, anyone else goes straight home.
            if (!getSessionManager().isUserLogin()) {
                startActivityForResult(new Intent(this, LoginActivity.class), REQUEST_LOGIN);
            }else{
                goToHome();
            }
        },2000);
    }

    private void processSplashScreen(){

        if (!getSessionManager().getJwtToken().isEmpty()) {
            token = getSessionManager().getJwtToken();
        }

        new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        RestServiceFactory.create(token, getSessionManager().getUserSid(),this).getSplashScreen()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DataSplashScreen>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        splashDisposable = d;
                    }


                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e);
                        e.printStackTrace();
                        // A failed splash request still lets the user continue to the login check,
                        // keeping the text logo on screen.
                        checkIsLogin();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<DataSplashScreen> dataSplashScreens) {
                        System.out.println(dataSplashScreens);
                        // Only the first entry's image is used; an empty list skips the image and
                        // goes straight to the login check.
                        if(dataSplashScreens.size()>0){
                            // Show the first splash image; fall back to the text logo if it fails to load
                            Picasso.get().load("http://hse.example/beats2/file/"+dataSplashScreens.get(0).getImageId()).into(ivDynamicSplash, new Callback() {
                                @Override
                                public void onSuccess() {
                                    ivDynamicSplash.setVisibility(View.VISIBLE);
                                    tvLogoSplash.setVisibility(View.GONE);
                                    // Success and failure both call checkIsLogin, so the image
                                    // only changes what is shown and never blocks moving on.
                                    checkIsLogin();
                                }

                                @Override
                                public void onError(Exception e) {
                                    ivDynamicSplash.setVisibility(View.GONE);
                                    tvLogoSplash.setVisibility(View.VISIBLE);
                                    checkIsLogin();
                                }
                            });
                        }else{
                            checkIsLogin();
                        }
                    }
                });

    }

    @Override
    public void select(String type) {
        // The type argument is ignored; every selection opens the same screen.
        startActivity(new Intent(this, ProminentActivity.class));
    }
}

/*
 * Shows one calendar event, fetched by the id in the "eventId" extra, and decides whether the
 * register button appears. onCreate binds the views, builds three presenters on the same API and
 * schedulers, starts a load and wires the button. Pull-to-refresh repeats the load.
 * onSuccessGetEvent fills the screen and, unless the "fromMyEvent" extra is present, asks a second
 * presenter whether this user may register: the DIC check for type 0 events, the department-head
 * check for type 1. Those callbacks read dataEvent, dateEvent and timeNow set by
 * onSuccessGetEvent, so they rely on the event response being handled first.
 */
package com.zenbetor.berau.hse.ui.calendar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.EventApprovUserAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.event.DataEvent;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponEvent;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponUserDepHead;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponUserDic;
import com.zenbetor.berau.hse.ui.calendar.presenter.DetailEventPresenter;
import com.zenbetor.berau.hse.ui.calendar.presenter.UserDepHeadPresenter;
import com.zenbetor.berau.hse.ui.calendar.presenter.UserDicPresenter;
import com.zenbetor.berau.hse.ui.calendar.view.DetailEventView;
import com.zenbetor.berau.hse.ui.calendar.view.UserDepHeadView;
import com.zenbetor.berau.hse.ui.calendar.view.UserDicView;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;
import com.zenbetor.berau.hse.util.DateFormatUtil;
import com.zenbetor.berau.hse.util.DialogUtil;
import com.zenbetor.berau.hse.util.HtmlTextUtil;
import com.zenbetor.berau.hse.util.MyWebWiew;

import java.util.HashMap;

public class DetailEventActivity extends BaseActivity implements DetailEventView, UserDepHeadView, UserDicView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.eventName)
    TextView eventName;
    @BindView(R.id.eventDate)
    TextView eventDate;
    @BindView(R.id.eventDes)
    TextView eventDes;
    @BindView(R.id.eventLocation)
    TextView eventLoc;
    @BindView(R.id.eventRoom)
    TextView eventRoom;
    @BindView(R.id.eventMaxSeat)
    TextView eventMaxSeat;
    @BindView(R.id.eventRegistered)
    TextView eventRegistered;
    @BindView(R.id.btRegister)
    Button btRegis;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.rvApprovePart)
    RecyclerView rvApprovPart;
    @BindView(R.id.locLay)
    LinearLayout locLay;
    @BindView(R.id.roomLay)
    LinearLayout roomLay;
    @BindView(R.id.maxLay)
    LinearLayout maxLay;
    @BindView(R.id.layDes)
    LinearLayout layDes;
    @BindView(R.id.wvEvent)
    MyWebWiew wvEvent;

    /**
     * Holds the approved users shown in rvApprovPart; it is filled only from onSuccessGetEvent.
     */
    private EventApprovUserAdapter approvUserAdapter;

    private DetailEventPresenter presenter;
    private UserDepHeadPresenter userDepHeadPresenter;
    private UserDicPresenter userDicPresenter;
    /**
     * The event last loaded; the register click handler and onSuccessGetUserDic read it.
     */
    private DataEvent dataEvent;
    /**
     * Event start and the server's current time, both as values from DateFormatUtil.timeLong; they
     * stay 0 until an event loads, and the user-check callbacks hide the button when dateEvent is
     * less than timeNow.
     */
    long dateEvent = 0, timeNow = 0;
    /**
     * Answers from the DIC and department-head checks, passed on to RegisterEventActivity; each
     * stays false until its check answers.
     */
    boolean isDic = false, isCanAddMultiple = false;

    /**
     * Hides the content and the button while loading, so old data or an old button is not shown
     * during a refresh; a missing "eventId" extra requests id 0.
     */
    private void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        mainLay.setVisibility(View.GONE);
        btRegis.setVisibility(View.GONE);
        presenter.getDetailEvent(getIntent().getIntExtra("eventId", 0));
    }

    private void initView() {
        // The toolbar title and up arrow are set only when both views are bound.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getResources().getString(R.string.detail_event));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Each presenter is attached to this activity before any request is made, and onDestroy
        // detaches all three.
        presenter = new DetailEventPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
        userDepHeadPresenter = new UserDepHeadPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        userDepHeadPresenter.attachView(this);
        userDicPresenter = new UserDicPresenter(getSintesisApi(), getAndroidScheduler(), getProcessScheduler());
        userDicPresenter.attachView(this);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // A pull gesture reruns the whole load, including the user check that follows it.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);

        approvUserAdapter = new EventApprovUserAdapter();
        rvApprovPart.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvApprovPart.setAdapter(approvUserAdapter);
        // JavaScript and DOM storage are on for embedded description content, while file, file-URL
        // and content access are turned off.
        wvEvent.getSettings().setJavaScriptEnabled(true);
        wvEvent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvEvent.getSettings().setSupportZoom(false);
        wvEvent.getSettings().setAllowFileAccessFromFileURLs(false);
        wvEvent.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wvEvent.getSettings().setAllowFileAccess(false);
        wvEvent.getSettings().setAllowContentAccess(false);
        wvEvent.getSettings().setDomStorageEnabled(true);
        wvEvent.getSettings().setUseWideViewPort(true);
        wvEvent.setWebChromeClient(new MyChrome());
        // Every link the page tries to follow opens in WebViewActivity instead; returning true
        // stops the WebView from navigating itself.
        wvEvent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(DetailEventActivity.this, WebViewActivity.class);
                intent.putExtra("urlTitle", "Eksternal Link");
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
        });
    }

    /**
     * loadData hides the button before this listener exists, and only onSuccessGetEvent shows it
     * after setting dataEvent, so dataEvent is set whenever this runs.
     */
    private void initEvent() {
        btRegis.setOnClickListener(view -> {
            Intent intent = new Intent(this, RegisterEventActivity.class);
            intent.putExtra("isDic", isDic);
            intent.putExtra("type", dataEvent.getEventType());
            // A missing quiz id is sent as 0 so RegisterEventActivity always receives an int.
            if (dataEvent.getQuizId() != null) {
                intent.putExtra("quizId", dataEvent.getQuizId());
            } else {
                intent.putExtra("quizId", 0);
            }
            intent.putExtra("eventId", dataEvent.getEventId());
            intent.putExtra("name", dataEvent.getQuizName());
            intent.putExtra("maxSeat", dataEvent.getEventMaxSeat());
            intent.putExtra("registered", dataEvent.getRegistered());
            intent.putExtra("canAddMutipleDepHead", isCanAddMultiple);
            intent.putExtra("maxQuizSelect", dataEvent.getMaxQuizSelected());
            startActivity(intent);
        });
    }

    /**
     * Binding must come before initView, and initView must create the presenter before loadData
     * uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_event);
        ButterKnife.bind(this);
        initView();
        loadData();
        initEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccessGetEvent(ResponEvent respon) {
        swipeRefreshLayout.setRefreshing(false);

        if (!respon.getError()) {
            if (respon.getData() != null && respon.getData().size() != 0) {
                if (respon.getData().get(0) != null && respon.getData().get(0).size() != 0) {
                    mainLay.setVisibility(View.VISIBLE);
                    btRegis.setVisibility(View.VISIBLE);

                    dataEvent = respon.getData().get(0).get(0);
                    // Start date and start time are joined as "<date>-<time>" to match the single
                    // pattern passed here.
                    dateEvent = DateFormatUtil.timeLong(dataEvent.getEventDateStart() + "-" + dataEvent.getEventTimeStart(),"dd MMMM yyyy-HH:mm:ss");
                    // The current time comes from the response, not the device clock, so the
                    // comparison uses the server's notion of now.
                    timeNow = DateFormatUtil.timeLong(dataEvent.getDateNow(), "yyyy-MM-dd HH:mm:ss");


                    // Type 0 shows the location, room and seat rows and checks DIC; type 1 hides
                    // them and checks department head. Any other type runs neither branch, so the
                    // button stays visible as set above with no user check.
                    if (dataEvent.getEventType() == 0) {
                        locLay.setVisibility(View.VISIBLE);
                        roomLay.setVisibility(View.VISIBLE);
                        maxLay.setVisibility(View.VISIBLE);

                        // Opening from the user's own events hides registration for both types.
                        if (getIntent().getStringExtra("fromMyEvent") == null) {
                            // check dic user
                            HashMap<String, Integer> params = new HashMap<>();
                            params.put("userid", getSessionManager().getUserSintesis());
                            userDicPresenter.checkUserDic(params);
                        } else {
                            btRegis.setVisibility(View.GONE);
                        }
                    } else if (dataEvent.getEventType() == 1) {
                        locLay.setVisibility(View.GONE);
                        roomLay.setVisibility(View.GONE);
                        maxLay.setVisibility(View.GONE);

                        if (getIntent().getStringExtra("fromMyEvent") == null) {
                            // check user dep head
                            HashMap<String, Integer> params = new HashMap<>();
                            params.put("userid", getSessionManager().getUserSintesis());
                            userDepHeadPresenter.checkUserDepHead(params);
                        } else {
                            btRegis.setVisibility(View.GONE);
                        }
                    }

                    eventName.setText(dataEvent.getCourseTitle());
                    // Two lines: the date range, then the time range with WITA appended.
                    eventDate.setText(dataEvent.getEventDateStart() + " - " + dataEvent.getEventDateEnd() + "\n"
                            + dataEvent.getEventTimeStart() + " - " + dataEvent.getEventTimeEnd() + " WITA");
                    eventLoc.setText(dataEvent.getSiteName());
                    eventRoom.setText(dataEvent.getRoomName());
                    eventMaxSeat.setText(String.valueOf(dataEvent.getEventMaxSeat()));
                    eventRegistered.setText(String.valueOf(dataEvent.getRegistered()));
                    // Descriptions containing img or iframe tags are shown in the WebView with a
                    // viewport meta tag prepended so they fit the screen width; others go through
                    // HtmlTextUtil into eventDes.
                    if (dataEvent.getEventDescription().contains("<img") || dataEvent.getEventDescription().contains("<iframe")) {
                        String val = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"></head>" + dataEvent.getEventDescription();
                        wvEvent.loadDataWithBaseURL(null, val, "text/html", "UTF-8", null);
                        wvEvent.setVisibility(View.VISIBLE);
                        layDes.setVisibility(View.GONE);
                    } else {
                        HtmlTextUtil.setTextViewHTML(this, eventDes, dataEvent.getEventDescription());
                        layDes.setVisibility(View.VISIBLE);
                    }

                    // A null or empty approved list leaves the adapter as it was.
                    if (dataEvent.getApprovedUser() != null && dataEvent.getApprovedUser().size() != 0) {
                        approvUserAdapter.updateList(dataEvent.getApprovedUser());
                        approvUserAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            DialogUtil.showToast(this, respon.getMessage());
            finish();
        }
    }

    @Override
    public void onFailedGetEvent(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        DialogUtil.showToast(this, msg);
        finish();
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(this, getString(R.string.process));
    }

    @Override
    public void hideLoading() {
        DialogUtil.dialogDismiss();
    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    protected void onDestroy() {
        // All three presenters are detached so later responses are not delivered to a destroyed
        // activity.
        super.onDestroy();
        presenter.detachView();
        userDepHeadPresenter.detachView();
        userDicPresenter.detachView();
    }

    @Override
    public void onSuccessGetUserDepHead(ResponUserDepHead respon) {
        if (!respon.getError()) {
            if (respon.getData() != null && respon.getData().size() != 0) {
                if (respon.getData().get(0).getIdDeptHead()) {
                    // Stored before the date check so it is kept even when the button ends up
                    // hidden.
                    isCanAddMultiple = respon.getData().get(0).getCanAddMultiple();
                    if (dateEvent < timeNow) {
                        btRegis.setVisibility(View.GONE);
                    } else {
                        btRegis.setVisibility(View.VISIBLE);
                    }
                } else {
                    btRegis.setVisibility(View.GONE);
                }
            } else {
                btRegis.setVisibility(View.GONE);
            }
        } else {
            DialogUtil.showToast(this, respon.getMessage());
            btRegis.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailedGetUserDepHead(String msg) {
        DialogUtil.showToast(this, msg);
        btRegis.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessGetUserDic(ResponUserDic respon) {
        isDic = respon.getData() != null && respon.getData();
        if (dateEvent < timeNow) {
            btRegis.setVisibility(View.GONE);
        } else {
            if (dataEvent.getRegistered() < dataEvent.getEventMaxSeat()) {
                btRegis.setVisibility(View.VISIBLE);
            } else {
                btRegis.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailedGetUserDic(String msg) {
        DialogUtil.showToast(this, msg);
        finish();
    }

    // video implementation
    private class MyChrome extends WebChromeClient {

        /**
         * Non-null only while a fullscreen player is shown; onShowCustomView uses it to tell a
         * show request from a second one.
         */
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        /**
         * Both are saved in onShowCustomView and put back in onHideCustomView.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_pause);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback viewCallback) {
            // A show request while a player is already shown ends fullscreen instead of stacking a
            // second view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Flags and orientation are saved before being changed so onHideCustomView can restore
            // them.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = viewCallback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            // Replaces the system UI visibility with the fixed flags 3846; the earlier value was
            // saved above.
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }
}

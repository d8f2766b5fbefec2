/*
 * Shows one course page fetched through CoursePagePresenter. onCreate reads an optional module and
 * the course id from the intent, sends them as a request map, and hides the main layout until a
 * reply comes. onSuccessGetCoursePage renders only the first entry: name as title, intro as HTML
 * text, content in the WebView when it holds an iframe or both video and img tags and as HTML text
 * otherwise, and content files in an image slider. Links in the WebView open WebViewActivity,
 * MyChrome shows full-screen video, and empty data or errors close the page.
 */
package com.zenbetor.berau.hse.ui.coursepage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CoursePageSliderAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.coursepage.DataCoursePage;
import com.zenbetor.berau.hse.data.entity.sintesis.coursepage.ResponCoursePage;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.ui.coursepage.presenter.CoursePagePresenter;
import com.zenbetor.berau.hse.ui.coursepage.view.CoursePageView;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;
import com.zenbetor.berau.hse.util.HtmlTextUtil;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.HashMap;

public class CoursePageActivity extends BaseActivity implements CoursePageView {

    @BindView(R.id.mainLay)
    LinearLayout mainLay;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.progBar)
    ProgressBar progressBar;

    @BindView(R.id.tvIntro)
    TextView tvIntro;

    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.wvContent)
    WebView wvContent;

    @BindView(R.id.sliderLay)
    CardView sliderLay;

    @BindView(R.id.imageSlider)
    SliderView imageSlider;

    private Module module;

    /**
     * Attached in onCreate before the request is made, and detached in onDestroy.
     */
    private CoursePagePresenter coursePagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_page);
        ButterKnife.bind(this);

        if (getIntent().getSerializableExtra("module") != null){
            module = (Module)getIntent().getSerializableExtra("module");
        }

        // The action bar title is hidden so this TextView holds the title, which is later replaced
        // by the page name.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.course_page);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        coursePagePresenter = new CoursePagePresenter(getSintesisApi(),getAndroidScheduler(),getProcessScheduler());
        coursePagePresenter.attachView(this);

        // courseId falls back to 0 when the extra is absent, and page_id is sent only when there
        // is a module; for example, courseId 12 and module instance 5 give {course_id=12,
        // page_id=5}.
        HashMap<String,Integer> bodyRequest = new HashMap<>();
        bodyRequest.put("course_id",getIntent().getIntExtra("courseId",0));
        if (module != null) {
            bodyRequest.put("page_id", module.getInstance());
        }
        coursePagePresenter.getCoursePage(bodyRequest);

        // Stays hidden until a successful response arrives; the failure paths finish the activity
        // instead.
        mainLay.setVisibility(View.GONE);

        // Page HTML may embed iframes and video, so JavaScript and DOM storage are on; file access
        // stays off while content access is on.
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvContent.getSettings().setSupportZoom(false);
        wvContent.getSettings().setAllowFileAccessFromFileURLs(false);


        wvContent.getSettings().setAllowFileAccess(false);
        wvContent.getSettings().setAllowContentAccess(true);
        wvContent.getSettings().setDomStorageEnabled(true);
        wvContent.getSettings().setUseWideViewPort(true);

        wvContent.setWebChromeClient(new MyChrome());

        //Handle link di dalam webview
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is handed to WebViewActivity with a fixed title, and returning
                // true keeps this WebView on the course content.
                Intent intent = new Intent(CoursePageActivity.this, WebViewActivity.class);
                intent.putExtra("urlTitle","Eksternal Link");
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up and back both return RESULT_OK with an empty intent before finishing.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK,new Intent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void onSuccessGetCoursePage(ResponCoursePage responCoursePage) {
        // An empty data list counts as a failure: the response message is toasted and the activity
        // closes.
        if (responCoursePage == null || responCoursePage.getData() == null || responCoursePage.getData().size() == 0) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, responCoursePage.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        progressBar.setVisibility(View.GONE);
        mainLay.setVisibility(View.VISIBLE);

        DataCoursePage dataCoursePage = responCoursePage.getData().get(0);

        // A null name keeps the fixed title set in onCreate.
        if (dataCoursePage.getName() != null){
            toolbarTitle.setText(dataCoursePage.getName());
        }

        // A null or empty intro hides its view.
        if (dataCoursePage.getIntro() != null && !dataCoursePage.getIntro().equals("")){
            HtmlTextUtil.setTextViewHTML(this, tvIntro, dataCoursePage.getIntro());
        }else{
            tvIntro.setVisibility(View.GONE);
        }

        if (dataCoursePage.getContent() != null && !dataCoursePage.getContent().equals("")){

            // Iframes need the WebView, and the prepended viewport meta tag scales the page to the
            // device width.
            if (dataCoursePage.getContent().contains("<iframe")  ){
                String webContent = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"></head>"+dataCoursePage.getContent();

                wvContent.loadDataWithBaseURL(null, webContent, "text/html", "UTF-8", null);
                tvContent.setVisibility(View.GONE);
                wvContent.setVisibility(View.VISIBLE);
            }else if (dataCoursePage.getContent().contains("<video") && dataCoursePage.getContent().contains("<img")){
                //Ada 2. content => Image sebelum content & Video didalam content
                wvContent.loadDataWithBaseURL(null, "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"></head>"+dataCoursePage.getContent(), "text/html", "UTF-8", null);
                // Reached only when the content has both video and img tags; video without img
                // falls through to the TextView branch.
                tvContent.setVisibility(View.GONE);
                wvContent.setVisibility(View.VISIBLE);
            } else{
                HtmlTextUtil.setTextViewHTML(this, tvContent, dataCoursePage.getContent());
                tvContent.setVisibility(View.VISIBLE);
                wvContent.setVisibility(View.GONE);
            }

        }else{
            tvContent.setVisibility(View.GONE);
            wvContent.setVisibility(View.GONE);
        }

        // The slider appears only when content files exist.
        if (dataCoursePage.getContentfiles() != null && dataCoursePage.getContentfiles().size() != 0){
            CoursePageSliderAdapter adapter = new CoursePageSliderAdapter(this, dataCoursePage.getContentfiles());

            imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM); //set indicator animation
            imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            imageSlider.setSliderAdapter(adapter);

            sliderLay.setVisibility(View.VISIBLE);
        }else{
            sliderLay.setVisibility(View.GONE);
        }

    }

    @Override
    public void showError(Throwable msg) {
        // Same exit as an empty response: the localized message is toasted and the page closes.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, msg.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        coursePagePresenter.detachView();
    }

    /**
     * Overlays the WebView's full-screen video view on the window's decor view, saving the
     * orientation and system UI flags so that hiding it can restore them.
     */
    private class MyChrome extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {}

        @Override
        public Bitmap getDefaultVideoPoster()
        {
            // No poster bitmap is returned unless a custom view is showing.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
            // Clearing this lets the next show request display a view instead of hiding one.
            this.mCustomView = null;
            // Restores the saved flags and orientation, then tells the WebView that the custom
            // view is gone.
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback)
        {
            // A show request while a view is already on screen closes the current view and does
            // not show the new one.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            // The view fills the decor view (-1 is MATCH_PARENT for both sides), and a fixed flag
            // set replaces the saved UI flags.
            getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

}

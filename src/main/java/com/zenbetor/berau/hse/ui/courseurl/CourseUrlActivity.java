/*
 * Shows one course URL entry. It reads an optional Module and a course id from the launching
 * intent, asks CourseUrlPresenter to fetch the entry, and fills the screen from the first item of
 * the response. The presenter calls back into onSuccessGetCourseUrl or showError, and each of
 * these hides the progress bar. An empty result or an error shows a toast and closes the screen.
 * Up navigation and the back button both return RESULT_OK with an empty intent.
 */
package com.zenbetor.berau.hse.ui.courseurl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CourseUrlSliderAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.courseurl.DataCourseUrl;
import com.zenbetor.berau.hse.data.entity.sintesis.courseurl.ResponCourseUrl;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.ui.courseurl.presenter.CourseUrlPresenter;
import com.zenbetor.berau.hse.ui.courseurl.view.CourseUrlView;
import com.zenbetor.berau.hse.ui.webview.WebViewActivity;
import com.zenbetor.berau.hse.util.HtmlTextUtil;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.HashMap;

public class CourseUrlActivity extends BaseActivity implements CourseUrlView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    @BindView(R.id.sliderLay)
    CardView sliderLay;
    @BindView(R.id.imageSlider)
    SliderView imageSlider;
    @BindView(R.id.tvIntro)
    TextView tvIntro;
    @BindView(R.id.tvEksLink)
    TextView tvEksLink;
    @BindView(R.id.progBar)
    ProgressBar progressBar;

    /**
     * Set only when the intent carries a "module" extra. It stays null otherwise, and then no
     * by_url_id is sent with the request.
     */
    private Module module;
    private CourseUrlPresenter courseUrlPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_url);
        ButterKnife.bind(this);

        if(getIntent().getSerializableExtra("module") != null){
            module = (Module) getIntent().getSerializableExtra("module");
        }
        // The action bar is configured only when both toolbar views were bound, and
        // setSupportActionBar runs first so that getSupportActionBar has an action bar to return.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.course_url);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        courseUrlPresenter = new CourseUrlPresenter(getSintesisApi(),getAndroidScheduler(), getProcessScheduler());
        // The view is attached before getCourseUrl because the presenter drops results whenever no
        // view is attached.
        courseUrlPresenter.attachView(this);

        // Query parameters for the request. A missing courseId extra is sent as 0, so an intent
        // without it yields {course_id=0}. With a module whose instance is 12, the map becomes
        // {course_id=0, by_url_id=12}.
        HashMap<String, Integer> data = new HashMap<>();
        data.put("course_id",getIntent().getIntExtra("courseId",0));
        if (module != null) {
            data.put("by_url_id", module.getInstance());
        }

        courseUrlPresenter.getCourseUrl(data);

        // The content stays hidden until a non-empty response arrives, so the progress bar is what
        // the user sees in the meantime.
        mainLay.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation reports RESULT_OK just as onBackPressed does, so the caller sees the
            // same result either way.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onSuccessGetCourseUrl(ResponCourseUrl respons) {
        // Only the first DataCourseUrl is shown. A null response, null data or an empty list all
        // take the else branch, which closes the screen.
        if (respons != null && respons.getData() != null && respons.getData().size() != 0){
            progressBar.setVisibility(View.GONE);
            mainLay.setVisibility(View.VISIBLE);
            DataCourseUrl data = respons.getData().get(0);
            if(data.getName() != null){
                toolbarTitle.setText(data.getName());
            }
            // A missing or empty intro hides its TextView instead of leaving blank space.
            // Otherwise HtmlTextUtil renders the intro as HTML.
            if(data.getIntro() != null && !data.getIntro().equals("")){
                HtmlTextUtil.setTextViewHTML(this, tvIntro, data.getIntro());
            }else{
                tvIntro.setVisibility(View.GONE);
            }
            if(data.getExternalurl() != null && !data.getExternalurl().equals("")){
                tvEksLink.setText(data.getExternalurl());
                // A click opens the URL in WebViewActivity, titled with the entry name, or with
                // "Eksternal Link" when the name is null.
                tvEksLink.setOnClickListener(v -> {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    if(data.getName() != null) {
                        intent.putExtra("urlTitle", data.getName());
                    }else{
                        intent.putExtra("urlTitle", "Eksternal Link");
                    }
                    intent.putExtra("url", data.getExternalurl());
                    startActivity(intent);
                });
            }else{
                tvEksLink.setVisibility(View.GONE);
            }
            // The slider card is shown only when there is at least one intro file to page through.
            if (data.getIntrofiles() != null && data.getIntrofiles().size() != 0){
                CourseUrlSliderAdapter adapter = new CourseUrlSliderAdapter(this,data.getIntrofiles());
                imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
                imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                imageSlider.setSliderAdapter(adapter);
                sliderLay.setVisibility(View.VISIBLE);
            }else{
                sliderLay.setVisibility(View.GONE);
            }
        }else{
            progressBar.setVisibility(View.GONE);
            // The message comes from the response object itself to explain why nothing is shown,
            // and then the screen finishes.
            Toast.makeText(this, respons.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void showError(Throwable error) {
        progressBar.setVisibility(View.GONE);
        // Any failure of the request ends the screen after a short toast of the error text.
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching keeps further callbacks from reaching this finished activity.
        courseUrlPresenter.detachView();
    }
}

/*
 * Reads the page to show from the extras, letting "module" override "url" and "urlTitle", and
 * loads it into a WebView with JavaScript and DOM storage on. When the page offers a file, its URL
 * is stored in urlDownload and downloaded by DownloadUtil, either at once if the storage
 * permission is held or after the permission request comes back. DownloadUtil then calls
 * onDoneDownloadFile: on "sukses" this screen moves to CourseResourceActivity and closes,
 * otherwise it stays on the page and shows a toast.
 */
package com.zenbetor.berau.hse.ui.webview;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.ui.courseresource.CourseResourceActivity;
import com.zenbetor.berau.hse.util.DownloadUtil;
import com.zenbetor.berau.hse.util.SintesisPermissionHelper;

import java.io.File;

/**
 * Shows a web page in the app: the "url" extra titled "urlTitle", or the page of the course module
 * in "module", titled with its name. A file the page hands out for download (a course
 * certificate) is saved to the public Downloads folder and opened in CourseResourceActivity, which
 * gets "sertifikat", "fromSertifikat" and the course extras so that it can lead back to the course.
 */
public class WebViewActivity extends BaseActivity implements WebViewInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progBar)
    ProgressBar progressBar;

    /**
     * Set only when the "module" extra is present; it stays null for a plain URL, and then
     * onDoneDownloadFile sends no "modId" or "modCompletion".
     */
    private Module module;
    /**
     * Kept in a field because, when the permission must first be asked for, the download starts
     * later in onRequestPermissionsResult with this same URL; a new offer from the page replaces
     * it.
     */
    private String urlDownload = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("urlTitle");
        // The module's URL and name win even when "url" and "urlTitle" were also sent.
        if (getIntent().getSerializableExtra("module") != null) {
            module = (Module) getIntent().getSerializableExtra("module");
            url = module.getUrl();
            title = module.getName();
        }

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(title);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The bar is hidden when a page finishes and is not shown again on later navigation; only
        // a download brings it back.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // Only the URL is used; the user agent, disposition, MIME type and length are ignored.
        webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            urlDownload = downloadUrl;
            checkUserPermission();
        });

        // With no URL, from neither extra nor the module, nothing loads, and the bar is hidden so
        // that it does not keep spinning.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * DownloadUtil gets no type here, so the file goes to the public Downloads folder, named after
     * the last part of the URL.
     */
    private void checkUserPermission() {
        if (SintesisPermissionHelper.checkUserPermission(this)) {
            progressBar.setVisibility(View.VISIBLE);
            new DownloadUtil(this, this).execute(urlDownload);
        } else {
            SintesisPermissionHelper.requestUserPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grants are read again through the helper rather than from grantResults. After a denial
        // nothing happens, and the user must start the download again from the page.
        if (requestCode == SintesisPermissionHelper.PERMISION_CODE && SintesisPermissionHelper.checkUserPermission(this)) {
            progressBar.setVisibility(View.VISIBLE);
            new DownloadUtil(this, this).execute(urlDownload);
        }
    }

    @Override
    public void onDoneDownloadFile(File file, String status) {
        progressBar.setVisibility(View.GONE);
        // A failed download gives "gagal" and a null file, so the file is read only in this
        // branch.
        if (status.equals("sukses")) {
            Intent intent = new Intent(this, CourseResourceActivity.class);
            // Only the file name is passed on, not its path.
            intent.putExtra("sertifikat", file.getName());
            intent.putExtra("fromSertifikat", true);
            intent.putExtra("fromCourseMonitor", getIntent().getBooleanExtra("fromCourseMonitor", false));
            if (module != null) {
                // A null id or completion is sent as 0.
                intent.putExtra("modId", module.getId() != null ? module.getId() : 0);
                intent.putExtra("modCompletion", module.getCompletion() != null ? module.getCompletion() : 0);
            }
            // Course extras are passed on as received; a missing int becomes 0 and a missing title
            // null.
            intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
            intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
            intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
            startActivity(intent);
            // The page is closed, so Back from the resource screen skips it.
            finish();
        } else {
            Toast.makeText(this, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the item still reaches super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

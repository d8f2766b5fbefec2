/*
 * Shows a PDF one page at a time as a bitmap. The PDF is either a certificate file in the public
 * Downloads folder or a course module's first content file cached under the external cache
 * directory, which is downloaded when absent. onCreate reads the intent extras and wires the page
 * buttons, and the permission check then leads to openFile. Either openFile or the download
 * callback opens a PdfRenderer, renders page 0 and sets up navigation. The renderer and its file
 * descriptor stay open as shared state for page changes until onDestroy. The Up button and Back
 * both route by the same intent flags.
 */
package com.zenbetor.berau.hse.ui.courseresource;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.zenbetor.berau.hse.ui.allcourse.CourseActivity;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseActivity;
import com.zenbetor.berau.hse.ui.allcourse.DetailCourseFileActivity;
import com.zenbetor.berau.hse.ui.webview.WebViewInterface;
import com.zenbetor.berau.hse.util.DownloadUtil;
import com.zenbetor.berau.hse.util.FileUploadUtil;
import com.zenbetor.berau.hse.util.SintesisPermissionHelper;

import java.io.File;
import java.io.IOException;

/**
 * onDoneDownloadFile, from WebViewInterface, handles the end of a module file download started in
 * openFile.
 */
public class CourseResourceActivity extends BaseActivity implements WebViewInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    @BindView(R.id.btLay)
    RelativeLayout btLay;
    @BindView(R.id.btPrev)
    LinearLayout btPrev;
    @BindView(R.id.btNext)
    LinearLayout btNext;
    @BindView(R.id.tvPage)
    TextView tvPage;
    @BindView(R.id.progBar)
    ProgressBar progressBar;
    @BindView(R.id.pdfImage)
    ImageView pdfImage;

    /**
     * Opened by openPDF and kept for the activity's life because the renderer reads from it. It is
     * closed, together with the renderer, in onDestroy.
     */
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer pdfRenderer;
    /**
     * Set by showPage and closed at the end of that method. The nav listeners and updateBtNav read
     * only its index.
     */
    private PdfRenderer.Page currentPage;

    private Module module;
    /**
     * Page count of the open PDF. It stays 0 until openPDF runs.
     */
    private int totalPage = 0;

    /**
     * Name of the certificate file in the Downloads folder. It stays empty unless the "sertifikat"
     * extra is present.
     */
    private String fileSertifikat = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_resource);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.course_resource);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The navigation bar stays hidden until a file opens with more than one page.
        btLay.setVisibility(View.GONE);

        // A certificate name also locks the screen to sensor landscape. openFile later chooses the
        // certificate branch by the fromSertifikat flag, not by this extra.
        if (getIntent().getStringExtra("sertifikat") != null) {
            fileSertifikat = getIntent().getStringExtra("sertifikat");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        if (getIntent().getSerializableExtra("module") != null) {
            module = (Module) getIntent().getSerializableExtra("module");
        }

        // Each listener moves one page and refreshes button visibility. The bounds checks keep the
        // index within 0 to totalPage minus 1.
        btPrev.setOnClickListener(view -> {
            if (currentPage.getIndex() > 0){
                showPage(currentPage.getIndex() - 1);
                updateBtNav();
            }
        });

        btNext.setOnClickListener(view -> {
            if (currentPage.getIndex() < totalPage - 1){
                showPage(currentPage.getIndex() + 1);
                updateBtNav();
            }
        });

        // Runs last so that openFile sees the module and certificate name read above.
        checkUserPermission();
    }

    /**
     * Shows Prev unless on the first page and Next unless on the last. For example, with 3 pages,
     * index 0 shows only Next, index 1 shows both and index 2 shows only Prev; a one-page file
     * hides both.
     */
    private void updateBtNav(){
        if (currentPage.getIndex() > 0){
            btPrev.setVisibility(View.VISIBLE);
        }else {
            btPrev.setVisibility(View.GONE);
        }
        if (currentPage.getIndex() < totalPage - 1){
            btNext.setVisibility(View.VISIBLE);
        }else {
            btNext.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home mirrors onBackPressed. With both fromSertifikat and fromCourseMonitor set, it
        // returns to CourseActivity's monitor tab; with only fromSertifikat, it reopens a course
        // detail screen; otherwise it finishes with RESULT_OK. The handled case still falls
        // through to the superclass call below.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (getIntent().getBooleanExtra("fromSertifikat", false) && getIntent().getBooleanExtra("fromCourseMonitor", false)){
                    Intent intent = new Intent(CourseResourceActivity.this, CourseActivity.class);
                    intent.putExtra("tabCourse", "monitor");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else if (getIntent().getBooleanExtra("fromSertifikat", false)){
                    Intent intent;
                    // A nonzero sectionId selects the file detail screen. 0, the default when the
                    // extra is absent, selects the course detail screen.
                    if (getIntent().getIntExtra("sectionId", 0) != 0){
                        intent = new Intent(CourseResourceActivity.this, DetailCourseFileActivity.class);
                    }else {
                        intent = new Intent(CourseResourceActivity.this, DetailCourseActivity.class);
                    }
                    // Forwards the course and module extras this screen received to the detail
                    // screen. CLEAR_TOP removes activities above an existing instance of the
                    // target in the task.
                    intent.putExtra("fromNative", true);
                    intent.putExtra("modId", getIntent().getIntExtra("modId", 0));
                    intent.putExtra("modCompletion", getIntent().getIntExtra("modCompletion", 0));
                    intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
                    intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
                    intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the same routing as the Home case in onOptionsItemSelected, so a change to one must be
     * made to both.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("fromSertifikat", false) && getIntent().getBooleanExtra("fromCourseMonitor", false)){
            Intent intent = new Intent(CourseResourceActivity.this, CourseActivity.class);
            intent.putExtra("tabCourse", "monitor");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else if (getIntent().getBooleanExtra("fromSertifikat", false)){
            Intent intent;
            if (getIntent().getIntExtra("sectionId", 0) != 0){
                intent = new Intent(CourseResourceActivity.this, DetailCourseFileActivity.class);
            }else {
                intent = new Intent(CourseResourceActivity.this, DetailCourseActivity.class);
            }
            intent.putExtra("fromNative", true);
            intent.putExtra("modId", getIntent().getIntExtra("modId", 0));
            intent.putExtra("modCompletion", getIntent().getIntExtra("modCompletion", 0));
            intent.putExtra("titleCourse", getIntent().getStringExtra("titleCourse"));
            intent.putExtra("courseId", getIntent().getIntExtra("courseId", 0));
            intent.putExtra("sectionId", getIntent().getIntExtra("sectionId", 0));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void openFile(){
        // The certificate branch reads a fixed name from the public Downloads directory and closes
        // the screen if the file is missing. It never downloads.
        if (getIntent().getBooleanExtra("fromSertifikat", false)){
            Log.e("SER", fileSertifikat);
            toolbarTitle.setText(fileSertifikat);
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileSertifikat);
            if (file.exists()) {
                try {
                    openPDF(file);
                    showPage(0);

                    updateBtNav();

                    // The nav bar appears only for multipage files, as in the other two loading
                    // paths.
                    if (totalPage > 1){
                        btLay.setVisibility(View.VISIBLE);
                    }else {
                        btLay.setVisibility(View.GONE);
                    }

                    progressBar.setVisibility(View.GONE);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(CourseResourceActivity.this, "Something Wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }else {
                Toast.makeText(CourseResourceActivity.this, "File not exist", Toast.LENGTH_SHORT).show();
                finish();
            }
        }else {
            // Uses only the first content entry of the module. If the module is null, or it has no
            // contents, or that entry's URL is empty, nothing is opened and the progress bar is
            // left as it is.
            if (module != null && module.getContents() != null && module.getContents().size() != 0 && !module.getContents().get(0).getFileurl().equals("")) {
                String fileUrl = module.getContents().get(0).getFileurl() + "&token=YOUR_API_TOKEN";
                String namaFile = FileUploadUtil.getFileName(fileUrl);
                toolbarTitle.setText(namaFile);
                // The cache path is keyed by the file name taken from the URL. A file already
                // downloaded opens directly, and any other file is downloaded first.
                File file = new File(getExternalCacheDir() + "/.filePdf/" + namaFile);
                if (file.exists()) {
                    try {
                        openPDF(file);
                        showPage(0);

                        updateBtNav();

                        if (totalPage > 1){
                            btLay.setVisibility(View.VISIBLE);
                        }else {
                            btLay.setVisibility(View.GONE);
                        }

                        progressBar.setVisibility(View.GONE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(CourseResourceActivity.this, "Something Wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    // The download runs with type "resource", and loading continues in
                    // onDoneDownloadFile.
                    DownloadUtil downloadUtils = new DownloadUtil(this, this);
                    downloadUtils.setType("resource");
                    downloadUtils.execute(fileUrl);
                }
            }
        }
    }

    /**
     * Opens the file read-only and keeps the descriptor and renderer in fields for later page
     * changes. totalPage comes from the renderer. Each caller handles an IOException by showing a
     * toast and finishing.
     */
    private void openPDF(File file) throws IOException {
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        pdfRenderer = new PdfRenderer(fileDescriptor);
        totalPage = pdfRenderer.getPageCount();
    }

    /**
     * Renders the page at the given index into a new bitmap and shows it with the page counter.
     * For example, a 612x792-point page on a 1080-pixel-wide screen gives a 1080x1397 bitmap,
     * since 1080*792/612 = 1397.6 is truncated. The page is closed before returning because
     * PdfRenderer allows only one open page at a time.
     */
    private void showPage(int index) {
        // Bitmap width is the screen width and the height keeps the page's aspect ratio,
        // multiplied before dividing so the integer division truncates only once.
        currentPage = pdfRenderer.openPage(index);

        // Page size is in PDF points (1/72 inch); scale it to fit the screen width
        int bitmapWidth = getResources().getDisplayMetrics().widthPixels;
        Bitmap bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapWidth * currentPage.getHeight() / currentPage.getWidth(),
                Bitmap.Config.ARGB_8888
        );
        // A null clip and a null transform render the whole page scaled to the bitmap's bounds.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        // index + 1 is added as a number before the strings are joined, so index 0 of 5 pages
        // shows "1/5".
        tvPage.setText(index + 1 + "/" + totalPage);

        pdfImage.setImageBitmap(bitmap);

        currentPage.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Each is closed if it was opened. A close failure only shows a toast,
            // since the activity is already going away.
            if (fileDescriptor != null){
                fileDescriptor.close();
            }
            if (pdfRenderer != null){
                pdfRenderer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(CourseResourceActivity.this, "Something Wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the file at once when the permission is held. Otherwise the answer to the request
     * arrives in onRequestPermissionsResult.
     */
    private void checkUserPermission() {
        if (SintesisPermissionHelper.checkUserPermission(this)) {
            openFile();
        } else {
            SintesisPermissionHelper.requestUserPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request code 666 is handled. A denial closes the screen, since nothing can be
            // opened without the permission.
            case SintesisPermissionHelper.PERMISION_CODE: {
                // Re-checks through the helper instead of reading grantResults.
                if (SintesisPermissionHelper.checkUserPermission(this)) {
                    openFile();
                } else {
                    finish();
                }
                break;
            }
        }
    }

    @Override
    public void onDoneDownloadFile(File filePdf, String result) {
        // Only the exact result "sukses" counts as success. Any other value hides the progress
        // bar, shows the download-failed text and closes the screen. On success, the downloaded
        // file is opened the same way openFile opens a cached one.
        if (result.equals("sukses")) {

            try {
                openPDF(filePdf);
                showPage(0);

                updateBtNav();

                if (totalPage > 1){
                    btLay.setVisibility(View.VISIBLE);
                }else {
                    btLay.setVisibility(View.GONE);
                }

                progressBar.setVisibility(View.GONE);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(CourseResourceActivity.this, "Something Wrong: " + e.toString(), Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(CourseResourceActivity.this, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Hides the toolbar in landscape, the orientation forced for certificates, and restores it
        // in portrait. Any other orientation value leaves the toolbar unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbar.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows one recorded action, read-only or partly editable, depending on a status code passed in
 * the opening intent. initView reads the string extras and picks which form parts are enabled and
 * visible with a switch on that code. It then fills the text fields and, when an action id is
 * present, asks the presenter for the action's photo. The photo arrives in showDataPhotoAction,
 * which hands its base64 data to ImageHelper with this activity as the result callback, and
 * showImageBitmap puts a bitmap into the image view. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja.action;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.ImageHelper;

import timber.log.Timber;

public class MonitoringAreaActionActivity extends BaseActivity implements MonitoringAreaActionView, ImageHelper.OnResultBitmap {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_action_type)
    TextView tvActionType;
    @BindView(R.id.et_issue)
    EditText etIssue;
    @BindView(R.id.et_action)
    EditText etAction;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_action_image)
    LinearLayout llActionImage;
    @BindView(R.id.tv_hint_image)
    TextView tvHintImage;
    @BindView(R.id.iv_action_image)
    ImageView ivActionImage;
    @BindView(R.id.et_action_desc)
    TextView etActionDesc;

    private MonitoringAreaActionPresenter presenter;
    /**
     * Holds the base64 data and description of the last photo loaded by showDataPhotoAction.
     */
    private DataTaskListImage image = new DataTaskListImage();

    /**
     * Copies of the opening extras, set once in initView; all stay null when the screen opens
     * without extras.
     */
    private String statusId;
    private String actionId;
    private String actionType;
    private String issue;
    private String action;
    private Long date;

    /**
     * Extra keys for opening this screen. The value under ID is read into statusId and selects the
     * form mode below. All are strings; DATE holds a timestamp.
     */
    public static final String ID = "data_tasklist_id";
    public static final String ACTION_TYPE = "data_action_type";
    public static final String ISSUE = "data_issue";
    public static final String ACTION = "data_action";
    public static final String DATE = "data_date";
    public static final String ID_ACTION = "data_action_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitoring_area_action);
        ButterKnife.bind(this);

//        REGISTERING REQUIRE CLASS
        presenter = new MonitoringAreaActionPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        // Attached before initView, which may start the photo request.
        presenter.attachView(this);

        toolbar.setTitle("Tindakan");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initView();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up closes the screen; the event still falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // Without extras every field stays null. The switch below needs ID, when given, to hold a
        // decimal integer string.
        if (getIntent().getExtras() != null) {
            statusId = getIntent().getExtras().getString(ID);
            actionId = getIntent().getExtras().getString(ID_ACTION);
            actionType = getIntent().getExtras().getString(ACTION_TYPE);
            issue = (getIntent().getExtras().getString(ISSUE));
            action = (getIntent().getExtras().getString(ACTION));
            // The detail screen passes the date as text; 0 when DATE is absent.
            date = Long.valueOf(getIntent().getExtras().getString(DATE, "0"));
        }

        Timber.d("DEVELOPER STATUS ACTION ====> %s", statusId);

        // Enable or disable the form parts depending on the task list status
        switch (statusId != null ? Integer.valueOf(statusId) : -1) {
            case 311:
                setTextFalse();
                llActionImage.setVisibility(View.GONE);
                break;
            case 511:
                setTextFalse();
                setImageFalse();
                llActionImage.setVisibility(View.VISIBLE);
                tvHintImage.setVisibility(View.GONE);
                etActionDesc.setEnabled(false);
                break;
            // Here and in 3100, 3200 and 6001, setImageTrue enables etActionDesc and the line
            // after disables it again, so only the image view stays enabled; reversing the two
            // calls would leave the description editable.
            case 612:
                setTextFalse();
                setImageTrue();
                llActionImage.setVisibility(View.VISIBLE);
                etActionDesc.setEnabled(false);
                break;
            case 710:
                setTextFalse();
                setImageFalse();
                llActionImage.setVisibility(View.GONE);
                break;
            case 712:
                setTextFalse();
                setImageFalse();
                llActionImage.setVisibility(View.VISIBLE);
                tvHintImage.setVisibility(View.GONE);
                etActionDesc.setEnabled(false);
                break;
            case 2001:
                setTextTrue();
                setImageFalse();
                llActionImage.setVisibility(View.GONE);
                break;
            // 2100, 3000, 5000 and default leave the image block, its hint, the image view and the
            // description as the layout declares them.
            case 2100:
                setTextFalse();
                break;
            case 3000:
                setTextTrue();
                break;
            case 3100:
                setTextFalse();
                setImageTrue();
                llActionImage.setVisibility(View.VISIBLE);
                etActionDesc.setEnabled(false);
                break;
            case 3200:
                setTextFalse();
                setImageTrue();
                llActionImage.setVisibility(View.VISIBLE);
                etActionDesc.setEnabled(false);
                break;
            case 5000:
                setTextFalse();
                break;
            case 6001:
                setTextFalse();
                setImageTrue();
                llActionImage.setVisibility(View.VISIBLE);
                etActionDesc.setEnabled(false);
                break;
            default:
                setTextFalse();
                break;
        }

        tvActionType.setText(actionType);
        etIssue.setText(issue);
        etAction.setText(action);
        // date is null only when there were no extras; a missing DATE extra gives 0, which is
        // still formatted as a date.
        tvDate.setText(date != null ? Helper.convertTimestampToReadableDate(date) : null);

        Timber.d("DEVELOPER GAMBAR 2 : %s", actionId);

        // No photo is requested without ID_ACTION; a non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        if (actionId != null)
            presenter.showPhotoAction(Integer.valueOf(actionId));

    }


    @Override
    public void showDataPhotoAction(DataPhoto photo) {
        // The shown description comes from getImageDescription, while image keeps getDescription;
        // the base64 data is handed to ImageHelper with this activity as its OnResultBitmap
        // callback.
        image.setImageBase64(photo.getImageBase64());
        image.setDescription(photo.getDescription());

        ImageHelper.convertImageToBitmap(photo.getImageBase64(), this);
        etActionDesc.setText(photo.getImageDescription());
    }

    @Override
    public void showImageBitmap(Bitmap imageBitmap) {
        ivActionImage.setImageBitmap(imageBitmap);
    }

    @Override
    public void showError(Throwable throwable) {
        // A failed photo load leaves the form as initView set it.
        Timber.e(throwable, "Failed to load action photo");
        showToast(this, "Gagal memuat data");
    }

    /**
     * Toggles the action type, issue and action fields together; setImageTrue and setImageFalse do
     * the same for the image view and its description.
     */
    private void setTextTrue() {
        tvActionType.setEnabled(true);
        etIssue.setEnabled(true);
        etAction.setEnabled(true);
    }

    private void setTextFalse() {
        tvActionType.setEnabled(false);
        etIssue.setEnabled(false);
        etAction.setEnabled(false);
    }

    private void setImageTrue() {
        ivActionImage.setEnabled(true);
        etActionDesc.setEnabled(true);
    }

    private void setImageFalse() {
        ivActionImage.setEnabled(false);
        etActionDesc.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter drop a photo result that arrives after the screen is gone.
        presenter.detachView();
    }
}

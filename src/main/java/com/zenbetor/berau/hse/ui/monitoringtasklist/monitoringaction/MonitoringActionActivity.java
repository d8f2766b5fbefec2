/*
 * Shows one monitoring action, with its type, issue, action text, due date and an optional photo,
 * using values passed as intent extras. onCreate binds the views and attaches a presenter, then
 * initView reads the extras and switches on the numeric status id to decide which fields are
 * enabled and whether the photo block is shown. If an action id was passed, the presenter loads
 * the photo and calls back showDataPhotoAction. That method hands the base64 string to
 * ImageHelper, which returns the bitmap through showImageBitmap. onDestroy detaches the presenter.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringaction;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class MonitoringActionActivity extends BaseActivity implements MonitoringActionView, ImageHelper.OnResultBitmap {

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

    // object image
    @BindView(R.id.ll_action_image)
    LinearLayout llActionImage;
    @BindView(R.id.tv_hint_image)
    TextView tvHintImage;
    @BindView(R.id.iv_action_image)
    ImageView ivActionImage;
    @BindView(R.id.et_action_desc)
    TextView etActionDesc;

    /**
     * Extra keys. Each one is read with getString, so the caller must put String values; DATE must
     * hold a numeric string because it is parsed with Long.parseLong.
     */
    public static final String ID = "data_tasklist_id";
    public static final String ACTION_TYPE = "data_action_type";
    public static final String ISSUE = "data_issue";
    public static final String ACTION = "data_action";
    public static final String DATE = "data_date";
    public static final String ID_ACTION = "data_action_id";

    private MonitoringActionPresenter presenter;
    private String statusId;
    private String actionType, issue, action;
    private Long date;
    private String actionId;

    /**
     * Filled with the loaded photo's base64 data and description in showDataPhotoAction.
     */
    private DataTaskListImage image = new DataTaskListImage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitoring_action);
        ButterKnife.bind(this);
        // The presenter is created and attached before initView, because initView may call
        // showPhotoAction straight away.
        presenter = new MonitoringActionPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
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
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        // With no extras every field stays null: the switch gets -1 and takes the default branch,
        // and the text views are set to null, which shows them empty.
        if (getIntent().getExtras() != null) {
            statusId = getIntent().getExtras().getString(ID);
            actionId = getIntent().getExtras().getString(ID_ACTION);
            actionType = getIntent().getExtras().getString(ACTION_TYPE);
            issue = getIntent().getExtras().getString(ISSUE);
            action = getIntent().getExtras().getString(ACTION);

            // Without this extra, date stays null and the date field is left empty.
            String dateAction = getIntent().getExtras().getString(DATE);
            if (dateAction != null) {
                date = Long.parseLong(dateAction);
            }
        }
        Timber.d("DEVELOPER STATUS ACTION ====> %s", statusId);
        // Integer.valueOf throws NumberFormatException on a non-numeric status. For example, "511"
        // disables the text and image fields, shows the image block and hides its hint. An
        // unlisted value such as "42" only disables the text fields.
        switch (statusId != null ? Integer.valueOf(statusId) : -1) {
            case 3000:
                setTextTrue();
                break;
            case 311:
                setTextFalse();
                // This case hides the image block without calling setImageFalse, so the image
                // views keep their layout defaults.
                llActionImage.setVisibility(View.GONE);
                break;
            case 511:
                setTextFalse();
                setImageFalse();
                llActionImage.setVisibility(View.VISIBLE);
                tvHintImage.setVisibility(View.GONE);
                etActionDesc.setEnabled(false);
                break;
            case 3100:
                setTextFalse();
                // setImageTrue also enables the description, and the next lines disable it again.
                // The order leaves only the image view enabled, so moving the setEnabled(false)
                // call above setImageTrue would leave the description editable.
                setImageTrue();
                llActionImage.setVisibility(View.VISIBLE);
                etActionDesc.setEnabled(false);
                break;
            case 6001:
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
            case 2001:
                setTextTrue();
                setImageFalse();
                llActionImage.setVisibility(View.GONE);
                break;
            // Here and for 5000 the effect is the same as default: the text fields are disabled
            // and the image block keeps its layout visibility.
            case 2100:
                setTextFalse();
                break;
            case 710:
                setTextFalse();
                setImageFalse();
                llActionImage.setVisibility(View.GONE);
                break;
            case 5000:
                setTextFalse();
                break;
            case 712:
                setTextFalse();
                setImageFalse();
                llActionImage.setVisibility(View.VISIBLE);
                tvHintImage.setVisibility(View.GONE);
                etActionDesc.setEnabled(false);
                break;
            case 612:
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
        // A null date leaves the date view empty instead of formatting a timestamp.
        tvDate.setText(date != null ? Helper.convertTimestampToLocalDate(date) : null);

        if (actionId != null) {
            // The action id arrives as a string, so a non-numeric value throws here before any
            // request is made.
            presenter.showPhotoAction(Integer.valueOf(actionId));
        }
    }

    @Override
    public void showDataPhotoAction(DataPhoto photo) {
        // The stored description comes from getDescription, while the visible text comes from
        // getImageDescription; these are two different getters.
        image.setImageBase64(photo.getImageBase64());
        image.setDescription(photo.getDescription());
        ImageHelper.convertImageToBitmap(photo.getImageBase64(), this);
        etActionDesc.setText(photo.getImageDescription());
    }

    @Override
    public void showImageBitmap(Bitmap imageBitmap) {
        ivActionImage.setImageBitmap(imageBitmap);
    }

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

    /**
     * This enables both the image and its description; callers that want only the image enabled
     * disable etActionDesc afterwards.
     */
    private void setImageTrue() {
        ivActionImage.setEnabled(true);
        etActionDesc.setEnabled(true);
    }

    private void setImageFalse() {
        ivActionImage.setEnabled(false);
        etActionDesc.setEnabled(false);
    }

    @Override
    public void showError(Throwable throwable) {
        Timber.e(throwable);
        // Every failure shows the same fixed toast; the cause appears only in the log.
        Toast.makeText(this, "Gagal memuat data", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter's isViewAttached checks drop any result that arrives after
        // the activity is gone.
        presenter.detachView();
    }
}

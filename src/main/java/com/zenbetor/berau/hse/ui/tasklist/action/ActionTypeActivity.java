/*
 * Shows one task-list action for viewing or editing and, depending on the status passed in, lets
 * the user attach a cropped photo with a description. The edited action or image goes back to the
 * caller as the activity result. onCreate wires a presenter that loads active action types into
 * the spinner and, for some statuses, a stored photo. initView reads the launch extras and enables
 * or hides controls by statusId, isEdit and file. A photo tap checks permissions, opens the bottom
 * sheet, crops the picked picture and encodes it to Base64 into the shared image object, and Done
 * validates before submitData returns the image or the action.
 */
package com.zenbetor.berau.hse.ui.tasklist.action;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.esafirm.imagepicker.model.Image;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BasePhotoActivity;
import com.zenbetor.berau.hse.data.entity.DataActionType;
import com.zenbetor.berau.hse.data.entity.DataConfig;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskListAction;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;
import com.zenbetor.berau.hse.data.repository.ConfigRepositoryImpl;
import com.zenbetor.berau.hse.ui.menuhome.menuphoto.BottomMenuPhotoFragment;
import com.zenbetor.berau.hse.util.DateListener;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.zenbetor.berau.hse.util.PermissionReportManager13;
import com.theartofdev.edmodo.cropper.CropImage;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * Implements the presenter's view callbacks plus the photo-sheet and ImageHelper listeners, so
 * results from all of them land on this one instance and share the action and image fields.
 */
public class ActionTypeActivity extends BasePhotoActivity implements ActionTypeView, BottomMenuPhotoFragment.OnGetPhotoOrGallery, ImageHelper.OnResultBitmap, ImageHelper.OnResultImageBase64 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sp_action_type)
    Spinner spActionType;
    @BindView(R.id.et_action)
    EditText etAction;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_action_image)
    ImageView ivActionImage;
    @BindView(R.id.et_action_desc)
    TextView etActionDesc;
    @BindView(R.id.et_issue)
    EditText etIssue;
    @BindView(R.id.ib_date)
    ImageButton ibDate;
    @BindView(R.id.bt_done)
    Button btDone;
    @BindView(R.id.ll_action_image)
    LinearLayout llActionImage;
    @BindView(R.id.tv_hint_image)
    TextView tvHintImage;
    @BindView(R.id.tv_action_desc)
    TextView tvActionDesc;


    private ActionTypePresenter presenter;
    /**
     * Task-list id from the ID extra; submitData stores it as the action's car-register id.
     */
    private Integer id;
    private DataTaskListAction action;
    /**
     * Image model passed in with IMAGE; a crop, a loaded photo and submitData all write into this
     * same object, so image statuses need it present.
     */
    private DataTaskListImage image;
    /**
     * List index from the caller, echoed back unchanged beside the edited action.
     */
    private Integer position;
    /**
     * Status code from the caller; each value picks a fixed set of enabled and visible controls in
     * initView, and it decides in loadingData and submitData whether the screen handles a photo or
     * the action fields.
     */
    private Integer statusId;
    private Boolean isEdit;
    /**
     * FILE extra; 0, which is also what getInt yields for a missing key, locks every input and
     * hides Done at the end of initView.
     */
    private Integer file;
    private BottomMenuPhotoFragment photoFragment;
    /**
     * cropImageUri holds a picked picture while read permission is requested; resultImageUri is
     * the latest cropped output and stays null until a crop finishes.
     */
    private Uri cropImageUri, resultImageUri;
    private ConfigRepositoryImpl configRepository;

    /**
     * Extra keys shared with the caller; DATA, POSITION and IMAGE are also the keys of the
     * returned result.
     */
    public static final String ID = "data_tasklist_id";
    public static final String DATA = "data_tasklist_action";
    public static final String IMAGE = "data_tasklist_image";
    public static final String POSITION = "data_position";
    public static final String STATUS = "data_status";
    public static final String IS_EDIT = "data_is_edit";
    public static final String FILE = "data_tasklist_file";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_type);
        ButterKnife.bind(this);
        toolbar.setTitle("Tindakan");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter gets the data manager and both schedulers from the base activity;
        // attachView comes before any load so results can be delivered.
        presenter = new ActionTypePresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        configRepository = new ConfigRepositoryImpl(getDbHelper());

        // initView must run before loadingData, which reads statusId and action from the extras
        // that initView unpacks.
        initView();
        initEvent();
        loadingData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results, including a cancelled crop, leave the current image
        // untouched.
        if (resultCode != RESULT_OK) return;

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // For status 6001 initView hides Done, so a finished crop is what reveals it.
            if (statusId == 6001){
                btDone.setVisibility(View.VISIBLE);
            }
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            resultImageUri = result.getUri();
            ivActionImage.setImageURI(resultImageUri);
            // Encoding is handed to ImageHelper with this activity as listener; submitData refuses
            // the image until its Base64 text has been set.
            ImageHelper.convertImageToBase64(this, resultImageUri, this);
            closePopUpChooseImage(photoFragment);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 201 is the request code setImage uses for the read-storage prompt; a grant resumes the
        // crop for the stored URI, while a denial or a missing URI only shows a toast.
        if (requestCode == 201) {
            if (cropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(cropImageUri);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void showImageBitmap(Bitmap bitmap) {
        ivActionImage.setImageBitmap(bitmap);
    }

    @Override
    public void showImageString(String imageBase64) {
        // Stores the encoded picture on the shared image object; submitData tests this value to
        // decide whether a photo is present.
        this.image.setImageBase64(imageBase64);
    }

    @Override
    public void showDataPhoto(DataPhoto photo) {
        // A stored photo fills the same image object a new crop would, so submitData accepts it
        // without re-picking; the field text comes from getImageDescription while the model takes
        // getDescription.
        image.setImageBase64(photo.getImageBase64());
        image.setDescription(photo.getDescription());
        // The Base64 text is decoded back to a bitmap, with this activity as listener for the
        // preview.
        ImageHelper.convertImageToBitmap(photo.getImageBase64(), this);
        etActionDesc.setText(photo.getImageDescription());
    }

    @Override
    public void showTasklistAction(DataTaskListAction action) {
        // Hands the edited action and its unchanged position back with RESULT_OK and closes the
        // screen.
        Intent intent = new Intent();
        intent.putExtra(DATA, action);
        intent.putExtra(POSITION, position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showTasklistImage(DataTaskListImage image) {
        // Only the image is returned here; no position is included.
        Intent intent = new Intent();
        intent.putExtra(IMAGE, image);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showActionType(List<DataActionType> data) {
        ArrayAdapter<DataActionType> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spActionType.setAdapter(dataAdapter);
        // Preselection happens only when the action already has a type; otherwise the spinner
        // keeps its default first item.
        if (action != null && action.getIdActionType() != null) {
            // Each mismatch before the match reselects item 0, and a match overwrites it and
            // stops; with ids 4, 7, 9 and stored type 7, index 0 is chosen and then index 1. If no
            // id matches, the first item stays selected; an empty list skips the loop.
            for (int i = 0; i < data.size(); i++) {
                if (action.getIdActionType().equals(data.get(i).getId())) {
                    spActionType.setSelection(dataAdapter.getPosition(data.get(i)));
                    break;
                } else {
                    spActionType.setSelection(dataAdapter.getPosition(data.get(0)));
                }
            }
        }
    }

    @Override
    public void showError(Throwable t) {
        // The error is shown briefly and also logged as a warning with its stack trace.
        Toast.makeText(this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(t);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter checks isViewAttached before every callback, so results arriving after
        // detaching are not delivered.
        presenter.detachView();
    }

    private void initView() {
        photoFragment = new BottomMenuPhotoFragment(this);
        // A sheet Android rebuilt with the screen is the one open, and the one to close.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            if (fragment instanceof BottomMenuPhotoFragment) photoFragment = (BottomMenuPhotoFragment) fragment;
        // All extras are read together; a missing key gives 0 from getInt, false from getBoolean
        // and null from getParcelable.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getInt(ID);
            action = getIntent().getExtras().getParcelable(DATA);
            image = getIntent().getExtras().getParcelable(IMAGE);
            position = getIntent().getExtras().getInt(POSITION);
            statusId = getIntent().getExtras().getInt(STATUS);
            isEdit = getIntent().getExtras().getBoolean(IS_EDIT);
            file = getIntent().getExtras().getInt(FILE);
        }
        Timber.i("DATA PARCEL ======> %d %b", statusId,  isEdit);
        Timber.d("Data Document : %s", file);

        // Without an action nothing below runs, so the controls keep their layout defaults and the
        // fields stay empty.
        if (action == null) return;
        // The status checks are separate ifs, so only the block for the current code runs, but the
        // isEdit and file checks afterwards can still override it. Example: status 3000 with
        // isEdit false enables the inputs here, then the later block disables them again and keeps
        // Done shown.
        if (statusId == 2100) {
            spActionType.setEnabled(false);
            etIssue.setEnabled(false);
            etAction.setEnabled(false);
            ibDate.setVisibility(View.GONE);
            btDone.setVisibility(View.GONE);
        }

        if (statusId == 311) {
            spActionType.setEnabled(false);
            etIssue.setEnabled(false);
            etAction.setEnabled(false);
            ibDate.setVisibility(View.GONE);
            btDone.setVisibility(View.VISIBLE);
            llActionImage.setVisibility(View.VISIBLE);
            tvHintImage.setVisibility(View.VISIBLE);
            // With file 0 the image area stays visible, but its hint, description label and field
            // are hidden and disabled.
            if (file == 0){
                ivActionImage.setEnabled(false);
                etActionDesc.setEnabled(false);
                tvHintImage.setVisibility(View.GONE);
                tvActionDesc.setVisibility(View.GONE);
                etActionDesc.setVisibility(View.GONE);
            }
            // Editing re-enables the photo and description; the final file check can still disable
            // them.
            if (isEdit){
                ivActionImage.setEnabled(true);
                etActionDesc.setEnabled(true);
            }
        }

        if (statusId == 511) {
            spActionType.setEnabled(false);
            etIssue.setEnabled(false);
            etAction.setEnabled(false);
            ibDate.setVisibility(View.GONE);
            btDone.setVisibility(View.VISIBLE);
            llActionImage.setVisibility(View.VISIBLE);
            tvHintImage.setVisibility(View.GONE);
            ivActionImage.setEnabled(false);
            etActionDesc.setEnabled(false);
        }
        if (statusId == 5000) {
            spActionType.setEnabled(false);
            etIssue.setEnabled(false);
            etAction.setEnabled(false);
            ibDate.setVisibility(View.GONE);
            btDone.setVisibility(View.VISIBLE);
            llActionImage.setVisibility(View.VISIBLE);
            tvHintImage.setVisibility(View.GONE);
            ivActionImage.setEnabled(false);
            etActionDesc.setEnabled(false);
        }
        if (statusId == 2001) {
            spActionType.setEnabled(true);
            etIssue.setEnabled(true);
            etAction.setEnabled(true);
            ibDate.setVisibility(View.VISIBLE);
            btDone.setVisibility(View.VISIBLE);
            llActionImage.setVisibility(View.GONE);
            ivActionImage.setEnabled(false);
            etActionDesc.setEnabled(false);
        }
        // Status 6001 is photo-only: every action field is locked and Done stays hidden until a
        // crop finishes in onActivityResult.
        if (statusId == 6001) {
            spActionType.setEnabled(false);
            etIssue.setEnabled(false);
            etAction.setEnabled(false);
            ibDate.setVisibility(View.GONE);
            btDone.setVisibility(View.GONE);
            llActionImage.setVisibility(View.VISIBLE);
            ivActionImage.setEnabled(true);
            etActionDesc.setEnabled(true);
        }
        if (statusId == 710) {
            spActionType.setEnabled(false);
            etIssue.setEnabled(false);
            etAction.setEnabled(false);
            ibDate.setVisibility(View.GONE);
            btDone.setVisibility(View.GONE);
            llActionImage.setVisibility(View.GONE);
            ivActionImage.setEnabled(false);
            etActionDesc.setEnabled(false);
            // Under status 710 the action fields become editable only when isEdit is true; the
            // photo area stays hidden either way.
            if (isEdit){
                spActionType.setEnabled(true);
                etIssue.setEnabled(true);
                etAction.setEnabled(true);
                ibDate.setVisibility(View.VISIBLE);
                btDone.setVisibility(View.VISIBLE);
            }
        }
        if (statusId == 712) {
            spActionType.setEnabled(false);
            etIssue.setEnabled(false);
            etAction.setEnabled(false);
            ibDate.setVisibility(View.GONE);
            btDone.setVisibility(View.GONE);
            llActionImage.setVisibility(View.VISIBLE);
            tvHintImage.setVisibility(View.GONE);
            ivActionImage.setEnabled(false);
            etActionDesc.setEnabled(false);
            if (isEdit){
                ivActionImage.setEnabled(true);
                etActionDesc.setEnabled(true);
            }
        }
        if (statusId == 3000) {
            spActionType.setEnabled(true);
            etIssue.setEnabled(true);
            etAction.setEnabled(true);
            ibDate.setVisibility(View.VISIBLE);
            btDone.setVisibility(View.VISIBLE);
        }
        // For 3100 and 3200 a zero file shows the photo area read-only and leaves the other
        // controls as laid out; any other file locks the action fields and opens the photo for
        // editing.
        if (statusId == 3100 || statusId == 3200){
            if (file == 0){
                llActionImage.setVisibility(View.VISIBLE);
                ivActionImage.setEnabled(false);
                etActionDesc.setEnabled(false);
            }else {
                spActionType.setEnabled(false);
                etIssue.setEnabled(false);
                etAction.setEnabled(false);
                ibDate.setVisibility(View.GONE);
                btDone.setVisibility(View.VISIBLE);
                llActionImage.setVisibility(View.VISIBLE);
                ivActionImage.setEnabled(true);
                etActionDesc.setEnabled(true);
            }
        }
        if (statusId == 611){
            spActionType.setEnabled(false);
            etIssue.setEnabled(false);
            etAction.setEnabled(false);
            ibDate.setVisibility(View.GONE);
            btDone.setVisibility(View.VISIBLE);
            llActionImage.setVisibility(View.VISIBLE);
            tvHintImage.setVisibility(View.VISIBLE);
            if (file == 0){
                ivActionImage.setEnabled(false);
                etActionDesc.setEnabled(false);
                tvHintImage.setVisibility(View.GONE);
                tvActionDesc.setVisibility(View.GONE);
                etActionDesc.setVisibility(View.GONE);
            }
            if (isEdit){
                ivActionImage.setEnabled(true);
                etActionDesc.setEnabled(true);
            }
        }
        if (statusId == 612){
            if (file == 0){
                llActionImage.setVisibility(View.VISIBLE);
                ivActionImage.setEnabled(false);
                etActionDesc.setEnabled(false);
            }else {
                spActionType.setEnabled(false);
                etIssue.setEnabled(false);
                etAction.setEnabled(false);
                ibDate.setVisibility(View.GONE);
                btDone.setVisibility(View.VISIBLE);
                llActionImage.setVisibility(View.VISIBLE);
                ivActionImage.setEnabled(true);
                etActionDesc.setEnabled(true);
            }
        }
        // Texts are filled after the status blocks; a disabled field still shows what setText puts
        // in it.
        etIssue.setText(action.getIssue());
        etAction.setText(action.getAction());
        tvDate.setText(action.getAppointmentDate());

        //IS EDIT FALSE HANDLE
        if (!isEdit){
            // Read-only mode locks the action fields but still shows Done, except for 6001, which
            // keeps it hidden until a crop finishes.
            spActionType.setEnabled(false);
            etIssue.setEnabled(false);
            etAction.setEnabled(false);
            ibDate.setVisibility(View.GONE);
            btDone.setVisibility(View.VISIBLE);
            if (statusId == 6001){
                btDone.setVisibility(View.GONE);
            }
        }

        // Runs last, so a file of 0 wins over every status and isEdit setting: nothing is editable
        // and Done is hidden.
        if (file == 0){
            spActionType.setEnabled(false);
            etIssue.setEnabled(false);
            etAction.setEnabled(false);
            ivActionImage.setEnabled(false);
            etActionDesc.setEnabled(false);
            btDone.setVisibility(View.GONE);
        }

        // Description and preview are filled only when an IMAGE extra was passed.
        if (image == null) return;
        etActionDesc.setText(image.getDescription());
        ivActionImage.setImageURI(image.getImageUri());

    }

    private void initEvent() {
        // Android 13 (API 33) and later check one permission set, older versions another; any
        // missing permissions are requested instead of opening the chooser.
        ivActionImage.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionManager.hasPermissions(this, PermissionReportManager13.PERMISSIONS_REPORT)) {
                    // chooseImage opens the photo bottom sheet held in photoFragment.
                    chooseImage(photoFragment, getSupportFragmentManager());
                } else {
                    int[] errorTypes = PermissionReportManager13.checkPermissionReport(this);
                    PermissionReportManager13.requestPermissionReport(this, errorTypes);
                }
            }else {
                // below Android 13
                if (PermissionManager.hasPermissions(this, PermissionReportManager.PERMISSIONS_REPORT)) {
                    chooseImage(photoFragment, getSupportFragmentManager());
                } else {
                    int[] errorTypes = PermissionReportManager.checkPermissionReport(this);
                    PermissionReportManager.requestPermissionReport(this, errorTypes);
                }
            }

        });
        btDone.setOnClickListener(v -> {
            // Generic field checks run first; submitData then applies the status-specific rules.
            if (isValidate()) {
                submitData();
            }
        });
        ibDate.setOnClickListener(v -> {
            // The picker opens on the date already shown; Helper parses the displayed local format
            // back into a Calendar.
            Calendar date = Helper.convertDateLocalToCalendar(tvDate.getText().toString());
            Calendar min = Calendar.getInstance();
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    new DateListener(tvDate, new DateListener.OnSetDate() {
                        @Override
                        public void onSelected(String date) {

                        }
                    }), date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            // The earliest pickable day is today.
            datePickerDialog.setMinDate(min);
            // CAR_MAX_OVD is read as a day count and must parse as an integer; with value 14 the
            // latest day is today plus 14, and without the config it is today plus three years.
            DataConfig config = configRepository.findByKey("CAR_MAX_OVD");
            if (config != null) {
                min.add(Calendar.DAY_OF_MONTH, Integer.parseInt(config.getValue()));
            } else {
                min.add(Calendar.YEAR, 3);
            }
            datePickerDialog.setMaxDate(min);
            datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
        });

    }

    private void loadingData() {
        // A stored photo is fetched only for these five statuses, all of which show the image
        // area; action types load in every case, with 1 passed as the isActive filter.
        if (statusId == 511 ||
                statusId == 5000 ||
                statusId == 6001 ||
                statusId == 712 ||
                statusId == 3200
        ){
            // Reads action.getId(), so these statuses need an action extra.
            presenter.getPhotoAction(action.getId());
        }
        presenter.getDataActionType(1);
    }

    private boolean isValidate() {
        // Checks stop at the first failure, each with its own toast; the spinner has no selected
        // item while its list is empty or not yet loaded.
        if (spActionType.getSelectedItem() == null) {
            Toast.makeText(this, "Action Type Required", Toast.LENGTH_SHORT).show();
            return false;

        } else if (TextUtils.isEmpty(etIssue.getText())) {
            Toast.makeText(this, "Issue Required", Toast.LENGTH_SHORT).show();
            return false;

        } else if (TextUtils.isEmpty(etAction.getText())) {
            Toast.makeText(this, "Action Required", Toast.LENGTH_SHORT).show();
            return false;

        } else if (TextUtils.isEmpty(tvDate.getText())) {
            Toast.makeText(this, "Date Required", Toast.LENGTH_SHORT).show();
            return false;

        } else {
            return true;
        }
    }

    private void submitData() {
        // These statuses submit a photo instead of the action, so the action texts are not checked
        // again here.
        if (statusId == 311 ||
                statusId == 6001 ||
                statusId == 3100 ||
                statusId == 3200 ||
                statusId == 611 ||
                statusId == 612){
            // The Base64 text comes from a finished crop or from showDataPhoto; without either the
            // image is refused.
            if (TextUtils.isEmpty(image.getImageBase64())) {
                Toast.makeText(this, "Gambar Dibutuhkan", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(etActionDesc.getText())) {
                Toast.makeText(this, "Deskripsi Dibutuhkan", Toast.LENGTH_SHORT).show();
            } else {
                // 3300 is written as the image type and the action id as its document id;
                // resultImageUri is null when the photo came from showDataPhoto and was not
                // re-cropped.
                image.setIdType(3300);
                image.setIdDocument(action.getId());
                image.setImageUri(resultImageUri);
                image.setDescription(etActionDesc.getText().toString());
                showTasklistImage(image);
            }
        }else {
            // Allowed are ASCII letters, digits, space, underscore, dot and hyphen; "fix pump 2"
            // passes while "pump #2" fails on '#'. An empty string also matches, so blank input is
            // checked separately below.
            Boolean numIssue = etIssue.getText().toString().matches("^[a-zA-Z0-9 _.-]*$");
            Boolean numAction = etAction.getText().toString().matches("^[a-zA-Z0-9 _.-]*$");
            
            // trim makes spaces-only input count as empty even though the pattern accepts it; the
            // action text is tested for special characters before the issue text.
            if (etIssue.getText().toString().trim().isEmpty()){
                Toast.makeText(this, "Input data tidak boleh kosong", Toast.LENGTH_SHORT).show();
            }else if (etAction.getText().toString().trim().isEmpty()){
                Toast.makeText(this, "Input data tidak boleh kosong", Toast.LENGTH_SHORT).show();
            }else if (!numAction){
                Toast.makeText(this, "Input tindakan tidak boleh menggunakan special character", Toast.LENGTH_SHORT).show();
            }else if (!numIssue){
                Toast.makeText(this, "Input akar permasalahan tidak boleh menggunakan special character", Toast.LENGTH_SHORT).show();
            }else {
                // The shared action object changes only after every check passes; the date shown
                // in local format is converted to a timestamp.
                action.setIdCarRegister(id);
                action.setIdActionType(((DataActionType) spActionType.getSelectedItem()).getId());
                action.setIssue(etIssue.getText().toString());
                action.setAction(etAction.getText().toString());
                action.setAppointmentDate(Helper.convertLocalToTimestamp((tvDate.getText().toString())));
                showTasklistAction(action);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes without setResult, so the caller sees RESULT_CANCELED.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setImage(Image image) {
        Uri imageUri = image.getUri();
        // When the crop library needs storage read access for this URI, the URI is kept and
        // permission is requested with code 201 on Android 6 and later, and
        // onRequestPermissionsResult then starts the crop; otherwise cropping starts at once.
        if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
            cropImageUri = imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            }
        } else {
            startCropImageActivity(imageUri);
        }
    }
}

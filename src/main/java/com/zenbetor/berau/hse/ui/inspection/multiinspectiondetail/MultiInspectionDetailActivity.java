/*
 * Lets a user edit a saved inspection report. The record passed in the "dataInspection" extra is
 * decoded from its JSON into a DataInspection, shown in the form, and changed through picker
 * activities, text fields and one photo. Each picker answers through onActivityResult, keyed by
 * request code, which writes the chosen id and name into inspection and its label. A photo goes
 * through setImage, which reads EXIF GPS into pending fields, then cropping, then
 * onActivityResult, which applies the coordinates and requests base64 that arrives in
 * showImageString. updateReport re-serializes inspection into a record with the same id and passes
 * it to the presenter, whose outcome returns through showSuccess, showFailed or showError.
 */
package com.zenbetor.berau.hse.ui.inspection.multiinspectiondetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.esafirm.imagepicker.model.Image;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BasePhotoActivity;
import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataInspection;
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.entity.DataMultiInspectionRealm;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;
import com.zenbetor.berau.hse.data.repository.MultiInspectionRepository;
import com.zenbetor.berau.hse.data.repository.MultiInspectionRepositoryImpl;
import com.zenbetor.berau.hse.ui.dialog.category.DialogCategoryActivity;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.object.DialogObjectActivity;
import com.zenbetor.berau.hse.ui.dialog.object.detail.DialogObjectDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.menuhome.menuphoto.BottomMenuPhotoFragment;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.zenbetor.berau.hse.util.PermissionReportManager13;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;

import timber.log.Timber;

/**
 * Besides the presenter's view callbacks, the photo-sheet and ImageHelper interfaces deliver the
 * picked image, the decoded bitmap and the base64 string back into this activity.
 */
public class MultiInspectionDetailActivity extends BasePhotoActivity implements MultiInspectionDetailView, BottomMenuPhotoFragment.OnGetPhotoOrGallery,
        ImageHelper.OnResultBitmap, ImageHelper.OnResultImageBase64 {

    @BindView(R.id.rl_pelapor)
    RelativeLayout rlPelapor;
    @BindView(R.id.tv_pelapor_name)
    TextView tvPelaporName;

    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.tv_pic_name)
    TextView tvPicName;

    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;

    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;

    @BindView(R.id.rl_sub_location)
    RelativeLayout rlSubLocation;
    @BindView(R.id.tv_sub_location_name)
    TextView tvSubLocationName;
    @BindView(R.id.et_location_info)
    EditText etLocationInfo;

    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;

    @BindView(R.id.rl_object_name)
    RelativeLayout rlObjectName;
    @BindView(R.id.tv_object_name)
    TextView tvObjectName;

    @BindView(R.id.rl_sub_object_name)
    RelativeLayout rlSubObjectName;
    @BindView(R.id.tv_sub_object_name)
    TextView tvSubObjectName;
    @BindView(R.id.et_oak_id)
    EditText etOakId;

    @BindView(R.id.et_object_description)
    EditText etObjectDescription;

    @BindView(R.id.iv_object_image)
    ImageView ivObjectImage;

    @BindView(R.id.tv_tanggal_pelaporan)
    TextView tvTanggalPelaporan;

    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;

    /**
     * Holds the base64 of the photo that will be saved. loadingData seeds it from the first stored
     * photo, showImageString replaces it after each successful crop, and updateReport copies it
     * into that first photo.
     */
    private DataTaskListImage image = new DataTaskListImage();

    private BottomMenuPhotoFragment photoFragment;

    /**
     * The stored record from the intent. Its id, type and created date are reused unchanged when
     * the edited report is written back.
     */
    private DataMultiInspectionRealm multiInspection;
    /**
     * Decoded JSON payload of multiInspection, changed in place by picker results and by
     * updateReport before it is serialized again.
     */
    private DataInspection inspection;

    private Gson gson = new Gson();

    /**
     * Used here only for deleting. The presenter is given its own MultiInspectionRepositoryImpl
     * instance for updates.
     */
    private MultiInspectionRepository repository;
    private MultiInspectionDetailPresenter presenter;

    /**
     * Coordinates to save with the report. They stay null until a crop completes, and updateReport
     * keeps the stored coordinates while either one is null.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Coordinates read from the picked photo, held until the crop returns RESULT_OK. A cancelled
     * crop therefore leaves latitude and longitude unchanged.
     */
    private Double pendingLatitude;
    private Double pendingLongitude;
    /**
     * Picked image URI kept while the storage permission is asked for, so
     * onRequestPermissionsResult can start the crop with it.
     */
    private Uri cropImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_inspection_detail);
        ButterKnife.bind(this);

        repository = new MultiInspectionRepositoryImpl();
        presenter = new MultiInspectionDetailPresenter(new MultiInspectionRepositoryImpl());
        // The view is attached here and detached in onDestroy, so presenter results only reach a
        // live activity.
        presenter.attachView(this);

        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Ubah Laporan Inspeksi");
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Order matters: initView decodes multiInspection and inspection, loadingData reads both,
        // and initEvent's listeners read inspection afterwards.
        initView();
        loadingData();
        initEvent();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_multi_inspection, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete asks for confirmation first; home closes the screen without saving edits.
        if (item.getItemId() == R.id.action_delete){
            alertDeleteReport();
        }

        if (item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or crop changes neither inspection nor the labels.
        if (resultCode != RESULT_OK) return;

        // Each request-code block follows the same pattern: read the parcelable under its key,
        // copy its id and name into inspection, then show the name. Here 1001 is the company
        // picker started from rlCompany.
        if (requestCode == 1001) {
            DataCompany dataCompany = data.getParcelableExtra("data_company");

            inspection.setCompanyId(dataCompany.getId());
            inspection.setCompanyName(dataCompany.getName());

            tvCompanyName.setText(dataCompany.getName());
        }

        // 1008 is the PIC picker. It is launched with the company id stored in inspection, so the
        // list follows the company chosen before.
        if (requestCode == 1008) {
            DataEmployee dataEmployee = data.getParcelableExtra("data_employee");

            inspection.setPicId(dataEmployee.getId());
            inspection.setPicName(dataEmployee.getName());

            tvPicName.setText(dataEmployee.getName());
        }

        // 1007 is the site picker. Later location lookups read the site id written here.
        if (requestCode == 1007) {
            DataSite dataSite = data.getParcelableExtra("data_site");

            inspection.setSiteId(dataSite.getId());
            inspection.setSiteName(dataSite.getName());

            tvSiteName.setText(dataSite.getName());
        }

        // 1003 is the location picker, and its id feeds the sub-location picker.
        if (requestCode == 1003) {
            DataLocation dataLocation = data.getParcelableExtra("data_location");

            inspection.setLocationId(dataLocation.getId());
            inspection.setLocationName(dataLocation.getName());

            tvLocationName.setText(dataLocation.getName());
        }

        // 1004 is the sub-location picker.
        if (requestCode == 1004) {
            DataLocationDetail dataLocationDetail = data.getParcelableExtra("data_location_detail");

            inspection.setLocationDetailId(dataLocationDetail.getId());
            inspection.setLocationDetailName(dataLocationDetail.getName());

            tvSubLocationName.setText(dataLocationDetail.getName());
        }

        // 1000 is the category picker.
        if (requestCode == 1000) {
            DataCategory dataCategory = data.getParcelableExtra("data_category");

            inspection.setCategoryId(dataCategory.getId());
            inspection.setCategoryName(dataCategory.getName());

            tvCategoryName.setText(dataCategory.getName());
        }

        // 1005 is the object picker, and its id feeds the sub-object picker.
        if (requestCode == 1005) {
            DataObject dataObject = data.getParcelableExtra("data_object");

            inspection.setObjectId(dataObject.getId());
            inspection.setObjectName(dataObject.getName());

            tvObjectName.setText(dataObject.getName());
        }

        // 1006 is the sub-object picker.
        if (requestCode == 1006) {
            DataObjectDetail dataObjectDetail = data.getParcelableExtra("data_object_detail");

            inspection.setIdObyekDetil(dataObjectDetail.getId());
            inspection.setObyekDetilName(dataObjectDetail.getName());

            tvSubObjectName.setText(dataObjectDetail.getName());
        }

        // The crop result from the flow started in setImage or after the permission grant.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            Uri resultIMage = result.getUri();

            ivObjectImage.setImageURI(resultIMage);

            // The coordinates read in setImage become active only now. For example, a photo with
            // GPS followed by a cancelled crop leaves the earlier values in place.
            latitude = pendingLatitude;
            longitude = pendingLongitude;

            // The base64 comes back through showImageString. updateReport saves whatever image
            // holds at the moment Save is tapped.
            ImageHelper.convertImageToBase64(this, resultIMage, this);

            // Closes the photo sheet, which stays open while the crop runs.
            closePopUpChooseImage(photoFragment);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request made in setImage uses this code. A single permission is
        // requested there, so checking the first result is enough.
        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            if (cropImageUri != null
                    && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(cropImageUri);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void initView(){
        // A fresh sheet with this activity as its callback, replaced below if one survived
        // recreation.
        photoFragment = new BottomMenuPhotoFragment(this);
        // A sheet Android rebuilt with the screen is the one open, and the one to close.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            if (fragment instanceof BottomMenuPhotoFragment) photoFragment = (BottomMenuPhotoFragment) fragment;

        // If there are no extras or the key is missing, multiInspection stays null. loadingData
        // requires both it and inspection to be set.
        if (getIntent().getExtras() != null){
            multiInspection = (DataMultiInspectionRealm) getIntent()
                    .getExtras()
                    .getSerializable("dataInspection");
        }

        if (multiInspection != null){
            String json = multiInspection.getJsonData();
            inspection = gson.fromJson(json, DataInspection.class);

            Timber.i("DEVELOPER AHAY : %s", gson.toJson(multiInspection));
        }
    }

    private void loadingData(){
        tvTanggalPelaporan.setText(multiInspection.getCreatedDate());

        tvCompanyName.setText(inspection.getCompanyName());
        tvPicName.setText(inspection.getPicName());
        tvPelaporName.setText(inspection.getReporterName());

        tvSiteName.setText(inspection.getSiteName());
        tvLocationName.setText(inspection.getLocationName());
        tvSubLocationName.setText(inspection.getLocationDetailName());
        etLocationInfo.setText(inspection.getLocationInfo());

        tvCategoryName.setText(inspection.getCategoryName());
        tvObjectName.setText(inspection.getObjectName());
        tvSubObjectName.setText(inspection.getObyekDetilName());
        etObjectDescription.setText(inspection.getDescription());
        // A null OAK id is shown as empty text. updateReport maps empty text back to null, so an
        // untouched null survives a save.
        etOakId.setText(inspection.getIdOakRegister() != null ? String.valueOf(inspection.getIdOakRegister()) : "");

        // Requires at least one stored photo. Only the first photo is shown and edited, and the
        // same base64 is decoded for display through showImageBitmap.
        image.setImageBase64(inspection.getDataPhotoList().get(0).getImageBase64());
        ImageHelper.convertImageToBitmap(inspection.getDataPhotoList().get(0).getImageBase64(), this);
    }

    private void initEvent(){
        // Choosing a company clears only the PIC label, at launch and whether or not a company is
        // then picked. The PIC id and name in inspection stay as stored.
        rlCompany.setOnClickListener(view -> {
            Intent intent = new Intent(this, DialogCompanyActivity.class);
            startActivityForResult(intent, 1001);
            this.tvPicName.setText("");
        });

        rlPic.setOnClickListener(view -> {
            // The gate checks the label text, not the stored id.
            if (TextUtils.isEmpty(tvCompanyName.getText().toString())){
                Toast.makeText(this, getString(R.string.err_company_required), Toast.LENGTH_SHORT).show();
                return;
            }
            // The company id goes under the "data_employee_id" key, with is_oak set to false.
            Integer id = inspection.getCompanyId();
            Intent intent = new Intent(this, DialogEmployeeActivity.class);
            intent.putExtra("data_employee_id", id);
            intent.putExtra("is_oak", false);
            startActivityForResult(intent, 1008);
        });

        // Site drives location and sub-location, so both labels are cleared when the site picker
        // opens.
        rlSite.setOnClickListener(view -> {
            Intent intent = new Intent(this, DialogSiteActivity.class);
            startActivityForResult(intent, 1007);
            tvLocationName.setText("");
            tvSubLocationName.setText("");
        });

        // Example: after a new site is picked, the location label is empty, so this toast blocks
        // location choice until a site name is shown, and sub-location is blocked the same way.
        rlLocation.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvSiteName.getText().toString())){
                Toast.makeText(this, getString(R.string.err_site_required), Toast.LENGTH_SHORT).show();
                return;
            }
            Integer id = inspection.getSiteId();
            Intent intent = new Intent(this, DialogLocationActivity.class);
            intent.putExtra("data_location_id", id);
            startActivityForResult(intent, 1003);
            // A new location invalidates the sub-location label.
            tvSubLocationName.setText("");
        });

        rlSubLocation.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvLocationName.getText().toString())){
                Toast.makeText(this, getString(R.string.err_location_required), Toast.LENGTH_SHORT).show();
                return;
            }
            Integer id = inspection.getLocationId();
            Intent intent = new Intent(this, DialogLocationDetailActivity.class);
            intent.putExtra("data_location_id", id);
            startActivityForResult(intent, 1004);
        });

        rlCategory.setOnClickListener(view -> {
            Intent intent = new Intent(this, DialogCategoryActivity.class);
            startActivityForResult(intent, 1000);
        });

        rlObjectName.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvCategoryName.getText().toString())){
                Toast.makeText(this, getString(R.string.err_category_required), Toast.LENGTH_SHORT).show();
                return;
            }
            // The sub-object label is cleared before the object picker opens.
            tvSubObjectName.setText("");
            // The object picker gets a fixed source id, not the chosen category id.
            Integer sourceDataId = 300;
            Intent intent = new Intent(this, DialogObjectActivity.class);
            intent.putExtra("data_source_data_id", sourceDataId);
            startActivityForResult(intent, 1005);
        });

        rlSubObjectName.setOnClickListener(view -> {
            if (TextUtils.isEmpty(tvObjectName.getText().toString())){
                Toast.makeText(this, getString(R.string.err_object_required), Toast.LENGTH_SHORT).show();
                return;
            }
            Integer id = inspection.getObjectId();
            Intent intent = new Intent(this, DialogObjectDetailActivity.class);
            intent.putExtra("data_object_id", id);
            startActivityForResult(intent, 1006);
        });

        ivObjectImage.setOnClickListener(view -> {
            // Android 13 and later check PermissionReportManager13's set, older versions
            // PermissionReportManager's. When permissions are missing, the sheet does not open and
            // the user must tap again after granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                if (PermissionManager.hasPermissions(this, PermissionReportManager13.PERMISSIONS_REPORT)){
                    chooseImage(photoFragment, getSupportFragmentManager());
                } else {
                    PermissionReportManager13.requestPermissionReport(this, PermissionReportManager13.checkPermissionReport(this));
                }
            } else {
                if (PermissionManager.hasPermissions(this, PermissionReportManager.PERMISSIONS_REPORT)){
                    chooseImage(photoFragment, getSupportFragmentManager());
                } else {
                    PermissionReportManager.requestPermissionReport(this, PermissionReportManager.checkPermissionReport(this));
                }
            }
        });

        // Save goes through updateReport. Picker choices are already in inspection, and text
        // fields are read only at this point.
        btConfirm.setOnClickListener(view -> updateReport());
    }

    private void alertDeleteReport(){
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage(R.string.dialog_delete_report)
                .setPositiveButton(R.string.dialog_yes, (dialog, i) -> {
                    // Deletion goes straight to the repository, not through the presenter. The
                    // toast and finish follow at once, without a success check.
                    repository.deleteInspectionReportById(multiInspection.getId());
                    Toast.makeText(this, "Laporan berhasil dihapus", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    finish();
                })
                .setNegativeButton(R.string.dialog_no, (dialog, i) -> {
                    Toast.makeText(this, "Laporan tidak dihapus", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                })
                .create()
                .show();
    }

    /**
     * The copy-backs of inspection's own values change nothing. Only location info, description,
     * OAK id, photo and coordinates take new values here. Picker results were already written into
     * inspection by onActivityResult.
     */
    private void updateReport(){
        inspection.setCompanyId(inspection.getCompanyId());
        inspection.setCompanyName(inspection.getCompanyName());
        inspection.setPicId(inspection.getPicId());
        inspection.setPicName(inspection.getPicName());
        inspection.setSiteId(inspection.getSiteId());
        inspection.setSiteName(inspection.getSiteName());
        inspection.setLocationId(inspection.getLocationId());
        inspection.setLocationName(inspection.getLocationName());
        inspection.setLocationDetailId(inspection.getLocationDetailId());
        inspection.setLocationDetailName(inspection.getLocationDetailName());
        inspection.setLocationInfo(etLocationInfo.getText().toString());
        inspection.setCategoryId(inspection.getCategoryId());
        inspection.setCategoryName(inspection.getCategoryName());
        inspection.setObjectId(inspection.getObjectId());
        inspection.setObjectName(inspection.getObjectName());
        inspection.setIdObyekDetil(inspection.getIdObyekDetil());
        inspection.setObyekDetilName(inspection.getObyekDetilName());
        inspection.setDescription(etObjectDescription.getText().toString());

        // Empty text stores null rather than failing the parse.
        if (TextUtils.isEmpty(etOakId.getText().toString())){
            inspection.setIdOakRegister(null);
        } else {
            // Integer.valueOf throws NumberFormatException for text that is not a whole number or
            // is outside int range. The save then stops with a message.
            try {
                inspection.setIdOakRegister(Integer.valueOf(etOakId.getText().toString()));
            } catch (NumberFormatException e) {
                Toast.makeText(this, "ID OAK tidak valid", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Writes into the existing first photo entry; other entries, if any, are left as decoded.
        inspection.getDataPhotoList().get(0).setImageBase64(image.getImageBase64());

        // The coordinates are set only when the last cropped photo carried EXIF GPS. Otherwise the
        // report keeps its earlier coordinates.
        if (latitude != null && longitude != null){
            inspection.setLatitude(latitude);
            inspection.setLongitude(longitude);
        } else {
            inspection.setLatitude(inspection.getLatitude());
            inspection.setLongitude(inspection.getLongitude());
        }

        Gson gson = new Gson();

        // Builds the list label, for example "SiteA | LocB | DetC". Java string concatenation
        // turns a null name into the text "null".
        String label = inspection.getSiteName() + " | " + inspection.getLocationName() + " | " + inspection.getLocationDetailName();

        // Keeping the original id makes the presenter's update target the same stored report
        // rather than a new one.
        DataMultiInspectionRealm inspectionData = new DataMultiInspectionRealm();
        inspectionData.setId(multiInspection.getId());
        inspectionData.setType(multiInspection.getType());
        inspectionData.setLabel(label);
        inspectionData.setCreatedDate(multiInspection.getCreatedDate());
        inspectionData.setJsonData(gson.toJson(inspection));

        // The outcome returns asynchronously through showSuccess, showFailed or showError.
        presenter.updateInspection(inspectionData);
    }

    @Override
    public void showSuccess() {
        Toast.makeText(this, "Laporan berhasil diupdate", Toast.LENGTH_SHORT).show();
        // Only success closes the screen. On failure or error the form stays open with the edits,
        // so Save can be tapped again.
        finish();
    }

    @Override
    public void showFailed() {
        Toast.makeText(this, "Laporan gagal diupdate", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching a destroyed activity.
        presenter.detachView();
    }

    @Override
    public void showImageBitmap(Bitmap bitmap) {
        // Receives the bitmap decoded from the stored base64 in loadingData; cropped photos are
        // shown by URI in onActivityResult instead.
        ivObjectImage.setImageBitmap(bitmap);
    }

    @Override
    public void showImageString(String base64) {
        // Called after each crop; it replaces the stored photo data for the next save.
        image.setImageBase64(base64);
    }

    @Override
    public void setImage(Image image) {
        // Called with the image picked from the photo sheet. It reads EXIF GPS, then starts
        // cropping directly or after the storage permission is granted.
        Uri uri = image.getUri();

        // The coordinates read here are applied only when the crop succeeds.
        pendingLatitude = latitude;
        pendingLongitude = longitude;

        try {
            if (Helper.getRealPathFromURI(this, uri) != null) {
                Timber.i("DEVELOPER UHUY RESULTIMAGEURI != NULL ==> %s", Helper.getRealPathFromURI(this, uri));

                ExifInterface exif = new ExifInterface(Helper.getRealPathFromURI(this, uri));

                String exifTagDateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
                Timber.i("DEVELOPER UHUY Tanggal Foto DATETIME : %s", exifTagDateTime);

                // getLatLong returns null when the photo has no GPS tags. Pending then becomes
                // null, so the saved report keeps its earlier coordinates.
                if (exif.getLatLong() != null) {
                    double[] latLong = exif.getLatLong();
                    this.pendingLatitude = latLong[0];
                    this.pendingLongitude = latLong[1];

                    Timber.i("DEVELOPER UHUY LATLONG : " + latLong[0] + " " + latLong[1]);
                } else {
                    this.pendingLatitude = null;
                    this.pendingLongitude = null;

                    Timber.i("DEVELOPER UHUY LATLONG : NULL");
                }
            }
        } catch (IOException e) {
            Timber.i("DEVELOPER UHUY : Couldn't read exif info: %s", e.getLocalizedMessage());
        }

        boolean requirePermissions = false;
        // Reading the URI may need storage permission. In that case the URI is saved and cropping
        // waits for onRequestPermissionsResult.
        if (CropImage.isReadExternalStoragePermissionsRequired(this, uri)) {
            // request permissions and handle the result in onRequestPermissionsResult()
            requirePermissions = true;
            cropImageUri = uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
            }
        }

        // Without a permission request, cropping starts at once, and its result reaches
        // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (!requirePermissions) {
            startCropImageActivity(uri);
        }
    }
}

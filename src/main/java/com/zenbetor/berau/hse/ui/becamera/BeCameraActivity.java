/*
 * Builds one photo-based draft report. The user picks an observation tool, then takes or picks a
 * photo and crops it. The screen then fills in the coordinates, date and site before saving a
 * draft through the presenter. Coordinates come from the cropped image's EXIF tags or else from
 * device GPS. They are stored on the shared application object along with the chosen tool, site
 * and geotag matches, so later steps read those values from there. A background spatial lookup
 * turns the coordinates and the tool's buffer into geotag entries, and updateSite writes their
 * results into the form. The report types offered depend on the user's privilege codes.
 */
package com.zenbetor.berau.hse.ui.becamera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.esafirm.imagepicker.model.Image;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BasePhotoActivity;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.repository.DraftSapRepository;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.GeoTaggingDao;
import com.zenbetor.berau.hse.ui.besap.BeSapActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.zenbetor.berau.hse.ui.menuhome.menuphoto.BottomMenuPhotoFragment;
import com.zenbetor.berau.hse.util.CustomAsyncTask;
import com.zenbetor.berau.hse.util.GPSTracker;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.zenbetor.berau.hse.util.PermissionReportManager13;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Acts as the view for BeCameraPresenter, which reports back through showSuccess and showError. It
 * also takes images chosen in the photo bottom sheet through setImage.
 */
public class BeCameraActivity extends BasePhotoActivity implements BeCameraView, BottomMenuPhotoFragment.OnGetPhotoOrGallery, ImageHelper.OnResultBitmap, ImageHelper.OnResultImageBase64 {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_text)
  TextView toolbarTitle;

  @BindView(R.id.sp_be_camera_report_type)
  Spinner spReportType;
  @BindView(R.id.tv_be_camera_site)
  TextView tvSite;
  @BindView(R.id.et_be_camera_date)
  EditText etDate;
  @BindView(R.id.et_be_camera_longlat)
  EditText etLonglat;
  @BindView(R.id.et_tools_pengamatan_name)
  EditText etToolsPengamatanName;
  @BindView(R.id.iv_object_image)
  ImageView ivObjectImage;
  @BindView(R.id.et_object_description)
  EditText etObjectDescription;
  @BindView(R.id.bt_save_be_camera)
  Button btSave;

  @BindView(R.id.pb_loading_be_camera_1)
  ProgressBar pbLoading1;
  @BindView(R.id.pb_loading_be_camera_2)
  ProgressBar pbLoading2;
  @BindView(R.id.pb_loading_be_camera_3)
  ProgressBar pbLoading3;

  private final Integer CHOOSE_IMAGE_CODE = 1001;

  private static final String[] REPORT_TYPE = new String[]{
      "Hazard", "Inspeksi", "Observasi", "Coaching", "OAK"
  };
  /**
   * Used both to write the current time into the date field in updateSite and to parse it back
   * when saving, so the stored photo date keeps only minute precision.
   */
  private static final SimpleDateFormat DF = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("id", "IN"));
  /**
   * Stays null until a spinner item is selected; a null or empty value makes validate reject the
   * form.
   */
  private String reportType = null;
  private BottomMenuPhotoFragment photoFragment;
  /**
   * cropImageUri keeps a picked image while the storage permission request is pending.
   * resultImageUri is the cropped output that gets saved, and it must be non-null to pass
   * validation.
   */
  private Uri cropImageUri, resultImageUri;
  private Unbinder unbinder;
  private SessionManager session;
  private DraftSapRepository draftSapRepository;
  private BeCameraPresenter presenter;
  private GeoTaggingDao geoTaggingDao;
  private DataGeoTagging geoTagging = null;
  private BaseApplication application;
  private ActivityResultLauncher<Intent> toolsPengamatanResultLauncher;
  private ActivityResultLauncher<Intent> siteResultLauncher;

  private AlertDialog loadingDialog;

  private List<String> reportTypeItems = new ArrayList<>();

  private final Handler handler = new Handler(Looper.getMainLooper());

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // ButterKnife must bind before initView touches any view. The presenter is attached before any
    // save can call createDraft.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_be_camera);
    this.unbinder = ButterKnife.bind(this);
    this.application = (BaseApplication) getApplicationContext();
    this.session = getSessionManager();
    this.draftSapRepository = new DraftSapRepositoryImpl();
    presenter = new BeCameraPresenter(draftSapRepository);
    presenter.attachView(this);
    this.geoTaggingDao = new GeoTaggingDao(getSpatialDBHelper());

    // These three fields are filled by code from the photo, not typed. The site field is enabled
    // only after a geotag match in updateSite, and a disabled view does not deliver its click, so
    // the site picker stays closed until then.
    tvSite.setEnabled(false);
    etDate.setEnabled(false);
    etLonglat.setEnabled(false);

    initView();
    initEvent();

  }

  private void initView() {
    if (toolbarTitle != null && toolbar != null) {
      toolbarTitle.setText("BeCamera");
      setSupportActionBar(toolbar);
    }

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    session.getMenuUserRole();

    // Each privilege code gates one entry of REPORT_TYPE, and the entries are added in the array's
    // order. For example, a user holding only DRAFT_SAP_INS and DRAFT_SAP_OAK sees Inspeksi then
    // OAK.
    Boolean menuHazardVal = (Boolean) Stream.of(session.getUserPrivileges()).anyMatch(f -> f.getCode().equals("DRAFT_SAP_HAZ"));
    Boolean menuInspeksiVal = (Boolean) Stream.of(session.getUserPrivileges()).anyMatch(f -> f.getCode().equals("DRAFT_SAP_INS"));
    Boolean menuObservasiVal = (Boolean) Stream.of(session.getUserPrivileges()).anyMatch(f -> f.getCode().equals("DRAFT_SAP_OBS"));
    Boolean menuCoachingVal = (Boolean) Stream.of(session.getUserPrivileges()).anyMatch(f -> f.getCode().equals("DRAFT_SAP_COACH"));
    Boolean menuOakVal = (Boolean) Stream.of(session.getUserPrivileges()).anyMatch(f -> f.getCode().equals("DRAFT_SAP_OAK"));

    if (menuHazardVal) {
      reportTypeItems.add(REPORT_TYPE[0]);
    }
    if (menuInspeksiVal) {
      reportTypeItems.add(REPORT_TYPE[1]);
    }
    if (menuObservasiVal) {
      reportTypeItems.add(REPORT_TYPE[2]);
    }
    if (menuCoachingVal) {
      reportTypeItems.add(REPORT_TYPE[3]);
    }
    if (menuOakVal) {
      reportTypeItems.add(REPORT_TYPE[4]);
    }

    // Hint trick: an empty string is appended as the last item, and getCount reports one less, so
    // that item is hidden from the dropdown. The spinner can still be set to it as the initial
    // selection.
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reportTypeItems) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // Applies to the closed spinner showing the hidden empty item. That item's text is cleared
        // and its empty value is set as the hint.
        if (position == getCount()) {
          ((TextView) v.findViewById(android.R.id.text1)).setText("");
          ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
        }
        return v;
      }

      @Override
      public int getCount() {
        return super.getCount() - 1; // 1 Item will not appear in the list
      }
    };
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    adapter.add("");
    spReportType.setAdapter(adapter);
    // Starts on the empty item, so no real type is chosen. Whether that selection stores "" in
    // reportType or leaves it null, validate rejects the form until the user picks a type.
    spReportType.setSelection(adapter.getPosition(""));

    photoFragment = new BottomMenuPhotoFragment(true);
    photoFragment.setOnGetPhotoOrGallery(this);
    // A sheet Android rebuilt with the screen is the one open, and the one to close.
    for (Fragment fragment : getSupportFragmentManager().getFragments())
      if (fragment instanceof BottomMenuPhotoFragment) photoFragment = (BottomMenuPhotoFragment) fragment;

    loadingDialog = new AlertDialog.Builder(this).create();

    // Launchers are registered here during onCreate, because registerForActivityResult must run
    // before the activity starts. A result with no data, such as a dismissed picker, changes
    // nothing.
    toolsPengamatanResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      if (result.getData() == null) return;
      DataToolsPengamatan toolsPengamatan = result.getData().getParcelableExtra("data_tools_pengamatan");
      // The tool is stored on the application, so the save handler can serialise it and
      // doProcessGeoTagging can read its buffer. The name shown in the field is what the image and
      // save checks test.
      application.setToolsPengamatan(toolsPengamatan);
      etToolsPengamatanName.setText(toolsPengamatan.getName());
    });

    siteResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      if (result.getData() == null) return;
      DataSite site = result.getData().getParcelableExtra("data_site");
      application.setSite(site);
      tvSite.setText(site.getName());
    });

    // The three progress bars appear only while the geotag lookup runs, from onActivityResult
    // until updateSite.
    pbLoading1.setVisibility(View.GONE);
    pbLoading2.setVisibility(View.GONE);
    pbLoading3.setVisibility(View.GONE);

  }

  private void initEvent() {

    tvSite.setOnClickListener(v -> {
      Intent intent = new Intent(BeCameraActivity.this, DialogSiteActivity.class);
      siteResultLauncher.launch(intent);
    });

    ivObjectImage.setOnClickListener(v -> {
      // An observation tool must be chosen before photographing. Its buffer feeds the spatial
      // query that runs after cropping.
      if (TextUtils.isEmpty(etToolsPengamatanName.getText())) {
        Toast.makeText(BeCameraActivity.this, R.string.err_tools_pengamatan_required, Toast.LENGTH_SHORT).show();
      } else {
        showDialogRemainingDraft();
      }
    });

    etToolsPengamatanName.setOnClickListener(v -> {
      Intent intent = new Intent(BeCameraActivity.this, DialogToolsPengamatanActivity.class);
      toolsPengamatanResultLauncher.launch(intent);
    });

    spReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The bounds check ignores positions beyond the list, so reportType keeps its previous
        // value for them.
        if (position >= 0 && position < reportTypeItems.size()) {
          reportType = reportTypeItems.get(position);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    btSave.setOnClickListener(v -> {
      if (validate()) {
        DataDraftSap dataDraft = new DataDraftSap();
        try {
          // A parse failure is only logged, and the draft then has no photo date. Validation has
          // already checked that the field is non-empty.
          Date date = DF.parse(etDate.getText().toString());
          dataDraft.setPhotoDate(date);
        } catch (Exception e) {
          Timber.d(e);
        }

        dataDraft.setCreatedDate(new Date());
        dataDraft.setUpdatedDate(new Date());
        dataDraft.setType(reportType);
        dataDraft.setSite(tvSite.getText().toString());
        dataDraft.setId(UUID.randomUUID().toString());
        dataDraft.setDescription(etObjectDescription.getText().toString());
        dataDraft.setImageUri(resultImageUri.toString());

        // validate has already proven there are exactly two numeric parts. For example,
        // "-2.15,117.49" splits into latitude -2.15 and longitude 117.49.
        String[] longlats = StringUtils.split(etLonglat.getText().toString(), ",");
        Double lat = Double.valueOf(longlats[0]);
        Double lon = Double.valueOf(longlats[1]);

        dataDraft.setLocationLatitude(lat);
        dataDraft.setLocationLongitude(lon);

        // The location finally stored is whatever the application holds from the last cropped
        // photo, which replaces the values parsed from the text just above.
        dataDraft.setLocationLatitude(application.getLatitudeReport());
        dataDraft.setLocationLongitude(application.getLongitudeReport());

        Gson gson = new Gson();

        // Geotag matches and the tool are stored as JSON strings. A null value is serialised by
        // Gson as the text null.
        dataDraft.setGeoTagging(gson.toJson(application.getDataGeoTaggings()));
        dataDraft.setToolsPengamatan(gson.toJson(application.getToolsPengamatan()));

        presenter.createDraft(dataDraft);
      }
    });

  }

  /**
   * Checks run in a fixed order: date, coordinates, site, report type, tool, then photo. Only the
   * first failure shows a toast, and the method returns false there.
   */
  private Boolean validate() {
    if (TextUtils.isEmpty(etDate.getText())) {
      Toast.makeText(BeCameraActivity.this, "Tanggal dibutuhkan", Toast.LENGTH_SHORT).show();
      return false;
    }

    if (TextUtils.isEmpty(etLonglat.getText())) {
      Toast.makeText(BeCameraActivity.this, "Koordinat dibutuhkan", Toast.LENGTH_SHORT).show();
      return false;
    } else {
      // StringUtils.split drops empty tokens. So "1.5," gives one part and fails the length check,
      // while "1.5,,2.0" gives two parts.
      String[] longlats = StringUtils.split(etLonglat.getText().toString(), ",");

      if (longlats.length != 2) {
        Toast.makeText(BeCameraActivity.this, "Koordinat dibutuhkan", Toast.LENGTH_SHORT).show();
        return false;
      }


      Double lat = null, lon = null;

      // Coordinates written as "null,null" by updateSite throw NumberFormatException here. The
      // exception is logged, lat stays null, and the check below rejects the form.
      try {
        lat = Double.valueOf(longlats[0]);
        lon = Double.valueOf(longlats[1]);
      } catch (Exception e) {
        Timber.e(e);
      }

      if (lat == null || lon == null) {
        Toast.makeText(BeCameraActivity.this, "Koordinat dibutuhkan", Toast.LENGTH_SHORT).show();
        return false;
      }
    }

    if (TextUtils.isEmpty(tvSite.getText())) {
      Toast.makeText(BeCameraActivity.this, "Site dibutuhkan", Toast.LENGTH_SHORT).show();
      return false;
    }
    if (TextUtils.isEmpty(reportType)) {
      Toast.makeText(BeCameraActivity.this, "Jenis Laporan dibutuhkan", Toast.LENGTH_SHORT).show();
      return false;
    }
    if (TextUtils.isEmpty(etToolsPengamatanName.getText())) {
      Toast.makeText(BeCameraActivity.this, "Tools Pengamatan dibutuhkan", Toast.LENGTH_SHORT).show();
      return false;
    }
    if (resultImageUri == null) {
      Toast.makeText(BeCameraActivity.this, "Foto dibutuhkan", Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  private void showDialogRemainingDraft() {
    // Shows how many of 20 draft slots are left before the camera opens. For example, 3 stored
    // drafts give "17/20". Only the OK button continues, because the dialog cannot be cancelled.
    List<DataDraftSap> drafts = draftSapRepository.getDraftList();
    int remainingDraft = 20 - drafts.size();
    AlertDialog alertDialog = new AlertDialog.Builder(this)
        .setTitle(R.string.dialog_warning)
        .setMessage("Kuota foto tersisa " + remainingDraft + "/20")
        .setPositiveButton(
            R.string.dialog_ok, (dialog, which) -> {
              doTakeImage();
            }).create();
    alertDialog.setCancelable(false);
    alertDialog.show();
  }

  private void doTakeImage() {
    // Android 13 and later use a separate permission set. Without permission, the method only
    // requests it and does not open the sheet, so the user taps the image again after granting.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (PermissionManager.hasPermissions(BeCameraActivity.this, PermissionReportManager13.PERMISSIONS_REPORT)) {
        chooseImage(photoFragment, getSupportFragmentManager());
      } else {
        PermissionReportManager13.requestPermissionReport(BeCameraActivity.this, PermissionReportManager13.checkPermissionReport(BeCameraActivity.this));
      }
    } else {
      if (PermissionManager.hasPermissions(BeCameraActivity.this, PermissionReportManager.PERMISSIONS_REPORT)) {
        chooseImage(photoFragment, getSupportFragmentManager());
      } else {
        PermissionReportManager.requestPermissionReport(BeCameraActivity.this, PermissionReportManager.checkPermissionReport(BeCameraActivity.this));
      }
    }
  }

  @Override
  public void showError(Throwable e) {
    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void setImage(Image image) {
    Uri uri = image.getUri();
    // When the picked image needs storage read access, its URI is kept and permission is requested
    // with code 201. onRequestPermissionsResult then resumes cropping from the kept URI.
    if (CropImage.isReadExternalStoragePermissionsRequired(this, uri)) {
      cropImageUri = uri;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
      }
    } else {
      startCropImageActivity(uri);
    }
  }

  @Override
  public void showImageBitmap(Bitmap pic) {
    ivObjectImage.setImageBitmap(pic);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    if (requestCode == 201) {
      // Cropping resumes only if a URI is pending and the first permission was granted. Any other
      // outcome shows a cancellation toast.
      if (cropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startCropImageActivity(cropImageUri);
      } else {
        Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
    super.onActivityResult(requestCode, resultCode, resultData);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
        // The crop result becomes the saved image. It is also shown and passed to ImageHelper for
        // base64 conversion, which calls back into showImageString.
        CropImage.ActivityResult activityResult = CropImage.getActivityResult(resultData);
        resultImageUri = activityResult.getUri();
        ivObjectImage.setImageURI(resultImageUri);
        ImageHelper.convertImageToBase64(getApplicationContext(), resultImageUri, BeCameraActivity.this);

        closePopUpChooseImage(photoFragment);

        // Clearing the stored coordinates first prevents a previous photo's location from carrying
        // over when this photo yields none.
        application.setLatitudeReport(null);
        application.setLongitudeReport(null);

        if (resultImageUri != null) {
          GPSTracker gpsTracker = new GPSTracker(getApplicationContext());
          try {
            // Location priority is the EXIF latitude/longitude first, then a GPS fix if one is
            // available, then nothing. If no real file path resolves, or EXIF reading throws, the
            // coordinates stay cleared.
            if (Helper.getRealPathFromURI(getApplicationContext(), resultImageUri) != null) {
              Timber.i("DEVELOPER UHUY RESULTIMAGEURI != NULL ==> %s", Helper.getRealPathFromURI(getApplicationContext(), resultImageUri));
              ExifInterface exifInterface = new ExifInterface(Helper.getRealPathFromURI(getApplicationContext(), resultImageUri));
              String attributeDatetime = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
              Timber.i("DEVELOPER UHUY Tanggal Foto DATETIME : %s", attributeDatetime);
              if (exifInterface.getLatLong() != null) {
                final double[] latlong = exifInterface.getLatLong();
                application.setLatitudeReport(latlong[0]);
                application.setLongitudeReport(latlong[1]);
                Timber.i("DEVELOPER UHUY LATLONG : " + latlong[0] + " " + latlong[1]);
              } else if (gpsTracker.canGetLocation()) {
                application.setLatitudeReport(gpsTracker.getLatitude());
                application.setLongitudeReport(gpsTracker.getLongitude());
                Timber.i("DEVELOPER UHUY Get GPS : %s", gpsTracker.getLatitude() + " " + gpsTracker.getLongitude());
              } else {
                application.setLatitudeReport(null);
                application.setLongitudeReport(null);
                Timber.i("DEVELOPER UHUY LATLONG : NULL");
              }
            }
          } catch (IOException e) {
            Timber.i("DEVELOPER UHUY : Couldn't read exif info: %s", e.getLocalizedMessage());
          }
        }

        pbLoading1.setVisibility(View.VISIBLE);
        pbLoading2.setVisibility(View.VISIBLE);
        pbLoading3.setVisibility(View.VISIBLE);
        // The spatial query runs in the background, and only onPostExecute touches the views, unless
        // the screen is gone (its views unbound) by then.
        new CustomAsyncTask<String>(
            new CustomAsyncTask.AsyncTaskCallback<String>() {
              @Override
              public String doInBackground() {
                doProcessGeoTagging();
                return null;
              }

              @Override
              public void onPostExecute(String result) {
                // The screen may have closed while the query ran, and onDestroy unbinds the views,
                // so updateSite is skipped then.
                if (!isDestroyed()) updateSite();
              }

              @Override
              public void onPreExecute() {
              }
            }
        ).execute();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases ButterKnife's view references; after this, the bound fields must not be used.
    unbinder.unbind();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow closes the screen instead of navigating to a parent.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  private void doProcessGeoTagging() {
    // Without both coordinates, no query runs and matches are cleared. That makes updateSite show
    // the site error.
    if (application.getLatitudeReport() != null && application.getLongitudeReport() != null) {
      Double[] latitudeLongitude = new Double[]{
          application.getLatitudeReport(),
          application.getLongitudeReport()
      };

      // The selected tool's buffer is passed to the spatial query, and it is null when no tool is
      // stored.
      Double buffer = Optional.ofNullable(application.getToolsPengamatan()).map(f -> f.getBuffer()).orElse(null);
      final List<DataGeoTagging> geoTaggings = geoTaggingDao.getGeoTagging(latitudeLongitude, buffer);

      Timber.i("DEVELOPER UHUY GEO TAGGING: " + new Gson().toJson(geoTaggings));
      // Matches are kept only when the query returns a list and the geotagging constant is on;
      // otherwise they are cleared.
      if (geoTaggings != null && Constant.GEOTAGGING_ENABLE) {
        application.setDataGeoTaggings(geoTaggings);
      } else {
        application.setDataGeoTaggings(null);
      }
    } else {
      application.setDataGeoTaggings(null);
    }
  }

  private void updateSite() {
    // The date field gets the current time, not the EXIF capture time. errorSite below clears it
    // again when no site matches.
    etDate.setText(DF.format(new Date()));

    if (application.getDataGeoTaggings() != null && !application.getDataGeoTaggings().isEmpty()) {
      // Only the first geotag match decides the site. It is also kept in the geoTagging field.
      geoTagging = application.getDataGeoTaggings().get(0);

      DataSite site = geoTagging.getSite();
      if (site != null) {
        application.setSite(site);
        tvSite.setText(site.getName());
        tvSite.setEnabled(true);
        tvSite.setTextColor(Color.BLACK);
        tvSite.setError(null);
      } else {
        errorSite();
      }
    } else {
      errorSite();
    }

    // Missing coordinates are written as the text "null", which validate later refuses to parse.
    String lat = Optional.ofNullable(application.getLatitudeReport()).map(Object::toString).orElse("null");
    String lon = Optional.ofNullable(application.getLongitudeReport()).map(Object::toString).orElse("null");
    String longlat = lat + "," + lon;
    etLonglat.setText(longlat);

    etLonglat.setTextColor(Color.BLACK);
    etLonglat.setError(null);

    pbLoading1.setVisibility(View.GONE);
    pbLoading2.setVisibility(View.GONE);
    pbLoading3.setVisibility(View.GONE);
  }

  private void errorSite() {
    // Clears the stored site and disables the field. It also empties the date, so validate fails
    // on the date check until a new photo finds a site.
    application.setSite(null);
    tvSite.setHint("Data site tidak ditemukan! Silahkan foto ulang!");
    tvSite.setHintTextColor(Color.RED);
    tvSite.setEnabled(false);
    tvSite.setError("Tidak Boleh Kosong");
    etDate.setText(null);
  }

  @Override
  public void showSuccess() {
    showToast(BeCameraActivity.this, "Berhasil membuat Draft Laporan");
    // Callers that set isResult get only finish(), which returns to them. Otherwise the draft list
    // screen opens before this one closes.
    final boolean isResult = getIntent().getBooleanExtra("isResult", false);
    if (!isResult) {
      startActivity(new Intent(BeCameraActivity.this, BeSapActivity.class));
    }
    finish();
  }

  @Override
  public void showFailed() {

  }

  @Override
  public void showImageString(String imageBase64) {

  }
}

/*
 * Runs the multi-step hazard report form: a stepper collects the answers into fields of the shared
 * BaseApplication, and this activity turns them into a DataOffline record when the stepper
 * completes. On creation it reads the intent to learn whether it is editing an offline entry or a
 * draft, and if so it copies that entry's stored JSON back into BaseApplication so the steps open
 * pre-filled. On completion a new report goes through a confirmation dialog to submitData, while
 * an offline entry is rewritten by updateData. HazardPresenter persists the record and calls back
 * showSuccess or showFailed, and showSuccess clears the shared state and closes with RESULT_OK.
 */
package com.zenbetor.berau.hse.ui.hazard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.entity.DataHazard;
import com.zenbetor.berau.hse.data.entity.DataHazardInspection;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.util.Helper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Acts both as the presenter's view and as the stepper's listener, so every result of a save and
 * every stepper event arrives here on the UI thread.
 */
public class HazardActivity extends BaseActivity implements HazardView, StepperLayout.StepperListener {

  @BindView(R.id.pb_loading) ProgressBar pbLoading;
  @BindView(R.id.stepper_layout) StepperLayout stepperLayout;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_text) TextView toolbarTitle;

  private HazardPresenter presenter;
  private BaseApplication application;
  private MenuItem online;

  private Merlin merlin;
  private MerlinsBeard merlinsBeard;
  /**
   * Set on the first checkConnection run, so the connect and disconnect callbacks are registered
   * once even though onResume runs many times.
   */
  private boolean connectionCallbacksRegistered;

  /**
   * Device position from the fused provider's last known location, filled asynchronously after
   * onCreate; both stay null if no fix arrives, and they serve only as a fallback when the report
   * carries no coordinates of its own.
   */
  private Double latitude, longitude;
  private DataHazardInspection hazardFull;
  private DataHazard hazard;
  /**
   * Boxed Booleans that initView always assigns, whether or not extras are present, before
   * loadingData, showSuccess or onCompleted unbox them.
   */
  private Boolean isFromOffline;
  private Boolean isFromDraft;
  private DataDraftSap dataDraftSap;
  /**
   * The draft as rewritten by updateData, handed back to the caller in showSuccess.
   */
  private DataDraftSap finalDataDraftSap;
  private DataOffline offline;
  /**
   * Starts as an empty DataOffline in initView and is replaced by the rewritten entry in
   * updateData; showSuccess returns whichever it holds.
   */
  private DataOffline finalOffline;
  private Gson gson = new Gson();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hazard);
    ButterKnife.bind(this);
    application = (BaseApplication) getApplicationContext();
    presenter = new HazardPresenter(new OfflineRepositoryImpl());
    presenter.attachView(this);
    presenter.setDraftSapRepository(new DraftSapRepositoryImpl());

    merlin = new Merlin.Builder().withConnectableCallbacks().withDisconnectableCallbacks().build(this);
    merlinsBeard = new MerlinsBeard.Builder().build(this);

    FusedLocationProviderClient mFusedLocationClient;
    mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

    // Location permission is requested only when neither the fine nor the coarse grant is held;
    // getLastLocation is still called straight after, without waiting for the user's answer.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, Constant.PERMISSIONS_HSE_APP, 200);
    }
    mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
      if (location != null) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        Timber.d("My Location HAZARD : " + location.getLatitude() + " , " + location.getLongitude());
      }
    });

    initView();

    // Must follow initView, because loadingData reads the flags and the parcelled entries that
    // initView takes from the intent.
    loadingData();
  }

  private void initView() {
    if (toolbarTitle != null && toolbar != null) {
      toolbarTitle.setText(R.string.form_hazard);
      setSupportActionBar(toolbar);
    }

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    // Setting the stepper's adapter first lets the draft flag be passed to it below, once the
    // extras are read.
    stepperLayout.setAdapter(new HazardStepper(getSupportFragmentManager(), this));
    stepperLayout.setListener(this);

    if (getIntent().getExtras() != null) {
      Timber.i("DEVELOPER ADA INTENT");
      offline = getIntent().getExtras().getParcelable("dataOffline");
      // Missing boolean extras default to false, so an intent that carries only some of the keys
      // still leaves both flags set.
      isFromOffline = getIntent().getExtras().getBoolean("isFromOffline", false);
      isFromDraft = getIntent().getExtras().getBoolean("isFromDraft", false);
      dataDraftSap = getIntent().getExtras().getParcelable("dataDraft");

      ((HazardStepper) stepperLayout.getAdapter()).setIsFromDraft(isFromDraft);
    } else {
      Timber.i("DEVELOPER TIDAK ADA INTENT");
      isFromOffline = false;
      isFromDraft = false;
    }
    // Flags are mirrored into BaseApplication, where the stepper's steps can read them.
    finalOffline = new DataOffline();
    application.setIsFromOffline(isFromOffline);
    application.setIsFromDraft(isFromDraft);
  }

  /**
   * Restores a stored report into BaseApplication so the form opens with its values; nothing
   * happens for a brand-new report.
   */
  private void loadingData() {
    if (isFromOffline || isFromDraft) {
      // Draft JSON wins over offline JSON: if dataDraftSap exists and yields a string, that string
      // is used; if the draft is null or its getter yields null, the offline entry's JSON is
      // tried, and null results when both are missing.
      String json = Optional.ofNullable(dataDraftSap).map(draft -> draft.getJsonData())
          .orElse(Optional.ofNullable(offline).map(offlineEntry -> offlineEntry.getJsonData()).orElse(null));
      String fullJson = Optional.ofNullable(dataDraftSap).map(draft -> draft.getFullJsonData())
          .orElse(Optional.ofNullable(offline).map(offlineEntry -> offlineEntry.getFullJsonData()).orElse(null));
      // Both JSON strings must be non-blank; if either is missing no field is restored, though the
      // draft's geotagging and tools below are still read.
      if (StringUtils.isNotBlank(json) && StringUtils.isNotBlank(fullJson)) {
        hazard = gson.fromJson(json, DataHazard.class);
        hazardFull = gson.fromJson(fullJson, DataHazardInspection.class);
        application.setCompany(hazardFull.getDataCompany());
        application.setPic(hazardFull.getPic());

        application.setSite(hazardFull.getDataSite());
        application.setLocation(hazardFull.getDataLocation());
        application.setLocationDetail(hazardFull.getDataLocationDetail());
        application.setLocationDescription(hazardFull.getKetLokasi());
        application.setPjaBC(hazardFull.getPjaBC());
        application.setPjaWorkfriend(hazardFull.getPjaPartner());

        // An OAK id counts only when it is non-null, non-empty and not the literal text "null",
        // which is what String.valueOf writes in submitData when no id was chosen; for example
        // "null" gives no OAK and a null report id, while "42" gives an OAK with report id 42.
        if ((hazardFull.getIdOakRegister() != null && !hazardFull.getIdOakRegister().equals("") && !hazardFull.getIdOakRegister().equals("null"))) {
          application.setAnyOAK(true);
        } else {
          application.setAnyOAK(false);
        }
        if ((hazardFull.getIdOakRegister() != null && !hazardFull.getIdOakRegister().equals("") && !hazardFull.getIdOakRegister().equals("null"))) {
          application.setOakIdReport(Integer.valueOf(hazardFull.getIdOakRegister()));
        } else {
          application.setOakIdReport(null);
        }
        application.setRule(hazardFull.getGoldenRule());
        application.setCategory(hazardFull.getCategory());
        application.setObject(hazardFull.getObject());
        application.setObjectDetail(hazardFull.getObjectDetail());
        application.setQuickAction(hazardFull.getQuickAction());
        application.setToolsPengamatan(hazardFull.getToolsPengamatan());

        DataHazard hazardHana = new DataHazard();
        hazardHana.setDescription(hazardFull.getDeskripsi());
        application.setHazard(hazard);
        DataPhoto photo = new DataPhoto();
        // The image URI comes from the full inspection JSON, while the Base64 data and captions
        // come from the first entry of the hazard's photo list, so the stored hazard must hold at
        // least one photo.
        photo.setImageUri(Uri.parse(hazardFull.getPhotoPath()));
        photo.setImageBase64(hazard.getDataPhotoList().get(0).getImageBase64());
        photo.setImageDescription(hazard.getDataPhotoList().get(0).getImageDescription());
        photo.setDescription(hazard.getDataPhotoList().get(0).getDescription());
        application.setPhoto(photo);
        // Stored coordinates are restored as the report's own, so submitData and updateData prefer
        // them over the device position.
        application.setLatitudeReport(hazard.getLatitude());
        application.setLongitudeReport(hazard.getLongitude());
      }
      // Geotags and the observation tool are stored as separate JSON on the draft; the tool parsed
      // here replaces the one set from the full inspection JSON above.
      if (dataDraftSap != null) {
        Gson gson = new Gson();
        DataGeoTagging[] dataGeoTaggings = gson.fromJson(dataDraftSap.getGeoTagging(), DataGeoTagging[].class);
        application.setDataGeoTaggings(Arrays.asList(dataGeoTaggings));
        application.setDataDraftSap(dataDraftSap);
        DataToolsPengamatan dataToolsPengamatan = gson.fromJson(dataDraftSap.getToolsPengamatan(), DataToolsPengamatan.class);
        application.setToolsPengamatan(dataToolsPengamatan);
      }
    }
  }

  /**
   * Called synchronously by the presenter once the repository write succeeds, and directly by
   * onCompleted in developer mode.
   */
  @Override public void showSuccess() {
    // Applies to a draft sent as a new report through submitData; developer mode skips the
    // deletion because no save took place.
    if (isFromDraft && !isFromOffline && !Constant.DEVELOPER_MODE) {
      // The draft is deleted only once the hazard has been saved.
      presenter.getDraftSapRepository().deleteDraft(dataDraftSap.getId());
    }
    // Shared fields are cleared before the result intent is built, and the intent uses only
    // activity fields, which remain set.
    cleanUpData();
    Intent returnIntent = new Intent();
    // The caller receives the rewritten offline entry or draft; a new report returns an intent
    // with no extras.
    if (isFromOffline) {
      returnIntent.putExtra("dataOffline", finalOffline);
    } else if (isFromDraft) {
      returnIntent.putExtra("dataDraft", finalDataDraftSap);
    }
    setResult(Activity.RESULT_OK, returnIntent);
    finishAndRemoveTask();
  }

  /**
   * Hides the spinner and shows the stepper again so the user can retry; no message is shown,
   * unlike showError.
   */
  @Override public void showFailed() {
    pbLoading.setVisibility(View.GONE);
    stepperLayout.setVisibility(View.VISIBLE);
  }

  @Override public void showError(Throwable throwable) {
    Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    Timber.w(throwable);
    pbLoading.setVisibility(View.GONE);
    stepperLayout.setVisibility(View.VISIBLE);
  }

  @Override public void onStepSelected(int newStepPosition) {

  }

  /**
   * Swaps the stepper for the spinner before saving; each failure path, and the dialog's No
   * button, swaps them back.
   */
  @Override public void onCompleted(View completeButton) {
    pbLoading.setVisibility(View.VISIBLE);
    stepperLayout.setVisibility(View.GONE);
    if (Constant.DEVELOPER_MODE) {
      showSuccess();
    } else {
      // Only an offline entry is rewritten in place; a new report or a draft asks for confirmation
      // and is then saved as a new offline entry.
      if (isFromOffline) {
        updateData();
      } else {
        showDialog();
      }
    }
  }

  @Override public void onError(VerificationError verificationError) {
    Toast.makeText(this, verificationError.getErrorMessage(), Toast.LENGTH_SHORT).show();
    Timber.w(verificationError.getErrorMessage());
  }

  @Override public void onReturn() {
    finish();
  }

  /**
   * Merlin is bound here and unbound in onPause, so connection callbacks only fire while the
   * activity is in the foreground.
   */
  @Override protected void onResume() {
    super.onResume();
    merlin.bind();
    checkNetworkDelay();
  }

  private void checkNetworkDelay() {
    // The connection check runs 500 ms later and sets the menu icon, so it relies on
    // onCreateOptionsMenu having assigned the online item by then.
    new android.os.Handler().postDelayed(this::checkConnection, 500);
  }

  @Override protected void onPause() {
    super.onPause();
    merlin.unbind();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
    // A configuration change such as rotation keeps the form's shared state, while a real destroy
    // wipes it.
    if (!isChangingConfigurations()) {
      cleanUpData();
    }
  }

  private void showDialog() {
    AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.dialog_warning).setMessage(R.string.dialog_send_report)
        .setPositiveButton(R.string.dialog_yes, (dialogInterface, which) -> {
          submitData();
          dialogInterface.dismiss();
        })
        .setNegativeButton(R.string.dialog_no, (dialogInterface, which) -> {
          pbLoading.setVisibility(View.GONE);
          stepperLayout.setVisibility(View.VISIBLE);
          dialogInterface.dismiss();
        })
        .create();
    // The dialog can't be dismissed by back or an outside tap, so one of the two buttons always
    // runs and restores or submits the form.
    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * Builds a new offline record from the values the steps left in BaseApplication; every one of
   * those objects must be set, because each is dereferenced for its id or name.
   */
  private void submitData() {
    // The shared hazard object is filled in place, so the ids written here are also visible
    // through BaseApplication until cleanUpData runs.
    DataHazard dataHazard = application.getHazard();
    DataHazardInspection dataHazardInsp = new DataHazardInspection();

    dataHazard.setCompanyId(application.getCompany().getId());
    dataHazard.setSiteId(application.getSite().getId());
    dataHazard.setLocationId(application.getLocation().getId());
    dataHazard.setLocationDetailId(application.getLocationDetail().getId());
    dataHazard.setPicId(application.getPic().getId());
    dataHazard.setCategoryId(application.getCategory().getId());
    dataHazard.setObjectId(application.getObject().getId());
    dataHazard.setIdObyekDetil(application.getObjectDetail().getId());
    dataHazard.setIdQuickAction(application.getQuickAction().getId());
    dataHazard.setGoldenRuleId(application.getRule().getId());
    dataHazard.setReporterId(this.getSessionManager().getUserId());
    dataHazard.setDataPhotoList(Collections.singletonList(application.getPhoto()));
    // PJA ids are narrowed to int before being widened to BigInteger.
    dataHazard.setIdPja(BigInteger.valueOf(application.getPjaBC().getId().intValue()));
    dataHazard.setIdPjaChild(BigInteger.valueOf(application.getPjaWorkFriend().getId().intValue()));

    // Report coordinates are used only when both are present; otherwise the device position fills
    // in, even when one or both values are null.
    if ((application.getLatitudeReport() != null) && (application.getLongitudeReport() != null)) {
      dataHazard.setLatitude(application.getLatitudeReport());
      dataHazard.setLongitude(application.getLongitudeReport());
    } else {

      dataHazard.setLatitude(latitude);
      dataHazard.setLongitude(longitude);
    }
    dataHazard.setIdOakRegister(application.getOakIdReport());
    // A fresh UUID per submission also becomes the offline record's id below, linking the record
    // to the hazard inside it.
    dataHazard.setMobileUUID(UUID.randomUUID().toString());
    dataHazard.setCreateDate(Helper.getDateForTodayWithPattern("yyyy-MM-dd"));
    dataHazard.setIdToolsObservation(application.getToolsPengamatan().getId());
    dataHazard.setIsBeDraft(isFromDraft);

    dataHazardInsp.setDataCompany(application.getCompany());
    dataHazardInsp.setPic(application.getPic());
    dataHazardInsp.setReporterName(this.getSessionManager().getUserName());
    dataHazardInsp.setPjaBC(application.getPjaBC());
    dataHazardInsp.setPjaPartner(application.getPjaWorkFriend());

    dataHazardInsp.setDataSite(application.getSite());
    dataHazardInsp.setDataLocation(application.getLocation());
    dataHazardInsp.setDataLocationDetail(application.getLocationDetail());
    dataHazardInsp.setKetLokasi(application.getHazard().getLocationInfo());
    dataHazardInsp.setCategory(application.getCategory());
    dataHazardInsp.setGoldenRule(application.getRule());
    dataHazardInsp.setObject(application.getObject());
    dataHazardInsp.setObjectDetail(application.getObjectDetail());
    dataHazardInsp.setDeskripsi(application.getHazard().getDescription());
    dataHazardInsp.setQuickAction(application.getQuickAction());
    // String.valueOf stores a missing OAK id as the text "null", which loadingData recognises when
    // reading it back.
    dataHazardInsp.setIdOakRegister(String.valueOf(application.getOakIdReport()));
    dataHazardInsp.setPhotoPath(application.getPhoto().getImageUri().getPath());
    dataHazardInsp.setToolsPengamatan(application.getToolsPengamatan());
    dataHazardInsp.setIsBeDraft(isFromDraft);

    // For a draft, the draft's photo time, or the current time when it has none, is recorded, and
    // the draft's own coordinates replace the ones chosen above, each only when non-null.
    if (isFromDraft) {
      if (dataDraftSap.getPhotoDate() != null) {
        dataHazard.setBeDraftPhotoDate(Helper.getTimeWithPatern(dataDraftSap.getPhotoDate(), "yyyy-MM-dd HH:mm:ss"));
      } else {
        dataHazard.setBeDraftPhotoDate(Helper.getTimeForTodayWithPatern("yyyy-MM-dd HH:mm:ss"));
      }

      if (dataDraftSap.getLocationLongitude() != null) {
        dataHazard.setLongitude(dataDraftSap.getLocationLongitude());
      }

      if (dataDraftSap.getLocationLatitude() != null) {
        dataHazard.setLatitude(dataDraftSap.getLocationLatitude());
      }
    }

    // The list label joins site, location and detail names, for example "Site A | Pit 1 | Ramp".
    String label =
        application.getSite().getName() + " | " + application.getLocation().getName() + " | " + application.getLocationDetail().getName();

    // The record stores two JSON forms: the id-based hazard in jsonData and the full inspection
    // with whole objects in fullJsonData, the pair loadingData reads back.
    DataOffline dataOffline = new DataOffline();
    dataOffline.setId(dataHazard.getMobileUUID());
    dataOffline.setType("HAZARD");
    dataOffline.setLabel(label);
    dataOffline.setCreatedDate(Helper.getTimeForToday());
    dataOffline.setJsonData(gson.toJson(dataHazard));
    dataOffline.setFullJsonData(gson.toJson(dataHazardInsp));

    presenter.createHazard(dataOffline);
  }

  /**
   * Rewrites an existing entry with the edited values; the field mapping matches submitData except
   * that the draft flag is not set and the photo path depends on the entry's source.
   */
  private void updateData() {
    DataHazard dataHazard = application.getHazard();
    DataHazardInspection dataHazardInsp = new DataHazardInspection();

    dataHazard.setCompanyId(application.getCompany().getId());
    dataHazard.setSiteId(application.getSite().getId());
    dataHazard.setLocationId(application.getLocation().getId());
    dataHazard.setLocationDetailId(application.getLocationDetail().getId());
    dataHazard.setPicId(application.getPic().getId());
    dataHazard.setCategoryId(application.getCategory().getId());
    dataHazard.setObjectId(application.getObject().getId());
    dataHazard.setIdObyekDetil(application.getObjectDetail().getId());
    dataHazard.setIdQuickAction(application.getQuickAction().getId());
    dataHazard.setGoldenRuleId(application.getRule().getId());
    dataHazard.setReporterId(this.getSessionManager().getUserId());
    dataHazard.setDataPhotoList(Collections.singletonList(application.getPhoto()));
    dataHazard.setIdPja(BigInteger.valueOf(application.getPjaBC().getId().intValue()));
    dataHazard.setIdPjaChild(BigInteger.valueOf(application.getPjaWorkFriend().getId().intValue()));

    if ((application.getLatitudeReport() != null) && (application.getLongitudeReport() != null)) {
      dataHazard.setLatitude(application.getLatitudeReport());
      dataHazard.setLongitude(application.getLongitudeReport());
    } else {

      dataHazard.setLatitude(latitude);
      dataHazard.setLongitude(longitude);
    }
    dataHazard.setIdOakRegister(application.getOakIdReport());
    // The hazard JSON receives a new mobile UUID, while an offline record keeps its original id,
    // type and creation time below.
    dataHazard.setMobileUUID(UUID.randomUUID().toString());
    dataHazard.setCreateDate(Helper.getDateForTodayWithPattern("yyyy-MM-dd"));
    dataHazard.setIdToolsObservation(application.getToolsPengamatan().getId());

    dataHazardInsp.setDataCompany(application.getCompany());
    dataHazardInsp.setPic(application.getPic());
    dataHazardInsp.setReporterName(this.getSessionManager().getUserName());
    dataHazardInsp.setPjaBC(application.getPjaBC());
    dataHazardInsp.setPjaPartner(application.getPjaWorkFriend());

    dataHazardInsp.setDataSite(application.getSite());
    dataHazardInsp.setDataLocation(application.getLocation());
    dataHazardInsp.setDataLocationDetail(application.getLocationDetail());
    dataHazardInsp.setKetLokasi(application.getHazard().getLocationInfo());
    dataHazardInsp.setCategory(application.getCategory());
    dataHazardInsp.setGoldenRule(application.getRule());
    dataHazardInsp.setObject(application.getObject());
    dataHazardInsp.setObjectDetail(application.getObjectDetail());
    dataHazardInsp.setDeskripsi(application.getHazard().getDescription());
    dataHazardInsp.setQuickAction(application.getQuickAction());
    dataHazardInsp.setIdOakRegister(String.valueOf(application.getOakIdReport()));
    dataHazardInsp.setToolsPengamatan(application.getToolsPengamatan());

    Gson gson = new Gson();

    String label =
        application.getSite().getName() + " | " + application.getLocation().getName() + " | " + application.getLocationDetail().getName();

    if (isFromOffline) {
      dataHazardInsp.setPhotoPath(application.getPhoto().getImageUri().getPath());
      DataOffline dataOffline = new DataOffline();
      dataOffline.setId(offline.getId());
      dataOffline.setType(offline.getType());
      dataOffline.setLabel(label);
      dataOffline.setCreatedDate(offline.getCreatedDate());
      dataOffline.setJsonData(gson.toJson(dataHazard));
      dataOffline.setFullJsonData(gson.toJson(dataHazardInsp));
      // Kept so showSuccess can return the rewritten entry to the caller; the presenter's reply
      // arrives synchronously, before this method returns.
      finalOffline = dataOffline;
      presenter.updateDetailReport(dataOffline);
    } else if (isFromDraft) {
      // For a draft the photo path is the draft's stored URI rather than the path of the shared
      // photo.
      dataHazardInsp.setPhotoPath(dataDraftSap.getImageUri());

      dataDraftSap.setLabel(label);
      dataDraftSap.setJsonData(gson.toJson(dataHazard));
      dataDraftSap.setFullJsonData(gson.toJson(dataHazardInsp));
      dataDraftSap.setUpdatedDate(new Date());
      finalDataDraftSap = dataDraftSap;
      presenter.updateDetailDraft(dataDraftSap);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow closes the form without saving; the shared state is cleared by
    // onDestroy.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_indicator_online, menu);
    online = menu.findItem(R.id.menu_online);
    // The item serves only as a connection indicator, so it is disabled and can't be tapped.
    online.setEnabled(false);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Sets the icon from the current connection state at once, then on first use registers callbacks
   * that keep it updated.
   */
  private void checkConnection() {
    if (merlinsBeard.isConnected()) {
      online.setIcon(R.drawable.online_indicator);
    } else {
      online.setIcon(R.drawable.offline_indicator);
    }

    if (connectionCallbacksRegistered) {
      return;
    }
    connectionCallbacksRegistered = true;

    // Merlin callbacks may arrive off the main thread, so each icon change and the snackbar are
    // posted to the UI thread.
    merlin.registerConnectable(() -> {
      runOnUiThread(() -> online.setIcon(R.drawable.online_indicator));
    });
    merlin.registerDisconnectable(() -> {
      runOnUiThread(() -> {
        online.setIcon(R.drawable.offline_indicator);
        Snackbar.make(findViewById(R.id.ll_hazard), "Device Tidak Terhubung ke Jaringan", Snackbar.LENGTH_SHORT).show();
      });
    });
  }

  /**
   * Resets every form field kept in BaseApplication so the next report starts empty; it runs on a
   * successful save and on a final destroy.
   */
  private void cleanUpData() {
    application.setHazard(null);
    application.setCompany(null);
    application.setSite(null);
    application.setLocation(null);
    application.setLocationDetail(null);
    application.setPic(null);
    application.setCategory(null);
    application.setObject(null);
    application.setObjectDetail(null);
    application.setQuickAction(null);
    application.setRule(null);
    application.setPhoto(null);
    application.getHazard().setDescription(null);
    application.getObservation().setDescription(null);
    application.getInspection().setDescription(null);
    application.getHazard().setLocationInfo(null);
    application.getObservation().setLocationInfo(null);
    application.getInspection().setLocationInfo(null);
    application.getIncident().setLocationInfo(null);
    application.setPjaBC(null);
    application.setPjaWorkfriend(null);
    application.setLatitudeReport(null);
    application.setLongitudeReport(null);
    application.setAnyOAK(false);
    application.setOakIdReport(null);
    application.setLocationDescription(null);
    application.setToolsPengamatan(null);
    application.setDataGeoTaggings(null);
  }
}

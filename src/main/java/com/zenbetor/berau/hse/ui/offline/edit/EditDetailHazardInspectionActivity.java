/*
 * Edits one saved offline hazard or inspection report and saves the changed copy through the
 * presenter. initView reads the record from the intent, parses its full JSON into the form model,
 * and parses its type-specific JSON into a hazard or an inspection. loadingData fills the views
 * from that model. Each edit icon opens a picker for a result, and onActivityResult writes the
 * choice into both the model and its label. On confirm, updateReport rebuilds both JSON payloads
 * into a new record, and showSuccess returns it to the caller. A new photo goes through the bottom
 * sheet, then setImage, the cropper, and a Base64 conversion.
 */
package com.zenbetor.berau.hse.ui.offline.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.esafirm.imagepicker.model.Image;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BasePhotoActivity;
import com.zenbetor.berau.hse.base.BaseRepository;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataHazard;
import com.zenbetor.berau.hse.data.entity.DataHazardInspection;
import com.zenbetor.berau.hse.data.entity.DataInspection;
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataQuickAction;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.object.DialogObjectActivity;
import com.zenbetor.berau.hse.ui.dialog.object.detail.DialogObjectDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.pja.DialogPjaActivity;
import com.zenbetor.berau.hse.ui.dialog.pjachild.DialogPjaChildActivity;
import com.zenbetor.berau.hse.ui.dialog.quickaction.DialogQuickActionActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.zenbetor.berau.hse.ui.menuhome.menuphoto.BottomMenuPhotoFragment;
import com.zenbetor.berau.hse.util.Helper;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.zenbetor.berau.hse.util.PermissionManager;
import com.zenbetor.berau.hse.util.PermissionReportManager;
import com.zenbetor.berau.hse.util.PermissionReportManager13;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.IOException;
import java.math.BigInteger;

import timber.log.Timber;

/**
 * Acts as the presenter's view and as the callback target for the photo sheet and for both
 * ImageHelper conversions.
 */
public class EditDetailHazardInspectionActivity extends BasePhotoActivity implements EditDetailView, BottomMenuPhotoFragment.OnGetPhotoOrGallery, ImageHelper.OnResultBitmap, ImageHelper.OnResultImageBase64 {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_text)
	TextView toolbarTitle;
	@BindView(R.id.tv_tanggal_pelaporan)
	TextView tvTanggalPelaporan;
	@BindView(R.id.tv_pelapor_name)
	TextView tvPelaporName;
	@BindView(R.id.et_location_info)
	EditText etLocationInfo;
	@BindView(R.id.et_object_description)
	EditText etObjectDescription;
	@BindView(R.id.iv_edit_tools_pengamatan)
	ImageView ivEditToolsPengamatan;
	@BindView(R.id.iv_edit_company)
	ImageView ivEditCompany;
	@BindView(R.id.iv_edit_pic)
	ImageView ivEditPic;
	@BindView(R.id.iv_edit_site)
	ImageView ivEditSite;
	@BindView(R.id.iv_edit_location)
	ImageView ivEditLocation;
	@BindView(R.id.iv_edit_location_detail)
	ImageView ivEditLocationDetail;
	@BindView(R.id.iv_edit_pja_bc)
	ImageView ivEditPjaBC;
	@BindView(R.id.iv_edit_pja_partner)
	ImageView ivEditPjaPartner;
	@BindView(R.id.rl_pja_bc)
	RelativeLayout rlPjaBc;
	@BindView(R.id.rl_pja_partner)
	RelativeLayout rlPjaPartner;
	@BindView(R.id.tv_category_name)
	TextView tvCategoryName;
	@BindView(R.id.iv_edit_category)
	ImageView ivEditCategory;
	@BindView(R.id.tv_object_name)
	TextView tvObjectName;
	@BindView(R.id.iv_edit_object)
	ImageView ivEditObject;
	@BindView(R.id.tv_sub_object_name)
	TextView tvSubObjectName;
	@BindView(R.id.iv_edit_object_detail)
	ImageView ivEditObjectDetail;
	@BindView(R.id.tv_golden_rule_name)
	TextView tvGoldenRuleName;
	@BindView(R.id.iv_edit_golden_rule)
	ImageView ivEditGoldenRule;
	@BindView(R.id.rl_golden_rule)
	RelativeLayout rlGoldenRule;
	@BindView(R.id.tv_quick_action_name)
	TextView tvQuickActionName;
	@BindView(R.id.iv_edit_quick_action)
	ImageView ivEditQuickAction;
	@BindView(R.id.rl_quick_action)
	RelativeLayout rlQuickAction;
	@BindView(R.id.iv_object_image)
	ImageView ivObjectImage;
	@BindView(R.id.et_id_oak_register)
	TextView etIdOakRegister;
	@BindView(R.id.bt_confirm)
	Button btConfirm;
	@BindView(R.id.iv_edit_photo)
	ImageView ivEditPhoto;
	@BindView(R.id.tv_tools_pengamatan_name)
	TextView tvToolsPengamatanName;
	@BindView(R.id.tv_pja_partner_name)
	TextView tvPjaPartnerName;
	@BindView(R.id.tv_pja_bc_name)
	TextView tvPjaBcName;
	@BindView(R.id.tv_site_name)
	TextView tvSiteName;
	@BindView(R.id.tv_sub_location_name)
	TextView tvSubLocationName;
	@BindView(R.id.tv_pic_name)
	TextView tvPicName;
	@BindView(R.id.tv_company_name)
	TextView tvCompanyName;
	@BindView(R.id.tv_location_name)
	TextView tvLocationName;
	@BindView(R.id.iv_edit_location_info)
	ImageView ivEditLocationInfo;
	@BindView(R.id.iv_edit_id_oak)
	ImageView ivEditIdOak;
	@BindView(R.id.iv_edit_description)
	ImageView ivEditDescription;

	private EditDetailPresenter presenter;
	/**
	 * offline is the record opened from the intent and supplies the id, type and creation date on
	 * save; finalOffline holds the rebuilt record that showSuccess hands back.
	 */
	private DataOffline offline, finalOffline;
	/**
	 * Form state parsed from the record's full JSON; every picker result writes into it, and
	 * updateReport reads most saved values from it.
	 */
	private DataHazardInspection hazardInspection;
	private BottomMenuPhotoFragment photoFragment;
	/**
	 * cropImageUri holds a picked image while storage access is requested; finalImageUri is the
	 * photo written back on save, either the stored one or the latest crop.
	 */
	private Uri cropImageUri, finalImageUri;
	/**
	 * Seeded from the stored photo in initView and replaced in showImageString after a crop, so
	 * saving without a new photo writes the old data back unchanged.
	 */
	private String finalImageBase64;
	private BaseRepository repository;

	/**
	 * Receives the Base64 of the shown photo in loadingData and showImageString.
	 */
	private DataTaskListImage image = new DataTaskListImage();
	/**
	 * Only the one matching the record's type is filled; it supplies the reporter, coordinates,
	 * UUID, creation date and photo list when saving.
	 */
	private DataInspection inspection;
	private DataHazard hazard;
	/**
	 * Set from the picked photo's EXIF in setImage and set to null when the photo has no
	 * coordinates.
	 */
	private Double latitude, longitude;

	private Gson gson = new Gson();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hazard_inspection_edit);
		ButterKnife.bind(this);

		if (toolbarTitle != null && toolbar != null) {
			toolbarTitle.setText("Edit Laporan");
			setSupportActionBar(toolbar);
		}

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		// initView must run before loadingData, which reads offline and hazardInspection without
		// checks, and initEvent comes last so the listeners act on loaded state.
		setupUI();
		initView();
		loadingData();
		initEvent();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The up arrow closes the screen without saving; the event is still passed on to the
		// superclass afterwards.
		if (id == android.R.id.home)

			finish();

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// This is the code setImage uses when asking for storage access. cropImageUri was saved
		// before that request so the crop can continue here once access is granted.
		if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
			if (cropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				startCropImageActivity(cropImageUri);
			} else {
				Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Each code pairs with a picker launched in initEvent. Only data is checked, not
		// resultCode, so any return that carries data is applied, and a picker that returns no
		// data leaves the model unchanged.
		if (requestCode == 1045 && data != null) {
			DataToolsPengamatan toolsPengamatan = data.getParcelableExtra("data_tools_pengamatan");
			hazardInspection.setToolsPengamatan(toolsPengamatan);
			tvToolsPengamatanName.setText(toolsPengamatan.getName());
		}

		if (requestCode == 1001 && data != null) {
			DataCompany company = data.getParcelableExtra("data_company");
			hazardInspection.setDataCompany(company);

			tvCompanyName.setText(company.getName());
		}

		if (requestCode == 1008 && data != null) {
			DataEmployee employee = data.getParcelableExtra("data_employee");
			hazardInspection.setPic(employee);

			tvPicName.setText(employee.getName());
		}

		if (requestCode == 1017 && data != null) {
			DataPJA pja = data.getParcelableExtra("data_pja");
			hazardInspection.setPjaBC(pja);

			tvPjaBcName.setText(pja.getName());
		}

		// Reads the same "data_pja" extra as the BC picker, so only the request code tells the two
		// apart.
		if (requestCode == 1018 && data != null) {
			DataPJA pjaChild = data.getParcelableExtra("data_pja");
			hazardInspection.setPjaPartner(pjaChild);

			tvPjaPartnerName.setText(pjaChild.getName());
		}

		// Choosing a site clears the partner PJA in the model but keeps the BC PJA, location and
		// sub location objects; their labels were already blanked when the site picker opened.
		if (requestCode == 1007 && data != null) {
			DataSite site = data.getParcelableExtra("data_site");
			hazardInspection.setDataSite(site);
			hazardInspection.setPjaPartner(null);

			tvSiteName.setText(site.getName());
		}

		if (requestCode == 1003 && data != null) {
			DataLocation location = data.getParcelableExtra("data_location");
			hazardInspection.setDataLocation(location);

			tvLocationName.setText(location.getName());
		}

		if (requestCode == 1004 && data != null) {
			DataLocationDetail sublocation = data.getParcelableExtra("data_location_detail");
			hazardInspection.setDataLocationDetail(sublocation);

			tvSubLocationName.setText(sublocation.getName());
		}

		if (requestCode == 1005 && data != null) {
			DataObject object = data.getParcelableExtra("data_object");
			hazardInspection.setObject(object);

			tvObjectName.setText(object.getName());
		}

		if (requestCode == 1006 && data != null) {
			DataObjectDetail subobject = data.getParcelableExtra("data_object_detail");
			hazardInspection.setObjectDetail(subobject);

			tvSubObjectName.setText(subobject.getName());
		}

		if (requestCode == 1019 && data != null) {
			DataQuickAction quickAction = data.getParcelableExtra("data_quick_action");
			hazardInspection.setQuickAction(quickAction);

			tvQuickActionName.setText(quickAction.getName());
		}

		// Unlike the pickers above, the crop result is used only with RESULT_OK.
		if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
			CropImage.ActivityResult result = CropImage.getActivityResult(data);

			Uri croppedImageUri = result.getUri();

			finalImageUri = croppedImageUri;

			ivObjectImage.setImageURI(croppedImageUri);

			// The Base64 result comes back through showImageString, which sets finalImageBase64
			// for the next save.
			ImageHelper.convertImageToBase64(this, croppedImageUri, this);

			closePopUpChooseImage(photoFragment);
		}
	}

	private void setupUI() {
		// The category cannot be changed here; updateReport copies the loaded category as is.
		ivEditCategory.setVisibility(View.GONE);
	}

	private void initView() {
		// Empty placeholder until updateReport replaces it with the rebuilt record.
		finalOffline = new DataOffline();
		repository = new BaseRepository();
		photoFragment = new BottomMenuPhotoFragment(this);
		// A sheet Android rebuilt with the screen is the one open, and the one to close.
		for (Fragment fragment : getSupportFragmentManager().getFragments())
			if (fragment instanceof BottomMenuPhotoFragment) photoFragment = (BottomMenuPhotoFragment) fragment;
		presenter = new EditDetailPresenter(
				new OfflineRepositoryImpl()
		);
		// Attached before any save can reach it and detached in onDestroy.
		presenter.attachView(this);

		if (getIntent().getExtras() != null) {
			// Read under the same "dataOffline" key that showSuccess uses for the result.
			offline = getIntent().getExtras().getParcelable("dataOffline");
		}

		if (offline != null) {
			String json = offline.getJsonData();
			String fullJson = offline.getFullJsonData();

			// loadingData needs hazardInspection, so the record must carry full JSON.
			if (fullJson != null) {
				hazardInspection = gson.fromJson(fullJson, DataHazardInspection.class);
			}

			String type = offline.getType();
			// Any type other than the two cases leaves both hazard and inspection null, and
			// updateReport then builds no type-specific JSON.
			switch (type) {
				case "HAZARD":
					hazard = gson.fromJson(json, DataHazard.class);

					// Only the first photo is used, so the stored list must hold at least one
					// entry.
					DataPhoto hazardPhoto = hazard.getDataPhotoList().get(0);
					finalImageUri = hazardPhoto.getImageUri();
					finalImageBase64 = hazard.getDataPhotoList().get(0).getImageBase64();

					break;
				case "INSPECTION":
					inspection = gson.fromJson(json, DataInspection.class);

					DataPhoto inspectionPhoto = inspection.getDataPhotoList().get(0);
					finalImageUri = inspectionPhoto.getImageUri();
					finalImageBase64 = inspection.getDataPhotoList().get(0).getImageBase64();

					break;
				default:
					Timber.d("Constant Type Not Found");
					break;
			}
		}
	}

	private void loadingData() {
		// Needs offline and hazardInspection from initView, and each nested object read below must
		// be non-null.
		tvTanggalPelaporan.setText(offline.getCreatedDate());
		tvPelaporName.setText(hazardInspection.getReporterName());
		etLocationInfo.setText(hazardInspection.getKetLokasi());
		etObjectDescription.setText(hazardInspection.getDeskripsi());
		tvToolsPengamatanName.setText(hazardInspection.getToolsPengamatan() == null ? "-" : hazardInspection.getToolsPengamatan().getName());
		// A name is shown only when the repository finds that id in local data; otherwise the
		// label shows "-". Because "-" is not empty, the label checks in the pickers and in
		// updateReport treat it as filled. For example, a location id missing locally shows "-",
		// yet the location detail picker still opens with the stored id.
		tvCompanyName.setText(repository.findCompanyById(this, hazardInspection.getDataCompany().getId()) == null ? "-" : hazardInspection.getDataCompany().getName());
		tvPicName.setText(repository.findEmployeeById(this, hazardInspection.getPic().getId()) == null ? "-" : hazardInspection.getPic().getName());
		tvSiteName.setText(repository.findSiteById(this, hazardInspection.getDataSite().getId()) == null ? "-" : hazardInspection.getDataSite().getName());
		tvLocationName.setText(repository.findLocationById(this, hazardInspection.getDataLocation().getId()) == null ? "-" : hazardInspection.getDataLocation().getName());
		tvSubLocationName.setText(repository.findLocationDetailById(this, hazardInspection.getDataLocationDetail().getId()) == null ? "-" : hazardInspection.getDataLocationDetail().getName());
		// A null category id shows "-" without querying the repository.
		tvCategoryName.setText(hazardInspection.getCategory().getId() == null || repository.findCategoryById(this, hazardInspection.getCategory().getId()) == null ? "-" : hazardInspection.getCategory().getName());
		tvObjectName.setText(repository.findObjectById(this, hazardInspection.getObject().getId()) == null ? "-" : hazardInspection.getObject().getName());
		tvSubObjectName.setText(repository.findObjectDetailById(this, hazardInspection.getObjectDetail().getId()) == null ? "-" : hazardInspection.getObjectDetail().getName());
		// The PJA rows are hidden when there is no value. updateReport checks the BC label only
		// when a BC PJA is set, so a hidden empty row does not block saving.
		if (hazardInspection.getPjaBC() == null) {
			rlPjaBc.setVisibility(View.GONE);
		} else {
			rlPjaBc.setVisibility(View.VISIBLE);
			tvPjaBcName.setText(repository.findPJAById(this, hazardInspection.getPjaBC().getId()) == null ? "-" : hazardInspection.getPjaBC().getName());
		}
		if (hazardInspection.getPjaPartner() == null) {
			rlPjaPartner.setVisibility(View.GONE);
		} else {
			rlPjaPartner.setVisibility(View.VISIBLE);
			tvPjaPartnerName.setText(repository.findPJAById(this, hazardInspection.getPjaPartner().getId()) == null ? "-" : hazardInspection.getPjaPartner().getName());
		}
		if (hazardInspection.getGoldenRule() == null) {
			rlGoldenRule.setVisibility(View.GONE);
		} else {
			// A golden rule with a null or empty name hides the row just as a missing golden rule
			// does.
			if (hazardInspection.getGoldenRule().getName() == null || hazardInspection.getGoldenRule().getName().equals("")) {
				rlGoldenRule.setVisibility(View.GONE);
			} else {
				rlGoldenRule.setVisibility(View.VISIBLE);
				tvGoldenRuleName.setText(repository.findGoldenRuleById(this, hazardInspection.getGoldenRule().getId()) == null ? "-" : hazardInspection.getGoldenRule().getName());
			}
		}

		if (hazardInspection.getQuickAction() == null) {
			rlQuickAction.setVisibility(View.GONE);
		} else {
			rlQuickAction.setVisibility(View.VISIBLE);
			tvQuickActionName.setText(repository.findQuickActionById(this, hazardInspection.getQuickAction().getId()) == null ? "-" : hazardInspection.getQuickAction().getName());
		}

		if (hazardInspection.getIdOakRegister() == null) {
			// updateReport's digit checks turn this "-" placeholder into null on save.
			etIdOakRegister.setText("-");
		} else {
			etIdOakRegister.setText(hazardInspection.getIdOakRegister());
		}

		// Shows the stored photo through showImageBitmap and keeps its Base64 in image.
		if (inspection != null) {
			image.setImageBase64(inspection.getDataPhotoList().get(0).getImageBase64());
			ImageHelper.convertImageToBitmap(inspection.getDataPhotoList().get(0).getImageBase64(), this);
		}

		if (hazard != null) {
			image.setImageBase64(hazard.getDataPhotoList().get(0).getImageBase64());
			ImageHelper.convertImageToBitmap(hazard.getDataPhotoList().get(0).getImageBase64(), this);
		}

	}

	private void initEvent() {
		ivEditToolsPengamatan.setOnClickListener(v -> {
			Intent intent = new Intent(this, DialogToolsPengamatanActivity.class);
			// Every picker below is matched by its request code in onActivityResult.
			startActivityForResult(intent, 1045);
		});
		ivEditCompany.setOnClickListener(v -> {
			Intent intent = new Intent(this, DialogCompanyActivity.class);
			startActivityForResult(intent, 1001);

			// startActivityForResult returns immediately, so the PIC is cleared at once. If the
			// company picker returns nothing, the PIC stays blank while the old company remains.
			tvPicName.setText("");
			hazardInspection.setPic(new DataEmployee());
		});

		ivEditPic.setOnClickListener(v -> {

			// The gate tests the label text, not the model, so "-" or an old name lets the picker
			// open.
			if (TextUtils.isEmpty(tvCompanyName.getText().toString())) {
				Toast.makeText(this, getString(R.string.err_company_required), Toast.LENGTH_SHORT).show();
				return;
			}

			Integer companyId = hazardInspection.getDataCompany().getId();
			Intent intent = new Intent(this, DialogEmployeeActivity.class);
			intent.putExtra("data_employee_id", companyId);
			intent.putExtra("is_oak", false);
			startActivityForResult(intent, 1008);

		});

		ivEditSite.setOnClickListener(v -> {
			Intent intent = new Intent(this, DialogSiteActivity.class);
			startActivityForResult(intent, 1007);

			// Only the labels are blanked. The empty location label blocks the location detail
			// picker, the empty BC label blocks the partner picker, and updateReport refuses to
			// save until a new location and sub location are chosen.
			tvLocationName.setText("");
			tvSubLocationName.setText("");
			tvPjaBcName.setText("");
			tvPjaPartnerName.setText("");
		});

		ivEditLocation.setOnClickListener(v -> {
			if (TextUtils.isEmpty(tvSiteName.getText().toString())) {
				Toast.makeText(this, getString(R.string.err_site_required), Toast.LENGTH_SHORT).show();
				return;
			}

			Integer siteId = hazardInspection.getDataSite().getId();
			Intent intent = new Intent(this, DialogLocationActivity.class);
			intent.putExtra("data_location_id", siteId);
			startActivityForResult(intent, 1003);

			// Forces a new sub location to be picked before updateReport will accept the form.
			tvSubLocationName.setText("");
		});

		ivEditLocationDetail.setOnClickListener(v -> {
			if (TextUtils.isEmpty(tvLocationName.getText().toString())) {
				Toast.makeText(this, getString(R.string.err_location_required), Toast.LENGTH_SHORT).show();
				return;
			}

			Integer locationId = hazardInspection.getDataLocation().getId();
			Intent intent = new Intent(this, DialogLocationDetailActivity.class);
			intent.putExtra("data_location_id", locationId);
			startActivityForResult(intent, 1004);
		});

		ivEditPjaBC.setOnClickListener(v -> {
			if (TextUtils.isEmpty(tvSiteName.getText().toString())) {
				Toast.makeText(this, getString(R.string.err_site_required), Toast.LENGTH_SHORT).show();
				return;
			}

			Integer siteId = hazardInspection.getDataSite().getId();
			Intent intent = new Intent(this, DialogPjaActivity.class);
			intent.putExtra("data_pja_id", siteId);
			startActivityForResult(intent, 1017);
		});

		ivEditPjaPartner.setOnClickListener(v -> {
			if (TextUtils.isEmpty(tvPjaBcName.getText().toString())) {
				Toast.makeText(this, getString(R.string.err_pja_bc_required), Toast.LENGTH_SHORT).show();
				return;
			}

			// The partner list is keyed by the chosen BC PJA's id.
			int pja = hazardInspection.getPjaBC().getId();
			Intent intent = new Intent(this, DialogPjaChildActivity.class);
			intent.putExtra("data_pja_id", pja);
			startActivityForResult(intent, 1018);
		});

		ivEditObject.setOnClickListener(v -> {
			// A fixed source id is passed unchanged to filter the object list.
			Integer sourceDataId = 300;
			Intent intent = new Intent(this, DialogObjectActivity.class);
			intent.putExtra("data_source_data_id", sourceDataId);
			startActivityForResult(intent, 1005);

			tvSubObjectName.setText("");
			// If no new detail is picked, this empty DataObjectDetail is what gets saved.
			hazardInspection.setObjectDetail(new DataObjectDetail());
		});

		ivEditObjectDetail.setOnClickListener(v -> {
			if (TextUtils.isEmpty(tvObjectName.getText().toString())) {
				Toast.makeText(this, getString(R.string.err_object_required), Toast.LENGTH_SHORT).show();
				return;
			}

			Integer objectId = hazardInspection.getObject().getId();
			Intent intent = new Intent(this, DialogObjectDetailActivity.class);
			intent.putExtra("data_object_id", objectId);
			startActivityForResult(intent, 1006);
		});

		ivEditQuickAction.setOnClickListener(v -> {
			Intent intent = new Intent(this, DialogQuickActionActivity.class);
			startActivityForResult(intent, 1019);
		});

		ivObjectImage.setOnClickListener(v -> {
			// Android 13 and later check a separate permission set. When any permission is
			// missing, the helper requests what its check returns, and the sheet opens only on a
			// later tap.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				if (PermissionManager.hasPermissions(this, PermissionReportManager13.PERMISSIONS_REPORT)) {
					EditDetailHazardInspectionActivity.this.chooseImage(photoFragment, getSupportFragmentManager());
				} else {
					PermissionReportManager13.requestPermissionReport(this, PermissionReportManager13.checkPermissionReport(this));
				}
			} else {
				if (PermissionManager.hasPermissions(this, PermissionReportManager.PERMISSIONS_REPORT)) {
					EditDetailHazardInspectionActivity.this.chooseImage(photoFragment, getSupportFragmentManager());
				} else {
					PermissionReportManager.requestPermissionReport(this, PermissionReportManager.checkPermissionReport(this));
				}
			}
		});

		btConfirm.setOnClickListener(v -> updateReport());
	}

	private void updateReport() {
		// Validation reads the labels. Site changes blank them, and loaded values that were not
		// found still count as filled because they show "-".
		if (TextUtils.isEmpty(tvLocationName.getText().toString()) || TextUtils.isEmpty(tvSubLocationName.getText().toString())) {
			Toast.makeText(this, getString(R.string.err_location_required), Toast.LENGTH_SHORT).show();
			return;
		}
		if (hazardInspection.getPjaBC() != null && TextUtils.isEmpty(tvPjaBcName.getText().toString())) {
			Toast.makeText(this, getString(R.string.err_pja_bc_required), Toast.LENGTH_SHORT).show();
			return;
		}
		// A fresh object that receives only the fields listed here; the full JSON is rebuilt from
		// it.
		DataHazardInspection updatedHazardInspection = new DataHazardInspection();
		updatedHazardInspection.setToolsPengamatan(hazardInspection.getToolsPengamatan());
		updatedHazardInspection.setDataCompany(hazardInspection.getDataCompany());
		updatedHazardInspection.setPic(hazardInspection.getPic());
		updatedHazardInspection.setReporterName(hazardInspection.getReporterName());
		updatedHazardInspection.setPjaBC(hazardInspection.getPjaBC());
		updatedHazardInspection.setPjaPartner(hazardInspection.getPjaPartner());
		updatedHazardInspection.setDataSite(hazardInspection.getDataSite());
		updatedHazardInspection.setDataLocation(hazardInspection.getDataLocation());
		updatedHazardInspection.setDataLocationDetail(hazardInspection.getDataLocationDetail());
		// The two free-text fields come from their inputs, and every other field comes from the
		// model.
		updatedHazardInspection.setKetLokasi(etLocationInfo.getText().toString());
		updatedHazardInspection.setCategory(hazardInspection.getCategory());
		updatedHazardInspection.setGoldenRule(hazardInspection.getGoldenRule());
		updatedHazardInspection.setObject(hazardInspection.getObject());
		updatedHazardInspection.setObjectDetail(hazardInspection.getObjectDetail());
		updatedHazardInspection.setDeskripsi(etObjectDescription.getText().toString());
		updatedHazardInspection.setQuickAction(hazardInspection.getQuickAction());
		// "*" also accepts an empty string, so "" is kept as "" while "-" or "12a" becomes null in
		// the full JSON.
		updatedHazardInspection.setIdOakRegister(etIdOakRegister.getText().toString().matches("^[0-9]*$") ? etIdOakRegister.getText().toString() : null);

		Gson gson = new Gson();

		// The display label joins three names, for example "S1 | L2 | D3", so site, location and
		// location detail must all be non-null.
		String label = updatedHazardInspection.getDataSite().getName() + " | " + updatedHazardInspection.getDataLocation().getName() + " | " + updatedHazardInspection.getDataLocationDetail().getName();
		DataOffline updateOffline = new DataOffline();

		// Keeping the original id, type and creation date lets the presenter treat this as the
		// same stored report.
		updateOffline.setId(offline.getId());
		updateOffline.setType(offline.getType());
		updateOffline.setLabel(label);
		updateOffline.setCreatedDate(offline.getCreatedDate());
		updateOffline.setFullJsonData(gson.toJson(updatedHazardInspection));

		DataPhoto dataPhoto;

		String type = updateOffline.getType();
		// Both branches build the server-shaped payload from the model's ids. They differ only in
		// the reporter source and in the golden rule id, which only the hazard branch sets.
		switch (type) {
			case "INSPECTION":
				DataInspection updatedInspection = new DataInspection();

				updatedInspection.setCompanyId(hazardInspection.getDataCompany().getId());
				updatedInspection.setSiteId(hazardInspection.getDataSite().getId());
				updatedInspection.setLocationId(hazardInspection.getDataLocation().getId());
				updatedInspection.setLocationDetailId(hazardInspection.getDataLocationDetail().getId());
				updatedInspection.setLocationInfo(updatedHazardInspection.getKetLokasi());
				updatedInspection.setPicId(hazardInspection.getPic().getId());
				updatedInspection.setCategoryId(hazardInspection.getCategory().getId());
				updatedInspection.setObjectId(hazardInspection.getObject().getId());
				updatedInspection.setIdObyekDetil(hazardInspection.getObjectDetail().getId());
				updatedInspection.setIdQuickAction(hazardInspection.getQuickAction() == null ? null : hazardInspection.getQuickAction().getId());
				updatedInspection.setDescription(updatedHazardInspection.getDeskripsi());
				updatedInspection.setReporterId(inspection.getReporterId());

				// The first stored photo is changed in place, and the same list is reattached, so
				// any further photos pass through untouched.
				dataPhoto = inspection.getDataPhotoList().get(0);
				dataPhoto.setImageUri(finalImageUri);
				dataPhoto.setImageBase64(finalImageBase64);

				updatedInspection.setDataPhotoList(inspection.getDataPhotoList());

				updatedInspection.setIdPja(hazardInspection.getPjaBC() == null ? null : BigInteger.valueOf(hazardInspection.getPjaBC().getId()));
				updatedInspection.setIdPjaChild(hazardInspection.getPjaPartner() == null ? null : BigInteger.valueOf(hazardInspection.getPjaPartner().getId()));

				// Coordinates come from the original report, not from the EXIF fields filled in
				// setImage.
				updatedInspection.setLatitude(inspection.getLatitude());
				updatedInspection.setLongitude(inspection.getLongitude());

				// "+" needs at least one digit, so "" becomes null and "0042" becomes 42.
				// Integer.valueOf throws NumberFormatException for digit strings above
				// Integer.MAX_VALUE.
				if (etIdOakRegister.getText().toString().matches("^[0-9]+$")) {
					updatedInspection.setIdOakRegister(Integer.valueOf(etIdOakRegister.getText().toString()));
				} else {
					updatedInspection.setIdOakRegister(null);
				}
				updatedInspection.setMobileUUID(inspection.getMobileUUID());
				updatedInspection.setCreateDate(inspection.getCreateDate());
				updatedInspection.setIdToolsObservation(hazardInspection.getToolsPengamatan() == null ? null : hazardInspection.getToolsPengamatan().getId());

				updateOffline.setJsonData(gson.toJson(updatedInspection));

				break;
			case "HAZARD":
				DataHazard updatedHazard = new DataHazard();

				updatedHazard.setCompanyId(hazardInspection.getDataCompany().getId());
				updatedHazard.setSiteId(hazardInspection.getDataSite().getId());
				updatedHazard.setLocationId(hazardInspection.getDataLocation().getId());
				updatedHazard.setLocationDetailId(hazardInspection.getDataLocationDetail().getId());
				updatedHazard.setLocationInfo(updatedHazardInspection.getKetLokasi());
				updatedHazard.setPicId(hazardInspection.getPic().getId());
				updatedHazard.setCategoryId(hazardInspection.getCategory().getId());
				updatedHazard.setObjectId(hazardInspection.getObject().getId());
				updatedHazard.setIdObyekDetil(hazardInspection.getObjectDetail().getId());
				updatedHazard.setIdQuickAction(hazardInspection.getQuickAction() == null ? null : hazardInspection.getQuickAction().getId());
				updatedHazard.setDescription(updatedHazardInspection.getDeskripsi());
				// Only the hazard payload carries a golden rule id.
				updatedHazard.setGoldenRuleId(hazardInspection.getGoldenRule() == null ? null : hazardInspection.getGoldenRule().getId());
				updatedHazard.setReporterId(hazard.getReporterId());

				dataPhoto = hazard.getDataPhotoList().get(0);
				dataPhoto.setImageUri(finalImageUri);
				dataPhoto.setImageBase64(finalImageBase64);

				updatedHazard.setDataPhotoList(hazard.getDataPhotoList());

				updatedHazard.setIdPja(hazardInspection.getPjaBC() == null ? null : BigInteger.valueOf(hazardInspection.getPjaBC().getId()));
				updatedHazard.setIdPjaChild(hazardInspection.getPjaPartner() == null ? null : BigInteger.valueOf(hazardInspection.getPjaPartner().getId()));

				updatedHazard.setLatitude(hazard.getLatitude());
				updatedHazard.setLongitude(hazard.getLongitude());

				if (etIdOakRegister.getText().toString().matches("^[0-9]+$")) {
					updatedHazard.setIdOakRegister(Integer.valueOf(etIdOakRegister.getText().toString()));
				} else {
					updatedHazard.setIdOakRegister(null);
				}

				updatedHazard.setMobileUUID(hazard.getMobileUUID());
				updatedHazard.setCreateDate(hazard.getCreateDate());
				updatedHazard.setIdToolsObservation(hazardInspection.getToolsPengamatan() == null ? null : hazardInspection.getToolsPengamatan().getId());
				updateOffline.setJsonData(gson.toJson(updatedHazard));

				break;

			default:
				Timber.d("Constant Type Not Found");
				break;
		}

		// Kept so that showSuccess can return exactly what was sent.
		finalOffline = updateOffline;

		// The presenter answers through showSuccess, showFailed or showError.
		presenter.updateDetailReport(updateOffline);
	}

	@Override
	public void showError(Throwable throwable) {
		Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the presenter from calling back into a destroyed view.
		presenter.detachView();
	}

	@Override
	public void showImageBitmap(Bitmap imageBitmap) {
		// Called by ImageHelper.convertImageToBitmap with the decoded stored photo.
		ivObjectImage.setImageBitmap(imageBitmap);
	}

	@Override
	public void showImageString(String imageBase64) {
		image.setImageBase64(imageBase64);
		// This is the value updateReport writes into the first photo on save.
		finalImageBase64 = imageBase64;
	}

	@Override
	public void setImage(Image pickedImage) {

		// Called by the photo sheet with the chosen image. EXIF reading only fills the
		// coordinates, and a crop starts regardless.
		Uri uri = pickedImage.getUri();
		ExifInterface ei = null;
		try {
			// EXIF needs a file path; when none resolves, latitude and longitude keep their
			// previous values.
			if (Helper.getRealPathFromURI(this, uri) != null) {
				Timber.i("DEVELOPER UHUY RESULTIMAGEURI != NULL ==> %s", Helper.getRealPathFromURI(this, uri));
				ei = new ExifInterface(Helper.getRealPathFromURI(this, uri));

				Timber.i("DEVELOPER UHUY Tanggal Foto DATETIME : %s", ei.getAttribute(ExifInterface.TAG_DATETIME));

				if (ei.getLatLong() != null) {
					double[] latLong = ei.getLatLong();
					latitude = latLong[0];
					longitude = latLong[1];
					Timber.i("DEVELOPER UHUY LATLONG : " + latLong[0] + " " + latLong[1]);
				} else {
					latitude = null;
					longitude = null;
					Timber.i("DEVELOPER UHUY LATLONG : NULL");
				}
			}
		} catch (IOException e) {
			// An unreadable file only logs the error; the crop still starts below.
			Timber.i("DEVELOPER UHUY : Couldn't read exif info: %s", e.getLocalizedMessage());
		}

		// The uri is saved before asking so onRequestPermissionsResult can resume the crop with
		// it.
		if (CropImage.isReadExternalStoragePermissionsRequired(this, uri)) {
			cropImageUri = uri;
			// The runtime request is made only on Android 6.0 and later.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
			}
		} else {
			startCropImageActivity(uri);
		}
	}

	@Override
	public void showSuccess() {
		// Returns the rebuilt record under "dataOffline" with RESULT_OK and closes the screen.
		Toast.makeText(this, "Laporan berhasil diupdate", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		intent.putExtra("dataOffline", finalOffline);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void showFailed() {
		// The screen stays open with the form intact, so the user can try saving again.
		Toast.makeText(this, "Laporan gagal diupdate", Toast.LENGTH_SHORT).show();
	}
}

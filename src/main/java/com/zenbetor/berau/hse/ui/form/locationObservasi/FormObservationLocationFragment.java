/*
 * Drives one step of a stepper form. In it the user fills in the observation tool, company, site,
 * location, sub-location, two PJA entries and activity type through chained picker activities, and
 * types the location info by hand. Each click starts a picker for a result under its own request
 * code, and onActivityResult stores the returned parcelable in the shared BaseApplication and
 * shows its name. That application object is the shared state: onSelected refills the fields from
 * it each time the step is shown, after initGeoTagging may preset the site. verifyStep requires
 * text in every field before it copies the location info and activity type into the form records.
 * The pickers are gated in order: site before location and first PJA, location before sub-location
 * and first PJA, first PJA before second, and second before activity type.
 */
package com.zenbetor.berau.hse.ui.form.locationObservasi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.config.Constant;
import com.zenbetor.berau.hse.data.entity.DataCompany;
import com.zenbetor.berau.hse.data.entity.DataJenisKegiatan;
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.jeniskegiatan.DialogJenisKegiatanActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.pja.DialogPjaActivity;
import com.zenbetor.berau.hse.ui.dialog.pjachild.DialogPjaChildActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import timber.log.Timber;

public class FormObservationLocationFragment extends BaseFragment implements Step {

    /**
     * Views are assigned by ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView, so they are usable only while the fragment's view exists.
     */
    @BindView(R.id.et_tools_pengamatan_name)
    EditText etToolsPengamatanName;

    @BindView(R.id.tv_company_name)
    EditText tvCompanyName;

    @BindView(R.id.tv_site_name)
    EditText tvSiteName;

    @BindView(R.id.tv_location_name)
    EditText tvLocationName;

    @BindView(R.id.tv_sub_location_name)
    EditText tvSubLocationName;

    @BindView(R.id.et_location_info)
    EditText etLocationInfo;

    @BindView(R.id.et_pja_bc_name)
    EditText etPjaBcName;

    @BindView(R.id.et_pja_work_partner_name)
    EditText etPjaWorkPartnerName;

    @BindView(R.id.et_jenis_kegiatan)
    EditText etJenisKegiatan;

    /**
     * Returned by bind in onCreateView and used once in onDestroyView to release the views.
     */
    private Unbinder unbinder;
    /**
     * Shared holder of the selections and the observation, inspection and hazard records. This
     * fragment reads and writes it rather than keeping its own copies, so the other steps see the
     * same values.
     */
    private BaseApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context comes from BaseFragment. The application is fetched here, before onCreateView
        // registers any listener that uses it.
        application = (BaseApplication) context.getApplicationContext();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_location_observation, container, false);
        // Binding must come before initEvent, because the listeners are set on the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initEvent();


        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, changes nothing, and data
        // is not read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Each branch matches a request code started in initEvent and reads the extra key that
        // picker returns. A known code runs exactly one branch; an unknown code runs none.
        if (requestCode == 1045) {
            DataToolsPengamatan dataToolsPengamatan = data.getParcelableExtra("data_tools_pengamatan");
            application.setToolsPengamatan(dataToolsPengamatan);
            etToolsPengamatanName.setText(dataToolsPengamatan.getName());

        }
        if (requestCode == 1001) {
            DataCompany dataCompany = data.getParcelableExtra("data_company");
            application.setCompany(dataCompany);
            tvCompanyName.setText(dataCompany.getName());
        }
        if (requestCode == 1007) {
            DataSite dataSite = data.getParcelableExtra("data_site");
            // A new site recomputes the source data id and clears the stored location,
            // sub-location and both PJA entries, which were picked using the previous site's ids.
            // The matching text fields were already emptied when the site picker was opened.
            application.setSourceDataId(getSourceDataId(dataSite.getId()));
            application.setSite(dataSite);
            tvSiteName.setText(dataSite.getName());
            application.setLocation(null);
            application.setLocationDetail(null);
            application.setPjaBC(null);
            application.setPjaWorkfriend(null);

        }
        if (requestCode == 1003) {
            DataLocation dataLocation = data.getParcelableExtra("data_location");
            application.setLocation(dataLocation);
            tvLocationName.setText(dataLocation.getName());
        }
        if (requestCode == 1004) {
            DataLocationDetail dataLocationDetail = data.getParcelableExtra("data_location_detail");
            application.setLocationDetail(dataLocationDetail);
            tvSubLocationName.setText(dataLocationDetail.getName());
        }
        if (requestCode == 1017) {
            DataPJA pja = data.getParcelableExtra("data_pja");
            application.setPjaBC(pja);
            etPjaBcName.setText(pja.getName());

        }
        if (requestCode == 1018) {
            DataPJA pja = data.getParcelableExtra("data_pja");
            application.setPjaWorkfriend(pja);
            etPjaWorkPartnerName.setText(pja.getName());
        }

        if (requestCode == 1029){
            DataJenisKegiatan jenisKegiatan = data.getParcelableExtra("data_jk");
            application.setJenisKegiatan(jenisKegiatan);
            etJenisKegiatan.setText(jenisKegiatan.getNama());
        }
    }

    @Override
    public VerificationError verifyStep() {
        // In developer mode the step passes with no checks, and nothing is copied into the
        // records.
        if (Constant.DEVELOPER_MODE) {
            return null;
        }

        // Checks run in screen order and stop at the first empty field, so only one error is
        // returned at a time; the stepper then passes it to onError.
        if (TextUtils.isEmpty(etToolsPengamatanName.getText())) {
            VerificationError error = new VerificationError(getString(R.string.err_tools_pengamatan_required));
            return error;
        }
        if (TextUtils.isEmpty(tvCompanyName.getText())) {
            VerificationError error = new VerificationError(getString(R.string.err_company_required));
            return error;
        }
        if (TextUtils.isEmpty(tvSiteName.getText())) {
            VerificationError error = new VerificationError(getString(R.string.err_site_required));
            return error;
        }
        if (TextUtils.isEmpty(tvLocationName.getText())) {
            VerificationError error = new VerificationError(getString(R.string.err_location_required));
            return error;
        }
        if (TextUtils.isEmpty(tvSubLocationName.getText())) {
            VerificationError error = new VerificationError(getString(R.string.err_location_detail_required));
            return error;
        }
        if (TextUtils.isEmpty(etLocationInfo.getText())) {
            VerificationError error = new VerificationError(getString(R.string.err_location_info_required));
            return error;
        }
        if (TextUtils.isEmpty(etPjaBcName.getText())) {
            VerificationError error = new VerificationError(getString(R.string.err_pja_bc_required));
            return error;
        }
        if (TextUtils.isEmpty(etPjaWorkPartnerName.getText())) {
            VerificationError error = new VerificationError(getString(R.string.err_pja_work_friend_required));
            return error;
        }
        if (TextUtils.isEmpty(etJenisKegiatan.getText())){
            VerificationError error = new VerificationError(getString(R.string.err_jenis_kegiatan_required));
            return error;
        }


        // Reached only when all nine fields have text. The activity type goes to the observation
        // record only, while the location info is written to the inspection, hazard and
        // observation records alike.
        application.getObservation().setJenisKegiatan(etJenisKegiatan.getText().toString());

        application.getInspection().setLocationInfo(etLocationInfo.getText().toString());
        application.getHazard().setLocationInfo(etLocationInfo.getText().toString());
        application.getObservation().setLocationInfo(etLocationInfo.getText().toString());
        return null;
    }

    @Override
    public void onSelected() {
        // initGeoTagging may replace or clear the stored site, and the site text is then refilled
        // from the application below.
        initGeoTagging();
        // Each field is refilled from the application, and an empty stored name blanks the field.
        // The tool field is the exception: it is left as it is when no tool name is stored.
        if (!TextUtils.isEmpty(application.getToolsPengamatan().getName())) {
            etToolsPengamatanName.setText(application.getToolsPengamatan().getName());
        }
        if (!TextUtils.isEmpty(application.getCompany().getName())) {
            tvCompanyName.setText(application.getCompany().getName());
        } else {
            tvCompanyName.setText("");
        }
        if (!TextUtils.isEmpty(application.getSite().getName())) {
            tvSiteName.setText(application.getSite().getName());
        } else {
            tvSiteName.setText("");
        }
        if (!TextUtils.isEmpty(application.getLocation().getName())) {
            tvLocationName.setText(application.getLocation().getName());
        } else {
            tvLocationName.setText("");
        }
        if (!TextUtils.isEmpty(application.getLocationDetail().getName())) {
            tvSubLocationName.setText(application.getLocationDetail().getName());
        } else {
            tvSubLocationName.setText("");
        }
        if (!TextUtils.isEmpty(application.getLocationDescription())) {
            etLocationInfo.setText(application.getLocationDescription());
        } else {
            etLocationInfo.setText("");
        }
        if (!TextUtils.isEmpty(application.getObservation().getJenisKegiatan())){
            etJenisKegiatan.setText(application.getObservation().getJenisKegiatan());
        } else {
            etJenisKegiatan.setText("");
        }


        // etLocationInfo is set three times in this method: from the location description, then
        // the inspection record, then the hazard record. The hazard's location info is what stays
        // on screen.
        if (!TextUtils.isEmpty(application.getInspection().getLocationInfo())) {
            etLocationInfo.setText(application.getInspection().getLocationInfo());
        } else {
            etLocationInfo.setText("");
        }
        if (!TextUtils.isEmpty(application.getPjaBC().getName())) {
            etPjaBcName.setText(application.getPjaBC().getName());
        } else {
            etPjaBcName.setText("");
        }
        if (!TextUtils.isEmpty(application.getPjaWorkFriend().getName())) {
            etPjaWorkPartnerName.setText(application.getPjaWorkFriend().getName());
        } else {
            etPjaWorkPartnerName.setText("");
        }

        if (!TextUtils.isEmpty(application.getHazard().getLocationInfo())){
            etLocationInfo.setText(application.getHazard().getLocationInfo());
        } else {
            etLocationInfo.setText("");
        }

        // This replaces the activity type set above from the observation record, so the name of
        // the stored activity type is what stays on screen.
        if (!TextUtils.isEmpty(application.getJenisKegiatan().getNama())){
            etJenisKegiatan.setText(application.getJenisKegiatan().getNama());
        } else {
            etJenisKegiatan.setText("");
        }


    }

    @Override
    public void onError(VerificationError error) {
        // Shows the message of the first failed check and logs it as a warning.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; a fresh bind happens in the next onCreateView.
        unbinder.unbind();
    }

    private void initEvent() {


        // Each listener opens a picker for a result, and the request code given here selects the
        // matching branch in onActivityResult.
        etToolsPengamatanName.setOnClickListener(view -> {
            Intent intent = new Intent(context, DialogToolsPengamatanActivity.class);
            startActivityForResult(intent, 1045);
        });

        tvCompanyName.setOnClickListener(view -> {
                    Intent intent = new Intent(context, DialogCompanyActivity.class);
                    startActivityForResult(intent, 1001);
                }
        );
        tvSiteName.setOnClickListener(view -> {
            Intent intent = new Intent(context, DialogSiteActivity.class);
            startActivityForResult(intent, 1007);
            // The dependent fields are blanked as soon as the picker starts, before any result, so
            // they stay blank even if the user cancels. The stored selections are cleared only
            // when a site actually comes back.
            tvLocationName.setText("");
            tvSubLocationName.setText("");
            etPjaBcName.setText("");
            etPjaWorkPartnerName.setText("");

        });
        tvLocationName.setOnClickListener(view -> {

            // A location can be picked only once a site is stored. The site id is sent to the
            // picker under the data_location_id key.
            if (TextUtils.isEmpty(application.getSite().getName())) {
                showToast(getString(R.string.err_site_required));
                return;
            }
            Integer siteId = application.getSite().getId();
            Intent intent = new Intent(context, DialogLocationActivity.class);
            intent.putExtra("data_location_id", siteId);
            startActivityForResult(intent, 1003);
            // Only the shown sub-location is blanked; the stored sub-location stays until a new
            // one is picked or a new site clears it.
            tvSubLocationName.setText("");

        });
        tvSubLocationName.setOnClickListener(view -> {
            // The sub-location picker needs a stored location, and it receives that location's id
            // under the same extra key that the location picker gets for the site id.
            if (TextUtils.isEmpty(application.getLocation().getName())) {
                showToast(getString(R.string.err_location_required));
                return;
            }
            Integer locationId = application.getLocation().getId();
            Intent intent = new Intent(context, DialogLocationDetailActivity.class);
            intent.putExtra("data_location_id", locationId);
            startActivityForResult(intent, 1004);
        });


        etPjaBcName.setOnClickListener(view -> {
            if (TextUtils.isEmpty(application.getSite().getName())) {
                showToast(getString(R.string.err_site_required));
                return;
            }
            if (TextUtils.isEmpty(application.getLocation().getName())) {
                showToast(getString(R.string.err_location_required));
                return;
            }

            // The PJA picker receives both the site id and the location id, so both must be set;
            // the checks above test their names.
            int siteId = application.getSite().getId();
            int locationId = application.getLocation().getId();
            Intent intent = new Intent(context, DialogPjaActivity.class);
            intent.putExtra("data_pja_id", siteId);
            intent.putExtra("data_pja_location_id", locationId);
            startActivityForResult(intent, 1017);
            // Opening the first PJA picker blanks the shown second PJA, because the second PJA
            // picker is keyed by the first one's id.
            etPjaWorkPartnerName.setText("");
        });


        etPjaWorkPartnerName.setOnClickListener(view -> {
            // The second PJA picker takes the first PJA's id, so it is refused until the first PJA
            // has a name.
            if (TextUtils.isEmpty(application.getPjaBC().getName())) {
                showToast(getString(R.string.err_pja_bc_required));
                return;
            }
            int pjaId = application.getPjaBC().getId();
            Intent intent = new Intent(context, DialogPjaChildActivity.class);
            intent.putExtra("data_pja_id", pjaId);
            startActivityForResult(intent, 1018);
        });

        etJenisKegiatan.setOnClickListener(view -> {
            // The activity type picker is sent no id, but it is still gated on the second PJA,
            // which keeps the picks in order.
            if (TextUtils.isEmpty(application.getPjaWorkFriend().getName())) {
                showToast(getString(R.string.err_pja_work_friend_required));
                return;
            }

            Intent intent = new Intent(context, DialogJenisKegiatanActivity.class);
            startActivityForResult(intent, 1029);

        });
    }

    // Maps a site id to the source data id used by the backend
    private Integer getSourceDataId(Integer siteId) {
        // 300 is the default for any site id not listed. Example: site 116 gives 400, 117 gives
        // 500, and both 111 and an unlisted 120 give 300.
        Integer sourceDataId = 300;
        switch (siteId) {
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 118:
                sourceDataId = 300;
                break;
            case 116:
                sourceDataId = 400;
                break;
            case 117:
                sourceDataId = 500;
        }
        return sourceDataId;
    }

    private void initGeoTagging() {
        // Presets the site from the geotagging list, and runs at the start of onSelected before
        // the fields are refilled.
        DataSite dataSite = null;


        // A null or empty geotagging list clears the stored site and blanks the site text, with no
        // further lookup.
        if (application.getDataGeoTaggings() == null) {
            application.setSite(null);
            tvSiteName.setText("");
            return;
        }
        if (application.getDataGeoTaggings().isEmpty()) {
            application.setSite(null);
            tvSiteName.setText("");
            return;
        }
        // A draft site name selects the site of the first geotagging whose site name matches it
        // exactly; with no draft site name, the first geotagging's site is taken.
        String siteName = application.getDataDraftSap().getSite();
        if (siteName != null) {
            dataSite = Stream.of(application.getDataGeoTaggings())
                    .filter(geoTagging ->
                            geoTagging.getSite().getName().equals(siteName))
                    .map(DataGeoTagging::getSite)
                    .findFirst()
                    .orElse(null);
        } else {
            dataSite = application.getDataGeoTaggings().get(0).getSite();
        }

        // When no geotagging matches the draft's site name, the current site and its text stay as
        // they were. The source data id is recomputed here, as for a site picked in the dialog.
        if (dataSite != null) {
            application.setSourceDataId(getSourceDataId(dataSite.getId()));
            application.setSite(dataSite);
            tvSiteName.setText(dataSite.getName());
        }

    }


}

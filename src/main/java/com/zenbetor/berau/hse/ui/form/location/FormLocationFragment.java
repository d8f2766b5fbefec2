/*
 * Collects where a report takes place as one stepper step: tools-pengamatan, company, PIC, site,
 * location, sub-location, free-text location info and two PJA entries. Each picker field opens a
 * dialog activity for a result. onActivityResult stores the chosen entity on the application and
 * shows its name, and picking a parent clears the text of the fields that depend on it. onSelected
 * rebuilds the fields from the application's state after first applying any geotagged site.
 * verifyStep requires every field and then copies the location info onto the inspection, hazard,
 * observation and incident records.
 */
package com.zenbetor.berau.hse.ui.form.location;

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
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.entity.DataPJA;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.pja.DialogPjaActivity;
import com.zenbetor.berau.hse.ui.dialog.pjachild.DialogPjaChildActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import timber.log.Timber;

public class FormLocationFragment extends BaseFragment implements Step {

    /**
     * The pickers are EditTexts used as click targets; their text is what verifyStep tests to
     * decide that a choice was made.
     */
    @BindView(R.id.et_tools_pengamatan_name)
    EditText etToolsPengamatanName;
    @BindView(R.id.tv_company_name)
    EditText tvCompanyName;
    @BindView(R.id.tv_pic_name)
    EditText tvPicName;
    @BindView(R.id.tv_site_name)
    EditText tvSiteName;
    @BindView(R.id.tv_location_name)
    EditText tvLocationName;
    @BindView(R.id.tv_sub_location_name)
    EditText tvSubLocationName;
    @BindView(R.id.et_pja_bc_name)
    EditText etPjaBcName;
    @BindView(R.id.et_pja_work_partner_name)
    EditText etPjaWorkPartnerName;
    @BindView(R.id.et_location_info)
    EditText etLocationInfo;

    private BaseApplication application;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_form_location, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The click handlers need the bound views, so they are wired right after binding.
        initEvent();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled dialog leaves the stored selection and this field unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Each request code matches the one its picker passes to startActivityForResult in
        // initEvent, and the chosen entity comes back as a parcelable extra.
        if (requestCode == 1045) {
            DataToolsPengamatan data_tools_pengamatan = data.getParcelableExtra("data_tools_pengamatan");
            application.setToolsPengamatan(data_tools_pengamatan);
            etToolsPengamatanName.setText(data_tools_pengamatan.getName());
        }
        if (requestCode == 1001) {
            DataCompany data_company = data.getParcelableExtra("data_company");
            application.setCompany(data_company);
            tvCompanyName.setText(data_company.getName());
        }
        if (requestCode == 1008) {
            DataEmployee data_employee = data.getParcelableExtra("data_employee");
            application.setPic(data_employee);
            tvPicName.setText(data_employee.getName());
        }
        if (requestCode == 1007) {
            DataSite data_site = data.getParcelableExtra("data_site");
            // A site choice also sets the source data id; for example, site 116 gives 400.
            application.setSourceDataId(getSourceDataId(data_site.getId()));
            application.setSite(data_site);
            tvSiteName.setText(data_site.getName());
        }
        if (requestCode == 1003) {
            DataLocation data_location = data.getParcelableExtra("data_location");
            application.setLocation(data_location);
            tvLocationName.setText(data_location.getName());
        }
        if (requestCode == 1004) {
            DataLocationDetail data_location_detail = data.getParcelableExtra("data_location_detail");
            application.setLocationDetail(data_location_detail);
            tvSubLocationName.setText(data_location_detail.getName());
        }
        if (requestCode == 1017) {
            DataPJA data_pja = data.getParcelableExtra("data_pja");
            application.setPjaBC(data_pja);
            etPjaBcName.setText(data_pja.getName());
        }
        // Both PJA dialogs return their choice under the same "data_pja" key, so only the request
        // code tells a BC pick from a work-partner pick.
        if (requestCode == 1018) {
            DataPJA data_pja = data.getParcelableExtra("data_pja");
            application.setPjaWorkfriend(data_pja);
            etPjaWorkPartnerName.setText(data_pja.getName());
        }
    }

    @Override
    public VerificationError verifyStep() {
        // In developer mode every check is skipped and the location info is not copied to the
        // records.
        if(Constant.DEVELOPER_MODE){
            return null;
        }
        else{
            // The checks run in the order below and stop at the first empty field, so only one
            // error is reported at a time.
            if(TextUtils.isEmpty(etToolsPengamatanName.getText())){
                return new VerificationError(getString(R.string.err_tools_pengamatan_required));
            }
            if(TextUtils.isEmpty(tvCompanyName.getText())){
                return new VerificationError(getString(R.string.err_company_required));
            }
            if(TextUtils.isEmpty(tvPicName.getText())){
                return new VerificationError(getString(R.string.err_pic_required));
            }
            if(TextUtils.isEmpty(tvSiteName.getText())){
                return new VerificationError(getString(R.string.err_site_required));
            }
            if(TextUtils.isEmpty(tvLocationName.getText())){
                return new VerificationError(getString(R.string.err_location_required));
            }
            if(TextUtils.isEmpty(tvSubLocationName.getText())){
                return new VerificationError(getString(R.string.err_location_detail_required));
            }
            if(TextUtils.isEmpty(etLocationInfo.getText())){
                return new VerificationError(getString(R.string.err_location_info_required));
            }
            if(TextUtils.isEmpty(etPjaBcName.getText())){
                return new VerificationError(getString(R.string.err_pja_bc_required));
            }
            if(TextUtils.isEmpty(etPjaWorkPartnerName.getText())){
                return new VerificationError(getString(R.string.err_pja_work_friend_required));
            }
            // The same text goes to every record, so whichever report is submitted carries it.
            application.getInspection().setLocationInfo(etLocationInfo.getText().toString());
            application.getHazard().setLocationInfo(etLocationInfo.getText().toString());
            application.getObservation().setLocationInfo(etLocationInfo.getText().toString());
            application.getIncident().setLocationInfo(etLocationInfo.getText().toString());
        }
        return null;
    }

    @Override
    public void onSelected() {
        // Runs first so that a geotagged site is already on the application when the site field is
        // filled from it below.
        initGeoTagging();

        // Unlike the other pickers, this field keeps its current text when no name is stored.
        if(!TextUtils.isEmpty(application.getToolsPengamatan().getName())){
            etToolsPengamatanName.setText(application.getToolsPengamatan().getName());
        }
        // The other pickers are emptied when nothing is stored, so a cleared selection also clears
        // its field.
        if(!TextUtils.isEmpty(application.getCompany().getName())){
            tvCompanyName.setText(application.getCompany().getName());
        }else{
            tvCompanyName.setText("");
        }
        if(!TextUtils.isEmpty(application.getPic().getName())){
            tvPicName.setText(application.getPic().getName());
        }
        else{
            tvPicName.setText("");
        }
        if(!TextUtils.isEmpty(application.getSite().getName())){
            tvSiteName.setText(application.getSite().getName());
        }else{
            tvSiteName.setText("");
        }
        if(!TextUtils.isEmpty(application.getLocation().getName())){
            tvLocationName.setText(application.getLocation().getName());
        }
        else{
            tvLocationName.setText("");
        }
        if(!TextUtils.isEmpty(application.getLocationDetail().getName())){
            tvSubLocationName.setText(application.getLocationDetail().getName());
        }
        else{
            tvSubLocationName.setText("");
        }
        // Location info is written three times and the last write wins: the stored location
        // description if it is non-empty, otherwise the hazard's location info, otherwise empty.
        // For example, an empty description and hazard info "North pit" leave "North pit".
        if(!TextUtils.isEmpty(application.getInspection().getLocationInfo())){
            etLocationInfo.setText(application.getInspection().getLocationInfo());
        }
        else{
            etLocationInfo.setText("");
        }
        if(!TextUtils.isEmpty(application.getHazard().getLocationInfo())){
            etLocationInfo.setText(application.getHazard().getLocationInfo());
        }
        else{
            etLocationInfo.setText("");
        }
        if(!TextUtils.isEmpty(application.getLocationDescription())){
            etLocationInfo.setText(application.getLocationDescription());
        }
        else if(TextUtils.isEmpty(application.getHazard().getLocationInfo())){
            etLocationInfo.setText("");
        }
        if(!TextUtils.isEmpty(application.getPjaBC().getName())){
            etPjaBcName.setText(application.getPjaBC().getName());
        }
        else{
            etPjaBcName.setText("");
        }
        if(!TextUtils.isEmpty(application.getPjaWorkFriend().getName())){
            etPjaWorkPartnerName.setText(application.getPjaWorkFriend().getName());
        }
        else{
            etPjaWorkPartnerName.setText("");
        }
    }

    @Override
    public void onError(VerificationError error) {
        // Verification errors appear as a short toast and are also logged as warnings.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the fields are null afterwards.
        unbinder.unbind();
    }

    /**
     * Child pickers check the parent stored on the application, not the text of the parent field,
     * and pass that parent's id to the dialog.
     */
    private void initEvent(){
        etToolsPengamatanName.setOnClickListener(view -> {
            Intent i = new Intent(context, DialogToolsPengamatanActivity.class);
            startActivityForResult(i, 1045);
        });
        tvCompanyName.setOnClickListener(view -> {
            Intent i = new Intent(context, DialogCompanyActivity.class);
            startActivityForResult(i, 1001);
            // Dependent text is cleared as soon as the dialog opens, even if the dialog is then
            // cancelled.
            tvPicName.setText("");
        });
        tvPicName.setOnClickListener(view -> {
            // A PIC can only be picked after a company; the dialog receives the company's id as
            // data_employee_id, with is_oak set to false.
            if(TextUtils.isEmpty(application.getCompany().getName())){
                showToast(getString(R.string.err_company_required));
            }
            else{
                Integer id = application.getCompany().getId();
                Intent i = new Intent(context, DialogEmployeeActivity.class);
                i.putExtra("data_employee_id", id);
                i.putExtra("is_oak", false);
                startActivityForResult(i, 1008);
            }
        });
        // A site change clears the text of everything below it: location, sub-location and both
        // PJA fields.
        tvSiteName.setOnClickListener(view -> {
            Intent i = new Intent(context, DialogSiteActivity.class);
            startActivityForResult(i, 1007);
            tvLocationName.setText("");
            tvSubLocationName.setText("");
            etPjaBcName.setText("");
            etPjaWorkPartnerName.setText("");
        });
        tvLocationName.setOnClickListener(view -> {
            // Locations are listed for the chosen site, whose id is passed as data_location_id.
            if(TextUtils.isEmpty(application.getSite().getName())){
                showToast(getString(R.string.err_site_required));
            }
            else{
                Integer id = application.getSite().getId();
                Intent i = new Intent(context, DialogLocationActivity.class);
                i.putExtra("data_location_id", id);
                startActivityForResult(i, 1003);
                tvSubLocationName.setText("");
                etPjaBcName.setText("");
                etPjaWorkPartnerName.setText("");
            }
        });
        tvSubLocationName.setOnClickListener(view -> {
            // Sub-locations are listed for the chosen location, passed under the same
            // data_location_id key that the location dialog uses for the site id.
            if(TextUtils.isEmpty(application.getLocation().getName())){
                showToast(getString(R.string.err_location_required));
            }else{
                Integer id = application.getLocation().getId();
                Intent i = new Intent(context, DialogLocationDetailActivity.class);
                i.putExtra("data_location_id", id);
                startActivityForResult(i, 1004);
            }
        });
        // Needs both a site and a location, and reports a missing site first.
        etPjaBcName.setOnClickListener(view -> {
            if(TextUtils.isEmpty(application.getSite().getName())){
                showToast(getString(R.string.err_site_required));
            }else if(TextUtils.isEmpty(application.getLocation().getName())){
                showToast(getString(R.string.err_location_required));
            }else{
                int id_site = application.getSite().getId();
                int id_location = application.getLocation().getId();
                Intent i = new Intent(context, DialogPjaActivity.class);
                // The site id goes in as data_pja_id and the location id as data_pja_location_id.
                i.putExtra("data_pja_id", id_site);
                i.putExtra("data_pja_location_id", id_location);
                startActivityForResult(i, 1017);
                etPjaWorkPartnerName.setText("");
            }
        });
        etPjaWorkPartnerName.setOnClickListener(view -> {
            // The work-partner list is scoped by the id of the chosen PJA BC.
            if(TextUtils.isEmpty(application.getPjaBC().getName())){
                showToast(getString(R.string.err_pja_bc_required));
            }else {
                int id = application.getPjaBC().getId();
                Intent i = new Intent(context, DialogPjaChildActivity.class);
                i.putExtra("data_pja_id", id);
                startActivityForResult(i, 1018);
            }
        });
    }

    // maps a geotagging site id to its source data id
    private Integer getSourceDataId(Integer site_id){
        // Ids 111 to 115 and 118 map to 300, 116 to 400, 117 to 500, and any other id also to 300;
        // a null id throws NullPointerException when the switch unboxes it.
        switch (site_id){
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 118:
                return 300;
            case 116:
                return 400;
            case 117:
                return 500;
            default:
                return 300;
        }
    }

    private void initGeoTagging(){
        // A null or empty geotagging list clears the stored site and the site field.
        if(application.getDataGeoTaggings()!=null){
            if(!application.getDataGeoTaggings().isEmpty()){
                String site = application.getDataDraftSap().getSite();
                DataSite dataSite;
                // When the draft-SAP data names a site, the first geotagging entry with that site
                // name is used; otherwise the first entry is used. For example, draft site "B"
                // with entries for "A" and "B" picks B's site.
                if(site!=null){
                    dataSite = Stream.of(application.getDataGeoTaggings())
                            .filter(item -> item.getSite().getName().equals(site))
                            .map(DataGeoTagging::getSite)
                            .findFirst().orElse(null);
                }
                else{
                    dataSite = application.getDataGeoTaggings().get(0).getSite();
                }
                // When no entry matches, the stored site and the field are left as they were.
                if(dataSite!=null){
                    application.setSite(dataSite);
                    // Like a manual site pick, this sets both the site and its mapped source data
                    // id.
                    application.setSourceDataId(getSourceDataId(dataSite.getId()));
                    tvSiteName.setText(dataSite.getName());
                }
            }
            else{
                application.setSite(null);
                tvSiteName.setText("");
            }
        }
        else{
            application.setSite(null);
            tvSiteName.setText("");
        }
    }
}

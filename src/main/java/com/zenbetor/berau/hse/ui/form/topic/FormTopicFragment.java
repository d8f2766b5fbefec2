/*
 * Drives one step of a stepper form in which the user picks a tools item, company, site, location,
 * sub-location, coachee, position, topic and two PJA entries, each through its own picker
 * activity, and types free-text location info. Each picker field launches its activity with
 * startActivityForResult, and onActivityResult stores the returned Parcelable on the shared
 * BaseApplication and shows its name. Selections live on the application object rather than the
 * fragment, so onSelected repaints every field from there after first trying to preselect the site
 * from geotagging data. Pickers are chained: a later one refuses to open until the choice it
 * depends on exists, and re-picking an earlier field blanks the fields that depend on it.
 * verifyStep checks the fields in form order and only then copies location info into the coaching
 * record.
 */
package com.zenbetor.berau.hse.ui.form.topic;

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
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingPosition;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingTopic;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.pja.DialogPjaActivity;
import com.zenbetor.berau.hse.ui.dialog.pjachild.DialogPjaChildActivity;
import com.zenbetor.berau.hse.ui.dialog.position.DialogPositionActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.zenbetor.berau.hse.ui.dialog.topics.DialogTopicsActivity;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import timber.log.Timber;

/**
 * Implements Step so the stepper calls verifyStep before leaving, onSelected when the step is
 * shown and onError when verification fails.
 */
public class FormTopicFragment extends BaseFragment implements Step {

    /**
     * Every bound field except etLocationInfo gets a click listener in initEvent that opens a
     * picker, and then displays the chosen item's name.
     */
    @BindView(R.id.et_tools_pengamatan_name)
    EditText etToolsPengamatanName;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;

    @BindView(R.id.et_site_name)
    EditText etSiteName;

    @BindView(R.id.et_location_name)
    EditText etLocationName;

    @BindView(R.id.et_sub_location_name)
    EditText etSubLocationName;

    /**
     * The only field without a picker; verifyStep limits it to letters, digits, spaces,
     * underscores, dots and hyphens.
     */
    @BindView(R.id.et_location_info)
    EditText etLocationInfo;


    @BindView(R.id.et_coachee_name)
    EditText etCoacheeName;

    @BindView(R.id.et_position_name)
    EditText etPositionName;

    @BindView(R.id.et_topic_name)
    EditText etTopicName;

    @BindView(R.id.et_pja_bc_name)
    EditText etPjaBcName;

    @BindView(R.id.et_pja_work_partner_name)
    EditText etPjaWorkPartnerName;



    /**
     * Set in onCreateView and released in onDestroyView; the bound fields are null after release.
     */
    private Unbinder unbinder;
    /**
     * Shared holder for every selection, so choices survive the fragment's views being recreated.
     */
    private BaseApplication application;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context comes from BaseFragment; the application is fetched here so it exists before
        // onCreateView and every later callback.
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_topic, container, false);
        // Binding must precede initEvent because the listeners are attached to the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initEvent();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns here, leaving the stored selection and the field text
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        // Each request code matches the one passed in initEvent, and the extra key must match what
        // that picker puts in its result.
        if (requestCode == 1045) {
            DataToolsPengamatan toolsPengamatan = data.getParcelableExtra("data_tools_pengamatan");
            application.setToolsPengamatan(toolsPengamatan);
            etToolsPengamatanName.setText(toolsPengamatan.getName());
        }
        if (requestCode == 1001) {
            DataCompany company = data.getParcelableExtra("data_company");
            application.setCompany(company);
            etCompanyName.setText(company.getName());
        }
        if (requestCode == 1007) {
            DataSite site = data.getParcelableExtra("data_site");
            // The source data id is derived from the site id before the site is stored, as in
            // initGeoTagging; site id 116, for example, sets 400.
            application.setSourceDataId(getSourceDataId(site.getId()));
            application.setSite(site);

            etSiteName.setText(site.getName());
        }
        if (requestCode == 1003) {
            DataLocation location = data.getParcelableExtra("data_location");
            application.setLocation(location);

            etLocationName.setText(location.getName());

        }
        if (requestCode == 1004) {
            DataLocationDetail locationDetail = data.getParcelableExtra("data_location_detail");
            application.setLocationDetail(locationDetail);


            etSubLocationName.setText(locationDetail.getName());


        }
        if (requestCode == 1014) {
            DataEmployee employee = data.getParcelableExtra("data_employee");
            application.setPic(employee);
            etCoacheeName.setText(employee.getName());
        }

        if (requestCode == 1015) {
            DataCoachingPosition position = data.getParcelableExtra("data_position");
            application.setPosition(position);
            etPositionName.setText(position.getName());
        }
        if (requestCode == 1016) {
            DataCoachingTopic topics = data.getParcelableExtra("data_topics");
            application.setTopic(topics);
            etTopicName.setText(topics.getTopicName());
        }
        if (requestCode == 1017) {
            // Both PJA pickers return under the same key "data_pja", so only the request code
            // decides whether it is the BC or the work partner choice.
            DataPJA pJaBC = (DataPJA) data.getParcelableExtra("data_pja");
            application.setPjaBC(pJaBC);
            etPjaBcName.setText(pJaBC.getName());
        }
        if (requestCode == 1018) {
            DataPJA pJaWorkfriend = (DataPJA) data.getParcelableExtra("data_pja");
            application.setPjaWorkfriend(pJaWorkfriend);
            etPjaWorkPartnerName.setText(pJaWorkfriend.getName());
        }
    }

    @Override
    public VerificationError verifyStep() {
        // In developer mode every check is skipped and location info is not copied to the coaching
        // record.
        if (Constant.DEVELOPER_MODE) return null;

        // The pattern also accepts an empty string, so emptiness is caught by its own check below
        // before this result is consulted.
        boolean val = etLocationInfo.getText().toString().matches("^[a-zA-Z0-9 _.-]*$");

        // Checks run in on-screen order and the first failing one is returned, so only one error
        // shows at a time.
        if (TextUtils.isEmpty(etToolsPengamatanName.getText())) {
            return new VerificationError(getString(R.string.err_tools_pengamatan_required));
        }


        if (TextUtils.isEmpty(etCompanyName.getText())) {
            return new VerificationError(getString(R.string.err_company_required));
        }

        if (TextUtils.isEmpty(etSiteName.getText())) {
            return new VerificationError(getString(R.string.err_site_required));
        }


        if (TextUtils.isEmpty(etLocationName.getText())) {
            return new VerificationError(getString(R.string.err_location_required));
        }

        if (TextUtils.isEmpty(etSubLocationName.getText())) {
            return new VerificationError(getString(R.string.err_location_detail_required));
        }

        if (TextUtils.isEmpty(etLocationInfo.getText())) {
            return new VerificationError(getString(R.string.err_location_info_required));

        }else if (!val) {

            // For example "Blok 3-A" passes the pattern, while "Blok #3" fails because of the '#'.
            return new VerificationError("Info Lokasi tidak boleh ada special character");
        }


        if (TextUtils.isEmpty(etCoacheeName.getText())) {
            return new VerificationError(getString(R.string.err_coachee_required));
        }
        if (TextUtils.isEmpty(etPositionName.getText())) {
            return new VerificationError(getString(R.string.err_position_required));
        }
        if (TextUtils.isEmpty(etTopicName.getText())) {
            return new VerificationError(getString(R.string.err_topic_required));
        }



        if (TextUtils.isEmpty(etPjaBcName.getText())) {
            return new VerificationError(getString(R.string.err_pja_bc_required));
        }
        if (TextUtils.isEmpty(etPjaWorkPartnerName.getText())) {
            return new VerificationError(getString(R.string.err_pja_work_friend_required));
        }

        // Location info is stored only after every check passes; the picker choices were already
        // stored in onActivityResult.
        application.getCoaching().setLocationInfo(etLocationInfo.getText().toString());

        return null;
    }

    @Override
    public void onSelected() {

        // Geotagging may replace or clear the stored site before the fields are repainted from the
        // application.
        initGeoTagging();
        // Unlike the other fields, an empty tools name leaves the current text in place instead of
        // clearing it.
        if (!TextUtils.isEmpty(application.getToolsPengamatan().getName()))
            etToolsPengamatanName.setText(application.getToolsPengamatan().getName());

        // Repainting from the application keeps the fields in step with the stored selections,
        // including ones cleared elsewhere.
        if (!TextUtils.isEmpty(application.getCompany().getName()))
            etCompanyName.setText(application.getCompany().getName());
        else etCompanyName.setText("");

        if (!TextUtils.isEmpty(application.getSite().getName()))
            etSiteName.setText(application.getSite().getName());
        else etSiteName.setText("");

        if (!TextUtils.isEmpty(application.getLocation().getName()))
            etLocationName.setText(application.getLocation().getName());
        else etLocationName.setText("");

        if (!TextUtils.isEmpty(application.getLocationDetail().getName()))
            etSubLocationName.setText(application.getLocationDetail().getName());
        else etSubLocationName.setText("");

        if (!TextUtils.isEmpty(application.getCoaching().getLocationInfo()))
            etLocationInfo.setText(application.getCoaching().getLocationInfo());
        else etLocationInfo.setText("");



        if (!TextUtils.isEmpty(application.getPic().getName()))
            etCoacheeName.setText(application.getPic().getName());
        else etCoacheeName.setText("");

        if (!TextUtils.isEmpty(application.getPosition().getName()))
            etPositionName.setText(application.getPosition().getName());
        else etPositionName.setText("");

        if (!TextUtils.isEmpty(application.getTopic().getTopicName()))
            etTopicName.setText(application.getTopic().getTopicName());
        else etTopicName.setText("");


        if (!TextUtils.isEmpty(application.getPjaBC().getName()))
            etPjaBcName.setText(application.getPjaBC().getName());
        else etPjaBcName.setText("");

        if (!TextUtils.isEmpty(application.getPjaWorkFriend().getName()))
            etPjaWorkPartnerName.setText(application.getPjaWorkFriend().getName());
        else etPjaWorkPartnerName.setText("");

    }

    @Override
    public void onError(VerificationError error) {
        // Shows the failing check's message briefly and logs it as a warning.
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the destroyed views are no longer referenced; a second call on
        // the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    private void initEvent() {
        etToolsPengamatanName.setOnClickListener(view -> {
           startActivityForResult(new Intent(context, DialogToolsPengamatanActivity.class), 1045);
        });
        // A new company blanks coachee, position and topic, since the coachee list is filtered by
        // company id and the later two are chained after it; only the text is cleared, not the
        // stored selections.
        etCompanyName.setOnClickListener(view -> {
            startActivityForResult(new Intent(context, DialogCompanyActivity.class), 1001);
            etCoacheeName.setText("");
            etPositionName.setText("");
            etTopicName.setText("");

        });

        // A new site blanks location, sub-location and both PJA fields, all of which are picked
        // using the site or location id.
        etSiteName.setOnClickListener(view -> {
            startActivityForResult(new Intent(context, DialogSiteActivity.class), 1007);

            etLocationName.setText("");
            etSubLocationName.setText("");
            etPjaBcName.setText("");
            etPjaWorkPartnerName.setText("");

        });


        etLocationName.setOnClickListener(view -> {
            // The location picker receives the stored site id, so it refuses to open until a site
            // is chosen.
            if (TextUtils.isEmpty(application.getSite().getName())) {
                showToast(getString(R.string.err_site_required));
                return;
            }

            Integer id = application.getSite().getId();

            Intent intent = new Intent(context, DialogLocationActivity.class);
            // The key "data_location_id" carries the site id here and the location id in the
            // sub-location picker.
            intent.putExtra("data_location_id", id);
            startActivityForResult(intent, 1003);

            etSubLocationName.setText("");
        });



        etSubLocationName.setOnClickListener(view -> {
            if (TextUtils.isEmpty(application.getLocation().getName())) {
                showToast(getString(R.string.err_location_required));
                return;
            }

            Integer id = application.getLocation().getId();

            Intent intent = new Intent(context, DialogLocationDetailActivity.class);
            intent.putExtra("data_location_id", id);
            startActivityForResult(intent, 1004);
        });

        // The employee picker receives the company id, so a company must be chosen first.
        etCoacheeName.setOnClickListener(view -> {
            if (TextUtils.isEmpty(application.getCompany().getName())) {
                showToast(getString(R.string.err_company_required));
                return;
            }

            Integer id = application.getCompany().getId();

            Intent intent = new Intent(context, DialogEmployeeActivity.class);
            intent.putExtra("data_employee_id", id);
            intent.putExtra("is_oak", false);
            startActivityForResult(intent, 1014);

            etPositionName.setText("");
            etTopicName.setText("");

        });

        etPositionName.setOnClickListener(view -> {
            // Position and topic pickers get no id; their ordering is enforced only by these
            // checks.
            if (TextUtils.isEmpty(application.getPic().getName())) {
                showToast(getResources().getString(R.string.err_coachee_required));
                return;
            }

            startActivityForResult(new Intent(context, DialogPositionActivity.class), 1015);
            etTopicName.setText("");

        });


        etTopicName.setOnClickListener(view -> {
            if (TextUtils.isEmpty(application.getPosition().getName())) {
                showToast(getResources().getString(R.string.err_position_required));
                return;
            }

            startActivityForResult(new Intent(context, DialogTopicsActivity.class), 1016);
        });


        etPjaBcName.setOnClickListener(view -> {
            // Both ids are needed, and the site check runs first so a missing site is reported
            // before a missing location.
            if (TextUtils.isEmpty(application.getSite().getName())) {
                showToast(getString(R.string.err_site_required));
                return;
            } else if (TextUtils.isEmpty(application.getLocation().getName())) {
                showToast(getString(R.string.err_location_required));
                return;
            }

            int idSite = application.getSite().getId();
            int idLocation = application.getLocation().getId();

            Intent intent = new Intent(context, DialogPjaActivity.class);
            intent.putExtra("data_pja_id", idSite);
            intent.putExtra("data_pja_location_id", idLocation);

            startActivityForResult(intent, 1017);

            // A new BC choice blanks the work partner, whose picker receives the BC's id.
            etPjaWorkPartnerName.setText("");
        });

        etPjaWorkPartnerName.setOnClickListener(view -> {
            if (TextUtils.isEmpty(application.getPjaBC().getName())) {
                showToast(getString(R.string.err_pja_bc_required));
                return;
            }



            int id = application.getPjaBC().getId();

            Intent intent = new Intent(context, DialogPjaChildActivity.class);
            intent.putExtra("data_pja_id", id);

            startActivityForResult(intent, 1018);
        });
    }

    // Maps a site id to the source data id used for that site.
    private Integer getSourceDataId(Integer id) {
        // Takes the site id, which must be non-null because the switch unboxes it. Traces: 111
        // gives 300, 116 gives 400, 117 gives 500, and any unlisted id such as 999 falls through
        // to 300.
        switch (id) {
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
        }
        return 300;
    }



    /**
     * Without geotagging data, whether null or empty, the site is cleared both on the application
     * and in the field.
     */
    private void initGeoTagging() {
        if (application.getDataGeoTaggings() == null) {
            application.setSite(null);
            etSiteName.setText("");
            return;
        } else if (application.getDataGeoTaggings().isEmpty()) {
            application.setSite(null);
            etSiteName.setText("");
            return;
        }

        // A site named in the draft is looked up among the geotagging entries, otherwise the first
        // entry's site is used; a draft name with no match leaves the current site untouched.
        DataSite site = null;
        String siteName = application.getDataDraftSap().getSite();
        if (siteName != null) {
            // Matches on exact, case-sensitive name equality and keeps the first hit.
            site = Stream.of(application.getDataGeoTaggings())
                    .filter(geo -> geo.getSite().getName().equals(siteName))
                    .map(DataGeoTagging::getSite)
                    .findFirst()
                    .orElse(null);
        } else {
            site = application.getDataGeoTaggings().get(0).getSite();
        }

        if (site != null) {
            // Same order as in onActivityResult: the source data id is set before the site.
            application.setSourceDataId(getSourceDataId(site.getId()));
            application.setSite(site);
            etSiteName.setText(site.getName());
        }
    }
}

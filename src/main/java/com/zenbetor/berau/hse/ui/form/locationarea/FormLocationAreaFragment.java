/*
 * Runs one step of a stepper form. On this step the user picks an observation tool, a chain of
 * activity classifications and a site with its location and detail, and types a location
 * description. Each pick field opens a picker activity for a result. The listeners set up in
 * initEvent launch each picker with its own request code. onActivityResult matches that code,
 * stores the returned parcelable on the shared BaseApplication object and writes its name into the
 * field. Because selections live on the application object and not in the fragment, onSelected
 * repaints the fields from it each time the step is shown, and verifyStep checks the field texts
 * before the stepper may move on.
 */
package com.zenbetor.berau.hse.ui.form.locationarea;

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
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.entity.DataSite;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;
import com.zenbetor.berau.hse.data.entity.geotagging.DataGeoTagging;
import com.zenbetor.berau.hse.data.entity.oak.DataActivity;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkat;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkut;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisTools;
import com.zenbetor.berau.hse.data.entity.oak.DataMaterial;
import com.zenbetor.berau.hse.data.entity.oak.DataSubActivity;
import com.zenbetor.berau.hse.ui.dialog.activity.DialogActivity;
import com.zenbetor.berau.hse.ui.dialog.jenisangkat.DialogJenisAngkatActivity;
import com.zenbetor.berau.hse.ui.dialog.jenisangkut.DialogJenisAngkutActivity;
import com.zenbetor.berau.hse.ui.dialog.jenistools.DialogJenisToolsActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.material.DialogMaterialActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.subactivity.DialogSubActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import timber.log.Timber;

/**
 * Implements the stepper library's Step contract. verifyStep decides whether the user may leave
 * the step, onSelected runs when the step becomes visible, and onError receives the error that
 * verifyStep returned.
 */
public class FormLocationAreaFragment extends BaseFragment implements Step {
    /**
     * ButterKnife fills these view fields in onCreateView through
     * FormLocationAreaFragment_ViewBinding and sets them back to null in onDestroyView, so they
     * are only usable while the view exists.
     */
    @BindView(R.id.et_tools_pengamatan_name)
    EditText etToolsPengamatanName;
    @BindView(R.id.et_activity_name)
    EditText etActivityName;
    @BindView(R.id.et_sub_activity_name)
    EditText etSubActivityName;
    @BindView(R.id.et_material_name)
    EditText etMaterialName;
    @BindView(R.id.et_tools_type_name)
    EditText etToolsTypeName;
    @BindView(R.id.et_angkut_type_name)
    EditText etAngkutTypeName;
    @BindView(R.id.et_angkat_type_name)
    EditText etAngkatTypeName;
    @BindView(R.id.et_site_name)
    EditText etSiteName;
    @BindView(R.id.et_location_name)
    EditText etLocationName;
    @BindView(R.id.et_location_detail_name)
    EditText etLocationDetailName;
    /**
     * This is the only free-text field and has no click listener. Its text is saved to the
     * application object only when verifyStep passes.
     */
    @BindView(R.id.et_location_info)
    EditText etLocationInfo;

    /**
     * Holds every selection made on this step, so the selections outlive this fragment's views and
     * are read back in onSelected.
     */
    private BaseApplication application;
    /**
     * Handle returned by ButterKnife.bind. It must be released exactly once, in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once here, before onCreateView, so that the click listeners and onActivityResult
        // can read and write selections.
        application = (BaseApplication) context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_location_area, container, false);
        // Binding must come before initEvent, because the listeners are attached to the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        initEvent();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns early, so the stored selections and field texts
        // stay as they were.
        if (resultCode != Activity.RESULT_OK) return;

        // Each branch's request code matches the one its listener in initEvent passed to
        // startActivityForResult, and the extra key names the parcelable the picker sends back. A
        // missing item stores null and blanks the field.
        if (requestCode == 1045) {
            DataToolsPengamatan item = data.getParcelableExtra("data_tools_pengamatan");
            application.setToolsPengamatan(item);
            etToolsPengamatanName.setText(item != null ? item.getName() : "");
        }

        if (requestCode == 1030) {
            DataActivity item = data.getParcelableExtra("data_activity");
            application.setActivity(item);
            etActivityName.setText(item != null ? item.getName() : "");

            // A new activity blanks the rest of the chain, both the fields and the selections
            // stored on the application object. verifyStep checks the text.
            application.setSubActivity(null);
            application.setMaterial(null);
            application.setJenisTools(null);
            application.setJenisAngkut(null);
            application.setJenisAngkat(null);
            etSubActivityName.setText("");
            etMaterialName.setText("");
            etToolsTypeName.setText("");
            etAngkutTypeName.setText("");
            etAngkatTypeName.setText("");
        }

        // Picking a new sub-activity, material or type only replaces that one link. Only a new
        // activity clears the links after it.
        if (requestCode == 1031) {
            DataSubActivity item = data.getParcelableExtra("data_sub_activity");
            application.setSubActivity(item);
            etSubActivityName.setText(item != null ? item.getName() : "");
        }

        if (requestCode == 1032) {
            DataMaterial item = data.getParcelableExtra("data_material");
            application.setMaterial(item);
            etMaterialName.setText(item != null ? item.getName() : "");
        }

        if (requestCode == 1033) {
            DataJenisTools item = data.getParcelableExtra("data_jenis_tools");
            application.setJenisTools(item);
            etToolsTypeName.setText(item != null ? item.getName() : "");
        }

        if (requestCode == 1034) {
            DataJenisAngkut item = data.getParcelableExtra("data_jenis_angkut");
            application.setJenisAngkut(item);
            etAngkutTypeName.setText(item != null ? item.getName() : "");
        }

        if (requestCode == 1035) {
            DataJenisAngkat item = data.getParcelableExtra("data_jenis_angkat");
            application.setJenisAngkat(item);
            etAngkatTypeName.setText(item != null ? item.getName() : "");
        }

        // The source data id is derived from the site id before the site is stored. Example: site
        // id 116 gives 400, 117 gives 500, and any other id gives 300. A null item passes 300,
        // which also maps to 300.
        if (requestCode == 1007) {
            DataSite item = data.getParcelableExtra("data_site");
            application.setSourceDataId(getSourceDataId(item != null ? item.getId() : 300));
            application.setSite(item);
            etSiteName.setText(item != null ? item.getName() : "");
        }

        // This branch stores only the location. The detail was already blanked when the location
        // picker was opened.
        if (requestCode == 1003) {
            DataLocation item = data.getParcelableExtra("data_location");
            application.setLocation(item);
            etLocationName.setText(item != null ? item.getName() : "");
        }

        if (requestCode == 1004) {
            DataLocationDetail item = data.getParcelableExtra("data_location_detail");
            application.setLocationDetail(item);
            etLocationDetailName.setText(item != null ? item.getName() : "");
        }
    }

    /**
     * Wires every pick field to its picker. Any request code added here needs a matching branch in
     * onActivityResult, or the result is dropped.
     */
    private void initEvent() {
        etToolsPengamatanName.setOnClickListener(v -> startActivityForResult(new Intent(context, DialogToolsPengamatanActivity.class), 1045));

        etActivityName.setOnClickListener(v -> startActivityForResult(new Intent(context, DialogActivity.class), 1030));

        // The sub-activity picker needs an activity with a non-empty name first. Otherwise the
        // user gets a toast and no picker opens. The chosen activity's id is passed as
        // data_activity_id.
        etSubActivityName.setOnClickListener(v -> {
            if(TextUtils.isEmpty(application.getActivity().getName())) {
                showToast(getString(R.string.err_activity_required));
                return;
            }

            Intent intent = new Intent(context, DialogSubActivity.class);
            intent.putExtra("data_activity_id", application.getActivity().getId());
            startActivityForResult(intent, 1031);
        });

        // Each later link in the chain re-checks every earlier link in chain order and reports the
        // first empty one. The extra always carries the id of the link just before it, under the
        // same key data_activity_id. Here, the material picker receives the sub-activity's id.
        etMaterialName.setOnClickListener(v -> {
            if(TextUtils.isEmpty(application.getActivity().getName())) {
                showToast(getString(R.string.err_activity_required));
                return;
            }
            if(TextUtils.isEmpty(application.getSubActivity().getName())) {
                showToast(getString(R.string.err_sub_activity_required));
                return;
            }
            Intent intent = new Intent(context, DialogMaterialActivity.class);
            intent.putExtra("data_activity_id", application.getSubActivity().getId());
            startActivityForResult(intent, 1032);
        });

        // The tools type needs activity, sub-activity and material, and it is sent the material's
        // id.
        etToolsTypeName.setOnClickListener(v -> {
            if(TextUtils.isEmpty(application.getActivity().getName())) {
                showToast(getString(R.string.err_activity_required));
                return;
            }
            if(TextUtils.isEmpty(application.getSubActivity().getName())) {
                showToast(getString(R.string.err_sub_activity_required));
                return;
            }
            if(TextUtils.isEmpty(application.getMaterial().getName())) {
                showToast(getString(R.string.err_material_required));
                return;
            }
            Intent intent = new Intent(context, DialogJenisToolsActivity.class);
            intent.putExtra("data_activity_id", application.getMaterial().getId());
            startActivityForResult(intent, 1033);
        });

        // The transport type needs the four earlier links, and it is sent the tools type's id.
        etAngkutTypeName.setOnClickListener(v -> {
            if(TextUtils.isEmpty(application.getActivity().getName())) {
                showToast(getString(R.string.err_activity_required));
                return;
            }
            if(TextUtils.isEmpty(application.getSubActivity().getName())) {
                showToast(getString(R.string.err_sub_activity_required));
                return;
            }
            if(TextUtils.isEmpty(application.getMaterial().getName())) {
                showToast(getString(R.string.err_material_required));
                return;
            }
            if(TextUtils.isEmpty(application.getJenisTools().getName())) {
                showToast(getString(R.string.err_tools_type_required));
                return;
            }
            Intent intent = new Intent(context, DialogJenisAngkutActivity.class);
            intent.putExtra("data_activity_id", application.getJenisTools().getId());
            startActivityForResult(intent, 1034);
        });

        // The lift type needs all five earlier links, and it is sent the transport type's id.
        etAngkatTypeName.setOnClickListener(v -> {
            if(TextUtils.isEmpty(application.getActivity().getName())) {
                showToast(getString(R.string.err_activity_required));
                return;
            }
            if(TextUtils.isEmpty(application.getSubActivity().getName())) {
                showToast(getString(R.string.err_sub_activity_required));
                return;
            }
            if(TextUtils.isEmpty(application.getMaterial().getName())) {
                showToast(getString(R.string.err_material_required));
                return;
            }
            if(TextUtils.isEmpty(application.getJenisTools().getName())) {
                showToast(getString(R.string.err_tools_type_required));
                return;
            }
            if(TextUtils.isEmpty(application.getJenisAngkut().getName())) {
                showToast(getString(R.string.err_angkut_type_required));
                return;
            }
            Intent intent = new Intent(context, DialogJenisAngkatActivity.class);
            intent.putExtra("data_activity_id", application.getJenisAngkut().getId());
            startActivityForResult(intent, 1035);
        });

        // Opening the site picker does not require any earlier selection.
        etSiteName.setOnClickListener(v -> {
            // The location fields and stored selections are blanked as soon as the site dialog
            // opens. They stay empty even if that dialog is cancelled.
            startActivityForResult(new Intent(context, DialogSiteActivity.class), 1007);

            etLocationName.setText("");
            etLocationDetailName.setText("");
            application.setLocation(null);
            application.setLocationDetail(null);
        });

        // The location picker requires a site with a non-empty name. The site's id is passed as
        // data_location_id.
        etLocationName.setOnClickListener(v -> {
            if(TextUtils.isEmpty(application.getSite().getName())) {
                showToast(getString(R.string.err_site_required));
                return;
            }

            Intent intent = new Intent(context, DialogLocationActivity.class);
            intent.putExtra("data_location_id", application.getSite().getId());
            startActivityForResult(intent, 1003);

            // Likewise, the detail is blanked as soon as the location dialog opens.
            etLocationDetailName.setText("");
            application.setLocationDetail(null);
        });

        // The detail picker requires a location with a non-empty name. The location's id is sent
        // under the same data_location_id key that the location picker uses for the site id.
        etLocationDetailName.setOnClickListener(v -> {
            if(TextUtils.isEmpty(application.getLocation().getName())) {
                showToast(getString(R.string.err_location_required));
                return;
            }

            Intent intent = new Intent(context, DialogLocationDetailActivity.class);
            intent.putExtra("data_location_id", application.getLocation().getId());
            startActivityForResult(intent, 1004);
        });
    }

    /**
     * Returning null lets the stepper advance. A non-null error stops it and is handed to onError.
     * The checks run in on-screen order, so only the message for the first empty field is shown.
     */
    @Override
    public VerificationError verifyStep() {
        // In developer mode every check is skipped, and the location description is not saved to
        // the application object.
        if(Constant.DEVELOPER_MODE) return null;

        if(TextUtils.isEmpty(etToolsPengamatanName.getText())) return new VerificationError(getString(R.string.err_tools_pengamatan_required));
        if(TextUtils.isEmpty(etActivityName.getText())) return new VerificationError(getString(R.string.err_activity_required));
        if(TextUtils.isEmpty(etSubActivityName.getText())) return new VerificationError(getString(R.string.err_sub_activity_required));
        if(TextUtils.isEmpty(etMaterialName.getText())) return new VerificationError(getString(R.string.err_material_required));
        if(TextUtils.isEmpty(etToolsTypeName.getText())) return new VerificationError(getString(R.string.err_tools_type_required));
        if(TextUtils.isEmpty(etAngkutTypeName.getText())) return new VerificationError(getString(R.string.err_angkut_type_required));
        if(TextUtils.isEmpty(etAngkatTypeName.getText())) return new VerificationError(getString(R.string.err_angkat_type_required));
        if(TextUtils.isEmpty(etSiteName.getText())) return new VerificationError(getString(R.string.err_site_required));
        if(TextUtils.isEmpty(etLocationName.getText())) return new VerificationError(getString(R.string.err_location_required));
        if(TextUtils.isEmpty(etLocationDetailName.getText())) return new VerificationError(getString(R.string.err_location_detail_required));
        if(TextUtils.isEmpty(etLocationInfo.getText())) return new VerificationError(getString(R.string.err_location_desc_required));

        // The description reaches the application object only after all eleven fields are
        // non-empty.
        application.setOakLocationDescription(etLocationInfo.getText().toString());

        return null;
    }

    /**
     * Geo-tagging runs first, so the site it chooses is the one repainted below. A field is only
     * overwritten when its stored name is non-empty. A blank stored value leaves whatever text the
     * field already holds.
     */
    @Override
    public void onSelected() {
        initGeoTagging();

        if(!TextUtils.isEmpty(application.getToolsPengamatan().getName())) etToolsPengamatanName.setText(application.getToolsPengamatan().getName());
        if(!TextUtils.isEmpty(application.getActivity().getName())) etActivityName.setText(application.getActivity().getName());
        if(!TextUtils.isEmpty(application.getSubActivity().getName())) etSubActivityName.setText(application.getSubActivity().getName());
        if(!TextUtils.isEmpty(application.getMaterial().getName())) etMaterialName.setText(application.getMaterial().getName());
        if(!TextUtils.isEmpty(application.getJenisTools().getName())) etToolsTypeName.setText(application.getJenisTools().getName());
        if(!TextUtils.isEmpty(application.getJenisAngkut().getName())) etAngkutTypeName.setText(application.getJenisAngkut().getName());
        if(!TextUtils.isEmpty(application.getJenisAngkat().getName())) etAngkatTypeName.setText(application.getJenisAngkat().getName());
        if(!TextUtils.isEmpty(application.getSite().getName())) etSiteName.setText(application.getSite().getName());
        if(!TextUtils.isEmpty(application.getLocation().getName())) etLocationName.setText(application.getLocation().getName());
        if(!TextUtils.isEmpty(application.getLocationDetail().getName())) etLocationDetailName.setText(application.getLocationDetail().getName());
        if(!TextUtils.isEmpty(application.getOakLocationDescription())) etLocationInfo.setText(application.getOakLocationDescription());
    }

    /**
     * The error message is shown briefly as a toast and also logged as a warning.
     */
    @Override
    public void onError(VerificationError error) {
        Toast.makeText(context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null until onCreateView binds them again.
        unbinder.unbind();
    }

    // Maps a site id to its source data id; unknown sites fall back to 300.
    private Integer getSourceDataId(Integer siteId) {
        // The switch unboxes the Integer. Example: 117 matches the second case and returns 500,
        // while 42 falls through to the final return of 300.
        switch(siteId) {
            case 116: return 400;
            case 117: return 500;
        }
        return 300;
    }

    /**
     * Chooses the site from the geo-tagging list on the application object. Nothing here touches
     * the location or location detail.
     */
    private void initGeoTagging() {
        // A null or empty list clears both the stored site and the site field.
        if(application.getDataGeoTaggings() != null) {
            if(application.getDataGeoTaggings().isEmpty()) {
                application.setSite(null);
                etSiteName.setText("");
            } else {
                // When the draft's site name is set, the first geo-tagging entry whose site name
                // equals it is used. When it is null, the first entry's site is used.
                String sapSite = application.getDataDraftSap().getSite();
                DataSite site;
                if(sapSite == null) {
                    site = application.getDataGeoTaggings().get(0).getSite();
                } else {
                    site = Stream.of(application.getDataGeoTaggings()).filter(dataGeoTagging -> dataGeoTagging.getSite().getName().equals(sapSite)).map(DataGeoTagging::getSite).findFirst().orElse(null);
                }
                // If no entry matches the draft's site name, the current site and its field are
                // left as they were.
                if(site != null) {
                    application.setSite(site);
                    etSiteName.setText(site.getName());
                }
            }
        } else {
            application.setSite(null);
            etSiteName.setText("");
        }

    }
}

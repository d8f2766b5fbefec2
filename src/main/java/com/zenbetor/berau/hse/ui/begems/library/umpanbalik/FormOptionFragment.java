/*
 * First step of the feedback form. It shows who is giving feedback, taken from the stored offline
 * profile, and turns each checkbox click into a flag on the feedback object kept by the
 * application. It also keeps one counter for the type group and one for the topic group.
 * verifyStep reads those counters and the two "other" text boxes to decide whether the stepper may
 * move on. Only when the step passes are the trimmed "other" texts copied onto the shared object.
 * A failed check reaches onError, which shows its message as a toast.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataOfflineProfile;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.BegemsUmpanBalik;
import com.zenbetor.berau.hse.data.repository.OfflineProfileRepository;
import com.zenbetor.berau.hse.data.repository.OfflineProfileRepositoryImpl;
import com.google.gson.Gson;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.VerificationError;

import timber.log.Timber;

public class FormOptionFragment extends BaseFragment implements Step{

    /**
     * Unbinder returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Application that holds the shared BegemsUmpanBalik which every click handler writes to.
     */
    private BaseApplication application;

    @BindView(R.id.tv_name)TextView tvName;
    @BindView(R.id.tv_company_name)TextView tvCompany;
    @BindView(R.id.tv_jabatan_struktural)TextView tvJabatan;
    @BindView(R.id.tv_sid_code)TextView tvSid;

    @BindView(R.id.cb_informasi)CheckBox cbInformasi;
    @BindView(R.id.cb_masukan)CheckBox cbMasukan;
    @BindView(R.id.cb_permintaan_penjelasan)CheckBox cbPenjelasan;
    @BindView(R.id.cb_komplain)CheckBox cbKomplain;
    @BindView(R.id.cb_lainnya)CheckBox cbJenisLainnya;
    @BindView(R.id.et_jenis_lainnya)EditText etJenisLainnya;

    @BindView(R.id.cb_lingkungan)CheckBox cbLingkungan;
    @BindView(R.id.cb_k2)CheckBox cbKeselamatanKerja;
    @BindView(R.id.cb_k1)CheckBox cbKesehatanKerja;
    @BindView(R.id.cb_sdm)CheckBox cbSdm;
    @BindView(R.id.cb_energi)CheckBox cbEnergi;
    @BindView(R.id.cb_topik_lainnya)CheckBox cbTopikLainnya;
    @BindView(R.id.et_topik_lainnya)EditText etTopikLainnya;

    // Number of currently checked feedback types and topics
    private Integer sumOfJenisUmpanBalik = 0;
    private Integer sumOfTopik = 0;

    /**
     * Source of the stored offline profile read by initView.
     */
    private OfflineProfileRepository repo = new OfflineProfileRepositoryImpl();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (BaseApplication) context.getApplicationContext();
        // A new BegemsUmpanBalik replaces the shared one once per fragment, so a recreated view
        // keeps the flags that match its restored boxes and counters.
        application.setUmpanBalik(new BegemsUmpanBalik());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_form_option, container, false);
        // Binding must happen before initView and initEvent, which both use the bound views.
        unbinder = ButterKnife.bind(this,view);

        initView();
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields. The counters and the shared object live on in the fragment and
        // the application.
        unbinder.unbind();
    }


    /**
     * Every handler reads isChecked after the click has toggled the box, so the flag written
     * equals the new state. For example, a click on an unchecked "information" box sets the flag
     * to true and moves sumOfJenisUmpanBalik from 0 to 1.
     */
    private void initEvent(){

        cbInformasi.setOnClickListener(view -> {
           if(cbInformasi.isChecked()) {
            application.getUmpanBalik().setIsInformation(true);
            sumOfJenisUmpanBalik+=1;
           } else {
           application.getUmpanBalik().setIsInformation(false);
           sumOfJenisUmpanBalik-=1;
           }
        });

        cbMasukan.setOnClickListener(view -> {
            if(cbMasukan.isChecked()) {
                application.getUmpanBalik().setIsSuggetion(true);
                sumOfJenisUmpanBalik+=1;
            } else {
                application.getUmpanBalik().setIsSuggetion(false);
                sumOfJenisUmpanBalik-=1;
            }
        });

        cbPenjelasan.setOnClickListener(view -> {
            if(cbPenjelasan.isChecked()) {
                application.getUmpanBalik().setIsRequestExplanation(true);
                sumOfJenisUmpanBalik+=1;
            } else {
                application.getUmpanBalik().setIsRequestExplanation(false);
                sumOfJenisUmpanBalik-=1;
            }
        });

        cbKomplain.setOnClickListener(view -> {
            if(cbKomplain.isChecked()) {
                application.getUmpanBalik().setIsComplain(true);
                sumOfJenisUmpanBalik+=1;
            } else {
                application.getUmpanBalik().setIsComplain(false);
                sumOfJenisUmpanBalik-=1;
            }
        });

        cbJenisLainnya.setOnClickListener(view -> {
            if(cbJenisLainnya.isChecked()) {
                application.getUmpanBalik().setIsOtherFeedBack(true);
                sumOfJenisUmpanBalik+=1;
                // The free-text box for another type appears only while its checkbox is on.
                etJenisLainnya.setVisibility(View.VISIBLE);
            } else {
                application.getUmpanBalik().setIsOtherFeedBack(false);
                sumOfJenisUmpanBalik-=1;
                etJenisLainnya.setVisibility(View.GONE);
                // Emptying the text on uncheck means verifyStep later copies "" rather than stale
                // text.
                etJenisLainnya.setText("");
            }
        });

        cbLingkungan.setOnClickListener(view -> {
            if(cbLingkungan.isChecked()) {
                application.getUmpanBalik().setIsEnviroment(true);
                sumOfTopik+=1;
            } else {
                application.getUmpanBalik().setIsEnviroment(false);
                sumOfTopik-=1;
            }
        });

        cbKeselamatanKerja.setOnClickListener(view -> {
            if (cbKeselamatanKerja.isChecked()) {
                application.getUmpanBalik().setIsSafety(true);
                sumOfTopik+=1;
            } else {
                application.getUmpanBalik().setIsSafety(false);
                sumOfTopik-=1;
            }
        });

        cbKesehatanKerja.setOnClickListener(view -> {
            if (cbKesehatanKerja.isChecked()) {
                application.getUmpanBalik().setIsHealt(true);
                sumOfTopik+=1;
            } else {
                application.getUmpanBalik().setIsHealt(false);
                sumOfTopik-=1;
            }
        });

        cbSdm.setOnClickListener(view -> {
            if (cbSdm.isChecked()) {
                application.getUmpanBalik().setIsResource(true);
                sumOfTopik+=1;
            } else {
                application.getUmpanBalik().setIsResource(false);
                sumOfTopik-=1;
            }
        });

        cbEnergi.setOnClickListener(view -> {
            if (cbEnergi.isChecked()) {
                application.getUmpanBalik().setIsEnergy(true);
                sumOfTopik+=1;
            } else {
                application.getUmpanBalik().setIsEnergy(false);
                sumOfTopik-=1;
            }
        });

        cbTopikLainnya.setOnClickListener(view -> {
            if (cbTopikLainnya.isChecked()) {
                application.getUmpanBalik().setIsOtherTopic(true);
                sumOfTopik+=1;
                etTopikLainnya.setVisibility(View.VISIBLE);
            } else {
                application.getUmpanBalik().setIsOtherTopic(false);
                sumOfTopik-=1;
                etTopikLainnya.setVisibility(View.GONE);
                // Same clearing as for the other-type text, so an unchecked other topic leaves "".
                etTopikLainnya.setText("");
            }
        });

    }

    private DataOfflineProfile getOfflineDataProfile() {
        return repo.getOfflineProfile();
    }

    private void initView() {
        Gson gson = new Gson();
        // The profile's JSON text is parsed into DataSid, which supplies the four identity fields
        // shown at the top of the form.
        DataSid dataSid = gson.fromJson(getOfflineDataProfile().getJsonData(),DataSid.class);
        // Logs the parsed profile as JSON again, for debugging.
        Timber.d(gson.toJson(dataSid));
        tvName.setText(dataSid.getNama());
        tvSid.setText(dataSid.getSidCode());
        tvCompany.setText(dataSid.getNamaPerusahaan());
        tvJabatan.setText(dataSid.getJabatanStruktural());
    }

    @Override
    public VerificationError verifyStep() {

        if (sumOfJenisUmpanBalik<1) {
            return new VerificationError("Jenis Umpan balik tidak boleh kosong");
        } else if (cbJenisLainnya.isChecked() && etJenisLainnya.getText().toString().trim().isEmpty()) {
            return new VerificationError("Jenis umpan balik lainnya tidak boleh kosong");
        } else if (sumOfTopik<1) {
            return new VerificationError("Topik Umpan balik tidak boleh kosong");
        } else if (cbTopikLainnya.isChecked() && etTopikLainnya.getText().toString().trim().isEmpty()) {
            return new VerificationError("Topik umpan balik lainnya tidak boleh kosong");
        } else {
            // Both texts are copied even when their checkbox is off. In that case they hold "",
            // since unchecking clears the box.
            application.getUmpanBalik().setOtherFeedBack(etJenisLainnya.getText().toString().trim());
            application.getUmpanBalik().setOtherTopic(etTopikLainnya.getText().toString().trim());
            return null;
        }
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onError(VerificationError error) {
        // Called by the stepper with the error verifyStep returned. The user sees the message and
        // it is also logged as a warning.
        Toast.makeText(context, error.getErrorMessage(),Toast.LENGTH_SHORT).show();
        Timber.w(error.getErrorMessage());
    }
}

/*
 * Renders the back face of the ID card. It reads the DataSid from its arguments, builds a file URL
 * from the SID code path, and loads it into the QR ImageView. A logo is revealed for marine
 * sessions. It creates and attaches a BeatsIdCardPresenter but issues no request through it, and
 * its error and photo callbacks are empty.
 */
package com.zenbetor.berau.hse.ui.beatsidcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;
import com.squareup.picasso.Picasso;

public class TampakBelakangCardFragment extends BaseFragment implements BeatsIdCardView{




    private BeatsIdCardPresenter presenter;
    private Unbinder unbinder;

    private static final String DATA = "data_sid";
    private static final String DATA_PERMIT = "data_permit";
    private DataSid dataSid;
    private BaseApplication application;

    private String dataUrl;
    private DataWorkingPermit workingPermit;

    @BindView(R.id.logo) ImageView imgLogo;
    @BindView(R.id.qrcode) ImageView qrCode;


    public TampakBelakangCardFragment(){
        //Required Empty Coisntructor
    }

    /**
     * Passes the DataSid through the argument bundle, so it survives fragment recreation, which a
     * constructor parameter would not.
     */
    public static TampakBelakangCardFragment newInstance(DataSid dataSid){
        TampakBelakangCardFragment fragment = new TampakBelakangCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA, dataSid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, dataSid stays null and initView will throw when it reads the SID code
        // path.
        if(getArguments() != null){
            dataSid = getArguments().getParcelable(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tampak_belakang_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Built per view creation; the schedulers and manager come from BaseFragment.
        presenter = new BeatsIdCardPresenter(getManager(),getAndroidScheduler(),getProcessScheduler());
        presenter.attachView(this);
        initView();
        initEvent();
        loadingData();
        return view;
    }

    private void initView() {
        // The first 14 characters of the stored path are dropped, so a 20-character path keeps its
        // last 6. A path shorter than 14 characters throws StringIndexOutOfBoundsException.
        dataUrl = "http://portal.example/beats2/file?path=" + dataSid.getSidCodePath().substring(14);
        // Picasso fetches the image asynchronously and decodes it to 80x80 with center cropping. A
        // failed load shows ic_qr_not_found instead.
        Picasso.get().load(dataUrl).error(R.drawable.ic_qr_not_found).resize(80, 80).centerCrop().into(qrCode);
        // The logo is made visible only for marine sessions; otherwise it keeps the visibility set
        // in the layout.
        if (getSessionManager().getIsMarine()){
            imgLogo.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {

    }

    /**
     * Errors are ignored, so a failure from this fragment's presenter produces no feedback.
     */
    @Override
    public void showError(Throwable e) {

    }


    @Override
    public void showDataPhoto(DataPhoto dataPhoto) {

    }

    private void loadingData() {

    }
}

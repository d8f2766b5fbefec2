/*
 * Renders the front face of the ID card: SID code, name and company name from the DataSid in its
 * arguments, plus the holder's photo. The photo is requested through BeatsIdCardPresenter by SID
 * code, arrives as a base64 DataPhoto, and is converted by ImageHelper into a bitmap set on the
 * circular avatar. Tapping the scan button opens a dialog with an enlarged QR image, loaded from a
 * URL derived from the SID code path.
 */
package com.zenbetor.berau.hse.ui.beatsidcard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.zenbetor.berau.hse.util.extension.CircleImageView;
import com.squareup.picasso.Picasso;

public class TampakDepanCardFragment extends BaseFragment implements BeatsIdCardView, ImageHelper.OnResultBitmap {


    @BindView(R.id.bt_scan) RelativeLayout btScan;
    @BindView(R.id.tv_employee_name) TextView name;
    @BindView(R.id.tv_employee_site) TextView site;
    @BindView(R.id.beatsCardId) TextView cardId;
    @BindView(R.id.iv_sid_image) CircleImageView picUser;

    private BeatsIdCardPresenter presenter;
    private Unbinder unbinder;

    private static final String DATA = "data_sid";
    private DataSid dataSid;
    private BaseApplication application;
    private String dataUrl;


    public TampakDepanCardFragment(){
        //Required Empty Coisntructor
    }

    /**
     * Passes the DataSid through arguments so it is restored when the fragment is recreated.
     */
    public static TampakDepanCardFragment newInstance(DataSid dataSid){
        TampakDepanCardFragment fragment = new TampakDepanCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(DATA, dataSid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, dataSid stays null and the init methods throw when they dereference
        // it.
        if(getArguments() != null){
            dataSid = getArguments().getParcelable(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tampak_depan_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before initView, because initView immediately requests the
        // photo through it.
        presenter = new BeatsIdCardPresenter(getManager(),getAndroidScheduler(),getProcessScheduler());
        presenter.attachView(this);

        initView();
        initEvent();
        loadingData();
        return view;
    }

    private void initEvent() {
        // The URL is computed once per view creation and captured by the click listener below. The
        // path loses its first 14 characters, so a path shorter than 14 characters throws here.
        dataUrl = "http://portal.example/beats2/file?path=" + dataSid.getSidCodePath().substring(14);
        // Each tap builds a fresh dialog, so repeated taps reload the image rather than reusing an
        // earlier dialog.
        btScan.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_cardid);
            if(dialog.getWindow() != null){
                // The transparent window background lets only the dialog layout's own shapes show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            // A tap outside the card closes the dialog.
            dialog.setCanceledOnTouchOutside(true);
            ImageView qrCode = dialog.findViewById(R.id.qrcode);
            // The same URL is loaded at 280x280, larger than the back face's 80x80 QR, with the
            // same not-found fallback.
            Picasso.get().load(dataUrl).error(R.drawable.ic_qr_not_found).resize(280, 280).centerCrop().into(qrCode);
            dialog.show();
        });
    }

    private void initView() {
        cardId.setText(dataSid.getSidCode());
        name.setText(dataSid.getNama());
        site.setText(dataSid.getNamaPerusahaan());
        // Starts the asynchronous photo fetch. The reply comes back through showDataPhoto or
        // showError.
        presenter.getDataPhoto(dataSid.getSidCode());
    }

    @Override
    public void showError(Throwable e) {
        // The error can arrive after the fragment detached, when getContext() returns null; in
        // that case no toast is shown.
        if (getContext() != null) {
            // Some exceptions carry no message, so toString() supplies at least the exception
            // class name.
            String message = e.getMessage() != null ? e.getMessage() : e.toString();
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void showDataPhoto(DataPhoto dataPhoto) {
        // Passes this fragment as the OnResultBitmap listener, whose showImageBitmap receives the
        // decoded base64 image.
        ImageHelper.convertImageToBitmap(dataPhoto.getImageBase64(),this);
    }

    @Override
    public void showImageBitmap(Bitmap bitmap) {
        // Sets the decoded photo on the circular avatar view bound from iv_sid_image.
        picUser.setImageBitmap(bitmap);
    }

    private void loadingData() {

    }


}

/*
 * Lists the session user's vaccine records with pull-to-refresh and per-record actions. onCreate
 * binds the views and attaches the presenter. initView then builds the list and adapter before
 * loadingData requests records by user id, and results come back through showData or showError.
 * isQueryRunning keeps loads from overlapping. Choosing a record opens a bottom sheet to show its
 * id as a QR code, delete it (finishing the screen on success), or cancel.
 */
package com.zenbetor.berau.hse.ui.vaccine.document;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.DocumentVaccineAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccine;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;
import java.util.List;

public class DocumentVaccineActivity extends BaseActivity implements DocumentVaccineView, DocumentVaccineAdapter.OnItemSelected{

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_text) TextView toolbarTitle;

  @BindView(R.id.refresh) SwipeRefreshLayout refresh;
  /**
   * A layout shown in place of the list when there are no records or a load fails.
   */
  @BindView(R.id.ll_empty) LinearLayout tvEmpty;
  @BindView(R.id.rv_document) RecyclerView rvDocument;

  private DocumentVaccinePresenter presenter;
  private BottomSheetDialog bottomSheetDialog;
  private AlertDialog loadingDialog;

  private DocumentVaccineAdapter adapter;
  /**
   * Backing list refilled in place by showData before the adapter is notified.
   */
  private List<DataVaccine> vaccineList;

  /**
   * Set when a load starts and cleared by showData, showError and initView. While it is true,
   * loadingData does nothing.
   */
  private Boolean isQueryRunning = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_common_tasklist);

    ButterKnife.bind(this);
    if (toolbarTitle != null && toolbar != null) {
      toolbarTitle.setText(R.string.label_beVaccine_data);
      setSupportActionBar(toolbar);
    }

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    // The presenter must exist and be attached before loadingData, which calls it right away.
    presenter = new DocumentVaccinePresenter(getManager(),getAndroidScheduler(), getProcessScheduler());
    presenter.attachView(this);

    // initView must come first: loadingData uses refresh, and showData fills the list and adapter
    // created there.
    initView();
    loadingData();
    initEvent();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  private void initView() {
    vaccineList = new ArrayList<>();
    tvEmpty.setVisibility(View.GONE);

    bottomSheetDialog = new BottomSheetDialog(this);
    loadingDialog = getLoadingDialog(toolbar, this);

    adapter = new DocumentVaccineAdapter(this, vaccineList, this);
    rvDocument.setLayoutManager(new LinearLayoutManager(this));
    rvDocument.setItemAnimator(new DefaultItemAnimator());
    rvDocument.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
    rvDocument.setAdapter(adapter);

    refresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    refresh.setRefreshing(false);
    isQueryRunning = false;

  }

  private void loadingData() {
    // A second request while one is in flight, for example from a swipe, is ignored.
    if (!isQueryRunning) {
      refresh.setRefreshing(true);
      isQueryRunning = true;

      presenter.getListVaccineById(getSessionManager().getUserId());
    }
  }

  private void initEvent() {
    // Each swipe disables the list until showData or showError enables it again. That also happens
    // when loadingData skipped the swipe because a load was already running.
    refresh.setOnRefreshListener(()->{
      loadingData();
      adapter.notifyDataSetChanged();
      rvDocument.setEnabled(false);
    });
  }

  @Override
  public void onSelected(DataVaccine vaccine) {
    // The sheet content is set again on every selection, so the listeners below act on the record
    // just tapped.
    bottomSheetDialog.setContentView(R.layout.bottom_menu_dialog_document_vaccine);
    TextView tvQRCode = bottomSheetDialog.findViewById(R.id.tv_show_qrcode);
    TextView tvDelete = bottomSheetDialog.findViewById(R.id.tv_delete_data);
    TextView tvCancel = bottomSheetDialog.findViewById(R.id.tv_cancel);

    if (tvQRCode != null) {
      tvQRCode.setOnClickListener(view -> {
        Dialog mDialog = new Dialog(this);
        mDialog.setContentView(R.layout.dialog_full_image);
        // The whole QR view is built and shown only when the dialog has a window; otherwise
        // nothing appears.
        if (mDialog.getWindow() != null) {
          mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
          mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
          mDialog.setCanceledOnTouchOutside(true);
          ImageView image = mDialog.findViewById(R.id.picNewsFull);
          ProgressBar progressBar = mDialog.findViewById(R.id.progressBar);
          progressBar.setVisibility(View.VISIBLE);
          // The QR code holds the record id as decimal text, so id 42 encodes "42" into a 200 by
          // 200 matrix.
          String qrContent = String.valueOf(vaccine.getId());
          MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
          try {
            BitMatrix bitMatrix = multiFormatWriter.encode(qrContent, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            image.setImageBitmap(bitmap);
            progressBar.setVisibility(View.GONE);
          }catch (WriterException e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
          }
          mDialog.show();
        }

        // The sheet closes whether or not the QR dialog could be shown.
        bottomSheetDialog.dismiss();
      });
    }

    if (tvDelete != null) {
      tvDelete.setOnClickListener(view -> {
        // The loading dialog stays up until successDeleteData or failedDeleteData stops it.
        startLoadingDialog(loadingDialog);
        presenter.deleteDataById(vaccine.getId());
      });
    }

    if (tvCancel != null) {
      tvCancel.setOnClickListener(view -> {
        bottomSheetDialog.dismiss();
      });
    }

    bottomSheetDialog.show();
  }

  @Override
  public void showData(List<DataVaccine> vaccineList) {
    // Ends the refresh state and re-enables the list before the new data is shown.
    refresh.setRefreshing(false);
    isQueryRunning = false;
    rvDocument.setEnabled(true);

    this.vaccineList.clear();
    this.vaccineList.addAll(vaccineList);
    adapter.notifyDataSetChanged();
    // An empty result swaps the list for the empty layout.
    if (this.vaccineList.size() == 0) {
      tvEmpty.setVisibility(View.VISIBLE);
      rvDocument.setVisibility(View.GONE);
    } else {
      tvEmpty.setVisibility(View.GONE);
      rvDocument.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showError(Throwable throwable) {
    showToast(this, throwable.getMessage());
    tvEmpty.setVisibility(View.VISIBLE);
    rvDocument.setVisibility(View.GONE);
    refresh.setRefreshing(false);
    isQueryRunning = false;
    rvDocument.setEnabled(true);
  }

  @Override
  public void successDeleteData() {
    stopLoadingDialog(loadingDialog);
    showToast(this,"Berhasil Menghapus Data");
    bottomSheetDialog.dismiss();
    finish();
  }

  @Override
  public void failedDeleteData(String message) {
    stopLoadingDialog(loadingDialog);
    showToast(this, message);
  }

  @Override
  protected void onDestroy() {
    // Detaching makes late results skip the view callbacks.
    super.onDestroy();
    presenter.detachView();
  }
}

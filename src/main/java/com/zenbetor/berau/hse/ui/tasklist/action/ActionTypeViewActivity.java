/*
 * Shows one task list action read from the launching Intent and can hand an action or image back
 * to the caller. onCreate binds views, builds an ActionTypePresenter and attaches this activity as
 * its view. initView then reads the extras into fields, and loadingData asks the presenter for the
 * action types, and for the action's photo only under certain status codes. Presenter answers
 * arrive through the show methods and ImageHelper answers through showImageBitmap and
 * showImageString. showTasklistAction and showTasklistImage end the screen with RESULT_OK and put
 * the data in extras keyed by the constants below.
 */
package com.zenbetor.berau.hse.ui.tasklist.action;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataActionType;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskListAction;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;
import com.zenbetor.berau.hse.util.ImageHelper;

import java.util.List;

import timber.log.Timber;

public class ActionTypeViewActivity extends BaseActivity implements ActionTypeView,  ImageHelper.OnResultBitmap, ImageHelper.OnResultImageBase64 {

  private ActionTypePresenter presenter;
  /**
   * Extra keys shared with the launching screen; initView reads all of them, and DATA, POSITION
   * and IMAGE are also written into the result Intent.
   */
  public static final String DATA = "data_tasklist_action";
  public static final String IMAGE = "data_tasklist_image";
  public static final String ID = "data_tasklist_id";
  public static final String POSITION = "data_position";
  public static final String STATUS = "data_status";
  public static final String IS_EDIT = "data_is_edit";
  public static final String FILE = "data_tasklist_file";

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tv_action_type) TextView typeTv;
  @BindView(R.id.tv_action_issue) TextView issueTv;
  @BindView(R.id.tv_action) TextView actionTv;
  @BindView(R.id.tv_action_date) TextView dateTv;
  @BindView(R.id.tv_action_ket) TextView ketTv;
  @BindView(R.id.img_action) ImageView img;

  /**
   * Filled from the Intent extras by initView; loadingData reads statusId and action, so initView
   * must run before it.
   */
  private Integer id;
  private DataTaskListAction action;
  private DataTaskListImage image;
  private Integer position;
  private Integer statusId;
  private Boolean isEdit;
  private Integer file;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_action_type_view);
    ButterKnife.bind(this);
    toolbar.setTitle("Tindakan");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    presenter = new ActionTypePresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
    // attachView comes before initView and loadingData so the answers to loadingData's requests
    // have a view to reach.
    presenter.attachView(this);
    initView();
    loadingData();
  }

  @Override
  public void showImageBitmap(Bitmap bitmap) {
    img.setImageBitmap(bitmap);
  }

  @Override
  public void showImageString(String imageBase64) {
    image.setImageBase64(imageBase64);
  }

  @Override
  public void showDataPhoto(DataPhoto dataPhoto) {
    // Keeps the photo's Base64 text and description on image, then asks ImageHelper to decode the
    // same text; passing this activity as the callback routes the bitmap to showImageBitmap.
    image.setImageBase64(dataPhoto.getImageBase64());
    image.setDescription(dataPhoto.getDescription());
    ImageHelper.convertImageToBitmap(dataPhoto.getImageBase64(), this);
    ketTv.setText(dataPhoto.getImageDescription());
  }

  @Override
  public void showTasklistAction(DataTaskListAction action) {
    // Returns the saved action together with the POSITION value the screen was opened with, then
    // closes.
    Intent intent = new Intent();
    intent.putExtra(DATA, action);
    intent.putExtra(POSITION, position);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void showTasklistImage(DataTaskListImage image) {
    Intent intent = new Intent();
    intent.putExtra(IMAGE, image);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void showActionType(List<DataActionType> types) {
    // Without an action type id the label is left unchanged. The loop stops at the first type
    // whose id equals the action's, and each mismatch before that writes the first type's name.
    // Example: ids [3, 5, 7] and action type 7 show the name of 7, while action type 9 leaves the
    // name of 3. An empty list writes nothing.
    if(action != null && action.getIdActionType() != null) {
      for(int i = 0; i < types.size(); i++) {
        if(action.getIdActionType().equals(types.get(i).getId())) {
          typeTv.setText(types.get(i).getName());
          break;
        } else {
          typeTv.setText(types.get(0).getName());
        }
      }
    }
  }

  @Override
  public void showError(Throwable error) {
    Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    Timber.w(error);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches after the superclass teardown so the presenter stops holding this activity as its
    // view.
    presenter.detachView();
  }

  private void initView () {
    // Bundle.getInt gives 0 and getBoolean false for a missing key, and getParcelable gives null.
    // Absent keys therefore give zeros, except action and image, which stay null. With no extras
    // at all, every field stays null.
    if(getIntent().getExtras() != null) {
      id = getIntent().getExtras().getInt(ID);
      action = getIntent().getExtras().getParcelable(DATA);
      image = getIntent().getExtras().getParcelable(IMAGE);
      position = getIntent().getExtras().getInt(POSITION);
      statusId = getIntent().getExtras().getInt(STATUS);
      isEdit = getIntent().getExtras().getBoolean(IS_EDIT);
      file = getIntent().getExtras().getInt(FILE);
    }
    Timber.d("DATA PARCEL ======> %d %b", statusId, isEdit);
    Timber.d("Data Document : %s", file);
    // Without an action nothing is filled in; without an image the three text fields are set but
    // the description and picture are left unchanged.
    if(action == null) {
      return;
    }
    issueTv.setText(action.getIssue());
    actionTv.setText(action.getAction());
    dateTv.setText(action.getAppointmentDate());
    if(image == null) {
      return;
    }
    ketTv.setText(image.getDescription());
    img.setImageURI(image.getImageUri());
  }

  private void loadingData() {
    // The stored photo of the action is fetched only for these five status codes, while the action
    // types are requested in every case.
    if(statusId == 511 || statusId == 5000 || statusId == 6001 || statusId == 712 || statusId == 3200) {
      presenter.getPhotoAction(action.getId());
    }
    presenter.getDataActionType(1);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Up navigation finishes without calling setResult, so the caller receives RESULT_CANCELED.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}

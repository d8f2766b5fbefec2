/*
 * Shows one task-list document with its editing controls disabled, taking the document from the
 * application's shared task list rather than from the intent. onCreate reads that document and its
 * status id, creates and attaches a DetailDocumentPresenter, fills the views through initView and
 * loadData, then starts the scroll-driven page indicator. The photo report comes back through
 * showDataPhoto, which turns its base64 image into a bitmap for the object image view. Tapping an
 * action opens ActionTypeViewActivity, and the extras and request code it receives depend on the
 * status id.
 */
package com.zenbetor.berau.hse.ui.document.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ActionAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.DataTaskListAction;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;
import com.zenbetor.berau.hse.data.entity.DataTaskListInfo;
import com.zenbetor.berau.hse.ui.tasklist.action.ActionTypeViewActivity;
import com.zenbetor.berau.hse.util.ImageHelper;

import java.util.List;

import timber.log.Timber;

public class DetailDocumentActivity extends BaseActivity implements DetailDocumentView,
        ImageHelper.OnResultBitmap, ActionAdapter.OnItemSelected {

    /**
     * Request codes for the two launches in onSelected; which one is used depends on the status
     * id.
     */
    private static final int REQUEST_TASKLIST_ACTION = 3001;
    private static final int REQUEST_TASKLIST_IMAGE = 3002;

    private BaseApplication application;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.sv_tasklist_detail)
    ScrollView svTaskListDetail;
    @BindView(R.id.tv_tanggal_pelaporan)
    TextView tvTanggalPelaporan;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_sub_location_name)
    TextView tvSubLocationName;
    @BindView(R.id.et_location_info)
    TextView etLocationInfo;
    @BindView(R.id.tv_pic_name)
    TextView tvPicName;
    @BindView(R.id.tv_pelapor_name)
    TextView tvPelaporName;
    @BindView(R.id.tv_pja_parent_name)
    TextView tvPjaParentName;
    @BindView(R.id.tv_pja_child_name)
    TextView tvPjaChildName;
    @BindView(R.id.tv_golden_rule_label)
    TextView tvGoldenRuleLabel;
    @BindView(R.id.tv_golden_rule_name)
    TextView tvGoldenRuleName;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_object_name)
    TextView tvObjectName;
    @BindView(R.id.tv_sub_object_name)
    TextView tvSubObjectName;
    @BindView(R.id.tv_quick_action_label)
    TextView tvQuickActionLabel;
    @BindView(R.id.tv_quick_action_name)
    TextView tvQuickActionName;
    @BindView(R.id.et_object_description)
    TextView etObjectDescription;
    @BindView(R.id.iv_object_image)
    ImageView ivObjectImage;
    @BindView(R.id.et_comment)
    TextView etComment;
    @BindView(R.id.tv_status_field)
    TextView tvStatusField;
    @BindView(R.id.tv_count_action)
    TextView tvCountAction;
    @BindView(R.id.bt_action_add)
    Button btActionAdd;
    @BindView(R.id.rv_action)
    RecyclerView rvAction;

    @BindView(R.id.cardDet1)
    CardView card1;

    @BindView(R.id.cardDet2)
    CardView card2;

    @BindView(R.id.cardDet3)
    CardView card3;

    @BindView(R.id.btPrev)
    ImageView btPrev;

    @BindView(R.id.btNext)
    ImageView btNext;

    @BindView(R.id.stepLay)
    TextView stepCardPage;

    /**
     * The document shown on this screen, read once in onCreate from the application; statusId is
     * copied from its pair data at the same time.
     */
    private DataTaskList document;
    /**
     * Stays null until an action with a non-null id is tapped, then is kept across taps and holds
     * the last such id.
     */
    private DataTaskListImage image;


    private Integer statusId;

    private DetailDocumentPresenter presenter;
    /**
     * Page number shown in the indicator, from 1 to 3, recomputed from the scroll position in
     * stepCard.
     */
    private Integer cardPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_document);
        ButterKnife.bind(this);

        application = (BaseApplication) getApplicationContext();
        // With no task list, the screen closes and no presenter is created. onDestroy checks for
        // that null presenter.
        if (application.getTaskList() == null) {
            Toast.makeText(this, "No Data Document Found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        document = application.getTaskList();
        // statusId must be set before initView, because setStatusComment and onSelected compare it
        // with int constants. That comparison unboxes it, so it also needs to be non-null.
        statusId = document.getDataPair().getStatusId();

        // The presenter must exist and be attached before loadData, which asks it for the photo
        // report.
        presenter = new DetailDocumentPresenter(
                getManager(),
                getAndroidScheduler(),
                getProcessScheduler()
        );
        presenter.attachView(this);

        initView();
        loadData();

        stepCard();

    }

    private void stepCard() {
        // post defers registering the listener until the ScrollView has been laid out and
        // attached.
        svTaskListDetail.post(() -> {
            // Update the page indicator from the current scroll position
            svTaskListDetail.getViewTreeObserver().addOnScrollChangedListener(() -> {
                // The listener is registered on the view tree observer, so it runs for scroll
                // changes anywhere in this window. The ranges are half-open: a scrollY of 1300
                // falls in [1180, 1560) and shows "2/3", while exactly 1560 shows "3/3".
                int cY = svTaskListDetail.getScrollY();
                Timber.e("CUR Y = %s", cY);
                if (cY >= 0 && cY < 1180) {
                    cardPage = 1;
                }
                if (cY >= 1180 && cY < 1560) {
                    cardPage = 2;
                }
                if (cY >= 1560) {
                    cardPage = 3;
                }
                stepCardPage.setText(cardPage + "/3");

            });
        });
    }


    /**
     * Smoothly scrolls scrollViewParent until the top of view is at its top, even when view is
     * nested several layouts deep.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {

        // Get deep child offset.
        // Origin of the view is linked to its parent so you must sum all the offset until to reach the root view.
        final Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        // Scroll to the view.
        scrollViewParent.smoothScrollTo(0, childOffset.y);

        Timber.e("ITEM Y = %s", childOffset.y);
    }

    /**
     * Used to get deep child offset.
     * <p/>
     * 1. We need to scroll to child in scrollview, but the child may not the direct child to scrollview;
     * 2. So to get correct child position to scroll, we need to iterate through all of its parent views till the main parent.
     *
     * @param mainParent        Main Top parent.
     * @param parent            Parent.
     * @param child             Child.
     * @param accumulatedOffset Accumulated Offset.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        // Each level adds the child's left and top relative to its direct parent, and the walk
        // stops once that parent is mainParent, so the view must lie inside it. Example: a view at
        // top 40 in a card at top 200, inside content at top 0, gives y = 240.
        final ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    @Override
    public void showImageBitmap(Bitmap imageBitmap) {
        ivObjectImage.setImageBitmap(imageBitmap);

    }

    @Override
    public void showDataTasklist(DataTaskList data) {

    }

    @Override
    public void showDataPhoto(DataPhoto data) {
        // Decodes the photo's base64 string through ImageHelper, passing this activity as its
        // OnResultBitmap listener.
        ImageHelper.convertImageToBitmap(data.getImageBase64(), this);

    }

    @Override
    public void onSelected(DataTaskListAction action, int position) {

        // For the listed statuses, the image carrying the action's id is sent and the result comes
        // back under REQUEST_TASKLIST_IMAGE. Any other status sends no image, sets the edit flag
        // to false and uses REQUEST_TASKLIST_ACTION.
        if (statusId == 311 || statusId == 511 || statusId == 5000 ||
                statusId == 6001 || statusId == 712 || statusId == 3100 || statusId == 3200) {

            if (action.getId() != null) {
                if (image == null) {
                    image = new DataTaskListImage();
                }
                image.setIdDocument(action.getId());
            }

            Intent intent = new Intent(this, ActionTypeViewActivity.class);
            // The task-list id is read from the application on every tap, not from document, so
            // the application's task list must still be non-null here.
            intent.putExtra("data_tasklist_id", application.getTaskList().getDataTaskListInfo().getId());
            intent.putExtra("data_tasklist_action", action);
            intent.putExtra("data_tasklist_image", image);
            intent.putExtra("data_position", position);
            intent.putExtra("data_status", statusId);
            intent.putExtra("data_tasklist_file", 0);

            startActivityForResult(intent, REQUEST_TASKLIST_IMAGE);

        } else {

            Intent intent = new Intent(this, ActionTypeViewActivity.class);
            intent.putExtra("data_tasklist_id", application.getTaskList().getDataTaskListInfo().getId());
            intent.putExtra("data_tasklist_action", action);
            intent.putExtra("data_position", position);
            // Here the status is read again from the application, while the other branch sends the
            // cached statusId.
            intent.putExtra("data_status", application.getTaskList().getDataPair().getStatusId());
            intent.putExtra("data_tasklist_file", 0);
            intent.putExtra("data_is_edit", false);

            startActivityForResult(intent, REQUEST_TASKLIST_ACTION);

        }

    }

    @Override
    public void onRemove(DataTaskListAction action, int position) {


    }

    @Override
    public void showError(Throwable error) {
        Timber.w(error);
        Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation closes this screen; the item is still passed on to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initView() {

        // Toolbar setup is skipped if either view is missing, and the action bar calls are guarded
        // separately because there may then be no action bar.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.menu_document));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        Timber.d("Data Status ======> %s", statusId);
        // setStatusComment runs before the comment field is disabled below, so the comment ends up
        // non-editable for every status.
        setStatusComment();

        btActionAdd.setVisibility(View.GONE);
        // Nested scrolling is turned off on the action list so that it moves with the outer
        // ScrollView instead of scrolling by itself.
        ViewCompat.setNestedScrollingEnabled(rvAction, false);
        etComment.setEnabled(false);
        tvStatusField.setEnabled(false);

    }

    private void loadData() {

        tvStatusField.setText(document.getDataTaskListInfo().getStatus());

        DataTaskListInfo dataTaskListInfo = document.getDataTaskListInfo();

        tvTanggalPelaporan.setText(dataTaskListInfo.getCreatedDateLabel());
        tvCompanyName.setText(dataTaskListInfo.getCompanyName());
        tvSiteName.setText(dataTaskListInfo.getSite());
        tvLocationName.setText(dataTaskListInfo.getLocation());
        tvSubLocationName.setText(dataTaskListInfo.getLocationDetail());
        etLocationInfo.setText(dataTaskListInfo.getLocationInfo());
        tvPicName.setText(dataTaskListInfo.getPicName());
        tvCategoryName.setText(dataTaskListInfo.getCategoryName());
        tvPelaporName.setText(dataTaskListInfo.getReporterName());

        // Null and empty names both show as an empty string; any other name is shown in upper
        // case.
        if (dataTaskListInfo.getNamePjaParent() == null ||
                dataTaskListInfo.getNamePjaParent().equals("")) {
            tvPjaParentName.setText("");
        } else {
            tvPjaParentName.setText(dataTaskListInfo.getNamePjaParent().toUpperCase());
        }

        if (dataTaskListInfo.getNamePjaChild() == null ||
                dataTaskListInfo.getNamePjaChild().equals("")) {
            tvPjaChildName.setText("");
        } else {
            tvPjaChildName.setText(dataTaskListInfo.getNamePjaChild().toUpperCase());
        }

        // The label and the value are hidden together when there is no golden rule, so a label
        // never appears without a value. The quick action below follows the same rule.
        if (dataTaskListInfo.getGoldenRuleLabel() == null ||
                dataTaskListInfo.getGoldenRuleLabel().equals("")) {
            tvGoldenRuleLabel.setVisibility(View.GONE);
            tvGoldenRuleName.setVisibility(View.GONE);
        } else {
            tvGoldenRuleLabel.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setText(dataTaskListInfo.getGoldenRuleLabel());
        }

        if (dataTaskListInfo.getNameQuickAction() == null ||
                dataTaskListInfo.getNameQuickAction().equals("")) {
            tvQuickActionLabel.setVisibility(View.GONE);
            tvQuickActionName.setVisibility(View.GONE);
        } else {
            tvQuickActionLabel.setVisibility(View.VISIBLE);
            tvQuickActionName.setVisibility(View.VISIBLE);
            tvQuickActionName.setText(dataTaskListInfo.getNameQuickAction());
        }

        etObjectDescription.setText(dataTaskListInfo.getDescription());

        // The object and the object detail are read without null checks, so the document must
        // carry both.
        DataObject dataObject = document.getDataObject();
        tvObjectName.setText(dataObject.getName());

        DataObjectDetail dataObjectDetail = document.getDataObjectDetail();
        tvSubObjectName.setText(dataObjectDetail.getName());

        loadDataAction(document.getDataActionList());

        // The photo is requested last, and the image view is filled only when the bitmap comes
        // back.
        presenter.getPhotoReport(dataTaskListInfo.getId());

    }


    private void loadDataAction(List<DataTaskListAction> dataActionList) {

        // Example: three actions give "Jumlah 3 Tindakan"; an empty list gives a count of 0 and an
        // empty RecyclerView.
        String actSum = "Jumlah " + dataActionList.size() + " Tindakan";
        tvCountAction.setText(actSum);

        // The adapter receives this activity as its selection listener, so taps on items reach
        // onSelected and onRemove.
        ActionAdapter adapter = new ActionAdapter(this, 511, dataActionList, this);
        rvAction.setLayoutManager(new LinearLayoutManager(this));
        rvAction.setItemAnimator(new DefaultItemAnimator());
        rvAction.setAdapter(adapter);

    }


    private void setStatusComment() {

        // For the listed statuses, the stored comment is shown as it is.
        if (statusId == 711 || statusId == 710 ||
                statusId == 712 || statusId == 6000 || statusId == 2001 || statusId == 6001){
            etComment.setText(document.getComment());
        }

        // Status 311 shows the comment only when getIsComment is non-null and not "0". The two
        // checks never both match, because 311 is not in the first list.
        if (statusId == 311 && !(document.getIsComment() == null || document.getIsComment().equals("0"))) {
            etComment.setText(document.getComment());
            etComment.setEnabled(false);
        }

    }
}

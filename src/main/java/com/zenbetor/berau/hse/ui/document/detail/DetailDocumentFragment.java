/*
 * Shows one task list document read-only, using the id stored on the application object. onCreate
 * builds and attaches the presenter. onCreateView binds the views, locks the editable fields,
 * requests the document and wires the prev/next buttons that scroll between three cards. The
 * presenter answers through showDataTasklist, which fills the fields, requests the report photo
 * and builds the action list. The photo comes back through showDataPhoto and then through
 * ImageHelper to showImageBitmap. statusId is set from the loaded document and decides how tapping
 * an action opens ActionTypeActivity and whether the comment text is shown.
 */
package com.zenbetor.berau.hse.ui.document.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.ActionAdapter;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.DataTaskListAction;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;
import com.zenbetor.berau.hse.data.entity.DataTaskListInfo;
import com.zenbetor.berau.hse.ui.tasklist.action.ActionTypeActivity;
import com.zenbetor.berau.hse.util.ImageHelper;

import java.util.List;

import timber.log.Timber;

public class DetailDocumentFragment extends BaseFragment implements DetailDocumentView, ImageHelper.OnResultBitmap,
        ActionAdapter.OnItemSelected {

    /**
     * Request codes for ActionTypeActivity; onSelected picks one depending on statusId.
     */
    private static final int REQUEST_TASKLIST_ACTION = 3001;
    private static final int REQUEST_TASKLIST_IMAGE = 3002;

    @BindView(R.id.btNext)
    ImageView btNext;
    @BindView(R.id.btPrev)
    ImageView btPrev;
    @BindView(R.id.stepLay)
    TextView stepCardPage;
    @BindView(R.id.cardDet1)
    CardView card1;
    @BindView(R.id.cardDet2)
    CardView card2;
    @BindView(R.id.cardDet3)
    CardView card3;
    @BindView(R.id.sv_tasklist_detail)
    ScrollView svTaskListDetail;
    @BindView(R.id.tv_tools_pengamatan)
    TextView tvToolsPengamatan;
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
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_golden_rule_label)
    TextView tvGoldenRuleLabel;
    @BindView(R.id.tv_golden_rule_name)
    TextView tvGoldenRuleName;
    @BindView(R.id.tv_object_name)
    TextView tvObjectName;
    @BindView(R.id.tv_sub_object_name)
    TextView tvSubObjectName;
    @BindView(R.id.tv_quick_action_label)
    TextView tvQuickActionLabel;
    @BindView(R.id.tv_quick_action_name)
    TextView tvQuickActionName;
    @BindView(R.id.tv_id_oak_register)
    TextView tvIdOakRegister;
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

    private Unbinder unbinder;
    private BaseApplication application;
    private DetailDocumentPresenter presenter;
    /**
     * tasklistId stays null and the presenter is never created when the application holds no id,
     * so later steps check presenter before using it.
     */
    private Integer tasklistId;
    private DataTaskList dataTasklist;
    /**
     * Starts at 0 in onCreate until showDataTasklist copies the status from the document's data
     * pair; read by onSelected and setStatusComment.
     */
    private Integer statusId;
    /**
     * Index of the visible card, kept within 1..3 by the step buttons and shown as "n/3".
     */
    private Integer cardPage = 1;

    /**
     * Created on the first tap of an action that has an id, then reused and overwritten on later
     * taps.
     */
    private DataTaskListImage image;

    public DetailDocumentFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no id is set, the method returns after the toast and presenter stays null, so
        // loadData and onDestroy skip their presenter calls and the fields stay empty.
        application = (BaseApplication) context.getApplicationContext();
        if (application.getTasklistId() == null) {
            showToast("Document Id Not Found");
            return;
        }
        tasklistId = application.getTasklistId();
        dataTasklist = new DataTaskList();
        statusId = 0;

        // The data manager and schedulers come from BaseFragment; the view is detached again in
        // onDestroy.
        presenter = new DetailDocumentPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_detail, container, false);
        // Binding must happen before initView, loadData and stepCard, which use the bound fields;
        // the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Needed so onPrepareOptionsMenu is called and can hide the filter item.
        setHasOptionsMenu(true);

        initView();
        loadData();
        stepCard();

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu may not contain the filter item, so a null result is skipped.
        MenuItem item = menu.findItem(R.id.action_filter);
        if (item != null)
            item.setVisible(false);
    }

    private void initView() {
        Timber.d("ID Tasklist ======> %s", tasklistId);
        // Hides the add button and disables the comment and status fields so the screen cannot be
        // edited; nested scrolling is turned off so the list does not scroll apart from the outer
        // ScrollView.
        btActionAdd.setVisibility(View.GONE);
        ViewCompat.setNestedScrollingEnabled(rvAction, false);
        etComment.setEnabled(false);
        tvStatusField.setEnabled(false);
    }

    private void loadData() {
        if (presenter == null) {
            return;
        }
        // The presenter takes the id as a String; the result arrives later in showDataTasklist or
        // showError.
        presenter.getDocumentById(String.valueOf(tasklistId));
    }

    private void stepCard() {
        // Next goes forward one card, e.g. from 1 to 2, and scrolls to card2; at 3 nothing moves
        // but the label is still written.
        btNext.setOnClickListener(view -> {
            if (cardPage < 3) {
                cardPage++;
                if (cardPage == 2) {
                    scrollToView(svTaskListDetail, card2);
                } else if (cardPage == 3) {
                    scrollToView(svTaskListDetail, card3);
                }
            }
            stepCardPage.setText(cardPage + "/3");
        });

        // Prev goes back one card, e.g. from 3 to 2, and scrolls to card2; at 1 nothing moves.
        btPrev.setOnClickListener(view -> {
            if (cardPage > 1) {
                cardPage--;
                if (cardPage == 1) {
                    scrollToView(svTaskListDetail, card1);
                } else if (cardPage == 2) {
                    scrollToView(svTaskListDetail, card2);
                }
            }
            stepCardPage.setText(cardPage + "/3");
        });
    }

    /**
     * Only the vertical part of the offset is used, so the ScrollView scrolls until the card's top
     * edge is at its top.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Adds the child's left/top (relative to its direct parent) and climbs one level per call
     * until the parent equals mainParent. For example, a card at top 400 inside a container at top
     * 50 in the ScrollView gives y = 450. The view must lie inside mainParent, because the walk
     * only stops on reaching it.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child,
                                    final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    @Override
    public void showImageBitmap(Bitmap imageBitmap) {
        // The bitmap can arrive after the view is destroyed, when the bound fields are null, so
        // getView is checked first.
        if (getView() == null) {
            return;
        }
        ivObjectImage.setImageBitmap(imageBitmap);
    }

    @Override
    public void showDataTasklist(DataTaskList document) {
        if (getView() == null) {
            return;
        }
        tvStatusField.setText(document.getDataTaskListInfo().getStatus());
        dataTasklist = document;
        DataTaskListInfo dataTaskListInfo = document.getDataTaskListInfo();

        // Starts the photo request for this document's info id; the answer comes back in
        // showDataPhoto.
        presenter.getPhotoReport(dataTaskListInfo.getId());

        tvTanggalPelaporan.setText(dataTaskListInfo.getCreatedDateLabel());
        tvCompanyName.setText(dataTaskListInfo.getCompanyName());
        tvSiteName.setText(dataTaskListInfo.getSite());
        tvLocationName.setText(dataTaskListInfo.getLocation());
        tvSubLocationName.setText(dataTaskListInfo.getLocationDetail());
        etLocationInfo.setText(dataTaskListInfo.getLocationInfo());
        tvPicName.setText(dataTaskListInfo.getPicName());
        tvCategoryName.setText(dataTaskListInfo.getCategoryName());
        tvPelaporName.setText(dataTaskListInfo.getSourceData());
        etObjectDescription.setText(dataTaskListInfo.getDescription());

        // Blank or null values show "-" for tools, an empty string for the upper-cased PJA names,
        // and hide both the label and the value for golden rule and quick action.
        if (dataTaskListInfo.getNameToolsObservation() != null && !dataTaskListInfo.getNameToolsObservation().equals("")) {
            tvToolsPengamatan.setText(dataTaskListInfo.getNameToolsObservation());
        } else {
            tvToolsPengamatan.setText("-");
        }

        if (dataTaskListInfo.getNamePjaParent() != null && !dataTaskListInfo.getNamePjaParent().equals("")) {
            tvPjaParentName.setText(dataTaskListInfo.getNamePjaParent().toUpperCase());
        } else {
            tvPjaParentName.setText("");
        }

        if (dataTaskListInfo.getNamePjaChild() != null && !dataTaskListInfo.getNamePjaChild().equals("")) {
            tvPjaChildName.setText(dataTaskListInfo.getNamePjaChild().toUpperCase());
        } else {
            tvPjaChildName.setText("");
        }

        if (dataTaskListInfo.getGoldenRuleLabel() != null && !dataTaskListInfo.getGoldenRuleLabel().equals("")) {
            tvGoldenRuleLabel.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setText(dataTaskListInfo.getGoldenRuleLabel());
        } else {
            tvGoldenRuleLabel.setVisibility(View.GONE);
            tvGoldenRuleName.setVisibility(View.GONE);
        }

        if (dataTaskListInfo.getNameQuickAction() != null && !dataTaskListInfo.getNameQuickAction().equals("")) {
            tvQuickActionLabel.setVisibility(View.VISIBLE);
            tvQuickActionName.setVisibility(View.VISIBLE);
            tvQuickActionName.setText(dataTaskListInfo.getNameQuickAction());
        } else {
            tvQuickActionLabel.setVisibility(View.GONE);
            tvQuickActionName.setVisibility(View.GONE);
        }

        // Only null shows "-"; an empty id is set as it is.
        if (dataTaskListInfo.getIdOakRegister() == null) {
            tvIdOakRegister.setText("-");
        } else {
            tvIdOakRegister.setText(dataTaskListInfo.getIdOakRegister());
        }

        DataObject dataObject = document.getDataObject();
        tvObjectName.setText(dataObject.getName());

        DataObjectDetail dataObjectDetail = document.getDataObjectDetail();
        tvSubObjectName.setText(dataObjectDetail.getName());

        // Must be set before loadDataAction and setStatusComment, since both the list taps and the
        // comment rule read statusId.
        statusId = document.getDataPair().getStatusId();

        loadDataAction(document.getDataActionList());
        setStatusComment(document);
    }

    @Override
    public void showDataPhoto(DataPhoto photo) {
        // Passes this fragment as the OnResultBitmap listener, so the decoded image reaches
        // showImageBitmap.
        ImageHelper.convertImageToBitmap(photo.getImageBase64(), this);
    }

    @Override
    public void onSelected(DataTaskListAction action, int position) {

        // For these status codes, the shared image object is sent along and the result comes back
        // under REQUEST_TASKLIST_IMAGE. When the tapped action has a null id, whatever image was
        // stored by an earlier tap is sent, or null if there was none.
        if (statusId == 311 || statusId == 511 || statusId == 5000 ||
                statusId == 6001 || statusId == 712 || statusId == 3100 || statusId == 3200) {

            if (action.getId() != null) {
                if (image == null)
                    image = new DataTaskListImage();
                image.setIdDocument(action.getId());
            }

            Intent i = new Intent(context, ActionTypeActivity.class);
            i.putExtra("data_tasklist_id", tasklistId);
            i.putExtra("data_tasklist_action", action);
            i.putExtra("data_tasklist_image", image);
            i.putExtra("data_position", position);
            i.putExtra("data_status", statusId);
            i.putExtra("data_tasklist_file", 0);
            startActivityForResult(i, REQUEST_TASKLIST_IMAGE);
        } else {

            // For every other status, no image is sent, edit mode is false and the code is
            // REQUEST_TASKLIST_ACTION; the status comes from dataTasklist, which holds the same
            // pair statusId was read from.
            Intent i = new Intent(context, ActionTypeActivity.class);
            i.putExtra("data_tasklist_id", tasklistId);
            i.putExtra("data_tasklist_action", action);
            i.putExtra("data_position", position);
            i.putExtra("data_status", dataTasklist.getDataPair().getStatusId());
            i.putExtra("data_tasklist_file", 0);
            i.putExtra("data_is_edit", false);
            startActivityForResult(i, REQUEST_TASKLIST_ACTION);
        }
    }

    @Override
    public void onRemove(DataTaskListAction action, int position) {

    }

    @Override
    public void showError(Throwable error) {
        Timber.w(error);
        // Shows the error's localized message as a short toast after logging it.
        Toast.makeText(context, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field; later callbacks rely on the getView null checks.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter is null when onCreate found no document id.
            presenter.detachView();
        }
    }

    private void loadDataAction(List<DataTaskListAction> list) {
        // For example, three actions give "Jumlah 3 Tindakan".
        String str = "Jumlah " + list.size() + " Tindakan";
        tvCountAction.setText(str);
        // The adapter is given the constant 511, not statusId, and this fragment as the listener
        // that receives taps.
        ActionAdapter adapter = new ActionAdapter(context, 511, list, this);
        rvAction.setLayoutManager(new LinearLayoutManager(context));
        rvAction.setItemAnimator(new DefaultItemAnimator());
        rvAction.setAdapter(adapter);
    }

    private void setStatusComment(DataTaskList document) {
        // For these statuses the comment is always shown. For status 311 it is shown only when
        // isComment is non-null and not "0". For any other status the field keeps its layout text.
        if (statusId == 711 || statusId == 710 || statusId == 712 || statusId == 6000 || statusId == 2001 || statusId == 6001) {
            etComment.setText(document.getComment());
        }

        if (statusId == 311 && document.getIsComment() != null && !document.getIsComment().equals("0")) {
            etComment.setText(document.getComment());
            etComment.setEnabled(false);
        }

    }
}

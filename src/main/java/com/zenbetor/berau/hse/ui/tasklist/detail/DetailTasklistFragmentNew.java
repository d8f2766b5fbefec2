/*
 * Shows one task list entry taken from the application object, loads its actions and report photo
 * through a presenter, and submits the user's decision on the entry. onCreate reads the entry and
 * attaches the presenter, then onCreateView binds views and runs initView, initEvent and loadData
 * in that order, since loadData needs the dialog, list and adapter that initView builds. The
 * numeric statusId picks which labels, cards and checks apply. The radio buttons set isPositive,
 * ActionTypeActivity edits actions or the photo, and the confirm button checks the input and then
 * calls the presenter. Presenter callbacks update the shared action list or close the screen.
 */
package com.zenbetor.berau.hse.ui.tasklist.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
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
import com.zenbetor.berau.hse.data.entity.DataComment;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.DataTaskListAction;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;
import com.zenbetor.berau.hse.data.entity.DataTaskListInfo;
import com.zenbetor.berau.hse.ui.tasklist.action.ActionTypeActivity;
import com.zenbetor.berau.hse.ui.tasklist.report.ReportFragment;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.zenbetor.berau.hse.util.NetworkHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Serves as the presenter's view, the receiver of ImageHelper's decoded bitmap, and the listener
 * for taps and removals in ActionAdapter rows.
 */
public class DetailTasklistFragmentNew extends BaseFragment implements DetailTaskListView, ImageHelper.OnResultBitmap, ActionAdapter.OnItemSelected {

    /**
     * The comment widgets are shown, cleared, enabled or hidden per status by loadData,
     * checkTaskListStatus and onCheckedResponse, and the et_comment text is required on a negative
     * submit.
     */
    @BindView(R.id.tv_comment_label) TextView tvCommentLabel;
    @BindView(R.id.tv_comment) TextView tvComment;
    @BindView(R.id.et_comment) TextView etComment;

    @BindView(R.id.tv_pelapor_name) TextView tvPelaporName;
    @BindView(R.id.tv_status_field) TextView tvStatusField;
    @BindView(R.id.tv_tanggal_pelaporan) TextView tvTanggalPelaporan;
    @BindView(R.id.tv_company_name) TextView tvCompanyName;
    @BindView(R.id.tv_site_name) TextView tvSiteName;
    @BindView(R.id.tv_location_name) TextView tvLocationName;
    @BindView(R.id.tv_sub_location_name) TextView tvSubLocationName;
    @BindView(R.id.et_location_info) TextView etLocationInfo;
    @BindView(R.id.tv_category_name) TextView tvCategoryName;
    @BindView(R.id.tv_tools_pengamatan) TextView tvToolsPengamatan;
    @BindView(R.id.tv_golden_rule_label) TextView tvGoldenRuleLabel;
    @BindView(R.id.tv_golden_rule_name) TextView tvGoldenRule;
    @BindView(R.id.tv_pja_parent_name) TextView tvPjaParentName;
    @BindView(R.id.tv_pja_child_name) TextView tvPjaChildName;
    @BindView(R.id.tv_quick_action_label) TextView tvQuickActionLabel;
    @BindView(R.id.tv_quick_action_name) TextView tvQuickActionName;
    @BindView(R.id.tv_id_oak_register) TextView tvIdOakRegister;
    @BindView(R.id.tv_object_name) TextView tvObjectName;
    @BindView(R.id.tv_sub_object_name) TextView tvSubObjectName;
    @BindView(R.id.et_object_description) TextView etObjectDescription;
    @BindView(R.id.tv_count_action) TextView tvCountAction;
    @BindView(R.id.tv_pic_name) TextView tvPicName;
    @BindView(R.id.rb_positive) RadioButton rbPositive;
    @BindView(R.id.rb_negative) RadioButton rbNegative;
    @BindView(R.id.rg_control) RadioGroup rgControl;
    @BindView(R.id.iv_object_image) ImageView ivObjectImage;
    @BindView(R.id.rv_action) RecyclerView rvAction;

    @BindView(R.id.bt_action_add) Button btActionAdd;
    @BindView(R.id.bt_confirm) Button btConfirm;

    /**
     * Card visibility is reset and set per status in checkTaskListStatus and flipped again when
     * the radio answer changes; card3 also hosts the loading dialog.
     */
    @BindView(R.id.cardDet1) CardView card1;
    @BindView(R.id.cardDet2) CardView card2;
    @BindView(R.id.cardDet3) CardView card3;
    @BindView(R.id.cardDet4) CardView card4;
    @BindView(R.id.cardDet5) CardView card5;

    /**
     * Request codes for ActionTypeActivity; the action code's result edits actionList, while the
     * image code's result only replaces the image field.
     */
    private final static int REQUEST_TASKLIST_ACTION = 3001;
    private final static int REQUEST_TASKLIST_IMAGE = 3002;
    @BindView(R.id.sv_tasklist_detail) ScrollView svTaskListDetail;

    /**
     * The same list instance is handed to the adapter in initView, so it is changed in place and
     * followed by notifyDataSetChanged, never reassigned.
     */
    private List<DataTaskListAction> actionList;
    private ActionAdapter adapter;

    private DetailTaskListPresenter presenter;
    private AlertDialog loadingDialog;

    private Unbinder unbinder;
    private DataTaskList taskList;
    /**
     * Starts as an empty object from initView, can be replaced by the image request result, and
     * must carry non-empty base64 data before a photo-status submit.
     */
    private DataTaskListImage image;
    /**
     * Set by the confirm handler to the adapter's last action and passed to submitData.
     */
    private DataTaskListAction action;

    /**
     * Defaults to true, so statuses that skip the radio check submit as positive unless the user
     * picked the negative option.
     */
    private Boolean isPositive = true;

    /**
     * Compared against int literals, which unboxes it; a null value would throw on the first
     * comparison.
     */
    private Integer statusId;

    /**
     * Set true by checkTaskListStatus for some statuses and by onCheckedResponse for 710, then
     * passed to ActionTypeActivity in the edit branch.
     */
    private Boolean isEdit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication baseApplication = (BaseApplication) context.getApplicationContext();
        // Without an entry, taskList and presenter stay null: onCreateView returns the bare layout
        // and onDestroy skips detaching.
        if (baseApplication.getTaskList() == null) {
            showToast("No Data Tasklist Found");
            return;
        }
        taskList = baseApplication.getTaskList();
        statusId = taskList.getDataPair().getStatusId();

        // The presenter gets the base fragment's manager and its main and background schedulers,
        // and is attached before any view exists.
        presenter = new DetailTaskListPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tasklist_detail_new, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setHasOptionsMenu(true);
        // Returning here avoids initView and loadData, which dereference taskList.
        if (taskList == null) {
            return rootView;
        }

        // initView must run first because initEvent and loadData use the loading dialog, list and
        // adapter it creates.
        initView();
        initEvent();
        loadData();

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the filter entry that the host menu may add, and does nothing when it is absent.
        MenuItem menuSearch = menu.findItem(R.id.action_filter);
        if (menuSearch != null) {
            menuSearch.setVisible(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results carry nothing to apply.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TASKLIST_ACTION) {
            DataTaskListAction resultData = data.getParcelableExtra("data_tasklist_action");
            // A missing position defaults to 0, which replaces the first action if the list has
            // one. With two actions, position 1 replaces the second, while position 5 or -1
            // appends.
            int position = data.getIntExtra("data_position", 0);
            // An existing action is replaced at its "data_position"; otherwise the returned action
            // is appended.
            if (position >= 0 && position < actionList.size()) {
                actionList.set(position, resultData);
            } else {
                actionList.add(resultData);
            }
            adapter.notifyDataSetChanged();
            tvCountAction.setText("Jumlah " + actionList.size() + " Tindakan");
            // Once any action is present the add button is hidden, and the view scrolls down to
            // show the list.
            btActionAdd.setVisibility(View.GONE);
            svTaskListDetail.fullScroll(ScrollView.FOCUS_DOWN);
        } else if (requestCode == REQUEST_TASKLIST_IMAGE) {
            // The image result only swaps the held image; the action list and counter stay
            // unchanged.
            image = data.getParcelableExtra("data_tasklist_image");
        }
    }

    @Override
    public void showImageBitmap(Bitmap bitmap) {
        ivObjectImage.setImageBitmap(bitmap);
    }

    @Override
    public void onRemove(DataTaskListAction action, int position) {
        // For status 2001 removal goes to the presenter by action id and the local list is not
        // touched here. Other statuses clear the whole list whatever the position, and the add
        // button reappears.
        if (statusId == 2001) {
            presenter.removeTaskListAction(action.getId());
        } else {
            actionList.clear();
            adapter.notifyDataSetChanged();
            tvCountAction.setText("Jumlah " + actionList.size() + " Tindakan");
            btActionAdd.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onSelected(DataTaskListAction action, int position) {
        // For these statuses the row opens ActionTypeActivity for the photo under
        // REQUEST_TASKLIST_IMAGE, passing the current image; the other statuses open it with
        // isEdit under REQUEST_TASKLIST_ACTION.
        if (statusId == 311 || statusId == 511 || statusId == 5000 || statusId == 6001 || statusId == 712 || statusId == 3100 || statusId == 3200 || statusId == 611 || statusId == 612) {
            // When the action has an id it becomes the image's document id, and an image object is
            // created first if none is held.
            if (action.getId() != null) {
                if (image == null) {
                    image = new DataTaskListImage();
                }
                image.setIdDocument(action.getId());
            }
            Intent intent = new Intent(context, ActionTypeActivity.class);
            intent.putExtra("data_tasklist_id", taskList.getDataTaskListInfo().getId());
            intent.putExtra("data_tasklist_action", action);
            intent.putExtra("data_tasklist_image", image);
            intent.putExtra("data_position", position);
            intent.putExtra("data_status", statusId);
            intent.putExtra("data_tasklist_file", 1);
            startActivityForResult(intent, REQUEST_TASKLIST_IMAGE);
        } else {
            Intent intent = new Intent(context, ActionTypeActivity.class);
            intent.putExtra("data_tasklist_id", taskList.getDataTaskListInfo().getId());
            intent.putExtra("data_tasklist_action", action);
            intent.putExtra("data_position", position);
            intent.putExtra("data_status", statusId);
            intent.putExtra("data_is_edit", isEdit);
            intent.putExtra("data_tasklist_file", 1);

            startActivityForResult(intent, REQUEST_TASKLIST_ACTION);
        }
    }

    /**
     * Passes the photo's base64 text to ImageHelper with this fragment as the receiver, so the
     * result comes back through showImageBitmap.
     */
    @Override
    public void showDataPhoto(DataPhoto dataPhoto) {
        ImageHelper.convertImageToBitmap(dataPhoto.getImageBase64(), this);
    }

    @Override
    public void showTasklistAction(DataTaskListAction action) {
        stopLoadingDialog(loadingDialog);
        if (action == null) {
            actionList.clear();
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(context, "Success Send Report", Toast.LENGTH_SHORT).show();
            getParentFragmentManager().popBackStackImmediate();
            // Activity.finishFromChild called with the activity itself ends up finishing that
            // activity.
            activity.finishFromChild(activity);
        }
    }

    @Override
    public void showTaskListAction(List<DataTaskListAction> actionList) {
        // The add button is hidden only for a non-empty result; an empty result leaves its
        // visibility as it was.
        if (actionList.size() != 0) {
            tvCountAction.setText("Jumlah " + actionList.size() + " Tindakan");
            btActionAdd.setVisibility(View.GONE);
        }
        tvCountAction.setText("Jumlah " + actionList.size() + " Tindakan");
        // The items are copied into the field list rather than replacing it, because the adapter
        // holds that instance.
        this.actionList.clear();
        this.actionList.addAll(actionList);
        adapter.notifyDataSetChanged();
        stopLoadingDialog(loadingDialog);
    }

    @Override
    public void showSuccessReport() {
        // Each path dismisses the dialog, shows the success toast, pops the back stack and
        // finishes the host activity.
        stopLoadingDialog(loadingDialog);
        if (statusId == 2100 || statusId == 311 || statusId == 611) {
            Toast.makeText(context, "Success Send Report", Toast.LENGTH_SHORT).show();
            getParentFragmentManager().popBackStackImmediate();
            activity.finishFromChild(activity);
        } else {
            Toast.makeText(context, "Success Send Report", Toast.LENGTH_SHORT).show();
            getParentFragmentManager().popBackStackImmediate();
            activity.finishFromChild(activity);
        }
    }

    @Override
    public void showFailedReport() {
        // On failure the screen stays open so the user can try again.
        stopLoadingDialog(loadingDialog);
        Toast.makeText(context, "Laporan Gagal Terkirim", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable error) {
        stopLoadingDialog(loadingDialog);
        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        Timber.d(error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings with the view, while the presenter stays attached
        // until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when onCreate returned early for a missing entry.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void initView() {
        Timber.d("Data Status ======> %d %b", statusId, isEdit);
        // Only these five statuses relabel the two options; all other statuses keep the labels
        // from the layout.
        switch (statusId) {
            case 631:
                rbPositive.setText(getString(R.string.status_confirm));
                rbNegative.setText(getString(R.string.status_false));
                break;
            case 711:
                rbPositive.setText(getString(R.string.status_accept));
                rbNegative.setText(getString(R.string.status_false));
                break;
            case 6000:
                rbPositive.setText(getString(R.string.status_close));
                rbNegative.setText(getString(R.string.status_change));
                break;
            case 712:
                rbPositive.setText(getString(R.string.status_close_report));
                rbNegative.setText(getString(R.string.status_refuse_report));
                break;
            case 710:
                rbPositive.setText(getString(R.string.status_accept_report));
                rbNegative.setText(getString(R.string.status_change_report));
                break;

            default:
                break;
        }

        // Built by the base class around card3 and reused by every start and stop call in this
        // fragment.
        loadingDialog = getLoadingDialog(card3);

        // A non-null empty image lets the confirm check rely on the base64 test rather than the
        // null test.
        image = new DataTaskListImage();

        actionList = new ArrayList<>();
        // The adapter also gets statusId and this fragment as its selection and removal listener.
        adapter = new ActionAdapter(context, statusId, actionList, this);
        rvAction.setLayoutManager(new LinearLayoutManager(context));
        rvAction.setItemAnimator(new DefaultItemAnimator());
        rvAction.setAdapter(adapter);

        // Stores the logged-in user id on the entry so it is part of what submitData later sends.
        Integer userId = getSessionManager().getUserId();
        taskList.setUserLoginId(userId);
        Timber.d("TaskList Id %s", taskList.getDataTaskListInfo().getId());

        // Turns off nested scrolling so the list scrolls with the outer ScrollView instead of on
        // its own.
        ViewCompat.setNestedScrollingEnabled(rvAction, false);
    }

    private void initEvent() {
        btConfirm.setOnClickListener((View view) -> {
            // The offline check runs before the dialog is started; the stop calls on these early
            // returns cover a dialog left running.
            if (!NetworkHelper.isOnline(context)) {
                showToast("Device belum terhubung ke jaringan internet");
                stopLoadingDialog(loadingDialog);
                return;
            }

            // A radio answer is required except for the listed statuses. For example, status 1000
            // with nothing checked stops here, while status 3000 goes on.
            if (statusId != 311 && statusId != 2001 && statusId != 6001 && statusId != 3000 && statusId != 3100 && statusId != 3200 && statusId != 612 && statusId != 611) {
                if (rgControl.getCheckedRadioButtonId() == -1) {
                    showToast("Status Laporan Dibutuhkan");
                    stopLoadingDialog(loadingDialog);
                    return;
                }
            }

            // For statuses 1000 and 1001 a positive answer needs at least one action, and status
            // 3000 needs one whatever the answer.
            if (isPositive && statusId == 1000) {
                if (actionList.size() == 0) {
                    showToast("Tindakan Dibutuhkan");
                    stopLoadingDialog(loadingDialog);
                    return;
                }
            }
            if (isPositive && statusId == 1001) {
                if (actionList.size() == 0) {
                    showToast("Tindakan Dibutuhkan");
                    stopLoadingDialog(loadingDialog);
                    return;
                }
            }

            if (statusId == 3000) {
                if (actionList.size() == 0) {
                    showToast("Tindakan Dibutuhkan");
                    stopLoadingDialog(loadingDialog);
                    return;
                }
            }

            // A negative answer on status 6000 swaps in ReportFragment on the back stack instead
            // of submitting, so no dialog or presenter call happens.
            if (!isPositive && statusId == 6000) {
                FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fragment_frame_tasklist_layout, new ReportFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                return;
            }

            // The dialog starts only after the answer checks pass; each later early return stops
            // it again.
            startLoadingDialog(loadingDialog);
            // These statuses send the held image to the reporter through the presenter, together
            // with the entry id and current user id.
            if (statusId == 311 || statusId == 6001 || statusId == 3100 || statusId == 3200 || statusId == 611 || statusId == 612) {

                if (image == null) {
                    showToast("Foto Tindakan Dibutuhkan");
                    stopLoadingDialog(loadingDialog);
                    return;
                }

                if (TextUtils.isEmpty(image.getImageBase64())) {
                    showToast("Foto Tindakan Dibutuhkan");
                    stopLoadingDialog(loadingDialog);
                    return;
                }

                DataTaskListInfo info = taskList.getDataTaskListInfo();
                Integer userId = getSessionManager().getUserId();
                presenter.doneActionSendToReporter(info.getId(), userId, image);
            } else {
                // On a negative answer, status 711 submits at once without a comment, and every
                // other status requires the comment text, which is attached to the entry.
                if (!isPositive) {
                    if (statusId == 711) {
                        presenter.submitData(taskList, false, action);
                        return;
                    }

                    if (TextUtils.isEmpty(etComment.getText())) {
                        Toast.makeText(context, getString(R.string.err_comment_required), Toast.LENGTH_SHORT).show();
                        stopLoadingDialog(loadingDialog);
                        return;
                    }

                    DataComment dataComment = new DataComment();
                    dataComment.setComment(etComment.getText().toString());

                    taskList.setDataComment(dataComment);
                }
                // Leaves action set to the adapter's last item; with three items it holds index 2.
                // With an empty list it keeps its previous value, which is null at first.
                for( int i=0; i < adapter.getActionList().size();i++ ) {
                    action = adapter.getActionList().get(i);
                }
                // The radio answer and that action go to the presenter together with the whole
                // entry, including any comment attached above.
                presenter.submitData(taskList, isPositive, action);
            }
        });

        btActionAdd.setOnClickListener((View v) -> {
            // Opens the editor with a fresh action at position 0. On return, an empty list fails
            // the 0 < size test, so the result is appended.
            onSelected(new DataTaskListAction(),0);
        });

        // Only the newly checked button reports, so one change in the group calls
        // onCheckedResponse once with the new answer.
        rbPositive.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                onCheckedResponse(true);
            }
        });
        rbNegative.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                onCheckedResponse(false);
            }
        });
    }

    private void loadData() {
        // Stopped again by the showTaskListAction or showError callbacks.
        startLoadingDialog(loadingDialog);

        // A null or "0" comment flag hides both the comment label and the comment text.
        if (taskList.getIsComment() != null && !taskList.getIsComment().equals("0")) {
            tvComment.setText(taskList.getComment());
        } else {
            tvCommentLabel.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
        }

        DataTaskListInfo dataTaskListInfo = taskList.getDataTaskListInfo();
        tvTanggalPelaporan.setText(dataTaskListInfo.getCreatedDateLabel());
        tvStatusField.setText(dataTaskListInfo.getStatus());
        tvPicName.setText(dataTaskListInfo.getPicName());
        tvPelaporName.setText(dataTaskListInfo.getReporterName());
        tvCompanyName.setText(dataTaskListInfo.getCompanyName());
        tvSiteName.setText(dataTaskListInfo.getSite());
        tvLocationName.setText(dataTaskListInfo.getLocation());
        tvSubLocationName.setText(dataTaskListInfo.getLocationDetail());
        etLocationInfo.setText(dataTaskListInfo.getLocationInfo());
        tvCategoryName.setText(dataTaskListInfo.getCategoryName());

        // Empty or missing observation tool names show "-".
        if (dataTaskListInfo.getNameToolsObservation() != null && !dataTaskListInfo.getNameToolsObservation().equals("")) {
            tvToolsPengamatan.setText(dataTaskListInfo.getNameToolsObservation());
        } else {
            tvToolsPengamatan.setText("-");
        }

        // The golden rule and quick action rows are hidden entirely when they have no value, not
        // shown empty.
        if (dataTaskListInfo.getGoldenRuleLabel() != null && !dataTaskListInfo.getGoldenRuleLabel().equals("")) {
            tvGoldenRuleLabel.setVisibility(View.VISIBLE);
            tvGoldenRule.setVisibility(View.VISIBLE);
            tvGoldenRule.setText(dataTaskListInfo.getGoldenRuleLabel());
        } else {
            tvGoldenRuleLabel.setVisibility(View.GONE);
            tvGoldenRule.setVisibility(View.GONE);
        }

        // Both PJA names are shown in upper case, or blank when missing.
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

        if (dataTaskListInfo.getNameQuickAction()!= null && !dataTaskListInfo.getNameQuickAction().equals("")) {
            tvQuickActionLabel.setVisibility(View.VISIBLE);
            tvQuickActionName.setVisibility(View.VISIBLE);
            tvQuickActionName.setText(dataTaskListInfo.getNameQuickAction());
        } else {
            tvQuickActionLabel.setVisibility(View.GONE);
            tvQuickActionName.setVisibility(View.GONE);
        }
        // Only null shows "-" here; an empty string is shown as it is.
        if (dataTaskListInfo.getIdOakRegister() == null) {
            tvIdOakRegister.setText("-");
        } else {
            tvIdOakRegister.setText(dataTaskListInfo.getIdOakRegister());
        }

        // The object and object detail are read without null checks.
        DataObject dataObject = taskList.getDataObject();
        tvObjectName.setText(dataObject.getName());

        DataObjectDetail dataObjectDetail = taskList.getDataObjectDetail();
        tvSubObjectName.setText(dataObjectDetail.getName());

        etObjectDescription.setText(dataTaskListInfo.getDescription());

        // Runs after the text is filled in because it may change it; status 611, for example,
        // clears the comment and sets a hint.
        checkTaskListStatus(statusId);

        // Two separate presenter requests, for the action list and for the report photo.
        presenter.getTaskListAction(dataTaskListInfo.getId());
        presenter.getPhotoReport(dataTaskListInfo.getId());
    }

    private void checkTaskListStatus(Integer statusId) {
        // Any exception, such as unboxing a null status, is rethrown as a RuntimeException naming
        // the status.
        try {
            Timber.d("Status Id %s", statusId);
            // Cards 3 to 5 start hidden and each status shows only what it needs, so an unlisted
            // status leaves all three hidden. isEdit is set true only for 1000, 2100, 612, 2001,
            // 1001 and 3000.
            card3.setVisibility(View.GONE);
            card4.setVisibility(View.GONE);
            card5.setVisibility(View.GONE);
            if (statusId == 1000) {
                isEdit = true;
                card4.setVisibility(View.VISIBLE);
            } else if (statusId == 2100) {
                isEdit = true;
                card3.setVisibility(View.VISIBLE);
                card4.setVisibility(View.VISIBLE);
            } else if (statusId == 311) {
                card3.setVisibility(View.VISIBLE);
                // For 311 an existing comment is shown but disabled; otherwise the comment row is
                // hidden.
                if (taskList.getIsComment() != null && !taskList.getIsComment().equals("0")) {
                    tvComment.setEnabled(false);
                } else {
                    tvCommentLabel.setVisibility(View.GONE);
                    tvComment.setVisibility(View.GONE);
                }
            } else if (statusId == 511) {
                card3.setVisibility(View.VISIBLE);
                card4.setVisibility(View.VISIBLE);
            } else if (statusId == 611) {
                card3.setVisibility(View.VISIBLE);
                card4.setVisibility(View.GONE);
                // Status 611 blanks the shown comment, adds a hint and makes sure the confirm
                // button is visible.
                tvComment.setText("");
                tvComment.setHint("Diisi dengan komentar");
                btConfirm.setVisibility(View.VISIBLE);
            } else if (statusId == 631) {
                card4.setVisibility(View.VISIBLE);
            } else if (statusId == 612) {
                isEdit = true;
                card3.setVisibility(View.VISIBLE);
            } else if (statusId == 6000) {
                btActionAdd.setVisibility(View.GONE);
                card3.setVisibility(View.VISIBLE);
                card4.setVisibility(View.VISIBLE);
                tvComment.setEnabled(false);
            } else if (statusId == 2001) {
                isEdit = true;
                card3.setVisibility(View.VISIBLE);
                tvComment.setEnabled(false);
            } else if (statusId == 6001) {
                card3.setVisibility(View.VISIBLE);
                tvComment.setEnabled(false);
            } else if (statusId == 1001) {
                isEdit = true;
                card4.setVisibility(View.VISIBLE);
            } else if (statusId == 711) {
                btActionAdd.setVisibility(View.GONE);
                card3.setVisibility(View.VISIBLE);
                card4.setVisibility(View.VISIBLE);
                tvComment.setEnabled(false);
            } else if (statusId == 710) {
                card3.setVisibility(View.VISIBLE);
                card4.setVisibility(View.VISIBLE);
                tvComment.setEnabled(false);
            } else if (statusId == 712) {
                card3.setVisibility(View.VISIBLE);
                card4.setVisibility(View.VISIBLE);
                tvComment.setEnabled(false);
            } else if (statusId == 3000) {
                isEdit = true;
                card3.setVisibility(View.VISIBLE);
                card4.setVisibility(View.GONE);
            } else if (statusId == 3100) {
                card3.setVisibility(View.VISIBLE);
                card4.setVisibility(View.GONE);
            } else if (statusId == 3200) {
                card3.setVisibility(View.VISIBLE);
                card4.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Status Id Not Valid " + statusId);
        }
    }

    private void onCheckedResponse(Boolean checked) {
        // The answer is stored before the status branches so the confirm handler always sees the
        // latest choice.
        isPositive = checked;
        // For 2100 card3 stays visible and only the card5 comment area follows the answer; a
        // negative answer clears and enables it, and the return skips the shared handling below.
        if (statusId == 2100) {
            card3.setVisibility(View.VISIBLE);
            if (checked) {
                card5.setVisibility(View.GONE);
            } else {
                card5.setVisibility(View.VISIBLE);
                etComment.setText("");
                etComment.setEnabled(true);
            }
            return;
        } else if (statusId == 6000) {
            if (checked) {
                btConfirm.setText(getString(R.string.button_confirm));
            } else {
                btConfirm.setText(getString(R.string.status_change_file));
            }
        }

        // For 710 a negative answer shows card5 and turns isEdit on, and a positive one hides
        // card5 and turns it off.
        if (statusId == 710) {
            if (checked) {
                card5.setVisibility(View.GONE);
            } else {
                card5.setVisibility(View.VISIBLE);
            }
            isEdit = !checked;
            return;
        }

        // For 712 card3 is shown and a negative answer enables the comment, after which the shared
        // block below also runs. A negative answer on 712 therefore ends with card3 hidden and
        // card5 shown.
        if (statusId == 712) {
            card3.setVisibility(View.VISIBLE);
            if (!checked) {
                tvComment.setEnabled(true);
            }
        }

        // For statuses outside this list, a positive answer shows card3 and hides card5, and a
        // negative answer does the reverse and clears the comment; both scroll to the bottom.
        if (statusId != 6000 && statusId != 711 && statusId != 710 && statusId != 631 && statusId != 611) {
            if (checked) {
                card3.setVisibility(View.VISIBLE);
                card5.setVisibility(View.GONE);
                svTaskListDetail.fullScroll(ScrollView.FOCUS_DOWN);
            } else {
                card3.setVisibility(View.GONE);
                card5.setVisibility(View.VISIBLE);
                etComment.setText("");
                svTaskListDetail.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }
    }

}

/*
 * Shows the full details of one monitoring report that the application object holds, split into
 * three cards that Prev and Next buttons scroll between. onCreate takes the report from
 * BaseApplication and attaches a presenter only when a report exists. onCreateView binds the
 * views, fills them in loadData and wires the click handlers. loadData asks the presenter for the
 * report photo, which comes back through showDataPhoto and then showImageBitmap. Tapping the
 * action row opens MonitoringActionActivity, passing the report's fields as extras.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringdetail;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseFragment;
import com.zenbetor.berau.hse.data.entity.DataMonitoring;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringaction.MonitoringActionActivity;
import com.zenbetor.berau.hse.util.ImageHelper;

import timber.log.Timber;

public class MonitoringDetailFragment extends BaseFragment implements MonitoringDetailView,ImageHelper.OnResultBitmap  {

    @BindView(R.id.tv_status_field)
    TextView tvStatusField;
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
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_pelapor_name)
    TextView tvPelaporName;

    // status
    @BindView(R.id.tv_pja_parent_name)
    TextView tvPjaParentName;
    @BindView(R.id.tv_pja_child_name)
    TextView tvPjaChildName;
    @BindView(R.id.tv_golden_rule_label)
    TextView tvGoldenRuleLabel;
    @BindView(R.id.tv_quick_action_label)
    TextView tvQuickActionLabel;
    @BindView(R.id.tv_golden_rule_name)
    TextView tvGoldenRuleName;
    @BindView(R.id.tv_quick_action_name)
    TextView tvQuickActionName;
    @BindView(R.id.tv_id_oak_register)
    TextView tvIdOakRegister;

    // object
    @BindView(R.id.tv_object_name)
    TextView tvObjectName;
    @BindView(R.id.tv_sub_object_name)
    TextView tvSubObjectName;
    @BindView(R.id.et_object_description)
    TextView etObjectDescription;
    @BindView(R.id.iv_object_image)
    ImageView ivObjectImage;
    //action
    @BindView(R.id.ll_action_label)
    LinearLayout llActionLabel;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.tv_action_label)
    TextView tvActionLabel;
    @BindView(R.id.tv_count_action)
    TextView tvCountAction;
    @BindView(R.id.tv_action_root)
    TextView tvActionRoot;
    @BindView(R.id.tv_action_status)
    TextView tvActionStatus;

    //other
    @BindView(R.id.et_comment)
    TextView etComment;
    @BindView(R.id.ll_comment_label)
    LinearLayout llCommentLabel;
    @BindView(R.id.tv_tools_pengamatan)
    TextView tvToolsPengamatan;
    @BindView(R.id.btPrev)
    ImageView btPrev;
    @BindView(R.id.btNext)
    ImageView btNext;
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

    private MonitoringDetailPresenter presenter;
    private Unbinder unbinder;
    private DataMonitoring monitoring;
    private String statusId;
    /**
     * Current card, kept between 1 and 3 by the step buttons, and shown as "n/3".
     */
    private Integer cardPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application holds no report, monitoring and presenter stay null. loadData then
        // returns early, and onDestroy skips detaching.
        BaseApplication applicationContext = (BaseApplication) context.getApplicationContext();
        if (applicationContext.getMonitoring() == null) {
            showToast("No Data Document Found");
        } else {
            monitoring = applicationContext.getMonitoring();
            statusId = monitoring.getIdStatus();
            presenter = new MonitoringDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
            presenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_monitoring_detail, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);

        setHasOptionsMenu(true);
        initView();
        initEvent();
        loadData();
        stepCard();

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the filter item when the host menu contains one; menus without it are left alone.
        MenuItem item = menu.findItem(R.id.action_filter);
        if (item != null)
            item.setVisible(false); //set false to hide
    }

    private void stepCard(){
        // Next stops at 3. For example, from page 2 it moves to 3, scrolls to card3 and shows
        // "3/3". On page 3 it only rewrites "3/3".
        btNext.setOnClickListener(view -> {
            if (cardPage < 3) {
                cardPage += 1;

                if (cardPage == 2) {
                    scrollToView(svTaskListDetail, card2);
                } else if (cardPage == 3) {
                    scrollToView(svTaskListDetail, card3);
                }
            }

            stepCardPage.setText(cardPage.toString() + "/3");

        });

        // Prev stops at 1. For example, from page 3 it moves to 2 and scrolls to card2, and on
        // page 1 it only rewrites "1/3".
        btPrev.setOnClickListener(view -> {
            if (cardPage > 1) {
                cardPage -= 1;

                if (cardPage == 1) {
                    scrollToView(svTaskListDetail, card1);
                } else if (cardPage == 2) {
                    scrollToView(svTaskListDetail, card2);
                }
            }

            stepCardPage.setText(cardPage.toString() + "/3");
        });
    }

    /**
     * The card's offset is summed through its nested parents, because getTop alone is measured
     * from its direct parent only.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        final Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);
        scrollViewParent.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Adds each child's left and top while walking up the parents until mainParent is reached. For
     * example, a card at top 40 inside a layout at top 10 gives y = 50. The view must sit inside
     * mainParent; otherwise the walk reaches a parent that is not a ViewGroup and the cast fails.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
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
        ivObjectImage.setImageBitmap(imageBitmap);
    }

    @Override
    public void showDataPhoto(DataPhoto data) {
        // The base64 photo is handed to ImageHelper with this fragment as the callback, and the
        // bitmap comes back in showImageBitmap.
        ImageHelper.convertImageToBitmap(data.getImageBase64(), this);
    }

    @Override
    public void showError(Throwable e) {
        Timber.w(e);
        // The toast shows the exception's own localized message.
        Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null when onCreate found no report.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void initView() {
        Timber.d("Data Status ======> %s", statusId);
        // The comment and status views are display only on this screen.
        etComment.setEnabled(false);
        tvStatusField.setEnabled(false);
    }

    private void initEvent() {
        // Passes the report's fields as extras. Only the first entry of the action list supplies
        // the action id, and only when that list is not null.
        llAction.setOnClickListener(view -> {
            Intent intent = new Intent(context, MonitoringActionActivity.class);
            intent.putExtra(MonitoringActionActivity.ID, monitoring.getIdStatus());
            intent.putExtra(MonitoringActionActivity.ACTION_TYPE, monitoring.getNamaTindakanTipe());
            intent.putExtra(MonitoringActionActivity.ISSUE, monitoring.getIssue());
            intent.putExtra(MonitoringActionActivity.ACTION, monitoring.getTindakan());
            intent.putExtra(MonitoringActionActivity.DATE, monitoring.getTanggalJanji());

            if (monitoring.getListTindakan() != null) {
                intent.putExtra(MonitoringActionActivity.ID_ACTION, String.valueOf(monitoring.getListTindakan().get(0).getId()));
            }
            startActivity(intent);
        });
    }

    private void loadData() {
        // With no report there is nothing to show, and no presenter to request a photo from.
        if (monitoring == null) {
            return;
        }
        tvStatusField.setText(monitoring.getStatus());
        tvTanggalPelaporan.setText(monitoring.getTanggal());
        tvCompanyName.setText(monitoring.getNamaPerusahaan());
        tvSiteName.setText(monitoring.getSite());
        tvLocationName.setText(monitoring.getLokasi());
        tvSubLocationName.setText(monitoring.getDetailLokasi());
        etLocationInfo.setText(monitoring.getLokasiKeterangan());
        tvPicName.setText(monitoring.getNamaPic());
        tvCategoryName.setText(monitoring.getKategori());
        tvPelaporName.setText(monitoring.getNamaPelapor());

        // Null or empty tool names show "-" instead of a blank field.
        if (monitoring.getNameToolsObservation() == null || monitoring.getNameToolsObservation().equals("")) {
            tvToolsPengamatan.setText("-");
        } else {
            tvToolsPengamatan.setText(monitoring.getNameToolsObservation());
        }

        // Parent and child names are shown in upper case, or left blank when missing.
        if (monitoring.getNamePjaParent() == null || monitoring.getNamePjaParent().equals("")) {
            tvPjaParentName.setText("");
        } else {
            tvPjaParentName.setText(monitoring.getNamePjaParent().toUpperCase());
        }

        if (monitoring.getNamePjaChild() == null || monitoring.getNamePjaChild().equals("")) {
            tvPjaChildName.setText("");
        } else {
            tvPjaChildName.setText(monitoring.getNamePjaChild().toUpperCase());
        }

        // The label and the value are hidden or shown together, so a label never appears without
        // its name.
        if (monitoring.getNamaGoldenrule() == null || monitoring.getNamaGoldenrule().equals("")) {
            tvGoldenRuleLabel.setVisibility(View.GONE);
            tvGoldenRuleName.setVisibility(View.GONE);
        } else {
            tvGoldenRuleLabel.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setText(monitoring.getNamaGoldenrule());

        }

        if (monitoring.getNameQuickAction() == null || monitoring.getNameQuickAction().equals("")) {
            tvQuickActionLabel.setVisibility(View.GONE);
            tvQuickActionName.setVisibility(View.GONE);
        } else {
            tvQuickActionLabel.setVisibility(View.VISIBLE);
            tvQuickActionName.setVisibility(View.VISIBLE);
            tvQuickActionName.setText(monitoring.getNameQuickAction());
        }

        // Only null is replaced by "-"; an empty id is shown as it is.
        if (monitoring.getIdOakRegister() == null) {
            tvIdOakRegister.setText("-");
        } else {
            tvIdOakRegister.setText(monitoring.getIdOakRegister());
        }

        tvObjectName.setText(monitoring.getNamaObyek());
        tvSubObjectName.setText(monitoring.getNamaObyekDetil());
        etObjectDescription.setText(monitoring.getDeskripsi());

        // The action section appears only when the report has an action status id.
        if (monitoring.getIdStatusTindakan() == null) {
            llActionLabel.setVisibility(View.GONE);
            llAction.setVisibility(View.GONE);
        } else {
            llActionLabel.setVisibility(View.VISIBLE);
            llAction.setVisibility(View.VISIBLE);
            tvActionLabel.setText(monitoring.getIssue());
            tvActionRoot.setText(monitoring.getTindakan());
            tvActionStatus.setText(monitoring.getNamaStatusTindakan());
            tvCountAction.setText(getString(R.string.label_action_count));
        }

        // Comments show unless the flag is null or "0"; for example, "1" shows the comment text.
        if (monitoring.getIsComment() == null || monitoring.getIsComment().equals("0")) {
            llCommentLabel.setVisibility(View.GONE);
        } else {
            llCommentLabel.setVisibility(View.VISIBLE);
            etComment.setText(monitoring.getKomentar());
        }


        // The photo result returns asynchronously through showDataPhoto; a non-numeric report id
        // throws here.
        presenter.getPhotoReport(Integer.valueOf(monitoring.getId()));
    }
}

/*
 * Shows one monitoring record as a read-only detail screen, taking the record from the
 * BaseApplication object instead of from the Intent. onCreate binds the views, builds the
 * presenter and then fills the screen, and this order matters because loadData calls the
 * presenter. The photo comes back in two hops: the presenter calls showDataPhoto, ImageHelper
 * turns the base64 string into a bitmap, and showImageBitmap puts it on the screen. A scroll
 * listener keeps an "n/3" page indicator current, and tapping the action row opens
 * MonitoringAreaActionActivity with fields copied from the record.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.DataMonitoring;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;
import com.zenbetor.berau.hse.ui.pja.monitoringareapja.action.MonitoringAreaActionActivity;
import com.zenbetor.berau.hse.util.ImageHelper;
import com.google.gson.Gson;

import timber.log.Timber;

public class MonitoringAreaPjaDetailActivity extends BaseActivity implements MonitoringAreaPjaDetailView, ImageHelper.OnResultBitmap {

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
    @BindView(R.id.tv_pic_name)
    TextView tvPicName;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.tv_sub_location_name)
    TextView tvSubLocationName;
    @BindView(R.id.et_location_info)
    TextView etLocationInfo;
    @BindView(R.id.tv_pelapor_name)
    TextView tvPelaporName;

    @BindView(R.id.tv_pja_parent_name)
    TextView tvPjaParentName;
    @BindView(R.id.tv_pja_child_name)
    TextView tvPjaChildName;

    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_object_name)
    TextView tvObjectName;
    @BindView(R.id.tv_sub_object_name)
    TextView tvSubObjectName;

    @BindView(R.id.tv_golden_rule_label)
    TextView tvGoldenRuleLabel;
    @BindView(R.id.tv_golden_rule_name)
    TextView tvGoldenRuleName;

    @BindView(R.id.et_object_description)
    TextView etObjectDescription;
    @BindView(R.id.iv_object_image)
    ImageView ivObjectImage;

    @BindView(R.id.ll_action_label)
    LinearLayout llActionLabel;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.tv_action_label)
    TextView tvActionLabel;
    @BindView(R.id.tv_action_root)
    TextView tvActionRoot;
    @BindView(R.id.tv_action_status)
    TextView tvActionStatus;
    @BindView(R.id.tv_count_action)
    TextView tvCountAction;

    //Comment
    @BindView(R.id.ll_comment_label)
    LinearLayout llCommentLabel;
    @BindView(R.id.et_comment)
    TextView etComment;
    @BindView(R.id.tv_status_field)
    TextView tvStatusField;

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
     * Stays null when onCreate finishes early for lack of a record; it is attached in onCreate and
     * detached in onDestroy.
     */
    private MonitoringAreaPjaDetailPresenter presenter;
    /**
     * Starts at 1 and is changed only by the scroll listener set up in stepCard.
     */
    private Integer cardPage = 1;
    /**
     * Read once in onCreate from BaseApplication and shared by initView, loadData and the click
     * listener in initEvent.
     */
    private DataMonitoring monitoring;
    private DataTaskListImage image;
    /**
     * Read only by the debug log in initView.
     */
    private Integer statusId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_document);
        // Fills every @BindView field from the layout just set, so it must come after
        // setContentView and before any of those fields is used.
        ButterKnife.bind(this);

        BaseApplication app = (BaseApplication) getApplicationContext();
        // Without a record, the screen closes and onCreate stops here. The presenter stays null,
        // which is why onDestroy checks the presenter for null.
        if (app.getMonitoring() == null) {
            Toast.makeText(this, "No Data Document Found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        monitoring = app.getMonitoring();
        statusId = Integer.valueOf(monitoring.getIdStatus());

        // The presenter must exist before loadData, whose last step asks it for the photo.
        presenter = new MonitoringAreaPjaDetailPresenter(getManager(), getAndroidScheduler(), getProcessScheduler());
        presenter.attachView(this);

        initView();
        initEvent();
        loadData();
        stepCard();
    }

    // Updates the card page indicator from the current scroll position
    private void stepCard() {
        // post runs the block on the UI thread after the current message, and the listener is
        // added once for each onCreate. Trace: scrollY 1200 is at least 1180 and below 1560, so
        // cardPage becomes 2 and the text is "2/3". A negative scrollY matches none of the three
        // ranges, so the page already shown stays.
        svTaskListDetail.post(() -> {
            svTaskListDetail.getViewTreeObserver().addOnScrollChangedListener(() -> {
                int cy = svTaskListDetail.getScrollY();
                Timber.e("CUR Y = %s", cy);
                if (cy >= 0 && cy < 1180) {
                    cardPage = 1;
                }
                if (cy >= 1180 && cy < 1560) {
                    cardPage = 2;
                }
                if (cy >= 1560) {
                    cardPage = 3;
                }
                stepCardPage.setText(cardPage+"/3");
            });
        });

    }

    /**
     * Scrolls the ScrollView smoothly so that the top of view, which may be nested several levels
     * deep, lines up with the top of the visible area. Only x is ignored, because only the
     * vertical offset is used.
     */
    private void scrollToView(final ScrollView scrollViewParent, final View view) {
        // Get deep child offset.
        final Point childOffset = new Point();
        getDeepChildOffset(scrollViewParent, view.getParent(), view, childOffset);

        // Scroll to child.
        scrollViewParent.smoothScrollTo(0, childOffset.y);
        Timber.e("ITEM Y = %s", childOffset.y);
    }


    /**
     * Adds child's left and top to accumulatedOffset, then repeats one level up until the parent
     * is mainParent, so the result is the child's position inside mainParent. Example: a view with
     * top 40 inside a LinearLayout with top 300 whose parent is the ScrollView gives y = 340. The
     * view must sit somewhere under mainParent; otherwise the walk reaches a parent that is not a
     * ViewGroup and the cast throws.
     */
    private void getDeepChildOffset(
            final ViewGroup mainParent,
            final ViewParent parent,
            final View child,
            final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();

        // Stops before adding mainParent's own position, because the offset has to be relative to
        // the scroll view and not to its container.
        if (parentGroup.equals(mainParent)) {
            return;
        }

        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Receives the bitmap that showDataPhoto asked ImageHelper to decode.
     */
    @Override
    public void showImageBitmap(Bitmap imageBitmap) {
        ivObjectImage.setImageBitmap(imageBitmap);
    }

    @Override
    public void showDataPhoto(DataPhoto photo) {
        // Passes this as the callback, so the decoded image arrives through showImageBitmap and
        // not as a return value.
        ImageHelper.convertImageToBitmap(photo.getImageBase64(), this);
    }

    @Override
    public void showError(Throwable e) {
        // Reached through the presenter's error path, for example when the photo request fails.
        Timber.w(e);
        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // After detaching, the presenter's isViewAttached checks drop any result that arrives
            // late.
            presenter.detachView();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up arrow turned on in initView closes the screen; the event is still passed on
            // to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(getString(R.string.field_monitoring_area_pja));
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is shown in toolbarTitle, so the built-in action bar title is hidden to
            // avoid showing it twice.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        Gson gson = new Gson();
        Timber.d("Data Status ======> %s", statusId);
        Timber.d("DEVELOPER : DATA MONITORING PJA %s", gson.toJson(monitoring));

        // Both fields only display record values, so they are disabled and the user cannot change
        // them.
        etComment.setEnabled(false);
        tvStatusField.setEnabled(false);
    }

    private void loadData() {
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
        // Non-empty names are shown in upper case ("abc" becomes "ABC"); null and empty both give
        // blank text.
        if (monitoring.getNamePjaParent() != null && !monitoring.getNamePjaParent().equals("")) {
            tvPjaParentName.setText(monitoring.getNamePjaParent().toUpperCase());
        } else {
            tvPjaParentName.setText("");
        }
        if (monitoring.getNamePjaChild() != null && !monitoring.getNamePjaChild().equals("")) {
            tvPjaChildName.setText(monitoring.getNamePjaChild().toUpperCase());
        } else {
            tvPjaChildName.setText("");
        }

        // The golden rule label and value are shown or hidden together, so no label appears
        // without a value.
        if (monitoring.getNamaGoldenrule() != null && !monitoring.getNamaGoldenrule().equals("")) {
            tvGoldenRuleLabel.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setVisibility(View.VISIBLE);
            tvGoldenRuleName.setText(monitoring.getNamaGoldenrule());
        } else {
            tvGoldenRuleLabel.setVisibility(View.GONE);
            tvGoldenRuleName.setVisibility(View.GONE);
        }

        tvObjectName.setText(monitoring.getNamaObyek());
        tvSubObjectName.setText(monitoring.getNamaObyekDetil());
        etObjectDescription.setText(monitoring.getDeskripsi());

        // The action section, including the clickable llAction row from initEvent, appears only
        // when the record has an action status id.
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

        //Jika comment tidak kosong maka akan tampil
        if (monitoring.getIsComment() == null || monitoring.getIsComment().equals("0")) {
            llCommentLabel.setVisibility(View.GONE);
        } else {
            llCommentLabel.setVisibility(View.VISIBLE);
            etComment.setText(monitoring.getKomentar());
        }

        // Starts the only asynchronous step; its result comes back through showDataPhoto or
        // showError.
        presenter.getPhotoReport(Integer.valueOf(monitoring.getId()));
    }

    private void initEvent() {
        // The listener is always set, but it can only fire while loadData has llAction visible.
        llAction.setOnClickListener(v -> {
            Intent intent = new Intent(MonitoringAreaPjaDetailActivity.this, MonitoringAreaActionActivity.class);
            intent.putExtra("data_tasklist_id", monitoring.getIdStatus());
            intent.putExtra("data_action_type", monitoring.getNamaTindakanTipe());
            intent.putExtra("data_issue", monitoring.getIssue());
            intent.putExtra("data_action", monitoring.getTindakan());
            intent.putExtra("data_date", monitoring.getTanggalJanji());
            // data_action_id is added only when the action list has entries, and it carries the id
            // of the first entry as a string.
            if (monitoring.getListTindakan() != null && !monitoring.getListTindakan().isEmpty()) {
                intent.putExtra("data_action_id", String.valueOf(monitoring.getListTindakan().get(0).getId()));
                Timber.d("DEVELOPER GAMBAR 1 : " + monitoring.getListTindakan().get(0).getId());
            }
            startActivity(intent);
        });
    }
}

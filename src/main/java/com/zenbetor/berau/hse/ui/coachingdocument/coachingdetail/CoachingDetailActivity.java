/*
 * Shows one coaching result, read-only. onCreate takes the result kept on the application object.
 * initView sets up the toolbar and the collapsible sections. loadData copies the result's fields
 * into the text views, loads the report photo, and splits the answers into four lists by question
 * category. Each list is sorted by question text and given its own RecyclerView adapter. Each
 * section has a header card and a chevron icon that both toggle the section body and swap the
 * chevron between up and down.
 */
package com.zenbetor.berau.hse.ui.coachingdocument.coachingdetail;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.adapter.CoachingGeneralsAdapter;
import com.zenbetor.berau.hse.adapter.CoachingNonTechnicalAdapter;
import com.zenbetor.berau.hse.adapter.CoachingResultAdapter;
import com.zenbetor.berau.hse.adapter.CoachingTechnicalAdapter;
import com.zenbetor.berau.hse.base.BaseActivity;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataAnswer;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataPjaCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataResultCoaching;
import com.github.clans.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class CoachingDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_coacher_name)
    TextView tvCoacherName;
    @BindView(R.id.tv_location_coaching)
    TextView tvLocationCoaching;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_coacher_company)
    TextView tvCoacherCompany;
    @BindView(R.id.tv_coachee_name)
    TextView tvCoacheeName;
    @BindView(R.id.tv_coachee_company)
    TextView tvCoacheeCompany;
    @BindView(R.id.tv_topic_source_2)
    TextView tvTopicSource2;
    @BindView(R.id.tv_predicate_labels)
    TextView tvPredicateLabels;
    @BindView(R.id.tv_score_labels)
    TextView tvScoreLabels;
    @BindView(R.id.tv_coacher_notes)
    TextView tvCoacherNotes;
    @BindView(R.id.et_location_info)
    TextView etLocationInfo;
    @BindView(R.id.tv_coacher_position)
    TextView tvCoacherPosition;
    @BindView(R.id.tv_coachee_position)
    TextView tvCoacheePosition;
    @BindView(R.id.tv_pja_bc_name)
    TextView tvPjaBcName;
    @BindView(R.id.tv_pja_work_friend_name)
    TextView tvPjaWorkFriendName;
    @BindView(R.id.tv_tools_pengamatan)
    TextView tvToolsPengamatan;
    @BindView(R.id.iv_report_coaching)
    ImageView ivReportCoaching;

    /**
     * There is one list per answer category, and each is given a vertical LinearLayoutManager and
     * its own adapter in the matching set* method.
     */
    @BindView(R.id.rv_coaching_detail)
    RecyclerView rvCoachingDetail;
    @BindView(R.id.rv_technical_detail)
    RecyclerView rvTechnicalDetail;
    @BindView(R.id.rv_non_technical_detail)
    RecyclerView rvNonTechnicalDetail;
    @BindView(R.id.rv_general_detail)
    RecyclerView rvGeneralDetail;

    /**
     * The topic header card and its chevron toggle three bodies together (coacher, coachee and
     * PJA), while every later section pairs one header with a single body.
     */
    @BindView(R.id.cv_header_topic)
    CardView cvHeaderTopic;
    @BindView(R.id.iv_chevron_topic)
    ImageView ivChevronTopic;
    @BindView(R.id.ll_body_coacher)
    LinearLayout llBodyCoacher;
    @BindView(R.id.ll_body_coachee)
    LinearLayout llBodyCoachee;
    @BindView(R.id.ll_body_pja)
    LinearLayout llBodyPja;

    @BindView(R.id.cv_header_coaching)
    CardView cvHeaderCoaching;
    @BindView(R.id.iv_chevron_coaching)
    ImageView ivChevronCoaching;
    @BindView(R.id.ll_body_coaching_process)
    LinearLayout llBodyCoachingProcess;

    @BindView(R.id.cv_header_technical)
    CardView cvHeaderTechnical;
    @BindView(R.id.iv_chevron_technical)
    ImageView ivChevronTechnical;
    @BindView(R.id.ll_body_technical)
    LinearLayout llBodyTechnical;

    @BindView(R.id.cv_header_general)
    CardView cvHeaderGeneral;
    @BindView(R.id.iv_chevron_general)
    ImageView ivChevronGeneral;
    @BindView(R.id.ll_body_general)
    LinearLayout llBodyGeneral;

    @BindView(R.id.cv_header_non_technical)
    CardView cvHeaderNonTechnical;
    @BindView(R.id.iv_chevron_non_technical)
    ImageView ivChevronNonTechnical;
    @BindView(R.id.ll_body_non_technical)
    LinearLayout llBodyNonTechnical;

    /**
     * initView hides both buttons, so nothing on this screen sends or deletes the report.
     */
    @BindView(R.id.fab_send_report)
    FloatingActionButton fabSendReport;
    @BindView(R.id.fab_delete_report)
    FloatingActionButton fabDeleteReport;
    @BindView(R.id.cv_header_report)
    CardView cvHeaderReport;
    @BindView(R.id.iv_chevron_report)
    ImageView ivChevronReport;
    @BindView(R.id.ll_body_report)
    LinearLayout llBodyReport;

    /**
     * Each adapter is built over the matching answer list below after that list has been sorted,
     * so the adapter shows the list's order at binding time.
     */
    CoachingResultAdapter resultAdapter;
    CoachingTechnicalAdapter technicalAdapter;
    CoachingNonTechnicalAdapter nonTechnicalAdapter;
    CoachingGeneralsAdapter generalsAdapter;
    /**
     * These lists hold answers grouped by question category id: "1" is coaching, "2" technical,
     * "3" non-technical and "4" general. initView creates them empty and loadData fills them.
     */
    private List<DataAnswer> answerListCoaching;
    private List<DataAnswer> answerListTechincal;
    private List<DataAnswer> answerListNonTechincal;
    private List<DataAnswer> answerListGeneral;
    /**
     * This is the coaching document read from BaseApplication in onCreate. loadData dereferences
     * its location, coacher, coachee, topic, score and answers directly, so each of these must be
     * non-null for the screen to fill.
     */
    private DataResultCoaching result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coaching_detail);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);

        BaseApplication baseApplication = (BaseApplication) getApplicationContext();
        // The result is shared application state. When it is absent, the method shows a toast
        // and closes the screen. Then initView and loadData never run, result stays null, and no
        // listener is attached.
        if (baseApplication.getResultCoaching() == null){
            Toast.makeText(this, "No Data Document Found", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The order of these calls matters: initView creates the four answer lists that loadData
        // fills, so calling loadData first would call add on null lists.
        result = baseApplication.getResultCoaching();
        initView();
        loadData();
    }

    /**
     * Logs the throwable at warning level through Timber and shows its localized message to the
     * user in a short toast.
     */
    public void showError(Throwable throwable) {
        Timber.w(throwable);
        Toast.makeText(this, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in initView. It closes this screen, and the event
        // is still passed to super, whose return value is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        // The toolbar becomes the action bar only when both views were bound. The title comes from
        // the custom TextView, which is why the default action bar title is turned off below.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText(R.string.label_detail_coaching);
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        answerListCoaching = new ArrayList<>();
        answerListTechincal = new ArrayList<>();
        answerListNonTechincal = new ArrayList<>();
        answerListGeneral = new ArrayList<>();

        // setTabCoaching only attaches click listeners. Whether each body starts open or closed
        // comes from the layout, and the chevrons start with whatever drawable the layout gives
        // them.
        setTabCoaching();
        //Read-only view: hide the report actions
        fabDeleteReport.setVisibility(View.GONE);
        fabSendReport.setVisibility(View.GONE);
    }

    private void loadData() {
        // The location, the coacher and coachee and their companies are read without null checks.
        // A missing one throws here, before any answers are sorted or bound.
        tvLocationCoaching.setText(result.getLocation().getName());
        tvDate.setText(result.getDateLabel());

        tvCoacherName.setText(result.getCoacher().getName());
        tvCoacherCompany.setText(result.getCoacher().getCompany().getName());
        tvCoacheeName.setText(result.getCoachee().getName());
        tvCoacheeCompany.setText(result.getCoachee().getCompany().getName());

        tvTopicSource2.setText(result.getTopic().getName());

        tvPredicateLabels.setText(result.getPredicate());
        // The score is turned into text and a percent sign is appended. For example, a score whose
        // toString gives 85 shows as "85%".
        tvScoreLabels.setText(result.getScore().toString()+"%");

        tvCoacherNotes.setText(result.getNote());

        // When location info is null, the view keeps whatever text the layout gives it rather than
        // being cleared.
        if (result.getLocationInfo() != null ) etLocationInfo.setText(result.getLocationInfo());

        // Without a department, only the structural position is shown. With one, both are joined,
        // so a department "Mining" and a position "Supervisor" read as "Mining / Supervisor". The
        // structural position itself is assumed non-null in both branches.
        if (result.getCoacher().getDepartment() == null){
            tvCoacherPosition.setText(result.getCoacher().getStructuralPosition().getName());
        }else{
            tvCoacherPosition.setText(result.getCoacher().getDepartment().getName()+" / "+result.getCoacher().getStructuralPosition().getName());
        }

        if (result.getCoachee().getDepartment() == null){
            tvCoacheePosition.setText(result.getCoachee().getStructuralPosition().getName());
        }else{
            tvCoacheePosition.setText(result.getCoachee().getDepartment().getName()+" / "+result.getCoachee().getStructuralPosition().getName());
        }

        // The two PJA names fall back to a single dash when their object is missing. The name of a
        // present object is set as is.
        DataPjaCoaching pjaBc = result.getPjaBc();
        if (pjaBc == null ){
            tvPjaBcName.setText("-");
        }else{
            tvPjaBcName.setText(result.getPjaBc().getName());
        }

        if (result.getPjaPartner() == null ){
            tvPjaWorkFriendName.setText("-");
        }else{
            tvPjaWorkFriendName.setText(result.getPjaPartner().getName());
        }

        // A dash appears both when the tools object is null and when it exists but its name is
        // null, so the view never shows an empty string from this path.
        if (result.getToolsObservation() == null){
            tvToolsPengamatan.setText("-");
        }else {
            tvToolsPengamatan.setText(result.getToolsObservation().getName() != null ? result.getToolsObservation().getName() : "-");
        }

        // The report image is fetched only when an upload id exists. Picasso appends the id to a
        // fixed base path and loads the result into the report ImageView. Otherwise the view keeps
        // its layout content and only a debug line is logged.
        if (result.getUploadReportId() == null){
            Timber.d("Data Report Photo NULL");
        } else{
            Picasso.get().load("http://files.example/beats2/file/"+result.getUploadReportId()).into(ivReportCoaching);
        }

        // An answer whose category id is not one of "1" to "4" matches no case, so it lands in no
        // list and is shown nowhere. A null id would throw a NullPointerException from the string
        // switch.
        for (DataAnswer answer : result.getAnswers()){
            switch (answer.getQuestion().getCategory().getId()){
                case "1":
                    answerListCoaching.add(answer);
                    break;
                case "2":
                    answerListTechincal.add(answer);
                    break;
                case "3":
                    answerListNonTechincal.add(answer);
                    break;
                case "4":
                    answerListGeneral.add(answer);
                    break;
            }
        }

        // Each of these calls sorts one list and binds one RecyclerView. They touch separate lists
        // and views, so their order relative to each other does not change the result.
        setChecklistCoaching();
        setTechnicalCoaching();
        setNonTechnicalCoaching();
        setChecklistGeneral();
    }

    private void setChecklistCoaching(){
        // The comparator compares answer2 against answer, so the order is reversed: question texts
        // run Z to A, ignoring case. For example, "Brake check" sorts before "alarm test" because
        // "Brake check".compareToIgnoreCase("alarm test") is positive. Equal texts keep their
        // incoming order, since the sort is stable.
        Collections.sort(answerListCoaching, (answer, answer2) -> answer2.getQuestion().getQuestion().compareToIgnoreCase(answer.getQuestion().getQuestion()));

        //RecyclerView Coaching Detail
        resultAdapter = new CoachingResultAdapter(this, answerListCoaching);
        rvCoachingDetail.setLayoutManager(new LinearLayoutManager(this));
        rvCoachingDetail.setItemAnimator(new DefaultItemAnimator());
        rvCoachingDetail.setAdapter(resultAdapter);
    }

    private void setTechnicalCoaching(){
        // This uses the same reversed, case-insensitive comparator as the coaching list, so
        // technical questions also run from Z to A.
        Collections.sort(answerListTechincal, (answer, answer2) -> answer2.getQuestion().getQuestion().compareToIgnoreCase(answer.getQuestion().getQuestion()));

        //RecyclerView Technical
        technicalAdapter = new CoachingTechnicalAdapter(this, answerListTechincal);
        rvTechnicalDetail.setLayoutManager(new LinearLayoutManager(this));
        rvTechnicalDetail.setItemAnimator(new DefaultItemAnimator());
        rvTechnicalDetail.setAdapter(technicalAdapter);
    }

    private void setNonTechnicalCoaching(){
        // Non-technical answers are ordered by the same descending question-text comparison before
        // the adapter sees them.
        Collections.sort(answerListNonTechincal, (answer, answer2) -> answer2.getQuestion().getQuestion().compareToIgnoreCase(answer.getQuestion().getQuestion()));

        //RecyclerView Non Technical
        nonTechnicalAdapter = new CoachingNonTechnicalAdapter(this, answerListNonTechincal);
        rvNonTechnicalDetail.setLayoutManager(new LinearLayoutManager(this));
        rvNonTechnicalDetail.setItemAnimator(new DefaultItemAnimator());
        rvNonTechnicalDetail.setAdapter(nonTechnicalAdapter);
    }

    private void setChecklistGeneral(){
        // General answers follow the same descending case-insensitive order. A null question text
        // in any list would throw inside the comparator.
        Collections.sort(answerListGeneral, (answer, answer2) -> answer2.getQuestion().getQuestion().compareToIgnoreCase(answer.getQuestion().getQuestion()));

        //RecyclerView Generals
        generalsAdapter = new CoachingGeneralsAdapter(this, answerListGeneral);
        rvGeneralDetail.setLayoutManager(new LinearLayoutManager(this));
        rvGeneralDetail.setItemAnimator(new DefaultItemAnimator());
        rvGeneralDetail.setAdapter(generalsAdapter);
    }

    /**
     * Each section gets the same toggle logic twice: once on its header card and once on its
     * chevron icon. The chevron is made clickable so that a tap on either one has the same effect.
     */
    private void setTabCoaching(){
        //TAB TOPIC, COACHER, COACHEE, PJA
        ivChevronTopic.setClickable(true);
        cvHeaderTopic.setOnClickListener(view -> {
            // The single & evaluates all three checks. The bodies expand only when all three are
            // GONE. If any one is visible, a tap collapses all three, which brings them back in
            // step.
            if (llBodyCoacher.getVisibility() == View.GONE &
                    llBodyCoachee.getVisibility() == View.GONE &
                    llBodyPja.getVisibility() == View.GONE){
                llBodyCoacher.setVisibility(View.VISIBLE);
                llBodyCoachee.setVisibility(View.VISIBLE);
                llBodyPja.setVisibility(View.VISIBLE);
                ivChevronTopic.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyCoacher.setVisibility(View.GONE);
                llBodyCoachee.setVisibility(View.GONE);
                llBodyPja.setVisibility(View.GONE);
                ivChevronTopic.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        // This copies the card's logic onto the chevron, so the two listeners must be kept
        // identical or the card and the icon would disagree about the section's state.
        ivChevronTopic.setOnClickListener(view -> {
            if (llBodyCoacher.getVisibility() == View.GONE &
                    llBodyCoachee.getVisibility() == View.GONE &
                    llBodyPja.getVisibility() == View.GONE){
                llBodyCoacher.setVisibility(View.VISIBLE);
                llBodyCoachee.setVisibility(View.VISIBLE);
                llBodyPja.setVisibility(View.VISIBLE);
                ivChevronTopic.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyCoacher.setVisibility(View.GONE);
                llBodyCoachee.setVisibility(View.GONE);
                llBodyPja.setVisibility(View.GONE);
                ivChevronTopic.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        //TAB BODY COACHING PROCESS
        ivChevronCoaching.setClickable(true);
        cvHeaderCoaching.setOnClickListener(view -> {
            // GONE is the only state read as closed. A body set to INVISIBLE elsewhere would count
            // as open, so a tap would collapse it and show the down chevron.
            if (llBodyCoachingProcess.getVisibility() == View.GONE){
                llBodyCoachingProcess.setVisibility(View.VISIBLE);
                ivChevronCoaching.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyCoachingProcess.setVisibility(View.GONE);
                ivChevronCoaching.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        // The chevron shows up when the body is visible and down when it is hidden. Its drawable
        // is swapped each time the body changes, so it always follows the last toggle.
        ivChevronCoaching.setOnClickListener(view -> {
            if (llBodyCoachingProcess.getVisibility() == View.GONE){
                llBodyCoachingProcess.setVisibility(View.VISIBLE);
                ivChevronCoaching.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyCoachingProcess.setVisibility(View.GONE);
                ivChevronCoaching.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        //TAB BODY TECHNICAL
        ivChevronTechnical.setClickable(true);
        cvHeaderTechnical.setOnClickListener(view -> {
            // The technical body toggles between VISIBLE and GONE. GONE removes it from the
            // layout, so the sections below move up instead of leaving a gap.
            if (llBodyTechnical.getVisibility() == View.GONE){
                llBodyTechnical.setVisibility(View.VISIBLE);
                ivChevronTechnical.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyTechnical.setVisibility(View.GONE);
                ivChevronTechnical.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        ivChevronTechnical.setOnClickListener(view -> {
            if (llBodyTechnical.getVisibility() == View.GONE){
                llBodyTechnical.setVisibility(View.VISIBLE);
                ivChevronTechnical.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyTechnical.setVisibility(View.GONE);
                ivChevronTechnical.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        //TAB BODY NON TECHNICAL
        ivChevronNonTechnical.setClickable(true);
        cvHeaderNonTechnical.setOnClickListener(view -> {
            // The non-technical toggle reads the current visibility on every tap, so it stays
            // correct even after several taps from either the card or the chevron.
            if (llBodyNonTechnical.getVisibility() == View.GONE){
                llBodyNonTechnical.setVisibility(View.VISIBLE);
                ivChevronNonTechnical.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyNonTechnical.setVisibility(View.GONE);
                ivChevronNonTechnical.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });
        ivChevronNonTechnical.setOnClickListener(view -> {
            if (llBodyNonTechnical.getVisibility() == View.GONE){
                llBodyNonTechnical.setVisibility(View.VISIBLE);
                ivChevronNonTechnical.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyNonTechnical.setVisibility(View.GONE);
                ivChevronNonTechnical.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        //TAB BODY GENERAL
        ivChevronGeneral.setClickable(true);
        cvHeaderGeneral.setOnClickListener(view -> {
            if (llBodyGeneral.getVisibility() == View.GONE){
                llBodyGeneral.setVisibility(View.VISIBLE);
                ivChevronGeneral.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyGeneral.setVisibility(View.GONE);
                ivChevronGeneral.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        // A view holds one click listener, so this assignment replaces the one set on the same
        // card just above. What a tap does stays the same, because both lambdas have the same
        // body.
        cvHeaderGeneral.setOnClickListener(view -> {
            if (llBodyGeneral.getVisibility() == View.GONE){
                llBodyGeneral.setVisibility(View.VISIBLE);
                ivChevronGeneral.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyGeneral.setVisibility(View.GONE);
                ivChevronGeneral.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        // The general chevron mirrors the card listener, so either control opens or closes the
        // general checklist.
        ivChevronGeneral.setOnClickListener(view -> {
            if (llBodyGeneral.getVisibility() == View.GONE){
                llBodyGeneral.setVisibility(View.VISIBLE);
                ivChevronGeneral.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyGeneral.setVisibility(View.GONE);
                ivChevronGeneral.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        //TAB BODY REPORT
        ivChevronReport.setClickable(true);
        // The report body holds the photo requested in loadData. Toggling only changes visibility
        // and does not load the image again.
        cvHeaderReport.setOnClickListener(view -> {
            if (llBodyReport.getVisibility() == View.GONE){
                llBodyReport.setVisibility(View.VISIBLE);
                ivChevronReport.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyReport.setVisibility(View.GONE);
                ivChevronReport.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });

        // This is the last toggle pair. Any new section needs its own card listener and chevron
        // listener in this method to behave like the others.
        ivChevronReport.setOnClickListener(view -> {
            if (llBodyReport.getVisibility() == View.GONE){
                llBodyReport.setVisibility(View.VISIBLE);
                ivChevronReport.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_up, null));
            }else{
                llBodyReport.setVisibility(View.GONE);
                ivChevronReport.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.chevron_down, null));
            }
        });
    }

}

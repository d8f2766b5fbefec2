/*
 * Shows the details of the quiz that the tasklist screen stored in BaseApplication, and decides
 * how the user may start it. onCreate binds the views, initView fills them from
 * application.getBegemsQuiz(), and initEvent wires the start button. Pressing the button compares
 * the quiz id inside the offline repository's JSON with the current quiz id. A match opens
 * DetailPengerjaanActivity at once; otherwise the user goes through a read-the-documents dialog
 * and then a duration confirmation before nextDetail runs. The quiz must be set in the application
 * before this activity starts, since every view reads it.
 */
package com.zenbetor.berau.hse.ui.begems.tasklist;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;
import com.zenbetor.berau.hse.data.entity.begems.DataOfflineSosman;
import com.zenbetor.berau.hse.data.repository.OfflineSosmanRepositoryImpl;
import com.zenbetor.berau.hse.ui.begems.tasklist.detail.DetailPengerjaanActivity;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.Gson;

public class DetailTasklistSosmanActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_text)
    TextView toolbarTitle;
    @BindView(R.id.tv_tipe_quiz)
    TextView tipeQuiz;
    @BindView(R.id.tv_name_quiz)
    TextView nameQuiz;
    @BindView(R.id.tv_duration_quiz)
    TextView durationQuiz;
    @BindView(R.id.tv_passing_grade)
    TextView passingGrade;
    @BindView(R.id.tv_start_date)
    TextView startQuiz;
    @BindView(R.id.tv_end_date)
    TextView endQuiz;
    @BindView(R.id.tv_status_quiz)
    TextView statusQuiz;

    @BindView(R.id.bt_action_kerjakan)
    TextView btKerjakan;

    /**
     * Shared quiz holder, cast in onCreate before initView and initEvent read from it.
     */
    private BaseApplication application;

    /**
     * Offline record read by the start button, replaced on each press when the repository returns
     * one.
     */
    private DataOfflineSosman dataOfflineSosman;
    private OfflineSosmanRepositoryImpl repo = new OfflineSosmanRepositoryImpl();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tasklist_sosman);
        // Binding has to run before initView and initEvent, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        application = (BaseApplication) getApplicationContext();
        initView();
        initEvent();
        loadingData();
    }

    private void initEvent() {
        // The offline record's JSON is parsed as a BegemsSelfSocializationQuizResult so that its
        // quiz id can be compared with the selected quiz. Equal ids skip both dialogs and go
        // straight to the work screen.
        btKerjakan.setOnClickListener(v -> {
            // check if have data repo
            if(repo.getOfflineSosman() != null) {
                dataOfflineSosman = repo.getOfflineSosman();
                BegemsSelfSocializationQuizResult data  = gson.fromJson(dataOfflineSosman.getJsonData(), BegemsSelfSocializationQuizResult.class);
                if(data.getQuiz().getId().equals(application.getBegemsQuiz().getId())) {
                    nextDetail(application.getBegemsQuiz());
                } else {
                    showDialogReadFirst(application.getBegemsQuiz());
                }
            } else {
                // With no offline record, the dialog path is always taken.
                showDialogReadFirst(application.getBegemsQuiz());
            }

        });
    }

    /**
     * Prints whole numbers without decimals and others with two, e.g. 75.0 gives "75" and 72.5
     * gives "72.50". The cast to long is the wholeness test, and the decimal separator follows the
     * default locale.
     */
    public static String fmt(double d) {
        if (d == (long) d)
            return String.format("%d", (long) d);
        else
            return String.format("%.2f", d);
    }

    private void initView() {
        // The toolbar becomes the action bar only when both views exist, which is why
        // getSupportActionBar is null-checked below.
        if (toolbarTitle != null && toolbar != null) {
            toolbarTitle.setText("Detail " + getString(R.string.label_begems_tasklist));
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // A null quiz type is shown as "-" and a null passing grade as "0"; the duration is
        // printed with a minutes suffix.
        nameQuiz.setText(application.getBegemsQuiz().getNameQuiz());
        tipeQuiz.setText(application.getBegemsQuiz().getQuizType() != null ? application.getBegemsQuiz().getQuizType() : "-");
        durationQuiz.setText(application.getBegemsQuiz().getDuration().toString() + " Menit");
        passingGrade.setText(application.getBegemsQuiz().getPassingGrade() != null ? fmt(application.getBegemsQuiz().getPassingGrade().doubleValue()): "0");
        // Maps the three known result statuses to Indonesian labels and tint colours; any other
        // status leaves the label and tint from the layout unchanged.
        if(application.getBegemsQuiz().getQuizResultStatus().equals("PASSED")) {
            statusQuiz.setText("LULUS");
            statusQuiz.setBackgroundTintList(getResources().getColorStateList(R.color.greenSoft));
        } else if (application.getBegemsQuiz().getQuizResultStatus().equals("NOT_PASSED")) {
            statusQuiz.setText("BELUM LULUS");
            statusQuiz.setBackgroundTintList(getResources().getColorStateList(R.color.red));
        } else if (application.getBegemsQuiz().getQuizResultStatus().equals("NOT_YET")) {
            statusQuiz.setText("BELUM DIKERJAKAN");
            statusQuiz.setBackgroundTintList(getResources().getColorStateList(R.color.orange));
        }
        if (application.getBegemsQuiz().getStartDate() != null) {
            // The date is first turned into a string by Helper and then reformatted with the same
            // input and output pattern. A null date shows "-", and the end date below follows the
            // same rule.
            String convert = Helper.convertDateToFormatDate(application.getBegemsQuiz().getStartDate());
            startQuiz.setText(Helper.convertStringToMyPattern(convert, "dd MMMM yyyy", "dd MMMM yyyy"));
        } else {
            startQuiz.setText("-");
        }

        if (application.getBegemsQuiz().getEndDate() != null) {
            String convert = Helper.convertDateToFormatDate(application.getBegemsQuiz().getEndDate());
            endQuiz.setText(Helper.convertStringToMyPattern(convert, "dd MMMM yyyy", "dd MMMM yyyy"));
        } else {
            endQuiz.setText("-");
        }
    }

    /**
     * Final confirmation quoting the quiz duration. Only the positive button proceeds to
     * nextDetail, and because the dialog is not cancelable the user must choose a button.
     */
    private void showDialog(BegemsSelfSocializationQuiz data)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_warning)
                .setMessage("durasi pengerjaan untuk quiz ini adalah "+data.getDuration() +" menit\nApakah anda yakin ingin mengerjakannya")
                .setPositiveButton(R.string.dialog_yes, (dialogInterface, which) -> {
                    //next page
                    nextDetail(data);

                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.dialog_no, (dialog, which) -> dialog.dismiss())
                .create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Builds a non-cancelable dialog whose body carries two tappable links, both opening the same
     * page through an ACTION_VIEW intent. Its button then leads to the duration confirmation.
     */
    private void showDialogReadFirst(BegemsSelfSocializationQuiz data) {
        SpannableString dialogBody = new SpannableString("Apakah anda sudah membaca dan memahami dokumen terkait pada https://documents.samplecorp.example/ ?\" Kalau tidak \"Silahkan akses dokumen terkait pada https://documents.samplecorp.example/ terlebih dahulu!");
        ClickableSpan portal1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://documents.samplecorp.example/"));
                startActivity(intent);
            }
        };
        ForegroundColorSpan foregroundSpan1 = new ForegroundColorSpan(Color.BLUE);
        // Offsets 60 to 97 are the 37 characters of the first link text in the message, counted by
        // hand. Any edit to the message must recompute them and the 150 to 187 range below.
        dialogBody.setSpan(portal1, 60, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogBody.setSpan(foregroundSpan1, 60, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogBody.setSpan(new StyleSpan(Typeface.ITALIC), 60, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogBody.setSpan(new UnderlineSpan(), 60, 97, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan portal2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://documents.samplecorp.example/"));
                startActivity(intent);
            }
        };
        ForegroundColorSpan foregroundSpan2 = new ForegroundColorSpan(Color.BLUE);
        // The second occurrence of the link text, characters 150 to 187, gets the same colour,
        // click, italic and underline spans.
        dialogBody.setSpan(foregroundSpan2, 150, 187, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogBody.setSpan(portal2, 150, 187, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogBody.setSpan(new StyleSpan(Typeface.ITALIC), 150, 187, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialogBody.setSpan(new UnderlineSpan(), 150, 187, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.view_sosman_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(dialogView);
        // create() has already run, so the dialog's window exists and can take the white
        // background.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        TextView dialogbody = dialogView.findViewById(R.id.tv_dialog_body_sosman);
        Button proceedBtn = dialogView.findViewById(R.id.btn_dialog_sosman);
        // Proceeding opens the confirmation and closes this dialog. Since the dialog cannot be
        // cancelled, this button is its only way out apart from the links.
        proceedBtn.setOnClickListener(v -> {
            showDialog(data);
            alertDialog.dismiss();
        });
        dialogbody.setText(dialogBody);

        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links are
        // drawn but do nothing.
        dialogbody.setMovementMethod(LinkMovementMethod.getInstance());
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    /**
     * Opens the work screen, passing only the quiz id, as a string extra under master_sosman_id.
     */
    private void nextDetail(BegemsSelfSocializationQuiz data) {
        Intent intent = new Intent(this, DetailPengerjaanActivity.class);
        intent.putExtra("master_sosman_id", String.valueOf(data.getId()));
        startActivity(intent);
    }

    private void loadingData() {

    }

    @Override
    public void onBackPressed() {
        // Pops a stacked fragment if there is one, otherwise closes the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes this screen, returning to the previous one in the task.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

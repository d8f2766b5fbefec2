/*
 * Robolectric tests of the BeSurvey form, with the StubServer handle kept so tests can seed data,
 * force failures and read stored results. A survey is reached either from the task list, after a
 * survey record is added to the server store, or from the pop-up shown on the main screen after
 * signing in as SID2002. Each test answers the radio question through choose(), types the
 * free-text answer, submits and confirms. It then checks toasts, the next started activity and the
 * "surveyResults" records on the server. The cases cover mandatory answers, a failed send that
 * keeps the form open, revisiting a step, and recreating the activity mid-survey.
 */
package com.zenbetor.berau.hse.ui.besurvey.task;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.besurvey.BeSurveyFormNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TaskSurveyActivityTest {

    /**
     * Set fresh in setUp, so each test starts with its own stub server.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void surveyOfTheListIsAnsweredStepByStepAndSubmitted() {
        // The survey runs from yesterday to 30 days ahead, so today is inside its window;
        // LocalDate.toString writes the ISO yyyy-MM-dd form.
        server.store().add("surveys", (JsonObject) JsonParser.parseString("{\"id\": 3, \"tanggalMulai\": \""
                + LocalDate.now().minusDays(1) + "\", \"tanggalSelesai\": \"" + LocalDate.now().plusDays(30)
                + "\", \"isAlways\": false, \"surveyType\": \"SURVEY\", \"isLock\": \"Optional\", \"idPerusahaan\": 1,"
                + " \"isCurrent\": true, \"master\": {\"id\": 11, \"name\": \"Survey Kepuasan Layanan K3\", \"imageId\": 302}}"));
        MainActivity main = AppStart.signIn();
        AppStart.openTile(main, "BeSurvey");
        TaskSurveyActivity list = AppStart.next(main, TaskSurveyActivity.class);
        RecyclerView surveys = list.findViewById(R.id.rv_document);
        // The list fills after the activity opens, so the test waits for at least one row before
        // reading or clicking it.
        AppStart.waitUntil(() -> surveys.getAdapter().getItemCount() > 0);
        // The first cell of the first row shows the survey master's name.
        assertEquals("Survey Kepuasan Layanan K3", AppStart.rows(surveys).get(0).get(0));
        AppStart.click(surveys.findViewHolderForAdapterPosition(0).itemView);
        BeSurveyFormNewActivity form = AppStart.next(list, BeSurveyFormNewActivity.class);

        choose(form, "Puas");
        AppStart.tap(root(form), "Next");
        ((EditText) shown(form, R.id.et_survey)).setText("Tambah rambu di jalan hauling");
        AppStart.tap(root(form), "Submit");
        answer(DialogInterface.BUTTON_POSITIVE);
        // Submitting finishes the form only after the send completes, so the test waits for
        // isFinishing.
        AppStart.waitUntil(form::isFinishing);

        assertEquals("Berhasil mengirim survei", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        JsonObject result = server.store().list("surveyResults").get(0);
        // The result links to register id 3, the survey added at the start, and to employee 1001,
        // the user the test expects after the default sign-in.
        assertEquals(3, result.getAsJsonObject("register").get("id").getAsInt());
        assertEquals(1001, result.getAsJsonObject("employee").get("id").getAsInt());
        JsonArray answers = result.getAsJsonArray("answers");
        // Two answers, one per step and in step order.
        assertEquals(2, answers.size());
        assertEquals("Puas", answers.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("Tambah rambu di jalan hauling", answers.get(1).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void mainPopUpOpensTheSameFormWhichWantsEveryMandatoryAnswer() {
        MainActivity main = AppStart.signIn("SID2002", "budi2002");
        // The pop-up shows some time after sign-in, so the test polls popUp() until it returns a
        // dialog.
        AppStart.waitUntil(() -> popUp() != null);
        AppStart.click(popUp().findViewById(R.id.btn_detail));
        BeSurveyFormNewActivity form = AppStart.next(main, BeSurveyFormNewActivity.class);

        AppStart.waitUntil(() -> AppStart.texts(root(form)).contains("Puas"));
        AppStart.tap(root(form), "Next");
        // Next without a chosen option only raises this toast.
        assertEquals("Jawaban Survey Dibutuhkan", ShadowToast.getTextOfLatestToast());
        choose(form, "Kurang puas");
        AppStart.tap(root(form), "Next");
        AppStart.tap(root(form), "Submit");
        // Submit with the text field still empty raises the same toast.
        assertEquals("Jawaban Survey Dibutuhkan", ShadowToast.getTextOfLatestToast());

        ((EditText) shown(form, R.id.et_survey)).setText("Briefing pagi lebih singkat");
        // The next call to the result endpoint fails, so the toast contains 500, the stepper is
        // shown again, the form stays open and nothing is stored.
        server.failNext("/sid2/api/beSurveyRegisterResult");
        AppStart.tap(root(form), "Submit");
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(() -> form.findViewById(R.id.stepper_layout).getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
        assertFalse(form.isFinishing());
        assertTrue(server.store().list("surveyResults").isEmpty());
    }

    @Test
    public void aStepVisitedAgainSendsItsAnswerOnce() {
        MainActivity main = AppStart.signIn("SID2002", "budi2002");
        AppStart.waitUntil(() -> popUp() != null);
        AppStart.click(popUp().findViewById(R.id.btn_detail));
        BeSurveyFormNewActivity form = AppStart.next(main, BeSurveyFormNewActivity.class);

        choose(form, "Puas");
        AppStart.tap(root(form), "Next");
        AppStart.tap(root(form), "Back");
        AppStart.waitUntil(() -> AppStart.texts(root(form)).contains("Puas"));     // the options come again
        AppStart.tap(root(form), "Next");
        ((EditText) shown(form, R.id.et_survey)).setText("Briefing pagi lebih singkat");
        AppStart.tap(root(form), "Submit");
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(form::isFinishing);

        JsonArray answers = server.store().list("surveyResults").get(0).getAsJsonArray("answers");
        assertEquals(2, answers.size());
        assertEquals("Puas", answers.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("Briefing pagi lebih singkat", answers.get(1).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void turningThePhoneMidSurveyKeepsTheFormAnswerable() {
        MainActivity main = AppStart.signIn("SID2002", "budi2002");
        AppStart.waitUntil(() -> popUp() != null);
        AppStart.click(popUp().findViewById(R.id.btn_detail));
        BeSurveyFormNewActivity form = AppStart.next(main, BeSurveyFormNewActivity.class);
        choose(form, "Puas");

        // After recreation the test works only on the new instance; the second choice replaces the
        // first, and exactly one result is stored.
        BeSurveyFormNewActivity turned = AppStart.recreate(form);
        choose(turned, "Kurang puas");
        AppStart.tap(root(turned), "Next");
        ((EditText) shown(turned, R.id.et_survey)).setText("Briefing pagi lebih singkat");
        AppStart.tap(root(turned), "Submit");
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(turned::isFinishing);
        assertEquals(1, server.store().list("surveyResults").size());
    }

    /** Waits for the question's options and picks one. */
    private static void choose(BeSurveyFormNewActivity form, String option) {
        // Options load after the step appears, so the helper waits for the text before looking for
        // buttons.
        AppStart.waitUntil(() -> AppStart.texts(root(form)).contains(option));
        for (View v : AppStart.views(root(form))) {
            // Only shown buttons are clicked, so a RadioButton with the same label on a step that
            // is not visible is skipped.
            if (v instanceof RadioButton && option.contentEquals(((RadioButton) v).getText()) && v.isShown()) AppStart.click(v);
        }
    }

    /** The Main pop-up on screen, or null. */
    private static Dialog popUp() {
        // A dialog counts as the pop-up only while it is showing and has the "don't show again"
        // checkbox; the first match is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.cbDontShowAgain) != null) return d;
        }
        return null;
    }
}

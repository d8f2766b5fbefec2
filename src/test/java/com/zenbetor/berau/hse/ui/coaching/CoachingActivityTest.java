/*
 * Drives the coaching wizard end to end under Robolectric. A signed-in Home opens the wizard, and
 * the static helpers fill the topic step and then answer the question steps. The tests then read
 * the offline queue, the stub server's store, and the history, detail and monitoring screens.
 * fillTopic and answerQuestions must run in that order with a tap on Next between them, because
 * answerQuestions starts on the coaching step's list. Each test shares the queue field for what
 * the wizard saved, and the server field for what the upload worker sent.
 */
package com.zenbetor.berau.hse.ui.coaching;

import static com.zenbetor.berau.hse.AppStart.answer;
import static com.zenbetor.berau.hse.AppStart.root;
import static com.zenbetor.berau.hse.AppStart.shown;
import static com.zenbetor.berau.hse.AppStart.signedInWithMasterData;
import static com.zenbetor.berau.hse.AppStart.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.BaseApplication;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.DraftSapRepositoryImpl;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.besap.BeSapActivity;
import com.zenbetor.berau.hse.ui.coachingdocument.CoachingDocumentActivity;
import com.zenbetor.berau.hse.ui.coachingdocument.coachingdetail.CoachingDetailActivity;
import com.zenbetor.berau.hse.ui.coachingmonitoring.CoachingMonitoringActivity;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.employee.DialogEmployeeActivity;
import com.zenbetor.berau.hse.ui.dialog.location.DialogLocationActivity;
import com.zenbetor.berau.hse.ui.dialog.location.detail.DialogLocationDetailActivity;
import com.zenbetor.berau.hse.ui.dialog.pja.DialogPjaActivity;
import com.zenbetor.berau.hse.ui.dialog.pjachild.DialogPjaChildActivity;
import com.zenbetor.berau.hse.ui.dialog.position.DialogPositionActivity;
import com.zenbetor.berau.hse.ui.dialog.site.DialogSiteActivity;
import com.zenbetor.berau.hse.ui.dialog.toolspengamatan.DialogToolsPengamatanActivity;
import com.zenbetor.berau.hse.ui.dialog.topics.DialogTopicsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.StubServer;

/** The coaching wizard from Home: six steps, saved to the offline queue, sent by the upload worker, then in history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the photo is decoded, cropped and shown
public class CoachingActivityTest {

    /**
     * Set in setUp from AppStart.server(); its store is where the sent coaching result is looked
     * up by mobileUUID.
     */
    private StubServer server;
    /**
     * Reads the offline queue directly, both to check what Submit saved and to wait until the
     * upload worker has emptied it.
     */
    private final OfflineRepositoryImpl queue = new OfflineRepositoryImpl();

    /**
     * Runs before each test, so server is set before any step reads its store or queues a failure.
     */
    @Before
    public void setUp() {
        server = AppStart.server();
    }

    /**
     * Follows one coaching from Home through the six steps, the queue and the worker into history,
     * its detail and monitoring, checking the saved JSON on the way.
     */
    @Test
    public void aCoachingGoesThroughTheSixStepsToTheQueueAndTheWorkerSendsIt() throws IOException {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeCoaching");
        CoachingActivity coaching = AppStart.next(main, CoachingActivity.class);

        fillTopic(coaching);
        AppStart.tap(root(coaching), "Next");
        RecyclerView questions = (RecyclerView) shown(coaching, R.id.rv_coaching);
        // The list is read only once it holds the three questions of Pemeriksaan Awal Unit, the
        // topic picked in fillTopic.
        AppStart.waitUntil(() -> questions.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Memeriksa rem parkir", "Memeriksa lampu dan klakson", "Memeriksa kondisi ban"),
                List.of(text(questions, 0), text(questions, 1), text(questions, 2)));
        answerQuestions(coaching);
        // Reaches the photo step only because answerQuestions ends with a Next from the general
        // step; the photo goes into the object image view.
        takePhoto(coaching, shown(coaching, R.id.iv_object_image));
        AppStart.tap(root(coaching), "Submit");
        // Submit first asks for confirmation; only the positive answer saves the coaching to the
        // queue and finishes the wizard with RESULT_OK.
        answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals(Activity.RESULT_OK, shadowOf(coaching).getResultCode());
        List<DataOffline> saved = queue.getOfflineList();
        assertEquals(1, saved.size());
        assertEquals("COACHING", saved.get(0).getType());
        // The queue label joins the site, location and sub-location picked in fillTopic with " |
        // ".
        assertEquals("North Site | Pit A | Pit A Ramp", saved.get(0).getLabel());
        JsonObject body = JsonParser.parseString(saved.get(0).getJsonData()).getAsJsonObject();
        // ids() copies eight id fields in a fixed order into an insertion-ordered map, so the
        // whole map can be compared as one string.
        assertEquals("{coacherId=1001, coacheeId=1003, positionId=1, topicId=11, locationId=111, pjaBcId=201, "
                + "pjaPartnerId=204, toolsObservationId=201}", ids(body).toString());
        // Single-letter answers stand alone, while ticked rows show choice/note; an empty note
        // leaves a trailing slash, as in 231=Lengkap/.
        assertEquals("{201=Y, 202=Y, 203=N, 211=Paham/Sesuai SOP, 221=Baik/Komunikasi lancar, 231=Lengkap/, 232=Fit/}",
                answers(body.getAsJsonArray("answers")).toString());
        // The full JSON carries names beside the ids, here the coacher's name and company.
        JsonObject full = JsonParser.parseString(saved.get(0).getFullJsonData()).getAsJsonObject();
        assertEquals("Andi Pratama, PT Sample Mining Company",
                full.get("coacherName").getAsString() + ", " + full.get("coacherCompany").getAsString());

        // Hands the wizard's result intent to Home by hand, since Robolectric does not pass a
        // finished activity's result back to its caller.
        shadowOf(main).receiveResult(coaching.getIntent(), Activity.RESULT_OK, shadowOf(coaching).getResultIntent());
        AppStart.resume(main);                       // Home comes back: the upload worker sends the queue
        // Waits until the worker has taken the single entry off the queue; the server copy is then
        // found by that entry's id, stored as mobileUUID.
        AppStart.waitUntil(() -> queue.getOfflineList().isEmpty());
        JsonObject sent = server.store().find("coachingResults", "mobileUUID", saved.get(0).getId());
        assertEquals("Lampu belakang redup", sent.get("note").getAsString());
        // Compared through the same answers() map, the sent answers must equal the queued ones
        // whatever their array order.
        assertEquals(answers(body.getAsJsonArray("answers")), answers(sent.getAsJsonArray("answers")));
        // The token in the sent result must name a non-empty blob in the server's store.
        assertTrue(server.store().blob(sent.get("uploadReportToken").getAsString()).length > 0);

        AppStart.openTile(main, "History Coaching");
        CoachingDocumentActivity history = AppStart.next(main, CoachingDocumentActivity.class);
        View list = history.findViewById(R.id.rv_document);
        // History rows label a result as "# " followed by its server id.
        String id = "# " + sent.get("id").getAsString();
        AppStart.waitUntil(() -> AppStart.texts(list).contains(id));
        // Takes the newest row's first eight texts; the first is skipped, and the other seven
        // begin with the id.
        List<String> newest = AppStart.texts(list).subList(0, 8);
        assertEquals(List.of(id, "Pit A Ramp", "Pemeriksaan Awal Unit", "Andi Pratama", "Citra Lestari", "67", "Cukup"),
                newest.subList(1, 8));
        AppStart.tap(list, id);                      // the coachee's SID position in the detail and in monitoring
        // The detail opened from that row must show the coachee's position text, Dept Head.
        assertTrue(AppStart.texts(root(AppStart.next(history, CoachingDetailActivity.class))).contains("Dept Head"));
        AppStart.openTile(main, "Monitoring SBS");
        View coachees = AppStart.next(main, CoachingMonitoringActivity.class).findViewById(R.id.rv_document);
        // Monitoring loads after it opens, so the test waits for the coachee before checking her
        // position.
        AppStart.waitUntil(() -> AppStart.texts(coachees).contains("Citra Lestari"));
        assertTrue(AppStart.texts(coachees).contains("Dept Head"));
    }

    /**
     * Taps Next on each incomplete step and checks the toast and the step title each time, then
     * checks that nothing reached the queue.
     */
    @Test
    public void eachStepKeepsTheUserUntilItIsComplete() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeCoaching");
        CoachingActivity coaching = AppStart.next(main, CoachingActivity.class);

        // With nothing filled, the tools field is the one the toast names, and the wizard stays on
        // 1/6.
        AppStart.tap(root(coaching), "Next");
        assertEquals("Tools pengamatan is required", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.texts(root(coaching)).contains("1/6 Topik"));

        fillTopic(coaching);
        // Reopens the topic picker after fillTopic to try a topic that has no questions.
        AppStart.click(shown(coaching, R.id.et_topic_name));
        DialogTopicsActivity topics = AppStart.next(coaching, DialogTopicsActivity.class);
        AppStart.waitUntil(() -> AppStart.texts(root(topics)).contains("Pengisian Bahan Bakar"));
        AppStart.tap(root(topics), "Pengisian Bahan Bakar");
        // That topic is refused with a toast and the picker stays open, so the topic chosen in
        // fillTopic stays in force for the next steps.
        assertEquals("Topik belum memiliki pertanyaan", ShadowToast.getTextOfLatestToast());
        assertFalse(topics.isFinishing());

        AppStart.tap(root(coaching), "Next");
        RecyclerView questions = (RecyclerView) shown(coaching, R.id.rv_coaching);
        click(questions, 0, R.id.rb_yes);
        click(questions, 1, R.id.rb_yes);
        // Two of the three coaching questions answered is not enough to leave step 2.
        AppStart.tap(root(coaching), "Next");
        assertEquals("Jawaban Topik Dibutuhkan", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.texts(root(coaching)).contains("2/6 Coaching"));

        click(questions, 2, R.id.rb_no);
        AppStart.tap(root(coaching), "Next");
        // A technical row ticked with an empty note is refused on step 3, unlike the general rows
        // in answerQuestions.
        tick((RecyclerView) shown(coaching, R.id.rv_technical), 0, "Paham", "");
        AppStart.tap(root(coaching), "Next");
        assertEquals("Keterangan Dibutuhkan", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.texts(root(coaching)).contains("3/6 Teknis"));
        // Submit was never reached, so the queue must still be empty.
        assertEquals(0, queue.getOfflineList().size());
    }

    /**
     * Recreating the activity, as a rotation does, must keep the picked tools and sub-location on
     * screen.
     */
    @Test
    public void turningThePhoneKeepsTheFilledTopicStep() {
        MainActivity main = signedInWithMasterData();
        AppStart.openTile(main, "BeCoaching");
        CoachingActivity coaching = AppStart.next(main, CoachingActivity.class);
        fillTopic(coaching);

        // The returned activity replaces the old reference, so the reads below look at the
        // recreated screen.
        coaching = AppStart.recreate(coaching);
        List<String> shownTexts = AppStart.texts(root(coaching));
        // The message carries all on-screen texts, so a failure shows what was there.
        assertTrue(shownTexts.toString(), shownTexts.contains("Inspeksi Rutin") && shownTexts.contains("Pit A Ramp"));
    }

    /**
     * A draft opened from BeSAP prefills site and tools. Submitting it removes the draft and marks
     * the queued body as a draft report with the draft's photo date.
     */
    @Test
    public void aCoachingDraftOpensIntoTheWizardAndLeavesAsAReport() throws IOException {
        MainActivity main = signedInWithMasterData();
        DraftSapRepositoryImpl drafts = new DraftSapRepositoryImpl();
        // Stored before BeSAP opens, so its list has the "Coaching di pit" entry to tap.
        drafts.addDraft(coachingDraft(main));       // as BeCamera saves it
        AppStart.openTile(main, "BeSAP");
        BeSapActivity besap = AppStart.next(main, BeSapActivity.class);
        AppStart.tap(root(besap), "Coaching di pit");
        CoachingActivity coaching = AppStart.next(besap, CoachingActivity.class);

        // Site and tools are already set from the draft's site and tools JSON before fillTopic
        // picks them again.
        assertEquals("North Site", ((TextView) shown(coaching, R.id.et_site_name)).getText().toString());
        assertEquals("Inspeksi Rutin", ((TextView) shown(coaching, R.id.et_tools_pengamatan_name)).getText().toString());
        fillTopic(coaching);
        AppStart.tap(root(coaching), "Next");
        answerQuestions(coaching);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // No takePhoto is done here; Submit waits until the draft's image has reached the
        // application's photo holder as base64.
        AppStart.waitUntil(() -> app.getPhoto().getImageBase64() != null);    // the draft's photo
        AppStart.tap(root(coaching), "Submit");
        answer(DialogInterface.BUTTON_POSITIVE);

        assertTrue(coaching.isFinishing());
        // Submitting consumes the draft, so the draft list is empty.
        assertEquals(0, drafts.getDraftList().size());
        JsonObject body = JsonParser.parseString(queue.getOfflineList().get(0).getJsonData()).getAsJsonObject();
        assertTrue(body.get("isBeDraft").getAsBoolean());
        // Must match the photo date set in coachingDraft, written as year-month-day and 24-hour
        // time.
        assertEquals("2024-05-02 07:30:00", body.get("beDraftPhotoDate").getAsString());
        // The coachee is the Citra Lestari picked in fillTopic.
        assertEquals(1003, body.get("coacheeId").getAsInt());
    }

    /** The first step: tools, company, site, location, sub-location, info, coachee, position, topic, both PJAs. */
    static void fillTopic(Activity form) {
        // The tools field is the one the first Next check complains about when empty, so it is
        // picked first.
        AppStart.pick(form, shown(form, R.id.et_tools_pengamatan_name), DialogToolsPengamatanActivity.class, "Inspeksi Rutin");
        AppStart.pick(form, shown(form, R.id.et_company_name), DialogCompanyActivity.class, "PT Sample Mining Company");
        AppStart.pick(form, shown(form, R.id.et_site_name), DialogSiteActivity.class, "North Site");
        AppStart.pick(form, shown(form, R.id.et_location_name), DialogLocationActivity.class, "Pit A");
        AppStart.pick(form, shown(form, R.id.et_sub_location_name), DialogLocationDetailActivity.class, "Pit A Ramp");
        ((EditText) shown(form, R.id.et_location_info)).setText("Dekat jalan hauling");
        // Citra Lestari is the coachee later looked up in history and monitoring.
        AppStart.pick(form, shown(form, R.id.et_coachee_name), DialogEmployeeActivity.class, "Citra Lestari");
        AppStart.pick(form, shown(form, R.id.et_position_name), DialogPositionActivity.class, "Operator Dump Truck");
        AppStart.pick(form, shown(form, R.id.et_topic_name), DialogTopicsActivity.class, "Pemeriksaan Awal Unit");
        AppStart.pick(form, shown(form, R.id.et_pja_bc_name), DialogPjaActivity.class, "PJA Pit A");
        AppStart.pick(form, shown(form, R.id.et_pja_work_partner_name), DialogPjaChildActivity.class, "Crew Pit A Day");
    }

    /** The coaching, technical, non-technical and general steps, up to the photo step. */
    static void answerQuestions(Activity form) {
        // Answers yes, no and yes on the three coaching questions; the note typed below is the one
        // the sent result carries.
        RecyclerView questions = (RecyclerView) shown(form, R.id.rv_coaching);
        click(questions, 0, R.id.rb_yes);
        click(questions, 1, R.id.rb_no);
        click(questions, 2, R.id.rb_yes);
        ((EditText) shown(form, R.id.et_coacher_notes)).setText("Lampu belakang redup");
        // Each Next here moves one step: coaching to technical, technical to non-technical,
        // non-technical to general, and general to the photo step.
        AppStart.tap(root(form), "Next");
        tick((RecyclerView) shown(form, R.id.rv_technical), 0, "Paham", "Sesuai SOP");
        AppStart.tap(root(form), "Next");
        tick((RecyclerView) shown(form, R.id.rv_non_technical), 0, "Baik", "Komunikasi lancar");
        AppStart.tap(root(form), "Next");
        RecyclerView general = (RecyclerView) shown(form, R.id.rv_general);
        // Both general rows are ticked with empty notes, which the wizard accepts on this step.
        tick(general, 0, "Lengkap", "");
        tick(general, 1, "Fit", "");
        AppStart.tap(root(form), "Next");
    }

    /** The row of a list at a position, scrolled into view. */
    static View item(RecyclerView list, int position) {
        // Waits until the adapter has a row at position before scrolling, so a position past the
        // end is never used.
        AppStart.waitUntil(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // The short wait lets the scroll lay out the row; findViewHolderForAdapterPosition returns
        // null for a row not laid out.
        AppStart.wait(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position) {
        // The row's first text is the question text, as the first test reads it.
        return AppStart.texts(item(list, position)).get(0);
    }

    static void click(RecyclerView list, int position, int id) {
        // id names a view inside the row, such as the yes or no radio button.
        AppStart.click(item(list, position).findViewById(id));
    }

    /** Ticks a question, picks its item and types its note. */
    static void tick(RecyclerView list, int position, String choice, String note) {
        View row = item(list, position);
        // The check box is ticked first, then the spinner choice is made and the note is typed.
        AppStart.click(row.findViewById(R.id.cb_common));
        Spinner spinner = row.findViewById(R.id.spinner_common);
        // Selects the entry equal to choice; with no match the selection is unchanged, and with
        // duplicate entries the last one wins.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (choice.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        // Lets the selection settle before the note is typed into the row.
        AppStart.idle();
        ((EditText) row.findViewById(R.id.et_common)).setText(note);
    }

    private static void jpeg(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank 64 by 48 bitmap compressed as JPEG at quality 90 gives the draft a real
            // image file to decode.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** A coaching draft as BeCamera saves it: its photo, position, the site found there and the tools chosen. */
    private static DataDraftSap coachingDraft(Activity activity) throws IOException {
        // Kept in the app's files directory, so Uri.fromFile gives a file URI the wizard can open.
        File photo = new File(activity.getFilesDir(), "draft.jpg");
        jpeg(photo);
        DataDraftSap draft = new DataDraftSap();
        draft.setId("draft-1");
        draft.setType("Coaching");
        draft.setSite("North Site");
        draft.setDescription("Coaching di pit");
        draft.setImageUri(Uri.fromFile(photo).toString());
        // The old Date constructor counts years from 1900 and months from zero; these arguments
        // give the value beDraftPhotoDate is checked against.
        draft.setPhotoDate(new Date(124, 4, 2, 7, 30));
        draft.setCreatedDate(new Date());
        draft.setUpdatedDate(new Date());
        // Gson-lenient JSON with unquoted keys and single quotes; it names North Site, the site
        // the wizard shows when the draft opens.
        draft.setGeoTagging("[{id:201,siteId:1,site:{id:1,name:'North Site'},locationId:11,location:{id:11,name:'Pit A'},"
                + "pjaBc:[{id:201,name:'PJA Pit A'}]}]");
        // The tools JSON whose name, Inspeksi Rutin, the wizard shows in the tools field.
        draft.setToolsPengamatan("{id:201,name:'Inspeksi Rutin'}");
        draft.setLocationLatitude(2.15);
        draft.setLocationLongitude(117.45);
        return draft;
    }

    /**
     * Every listed field must be in body; Gson's get returns null for a missing one, and getAsInt
     * on it then throws.
     */
    private static Map<String, Integer> ids(JsonObject body) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (String f : new String[]{"coacherId", "coacheeId", "positionId", "topicId", "locationId", "pjaBcId",
                "pjaPartnerId", "toolsObservationId"}) {
            out.put(f, body.get(f).getAsInt());
        }
        return out;
    }

    /** questionId → answer1[/answer2] (a Y/N answer alone), by question id. */
    private static Map<Integer, String> answers(JsonArray list) {
        // A TreeMap orders entries by question id whatever the array order, so two bodies with the
        // same answers compare equal.
        Map<Integer, String> out = new TreeMap<>();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            String first = a.get("answer1").getAsString();
            // A one-character answer1 such as Y or N stands alone, while a longer one gets "/" and
            // answer2, so Lengkap with an empty answer2 becomes "Lengkap/". A repeated question id
            // keeps the last answer.
            out.put(a.get("questionId").getAsInt(), first.length() == 1 ? first : first + "/" + a.get("answer2").getAsString());
        }
        return out;
    }
}

/*
 * Covers the Offline tab of the task list, where queued reports are listed, opened on a detail
 * screen per report type, edited, deleted or sent. Each test calls openOfflineTab, which signs in,
 * waits for the session's worker id to be empty, adds fixtures built by entry to the local queue,
 * and switches to tab 2. The open and back helpers then move between the list and a detail screen,
 * passing results by hand. Checks read three places: the stub server's store for what was sent,
 * the repository for the ids still queued, and the tab title for the count. Fixture bodies use
 * lenient JSON with bare keys and single quotes, while saved bodies are matched with quoted keys.
 */
package com.zenbetor.berau.hse.ui.offline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.R;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.ui.dialog.company.DialogCompanyActivity;
import com.zenbetor.berau.hse.ui.dialog.object.DialogObjectActivity;
import com.zenbetor.berau.hse.ui.dialog.quickaction.DialogQuickActionActivity;
import com.zenbetor.berau.hse.ui.offline.edit.EditDetailHazardInspectionActivity;
import com.zenbetor.berau.hse.ui.tasklist.TaskListActivity;
import com.zenbetor.berau.hse.util.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

/** The Offline tab of the task list: the queued reports, their detail screens, edit, delete and send. */
@RunWith(RobolectricTestRunner.class)
public class OfflineFragmentTest {

    /**
     * Encoded image data placed in the hazard fixture's ffr list.
     */
    private static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4YaMBRwzEcQDxwxLBXOwG1wAAAABJRU5ErkJggg==";

    private StubServer server;
    /**
     * Reads and writes the same local offline queue the screens use, both to seed fixtures and to
     * check what remains.
     */
    private final OfflineRepository queue = new OfflineRepositoryImpl();
    /**
     * Set by openOfflineTab; list, open, back and the menu test need it.
     */
    private TaskListActivity tasks;

    @Before
    public void setUp() {
        server = AppStart.server();
    }

    @Test
    public void offlineTabCountsTheQueueAndSendsAnOakReport() {
        openOfflineTab(hazard(), oak("k-1"));
        // Rows hold type, label and created time; the hazard comes first, which is both the queue
        // order and the earlier created time.
        assertEquals(List.of(List.of("HAZARD", "North Site | Pit A | Pit A Ramp", "2024-05-02 08:00:00"),
                List.of("OAK", "North Site | Pit A | Pit A Ramp", "2024-05-02 09:00:00")), AppStart.rows(list()));

        OfflineDetailOAKActivity detail = open("OAK", OfflineDetailOAKActivity.class);
        // Aman is the fixture's conclusion; every text shown comes from the body, as the OAK
        // fixture has no full JSON.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(List.of("Hauling", "Pit A", "Day", "Aman")));
        AppStart.click(detail.findViewById(R.id.fab_send_report));
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(detail::isFinishing);
        back(detail);

        // The sent report is found by its mobile UUID; its site is the sub-location, Pit A Ramp.
        JsonObject oak = server.store().find("oakRegister", "mobileUUID", "k-1");
        assertEquals("Pit A Ramp", oak.getAsJsonObject("site").get("name").getAsString());
        // The title counts what is left; only the hazard remains.
        assertEquals("Offline (1)", tab());
        assertEquals(List.of("h-1"), ids());
    }

    @Test
    public void aQueuedHazardOrInspectionIsEditedInPlace() {
        // An inspection reusing the hazard's body and full form, so the two differ only in id,
        // type and created time.
        DataOffline inspection = entry("i-1", "INSPECTION", "2024-05-02 08:30:00", hazard().getJsonData(), hazard().getFullJsonData());
        openOfflineTab(hazard(), inspection);
        // Both types open the same detail and edit screens, so one loop covers them.
        for (String type : List.of("HAZARD", "INSPECTION")) {
            OfflineDetailHazardInspectionActivity detail = open(type, OfflineDetailHazardInspectionActivity.class);
            AppStart.tap(detail.getWindow().getDecorView(), "Edit Laporan");
            EditDetailHazardInspectionActivity edit = AppStart.next(detail, EditDetailHazardInspectionActivity.class);
            // Barricade Area is the quick action stored with id 202.
            AppStart.pick(edit, edit.findViewById(R.id.iv_edit_quick_action), DialogQuickActionActivity.class, "Barricade Area");
            ((EditText) edit.findViewById(R.id.et_object_description)).setText("Loose rock, area barricaded");
            AppStart.click(edit.findViewById(R.id.bt_confirm));
            assertTrue(edit.isFinishing());
            // The edit's result is delivered to the detail by hand; the detail then shows the new
            // description.
            shadowOf(detail).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            AppStart.idle();

            assertEquals("Loose rock, area barricaded", ((EditText) detail.findViewById(R.id.et_object_description)).getText().toString());
            DataOffline saved = queue.getOfflineList().stream().filter(o -> o.getType().equals(type)).findFirst().get();
            // Saved bodies are matched with quoted keys, so the edit rewrote the stored JSON.
            assertTrue(saved.getJsonData().contains("\"idQuickAction\":202"));
            // The body gains ketLokasi, which only the full form held, along with the new
            // description.
            assertTrue(saved.getJsonData(), saved.getJsonData().contains("\"ketLokasi\":\"Near the crusher\"")
                    && saved.getJsonData().contains("\"deskripsi\":\"Loose rock, area barricaded\""));
            assertTrue(saved.getFullJsonData().contains("Loose rock, area barricaded"));
        }
        // Edits replaced their entries, and the queue still holds two.
        assertEquals(2, queue.getOfflineList().size());
    }

    @Test
    public void aQueuedHazardWithoutAQuickActionIsSavedFromItsEdit() {
        DataOffline hazard = hazard();
        // Each removal includes the trailing comma so the remaining text still parses.
        hazard.setJsonData(hazard.getJsonData().replace("idQuickAction:201,", ""));
        hazard.setFullJsonData(hazard.getFullJsonData().replace("quickAction:{id:201,name:'Stop Work'},", ""));
        openOfflineTab(hazard);
        OfflineDetailHazardInspectionActivity detail = open("HAZARD", OfflineDetailHazardInspectionActivity.class);
        AppStart.tap(detail.getWindow().getDecorView(), "Edit Laporan");
        EditDetailHazardInspectionActivity edit = AppStart.next(detail, EditDetailHazardInspectionActivity.class);
        AppStart.click(edit.findViewById(R.id.bt_confirm));

        assertTrue(edit.isFinishing());
        String saved = queue.getOfflineList().get(0).getJsonData();
        // Without a quick action the save still succeeds and keeps the other ids, here idPja 201.
        assertTrue(saved, !saved.contains("idQuickAction") && saved.contains("\"idPja\":201"));
    }

    @Test
    public void aQueuedHazardWithoutACategoryOpensWithADash() {
        DataOffline hazard = hazard();
        // Drops the category id and moves the sub-object to 2012 in the body; the full form gets
        // an empty category and the matching sub-object name.
        hazard.setJsonData(hazard.getJsonData().replace("idKategori:201,", "").replace("idObyekDetil:2011", "idObyekDetil:2012"));
        hazard.setFullJsonData(hazard.getFullJsonData().replace("category:{id:201,name:'Unsafe Condition'}", "category:{}")
                .replace("idObyekDetil:2011,nama:'Scattered Material'", "idObyekDetil:2012,nama:'Blocked Walkway'"));
        openOfflineTab(hazard);
        OfflineDetailHazardInspectionActivity detail = open("HAZARD", OfflineDetailHazardInspectionActivity.class);
        // An empty category is shown as a dash, on the detail and again on the edit screen.
        assertEquals("-", ((TextView) detail.findViewById(R.id.tv_category_name)).getText().toString());
        assertEquals("Blocked Walkway", ((TextView) detail.findViewById(R.id.tv_sub_object_name)).getText().toString());
        AppStart.tap(detail.getWindow().getDecorView(), "Edit Laporan");
        EditDetailHazardInspectionActivity edit = AppStart.next(detail, EditDetailHazardInspectionActivity.class);
        assertEquals("-", ((TextView) edit.findViewById(R.id.tv_category_name)).getText().toString());
    }

    @Test
    public void aNewCompanyOnTheEditDropsThePicOfTheFormerOne() {
        openOfflineTab(hazard());
        OfflineDetailHazardInspectionActivity detail = open("HAZARD", OfflineDetailHazardInspectionActivity.class);
        AppStart.tap(detail.getWindow().getDecorView(), "Edit Laporan");
        EditDetailHazardInspectionActivity edit = AppStart.next(detail, EditDetailHazardInspectionActivity.class);
        // Switching to company id 2 must drop the PIC, id 1003, chosen under company 1.
        AppStart.pick(edit, edit.findViewById(R.id.iv_edit_company), DialogCompanyActivity.class, "PT Contractor Example");
        AppStart.click(edit.findViewById(R.id.bt_confirm));

        assertTrue(edit.isFinishing());
        String saved = queue.getOfflineList().get(0).getJsonData();
        assertTrue(saved, saved.contains("\"idPerusahaan\":2") && !saved.contains("\"idPic\":1003"));
    }

    @Test
    public void aNewObjectOnTheEditDropsTheSubObjectOfTheFormerOne() {
        openOfflineTab(hazard());
        OfflineDetailHazardInspectionActivity detail = open("HAZARD", OfflineDetailHazardInspectionActivity.class);
        AppStart.tap(detail.getWindow().getDecorView(), "Edit Laporan");
        EditDetailHazardInspectionActivity edit = AppStart.next(detail, EditDetailHazardInspectionActivity.class);
        // A new object, id 202, leaves the body with no sub-object key at all.
        AppStart.pick(edit, edit.findViewById(R.id.iv_edit_object), DialogObjectActivity.class, "Mobile Equipment");
        AppStart.click(edit.findViewById(R.id.bt_confirm));

        assertTrue(edit.isFinishing());
        String saved = queue.getOfflineList().get(0).getJsonData();
        assertTrue(saved, saved.contains("\"idObyek\":202") && !saved.contains("idObyekDetil"));
    }

    @Test
    public void aReportDeletedOnItsDetailScreenLeavesTheQueue() {
        // The OAK entry is a bystander that must survive the deletion.
        openOfflineTab(observation(), oak("k-1"));
        OfflineDetailObservationActivity detail = open("OBSERVATION", OfflineDetailObservationActivity.class);
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(List.of("Pit A Ramp", "Loading")));
        // The delete goes ahead once the confirm dialog is answered positively.
        AppStart.click(detail.findViewById(R.id.fab_delete_report));
        answer(DialogInterface.BUTTON_POSITIVE);
        back(detail);

        // Only the observation left the queue; the count and the list follow.
        assertEquals(List.of("k-1"), ids());
        assertEquals("Offline (1)", tab());
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void aQueuedCoachingIsSentWithItsPhotoFromItsDetail() throws IOException {
        // Writes three known bytes to a file in the app's files directory; the coaching's full
        // form points reportPhotoPath at it.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "coaching.jpg");
        Files.write(photo.toPath(), new byte[]{7, 8, 9});
        openOfflineTab(entry("c-1", "COACHING", "2024-05-02 10:00:00",
                "{coacherId:1001,coacheeId:2002,topicId:11,locationId:111,note:'Good pre-start check',mobileUUID:'c-1'}",
                "{coacherName:'Andi Pratama',coacherCompany:'PT Sample Mining Company',coachee:{id:2002,nama:'Budi Santoso'},"
                        + "company:{id:2,name:'PT Contractor Example'},note:'Good pre-start check',reportPhotoPath:'" + photo.getPath() + "'}"));
        // Names on the detail come from the full form, since the body holds only ids.
        OfflineDetailCoachingActivity detail = open("COACHING", OfflineDetailCoachingActivity.class);
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(List.of("Andi Pratama", "Budi Santoso",
                "PT Contractor Example", "Good pre-start check")));
        AppStart.click(detail.findViewById(R.id.fab_send_report));
        answer(DialogInterface.BUTTON_POSITIVE);
        AppStart.waitUntil(detail::isFinishing);
        back(detail);

        JsonObject result = server.store().find("coachingResults", "mobileUUID", "c-1");
        // The upload token on the stored result keys a blob equal to the file's bytes.
        assertArrayEquals(new byte[]{7, 8, 9}, server.store().blob(result.get("uploadReportToken").getAsString()));
        // With the queue empty, the title has no count.
        assertEquals("Offline", tab());
    }

    @Test
    public void theTabMenuDeletesEveryQueuedReport() {
        openOfflineTab(hazard(), oak("k-1"));
        // The task list's own menu item empties the whole queue.
        shadowOf(tasks).clickMenuItem(R.id.action_delete_report);
        AppStart.idle();

        assertEquals("Data Offline dihapus", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), ids());
        assertEquals("Offline", tab());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void aRefusedOakSendKeepsTheReportAndLogsTheFailure() {
        openOfflineTab(oak("k-1"));
        // Makes the send fail; it is queued before the detail opens.
        server.failNext("/beats2/api/oakRegister");
        OfflineDetailOAKActivity detail = open("OAK", OfflineDetailOAKActivity.class);
        AppStart.click(detail.findViewById(R.id.fab_send_report));
        answer(DialogInterface.BUTTON_POSITIVE);
        // Waits on the failure log the server keeps, which holds one record for this refused send.
        AppStart.waitUntil(() -> server.store().list("tasklistOffline").size() == 1);

        assertEquals("HTTP 500 Internal Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals(false, detail.isFinishing());
        JsonObject log = server.store().list("tasklistOffline").get(0);
        // The log names the report's UUID, type and site id; 111 is the sub-location id stored as
        // the OAK's site.
        assertEquals(List.of("k-1", "OAK", "111"), List.of(log.get("mobileUUID").getAsString(), log.get("reportType").getAsString(),
                log.get("sitedId").getAsString()));
        // The report stays queued.
        assertEquals(List.of("k-1"), ids());
    }

    /**
     * Signs in (Home fetches the master data); once Home's upload of the (empty) queue is over, the reports are queued
     * and the Offline tab opened.
     */
    private void openOfflineTab(DataOffline... queued) {
        MainActivity main = AppStart.signedInWithMasterData();
        SessionManager session = new SessionManager(Helper.getDefaultPreferences(main));
        // The session reads the same default preferences as the app, so the test can see the
        // worker id clear.
        AppStart.waitUntil(() -> session.getWorkerId().isEmpty());
        for (DataOffline offline : queued) {
            queue.addOfflineList(offline);
        }
        // Home's task list item opens TaskListActivity; tab index 2 is the Offline tab.
        AppStart.click(main.findViewById(R.id.tasklistFragment));
        tasks = AppStart.next(main, TaskListActivity.class);
        // TaskListActivity.tab is a static field, so the tab is reached without going through the
        // activity instance.
        AppStart.click(TaskListActivity.tab.getTabAt(2).view);
        // Confirms the pager actually moved to that page.
        assertEquals(2, ((ViewPager) tasks.findViewById(R.id.pagerTasklist)).getCurrentItem());
    }

    private String tab() {
        // The title is Offline, with the queue count in parentheses while any entry remains.
        return TaskListActivity.tab.getTabAt(2).getText().toString();
    }

    private RecyclerView list() {
        // The task list holds several fragments; the Offline one is found by type, and its absence
        // fails the test.
        for (androidx.fragment.app.Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (f instanceof OfflineFragment) return f.requireView().findViewById(R.id.rv_tasklist);
        }
        throw new AssertionError("no Offline tab");
    }

    private List<String> ids() {
        // Ids in queue order, for comparing what remains.
        return queue.getOfflineList().stream().map(DataOffline::getId).collect(java.util.stream.Collectors.toList());
    }

    /** Taps the row of the given type; the detail screen it opens. */
    private <T extends Activity> T open(String type, Class<T> screen) {
        // The row is found by the type text it shows.
        AppStart.tap(list(), type);
        return AppStart.next(tasks, screen);
    }

    /** The detail screen has finished: its result goes back to the Offline tab. */
    private void back(Activity detail) {
        // Robolectric does not deliver results by itself, so the detail's result code and data are
        // handed to the task list.
        shadowOf(tasks).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        AppStart.idle();
    }

    /**
     * Clicks a button of the newest dialog, then lets queued work run.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppStart.idle();
    }

    /**
     * Every fixture shares the same label; only the id, type, created time and the two JSON
     * strings vary.
     */
    private static DataOffline entry(String id, String type, String created, String json, String fullJson) {
        DataOffline offline = new DataOffline();
        offline.setId(id);
        offline.setType(type);
        offline.setLabel("North Site | Pit A | Pit A Ramp");
        offline.setCreatedDate(created);
        offline.setJsonData(json);
        offline.setFullJsonData(fullJson);
        return offline;
    }

    /** A queued hazard report as HazardActivity stores it: the body to send and the full form. */
    static DataOffline hazard() {
        // The body carries ids only, plus the ffr photo list; the full form carries the names the
        // screens show, and its quick action, category and sub-object are what the tests above
        // edit out.
        return entry("h-1", "HAZARD", "2024-05-02 08:00:00",
                "{idPerusahaan:1,idSite:1,idLokasi:11,idLokasiDetil:111,idPic:1003,idKategori:201,idObyek:201,idObyekDetil:2011,"
                        + "idQuickAction:201,idGoldenRule:201,idPelapor:1001,deskripsi:'Loose rock',idPja:201,idPjaChild:204,"
                        + "idToolsObservation:201,mobileUUID:'h-1',ffr:[{image:'" + PHOTO + "',deskripsi:'Ramp'}]}",
                "{dataCompany:{id:1,name:'PT Sample Mining Company'},pic:{id:1003,nama:'Citra Lestari'},reporterName:'Andi Pratama',"
                        + "pjaBC:{id:201,name:'PJA Pit A'},pjaPartner:{id:204,name:'Crew Pit A Day'},dataSite:{id:1,name:'North Site'},"
                        + "dataLocation:{id:11,name:'Pit A'},dataLocationDetail:{id:111,name:'Pit A Ramp'},ketLokasi:'Near the crusher',"
                        + "category:{id:201,name:'Unsafe Condition'},goldenRule:{id:201,name:'Working at Height'},"
                        + "object:{id:201,nama:'Housekeeping'},objectDetail:{idObyekDetil:2011,nama:'Scattered Material'},"
                        + "deskripsi:'Loose rock',quickAction:{id:201,name:'Stop Work'},toolsPengamatan:{id:201,name:'Inspeksi Rutin'}}");
    }

    /** A queued observation report as ObservationActivity stores it. */
    static DataOffline observation() {
        // The full form lists one object detail and one KR employee, with an empty OP list.
        return entry("o-1", "OBSERVATION", "2024-05-02 07:00:00",
                "{idPerusahaan:1,idLokasi:111,idPelapor:1001,mobileUUID:'o-1'}",
                "{dataCompany:{id:1,name:'PT Sample Mining Company'},dataSite:{id:1,name:'North Site'},dataLocation:{id:11,name:'Pit A'},"
                        + "dataLocationDetail:{id:111,name:'Pit A Ramp'},ketLokasi:'Loading point',jenisKegiatan:'Loading',"
                        + "deskripsi:'Crew wore their PPE',odr:[{idObyekDetil:4011,nama:'Helmet',idObyek:401}],"
                        + "listKR:[{idKaryawan:1003,nama:'Citra Lestari',jabatan:'Mechanic'}],listOP:[]}");
    }

    /** A queued critical area observation as InputObservationAreaActivity stores it. */
    static DataOffline oak(String uuid) {
        // The UUID becomes both the id and the mobileUUID; the full JSON is null, so everything
        // the OAK screens need is in the body, including one OBSERVER team entry.
        return entry(uuid, "OAK", "2024-05-02 09:00:00",
                "{activity:{id:401,name:'Hauling'},subActivity:{id:401,name:'Loading'},material:{id:401,name:'Coal'},"
                        + "typeOfTools:{id:401,name:'Excavator'},typeOfConveyance:{id:401,name:'Dump Truck'},liftingEquipment:{id:401,name:'None'},"
                        + "site:{id:111,name:'Pit A Ramp',parent:{id:11,name:'Pit A',parent:{id:1,name:'North Site'}}},"
                        + "shift:{id:401,name:'Day'},conclusion:{id:441,name:'Aman'},submitBy:{id:1001,name:'Andi Pratama'},"
                        + "submitDate:'2024-05-02T09:00:00',submitDateString:'2024-05-02 09:00:00',mobileUUID:'" + uuid + "',"
                        + "oakDetailObjects:[],oakHazards:[],oakTeams:[{type:'OBSERVER',employee:{id:1001,name:'Andi Pratama'},company:{id:1}}]}",
                null);
    }
}

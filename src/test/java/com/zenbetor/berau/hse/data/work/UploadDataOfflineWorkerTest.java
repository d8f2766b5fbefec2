/*
 * Drives the upload of queued offline reports that starts when Home resumes. Each test puts
 * DataOffline entries into the OfflineRepository queue, resumes the main screen, and waits either
 * until the queue is empty or until the server has logged failures in its "tasklistOffline" list.
 * The first test checks that each report type lands in its own server collection, with names in
 * place of the queued ids and photo bytes kept as blobs. The second checks that a refused report
 * and a failed report both stay queued and are logged. setUp waits until the worker id is empty,
 * so the run started by sign-in is over before entries are added.
 */
package com.zenbetor.berau.hse.data.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenbetor.berau.hse.AppStart;
import com.zenbetor.berau.hse.data.SessionManager;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.ui.MainActivity;
import com.zenbetor.berau.hse.util.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

/** The background upload of the offline queue (Home resumes → UploadDataOfflineWorker). */
@RunWith(RobolectricTestRunner.class)
public class UploadDataOfflineWorkerTest {

    private StubServer server;
    private MainActivity main;
    /**
     * The queue is opened with no arguments and still sees what the app's worker drains, so the
     * test adds entries here and polls it to know when the upload has finished.
     */
    private final OfflineRepository queue = new OfflineRepositoryImpl();

    @Before
    public void setUp() {
        server = AppStart.server();
        main = AppStart.signIn();
        SessionManager session = new SessionManager(Helper.getDefaultPreferences(main));
        AppStart.waitUntil(() -> session.getWorkerId().isEmpty());   // the first run (empty queue) is over
    }

    @Test
    public void homeSendsEveryQueuedReportToItsEndpointAndEmptiesTheQueue() throws Exception {
        // Three fixed bytes are written as the photo, so the blobs the server receives can be
        // compared byte for byte.
        File photo = new File(main.getFilesDir(), "oak.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        queue.addOfflineList(entry("h-1", "HAZARD", "{idPerusahaan:1,idSite:1,idLokasi:11,idPelapor:1001,deskripsi:'Loose rock',mobileUUID:'h-1'}", null));
        queue.addOfflineList(entry("o-1", "OBSERVATION", "{idPerusahaan:1,idLokasi:111,idPelapor:1001,mobileUUID:'o-1'}", null));
        // A coaching entry keeps its photo path in fullJsonData, the second JSON argument. An OAK
        // entry carries it inside its main JSON as reportPhotoPath.
        queue.addOfflineList(entry("c-1", "COACHING", "{coacherId:1001,coacheeId:1003,topicId:1,locationId:111,mobileUUID:'c-1'}",
                "{reportPhotoPath:'" + photo.getPath() + "'}"));
        queue.addOfflineList(entry("k-1", "OAK", oak("k-1", photo.getPath()), null));

        AppStart.resume(main);
        // An empty queue means every entry was accepted and removed.
        AppStart.waitUntil(() -> queue.getOfflineList().isEmpty());

        JsonObject hazard = server.store().find("tasks", "mobileUUID", "h-1").getAsJsonObject("car");
        // The hazard was queued with ids only: company 1, site 1, location 11 and reporter 1001.
        // The record the server holds carries the names for those ids, along with its source type
        // and a SUBMITTED status.
        assertEquals(List.of("HAZARD", "SUBMITTED", "North Site", "Pit A", "Loose rock", "Andi Pratama"), List.of(hazard.get("sumberdata").getAsString(),
                hazard.get("status").getAsString(), hazard.get("site").getAsString(), hazard.get("lokasi").getAsString(),
                hazard.get("deskripsi").getAsString(), hazard.get("pelapor").getAsString()));
        // The observation queued only location 111. Its detailLokasi on the server is that
        // location's name.
        assertEquals("Pit A Ramp", server.store().find("tasks", "mobileUUID", "o-1").getAsJsonObject("car").get("detailLokasi").getAsString());
        JsonObject oak = server.store().find("oakRegister", "mobileUUID", "k-1");
        assertEquals("Hauling", oak.getAsJsonObject("activity").get("name").getAsString());
        // The stored record's photoId keys the blob the server received, which must equal the
        // three bytes written above.
        assertArrayEquals(new byte[]{1, 2, 3}, server.store().blob(oak.get("photoId").getAsString()));
        JsonObject coaching = server.store().find("coachingResults", "mobileUUID", "c-1");
        // Coaching links its photo through uploadReportToken instead of photoId.
        assertArrayEquals(new byte[]{1, 2, 3}, server.store().blob(coaching.get("uploadReportToken").getAsString()));
        // A fully successful run logs nothing in the failure list.
        assertEquals(0, server.store().list("tasklistOffline").size());
    }

    @Test
    public void refusedAndFailedReportsStayQueuedAndAreLogged() {
        // The inspection has no idLokasi, and it is refused with an error message that says so.
        queue.addOfflineList(entry("i-1", "INSPECTION", "{idPerusahaan:1,idSite:2,idPelapor:1001,mobileUUID:'i-1'}", null));
        // This OAK entry has an empty photo path, and its post is made to fail just below.
        queue.addOfflineList(entry("k-2", "OAK", oak("k-2", ""), null));
        server.failNext("/beats2/api/oakRegister");

        AppStart.resume(main);
        // The test waits for the two failure log entries rather than an empty queue, because
        // neither entry is expected to leave the queue.
        AppStart.waitUntil(() -> server.store().list("tasklistOffline").size() == 2);

        assertEquals(2, queue.getOfflineList().size());
        JsonObject inspection = server.store().find("tasklistOffline", "mobileUUID", "i-1");
        assertEquals("INSPECTION", inspection.get("reportType").getAsString());
        // The log keeps the entry's site id under the field name sitedId, here 2.
        assertEquals(2, inspection.get("sitedId").getAsInt());
        assertTrue(inspection.get("errorMessage").getAsString().contains("idLokasi is empty"));
        assertEquals("OAK", server.store().find("tasklistOffline", "mobileUUID", "k-2").get("reportType").getAsString());
        // The refused inspection must not have created a task on the server.
        assertEquals(null, server.store().find("tasks", "mobileUUID", "i-1"));
    }

    /**
     * Builds a queue entry with the same label and creation time every time; only the id, the type
     * and the two JSON strings differ between entries.
     */
    private static DataOffline entry(String id, String type, String json, String fullJson) {
        DataOffline offline = new DataOffline();
        offline.setId(id);
        offline.setType(type);
        offline.setLabel("North Site | Pit A | Pit A Ramp");
        offline.setCreatedDate("2024-05-02 08:00:00");
        offline.setJsonData(json);
        offline.setFullJsonData(fullJson);
        return offline;
    }

    /** A queued critical area observation as InputObservationAreaActivity stores it. */
    static String oak(String uuid, String photoPath) {
        // The JSON is in lenient form, with unquoted keys and single-quoted strings. The site
        // nests its parents three levels deep: 111 under 11 under 1. The uuid and photoPath are
        // spliced in as given.
        return "{activity:{id:401,name:'Hauling'},subActivity:{id:401,name:'Loading'},material:{id:401,name:'Coal'},"
                + "typeOfTools:{id:401,name:'Excavator'},typeOfConveyance:{id:401,name:'Dump Truck'},liftingEquipment:{id:401,name:'None'},"
                + "site:{id:111,name:'Pit A Ramp',parent:{id:11,name:'Pit A',parent:{id:1,name:'North Site'}}},"
                + "shift:{id:401,name:'Day'},conclusion:{id:441,name:'Aman'},submitBy:{id:1001,name:'Andi Pratama'},"
                + "submitDateString:'2024-05-02 08:00:00',mobileUUID:'" + uuid + "',oakDetailObjects:[],oakHazards:[],"
                + "oakTeams:[{type:'OBSERVER',employee:{id:1001,name:'Andi Pratama'},company:{id:1}}],"
                + "reportPhotoPath:'" + photoPath + "'}";
    }
}

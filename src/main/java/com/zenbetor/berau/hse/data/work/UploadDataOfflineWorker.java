/*
 * Drains the queue of reports saved while offline, sending each one to the server and deleting it
 * from the queue once the server accepts it. doWork walks the queue once. COACHING and OAK entries
 * go through getTokenForCoaching and getTokenForOak, which upload the report photo and then call
 * sendDataCoaching or sendDataOAK. HAZARD, INSPECTION, OBSERVATION and INCIDENT entries get their
 * request from checkDataType and are awaited inline. Every request is awaited with a blocking
 * call, so entries are handled one at a time, except the error report from sendDataOfflineJson,
 * which is sent without waiting while the failed entry stays queued. The success counter and the
 * two photo token fields are instance state shared by these methods.
 */
package com.zenbetor.berau.hse.data.work;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.base.BaseWorker;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataHazard;
import com.zenbetor.berau.hse.data.entity.DataIncident;
import com.zenbetor.berau.hse.data.entity.DataInspection;
import com.zenbetor.berau.hse.data.entity.DataObservation;
import com.zenbetor.berau.hse.data.entity.DataObservationFull;
import com.zenbetor.berau.hse.data.entity.DataOffline;
import com.zenbetor.berau.hse.data.entity.DataOfflineJson;
import com.zenbetor.berau.hse.data.entity.DataResult;
import com.zenbetor.berau.hse.data.entity.coaching.DataCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.DataCoachingOffline;
import com.zenbetor.berau.hse.data.entity.oak.BodyOAK;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKDetailObject;
import com.zenbetor.berau.hse.data.entity.oak.DataOAKHazard;
import com.zenbetor.berau.hse.data.entity.oak.DataTeam;
import com.zenbetor.berau.hse.data.entity.oak.SendBodyOAK;
import com.zenbetor.berau.hse.data.entity.oak.SendDataLookUpOAK;
import com.zenbetor.berau.hse.data.entity.oak.SendDataOAKDetailObject;
import com.zenbetor.berau.hse.data.entity.oak.SendDataOAKHazard;
import com.zenbetor.berau.hse.data.entity.oak.SendDataTeam;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.repository.OfflineRepository;
import com.zenbetor.berau.hse.data.repository.OfflineRepositoryImpl;
import com.zenbetor.berau.hse.util.FileUploadUtil;
import com.zenbetor.berau.hse.util.Helper;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Worker whose context field, getManager and getSessionManager come from BaseWorker; the toasts
 * below use that context.
 */
public class UploadDataOfflineWorker extends BaseWorker {
    /**
     * Counts entries the server accepted during this run. doWork's result depends only on whether
     * it is above zero. It is incremented by doWork for the four plain types and by
     * sendDataCoaching and sendDataOAK.
     */
    private int success = 0;
    /**
     * Token returned by the coaching photo upload. It is written in getTokenForCoaching's onNext
     * and read by sendDataCoaching; null means the current entry has no usable upload.
     */
    private String photoToken = null;
    /**
     * Same role for OAK: set by getTokenForOak's upload and sent as the photo token by
     * sendDataOAK, and null when the report has no photo.
     */
    private String photoTokenOak = null;
    public UploadDataOfflineWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns only after every entry has been tried, because each send below blocks. Returns
     * success for an empty queue or when at least one entry was accepted, and failure otherwise.
     * For example, three entries with one accepted give success, while three rejected give
     * failure.
     */
    @NonNull
    @Override
    public Result doWork() {

        Timber.d("DEVELOPER DO WORK UPLOAD DATA OFFLINE");

        // One repository for the whole run; the same instance is passed down so accepted entries
        // are deleted through it.
        OfflineRepository offlineRepository = new OfflineRepositoryImpl();

        List<DataOffline> offlineList = offlineRepository.getOfflineList();

        // Fetched once and passed to every send below.
        DataManager manager = getManager();

        // An empty queue returns success straight away; without this the counter would stay zero
        // and the run would be reported as a failure.
        if (offlineList.size()==0){
            return Result.success();
        }

        // Entries are processed in list order, one at a time, because every branch waits for its
        // request to finish before the next entry starts.
        Stream.of(offlineList).forEach(off -> {
            Observable<DataResult> offlineRes = null;

            // COACHING and OAK first upload a photo and then send, holding this worker thread
            // until done. All other types go through checkDataType and are sent synchronously below.
            if (off.getType().equalsIgnoreCase("COACHING")){
                // These two helpers do their own counting, deleting and error reporting, so
                // nothing more happens here for COACHING or OAK.
                getTokenForCoaching(off, manager, offlineRepository);
            }else if (off.getType().equalsIgnoreCase("OAK")){
                getTokenForOak(off, manager, offlineRepository);
            }else {

                // checkDataType returns null for a type it does not handle, so such an entry is
                // skipped and stays queued.
                offlineRes = checkDataType(off, manager);

                if (offlineRes != null) {
                    // onErrorResumeNext turns a thrown request error into an empty stream, so
                    // blockingForEach returns without items: the entry stays queued, nothing is
                    // counted and no error report is sent. Only a result that the server returns
                    // with status false reaches the else branch.
                    offlineRes.onErrorResumeNext(Observable.empty()).blockingForEach(it -> {
                        // A true status means the server accepted the report, so it is counted and
                        // removed from the queue by its id.
                        if (it.getStatus()) {
                            success++;
                            offlineRepository.deleteOfflineList(off.getId());
                        } else {
                            // Toasts must be shown on the main thread, so they are posted to a
                            // Handler on the main looper from this background thread.
                            Handler handler = new Handler(Looper.getMainLooper());
                            Timber.d("INI observable error : %s", it.getMessage());
                            handler.post(() -> Toast.makeText(context, it.getMessage(), Toast.LENGTH_LONG).show());
                            Gson gson = new Gson();
                            // The report type is picked from the entry's own type, and the
                            // entry stays queued.
                            if(off.getType().equalsIgnoreCase("HAZARD")) {
                                DataHazard dataSend = gson.fromJson(off.getJsonData(), DataHazard.class);
                                Integer siteId = dataSend.getSiteId();
                                sendDataOfflineJson(off, siteId, "HAZARD", it.getMessage());
                            }
                            else if (off.getType().equalsIgnoreCase("INSPECTION")) {
                                DataInspection dataSend = gson.fromJson(off.getJsonData(), DataInspection.class);
                                Integer siteId = dataSend.getSiteId();
                                sendDataOfflineJson(off, siteId, "INSPECTION", it.getMessage());
                            }
                            else if (off.getType().equalsIgnoreCase("OBSERVATION")) {
                                // Observation reads its site id from the full JSON through
                                // getDataSite(); the other three types read getSiteId() from the
                                // send JSON.
                                DataObservationFull dataSend = gson.fromJson(off.getFullJsonData(), DataObservationFull.class);
                                Integer siteId = dataSend.getDataSite().getId();
                                sendDataOfflineJson(off, siteId, "OBSERVATION", it.getMessage());
                            }
                            else if (off.getType().equalsIgnoreCase("INCIDENT")) {
                                DataIncident dataSend = gson.fromJson(off.getJsonData(), DataIncident.class);
                                Integer siteId = dataSend.getSiteId();
                                sendDataOfflineJson(off, siteId, "INCIDENT", it.getMessage());
                            }
                        }
                        // Runs for every result, accepted or not, so a rejected entry's message is
                        // shown both by this toast and by the one above.
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, it.getMessage(), Toast.LENGTH_LONG).show());
                        Timber.i("DEVELOPER UploadWorker [%s] %s -> %s id %s", off.getType(), off.getLabel(), it.getStatus(), off.getId());
                    });
                }
            }
        });

        if (success > 0){
            Timber.d("INI success > 0");
            return Result.success();
        }else{
            return Result.failure();
        }
    }

    /**
     * Parses the send JSON into the entity class for the entry's type and returns that type's
     * create request from DataManager, which doWork then subscribes to. Returns null when the type
     * is none of INSPECTION, HAZARD, OBSERVATION or INCIDENT. The checks are separate ifs, but
     * since they compare one type string case-insensitively, at most one matches.
     */
    private Observable<DataResult> checkDataType(DataOffline off, DataManager manager){
        Timber.d("INI Check Data Type");
        Observable<DataResult> result = null;
        Gson gson = new Gson();
        String dataJson = off.getJsonData();

        // Created once and shared by the four warnings below.
        Handler handler = new Handler(Looper.getMainLooper());

        if(off.getType().equalsIgnoreCase("INSPECTION")) {
            DataInspection dataSend = gson.fromJson(dataJson, DataInspection.class);
            // A company id of zero only triggers a warning toast; the report is still sent.
            if (dataSend.getCompanyId() == 0){
                handler.post(() -> Toast.makeText(context, "Mengirim data perusahaan kosong di inspeksi, silahkan cek laporan anda", Toast.LENGTH_LONG).show());
            }
            Timber.d("Data Inspeksi : %s", dataJson);
            result = manager.createInspection(dataSend);
        }

        if(off.getType().equalsIgnoreCase("HAZARD")) {
            DataHazard dataSend = gson.fromJson(dataJson, DataHazard.class);
            if (dataSend.getCompanyId() == 0){
                handler.post(() -> Toast.makeText(context, "Mengirim data perusahaan kosong di hazard, silahkan cek laporan anda", Toast.LENGTH_LONG).show());
            }
            Timber.d("Data Hazard : %s", dataJson);
            result = manager.createHazard(dataSend);
        }

        if(off.getType().equalsIgnoreCase("OBSERVATION")) {
            DataObservation dataSend = gson.fromJson(dataJson, DataObservation.class);
            if (dataSend.getCompanyId() == 0){
                handler.post(() -> Toast.makeText(context, "Mengirim data perusahaan kosong di observasi, silahkan cek laporan anda", Toast.LENGTH_LONG).show());
            }
            Timber.d("Data Observasi : %s", dataJson);
            result = manager.createObservation(dataSend);
        }

        if(off.getType().equalsIgnoreCase("INCIDENT")) {
            DataIncident dataSend = gson.fromJson(dataJson, DataIncident.class);
            if (dataSend.getCompanyId() == 0){
                handler.post(() -> Toast.makeText(context, "Mengirim data perusahaan kosong di insiden, silahkan cek laporan anda", Toast.LENGTH_LONG).show());
            }
            Timber.d("Data Insiden : %s", dataJson);
            result = manager.createIncident(dataSend);
        }

        return result;
    }

    /**
     * Reads the photo path and site from the full JSON and uploads the photo as a multipart part
     * named "file". When the upload completes with a token, it hands over to sendDataCoaching.
     * blockingSubscribe holds the worker thread until the upload ends, so the entry is finished
     * before doWork moves on. Any upload or read failure sends an error report and leaves the
     * entry queued.
     */
    private void getTokenForCoaching(DataOffline offline, DataManager manager, OfflineRepository repository) {

        Gson gson = new Gson();
        String fullDataJson = offline.getFullJsonData();

        DataCoachingOffline fullDataCoaching = gson.fromJson(fullDataJson, DataCoachingOffline.class);

        // Cleared before each upload so that a token from an earlier coaching entry cannot be
        // attached to this one when this upload fails.
        photoToken = null;
        manager.uploadFile(FileUploadUtil.createPartFile("file", fullDataCoaching.getReportPhotoPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .blockingSubscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The response body text is the token. If reading it throws,
                            // photoToken keeps the null set above, so onComplete does not send the
                            // report and only the error report goes out.
                            photoToken = responseBody.string();
                            Timber.i("DEVELOPER UHUY 1 : %s", photoToken);
                        } catch (IOException e) {
                            Timber.e(e, e.getMessage());
                            sendDataOfflineJson(offline, fullDataCoaching.getSite().getId(), "COACHING", e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An upload error ends the stream without onComplete, so the report is not
                        // sent and the entry stays queued.
                        Timber.i("DEVELOPER UHUY 1.5 : %s", e.getMessage());
                        sendDataOfflineJson(offline, fullDataCoaching.getSite().getId(), "COACHING", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("DEVELOPER UHUY 2 : %s", photoToken);
                        if (photoToken != null) {
                            sendDataCoaching(offline, manager, repository);
                        }
                    }
                });
    }

    /**
     * Sends the coaching report built from the send JSON, not the full JSON used for the upload.
     * uploadReportId is set to an empty string and uploadReportToken to photoToken, so the field
     * must have been filled by the upload just before. Blocks until the request ends; an accepted
     * report is counted and deleted from the queue.
     */
    private void sendDataCoaching(DataOffline off, DataManager manager, OfflineRepository offlineRepository) {
        Gson gson = new Gson();
        String dataJson = off.getJsonData();

        Timber.i("DEVELOPER UHUY 3 : %s", photoToken);
        Timber.d("Data Coaching : %s", dataJson);
        DataCoaching dataSend = gson.fromJson(dataJson, DataCoaching.class);
        dataSend.setUploadReportId("");
        dataSend.setUploadReportToken(photoToken);
        manager.createCoaching(dataSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .blockingSubscribe(new Observer<DataCoaching>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataCoaching dataCoaching) {
                        success++;
                        offlineRepository.deleteOfflineList(off.getId());
                        Timber.i("DEVELOPER UploadWorker [%s] %s -> %s", off.getType(), off.getLabel(), off.getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.i("DEVELOPER UploadWorker FAILED [%s] %s -> %s", off.getType(), off.getLabel(), off.getId());
                        // The site id here is the first three characters of locationId's string
                        // form, parsed as a number; a locationId printed as 104220 gives 104.
                        // locationId must print as at least three leading digits, or substring or
                        // Integer.valueOf throws inside onError.
                        sendDataOfflineJson(off, Integer.valueOf(dataSend.getLocationId().toString().substring(0,3)), "COACHING", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * OAK uploads a photo only when reportPhotoPath is not blank. With a blank path the report is
     * sent straight away, and photoTokenOak is cleared first so no photo token is sent.
     */
    private void getTokenForOak(DataOffline offline, DataManager manager, OfflineRepository repository) {

        Gson gson = new Gson();
        String dataJson = offline.getJsonData();

        Timber.d("Data OAK : %s", dataJson);
        // Parsed here only for the photo path and site; sendDataOAK parses the same JSON again.
        BodyOAK data = gson.fromJson(dataJson, BodyOAK.class);

        // Also matters on the upload path: an upload that fails leaves null here rather than a
        // token kept from an earlier OAK entry.
        photoTokenOak = null;
        if (StringUtils.isBlank(data.getReportPhotoPath())){
            sendDataOAK(offline, manager, repository);
        }else{
            // Blocks the worker thread until the upload ends, as for coaching.
            manager.uploadFile(FileUploadUtil.createPartFile("file", data.getReportPhotoPath()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .blockingSubscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // If reading the body throws, photoTokenOak stays null and
                                // onComplete skips the send.
                                photoTokenOak = responseBody.string();
                                Timber.i("DEVELOPER UHUY 1 : %s", photoToken);
                            } catch (IOException e) {
                                Timber.e(e, e.getMessage());
                                sendDataOfflineJson(offline, data.getSite().getId(), "OAK", e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.i("DEVELOPER UHUY 1.5 : %s", e.getMessage());
                            sendDataOfflineJson(offline, data.getSite().getId(), "OAK", e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            Timber.i("DEVELOPER UHUY 2 : %s", photoToken);
                            // The report is sent only after the upload completes with a token.
                            // On an upload or read error, only the error report is sent.
                            if (photoTokenOak != null) {
                                sendDataOAK(offline, manager, repository);
                            }
                        }
                    });
        }
    }

    /**
     * Copies the queued BodyOAK into a SendBodyOAK and rebuilds each lookup (shift, conclusion,
     * each suitability, each team layer and each high risk) as a SendDataLookUpOAK. It then sends
     * the body and waits for the result. The photo token comes from photoTokenOak, so
     * getTokenForOak must set or clear it first. Shift, conclusion, every suitability, every high
     * risk and the three lists are read without null checks and must be present; only a team's
     * layerOak may be null.
     */
    private void sendDataOAK(DataOffline offline, DataManager manager, OfflineRepository repository) {

        Gson gson = new Gson();
        String dataJson = offline.getJsonData();
        // Every rebuilt lookup below gets this value rather than a copied one.
        Boolean isActive = true;

        Timber.d("Data OAK : %s", dataJson);
        BodyOAK data = gson.fromJson(dataJson, BodyOAK.class);
        SendBodyOAK sendBodyOAK = new SendBodyOAK();
        sendBodyOAK.setActivity(data.getActivity());
        sendBodyOAK.setSubActivity(data.getSubActivity());
        sendBodyOAK.setMaterial(data.getMaterial());
        sendBodyOAK.setTypeOfTools(data.getTypeOfTools());
        sendBodyOAK.setTypeOfConveyance(data.getTypeOfConveyance());
        sendBodyOAK.setToolsObservation(data.getToolsObservation());
        sendBodyOAK.setLiftingEquipment(data.getLiftingEquipment());
        sendBodyOAK.setSite(data.getSite());
        Timber.i("DEVELOPER AHAY INPUT 3 : %s", data.getLocationDescription());
        sendBodyOAK.setLocationDescription(data.getLocationDescription());

        SendDataLookUpOAK sendShift = new SendDataLookUpOAK();
        sendShift.setId(data.getShift().getId());
        sendShift.setParentId(data.getShift().getParentId());
        sendShift.setCode(data.getShift().getCode());
        sendShift.setName(data.getShift().getName());
        sendShift.setShortName(data.getShift().getShortName());
        sendShift.setDescription(data.getShift().getDescription());
        sendShift.setIsActive(isActive);
        sendShift.setSortOrder(data.getShift().getSortOrder());

        sendBodyOAK.setShift(sendShift);
        SendDataLookUpOAK sendConclusion = new SendDataLookUpOAK();
        sendConclusion.setId(data.getConclusion().getId());
        sendConclusion.setParentId(data.getConclusion().getParentId());
        sendConclusion.setCode(data.getConclusion().getCode());
        sendConclusion.setName(data.getConclusion().getName());
        sendConclusion.setShortName(data.getConclusion().getShortName());
        sendConclusion.setDescription(data.getConclusion().getDescription());
        sendConclusion.setIsActive(isActive);
        sendConclusion.setSortOrder(data.getConclusion().getSortOrder());
        sendBodyOAK.setConclusion(sendConclusion);

        sendBodyOAK.setSubmitBy(data.getSubmitBy());
        // submitDate is sent as null; only the string form from the queued data is carried over.
        sendBodyOAK.setSubmitDate(null);
        sendBodyOAK.setSubmitDateString(data.getSubmitDateString());
        sendBodyOAK.setMobileUUID(data.getMobileUUID());

        List<SendDataOAKDetailObject> listSendOakDetailObject = new ArrayList<>();
        // One send object per detail, in the same order; an empty list is sent as an empty list.
        for (DataOAKDetailObject oakDetailObject: data.getOakDetailObjects() ) {
            SendDataOAKDetailObject sendDetailObject = new SendDataOAKDetailObject();
            sendDetailObject.setOakObjectOfObservation(oakDetailObject.getOakObjectOfObservation());
            sendDetailObject.setOakDetailObject(oakDetailObject.getOakDetailObject());
            SendDataLookUpOAK sendSuitability = new SendDataLookUpOAK();
            sendSuitability.setId(oakDetailObject.getSuitability().getId());
            sendSuitability.setParentId(oakDetailObject.getSuitability().getParentId());
            sendSuitability.setCode(oakDetailObject.getSuitability().getCode());
            sendSuitability.setName(oakDetailObject.getSuitability().getName());
            sendSuitability.setShortName(oakDetailObject.getSuitability().getShortName());
            sendSuitability.setDescription(oakDetailObject.getSuitability().getDescription());
            sendSuitability.setIsActive(isActive);
            sendSuitability.setSortOrder(oakDetailObject.getSuitability().getSortOrder());
            sendDetailObject.setSuitability(sendSuitability);
            sendDetailObject.setTxSuitability(oakDetailObject.getTxSuitability());
            listSendOakDetailObject.add(sendDetailObject);
        }
        sendBodyOAK.setOakDetailObjects(listSendOakDetailObject);

        List<SendDataTeam> listSendDataTeam = new ArrayList<>();
        for (DataTeam team: data.getOakTeams()) {
            SendDataTeam sendTeam = new SendDataTeam();
            sendTeam.setCompany(team.getCompany());
            sendTeam.setEmployee(team.getEmployee());
            sendTeam.setCreateDate(team.getCreateDate());
            // A missing layer stays null rather than becoming an empty lookup.
            if (team.getLayerOak() == null){
                sendTeam.setLayerOak(null);
            }else{
                SendDataLookUpOAK sendLayerOak = new SendDataLookUpOAK();
                sendLayerOak.setId(team.getLayerOak().getId());
                sendLayerOak.setParentId(team.getLayerOak().getParentId());
                sendLayerOak.setCode(team.getLayerOak().getCode());
                sendLayerOak.setName(team.getLayerOak().getName());
                sendLayerOak.setShortName(team.getLayerOak().getShortName());
                sendLayerOak.setDescription(team.getLayerOak().getDescription());
                sendLayerOak.setIsActive(isActive);
                sendLayerOak.setSortOrder(team.getLayerOak().getSortOrder());
                sendTeam.setLayerOak(sendLayerOak);
            }
            sendTeam.setType(team.getType());
            listSendDataTeam.add(sendTeam);
        }
        sendBodyOAK.setOakTeams(listSendDataTeam);

        List<SendDataOAKHazard> listSendDataOakHazard = new ArrayList<>();
        for (DataOAKHazard oakHazard: data.getOakHazards()) {
            SendDataOAKHazard sendDataOAKHazard = new SendDataOAKHazard();
            sendDataOAKHazard.setDirectAction(oakHazard.getDirectAction());
            SendDataLookUpOAK sendHighRisk = new SendDataLookUpOAK();
            sendHighRisk.setId(oakHazard.getHighRisk().getId());
            sendHighRisk.setParentId(oakHazard.getHighRisk().getParentId());
            sendHighRisk.setCode(oakHazard.getHighRisk().getCode());
            sendHighRisk.setName(oakHazard.getHighRisk().getName());
            sendHighRisk.setShortName(oakHazard.getHighRisk().getShortName());
            sendHighRisk.setDescription(oakHazard.getHighRisk().getDescription());
            sendHighRisk.setIsActive(isActive);
            sendHighRisk.setSortOrder(oakHazard.getHighRisk().getSortOrder());
            sendDataOAKHazard.setHighRisk(sendHighRisk);
            sendDataOAKHazard.setHazardCondition(oakHazard.getHazardCondition());
            listSendDataOakHazard.add(sendDataOAKHazard);
        }
        sendBodyOAK.setOakHazards(listSendDataOakHazard);

        sendBodyOAK.setSibRegister(data.getSibRegister());
        sendBodyOAK.setLocationLatitude(data.getLocationLatitude());
        sendBodyOAK.setLocationLongitude(data.getLocationLongitude());
        // Null when the report has no photo, because getTokenForOak clears it and skips the
        // upload.
        sendBodyOAK.setPhotoToken(photoTokenOak);
        sendBodyOAK.setPhotoId(data.getPhotoId());
        sendBodyOAK.setReportPhotoPath(data.getReportPhotoPath());
        sendBodyOAK.setIsBeDraft(data.getIsBeDraft());
        sendBodyOAK.setBeDraftPhotoDate(data.getBeDraftPhotoDate());

        Timber.i("DEVELOPER FINAL BODY OAK : %s", gson.toJson(sendBodyOAK));

        manager.createOAKReport(sendBodyOAK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .blockingSubscribe(new Observer<SendBodyOAK>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SendBodyOAK sendBodyOAK) {
                        // sendBodyOAK here is the server's returned body, which shadows the local
                        // one; the toast below reads its id, so the response must carry a non-null
                        // id.
                        success++;
                        repository.deleteOfflineList(offline.getId());
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Success create OAK report with ID : " + sendBodyOAK.getId().toString(), Toast.LENGTH_LONG).show());
                        Timber.i("DEVELOPER UploadWorker [%s] %s -> %s", offline.getType(), offline.getLabel(), offline.getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Failed send because : " + e.getMessage(), Toast.LENGTH_LONG).show());
                        Timber.i("DEVELOPER ERROR : %s", e.getMessage());
                        // Here sendBodyOAK is the body built above, since the onNext parameter is
                        // out of scope, so the site id comes from the queued data.
                        sendDataOfflineJson(offline, sendBodyOAK.getSite().getId(), "OAK", e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts an error report holding the entry's send JSON, its queue id as mobileUUID, the
     * signed-in user's id, the given site and report type, and the error message. It also carries
     * a submit date string from Helper in the pattern yyyy-MM-dd HH:mm:ss. The queued entry itself
     * is not touched.
     */
    private void sendDataOfflineJson(DataOffline off, Integer siteId, String reportType, String errorMessage)
    {
        DataOfflineJson data = new DataOfflineJson();
        data.setId(null);
        data.setMobileUUID(off.getId());
        Employee employee = new Employee();
        employee.setId(getSessionManager().getUserId());
        data.setEmployee(employee);
        // Always the send JSON, even for OBSERVATION and COACHING, whose site id was read from the
        // full JSON.
        data.setJsonData(off.getJsonData());
        data.setSitedId(siteId);
        data.setSubmitDateString(Helper.getDateForTodayWithPattern("yyyy-MM-dd HH:mm:ss"));
        data.setReportType(reportType);
        data.setErrorMessage(errorMessage);

        DataManager manager = getManager();
        manager.sendDataJsonOffline(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DataOfflineJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataOfflineJson data) {
                        Timber.i("Data Berhail dikirim");
                    }

                    @Override
                    public void onError(Throwable e) {
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Failed send data JSON because : " + e.getMessage(), Toast.LENGTH_LONG).show());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

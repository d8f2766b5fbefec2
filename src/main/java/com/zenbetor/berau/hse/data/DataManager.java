/*
 * Gives the app one object for all of its remote calls, spread over six injected service
 * interfaces: the main REST API, an SID API, a coaching API, a push-notification API, a
 * gamification API and a report API. Most methods hand their arguments straight to one service and
 * return that service's Observable or Completable unchanged. Some methods first build a query map
 * of "filter[...]", "expand" and "sort" entries, join lists into comma-separated strings, or
 * format dates. The only state is the six service references set in the constructor, so calls do
 * not depend on one another and can be made in any order.
 */
package com.zenbetor.berau.hse.data;

import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zenbetor.berau.hse.data.api.OneSignalService;
import com.zenbetor.berau.hse.data.api.RestService;
import com.zenbetor.berau.hse.data.api.SidService;
import com.zenbetor.berau.hse.data.api.coaching.CoachingService;
import com.zenbetor.berau.hse.data.api.report.ReportService;
import com.zenbetor.berau.hse.data.api.v2.GamificationService;
import com.zenbetor.berau.hse.data.entity.DataActionType;
import com.zenbetor.berau.hse.data.entity.DataAuth;
import com.zenbetor.berau.hse.data.entity.DataBodySignal;
import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataComment;
import com.zenbetor.berau.hse.data.entity.DataConfig;
import com.zenbetor.berau.hse.data.entity.DataCount;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
import com.zenbetor.berau.hse.data.entity.DataEmployeeInfo;
import com.zenbetor.berau.hse.data.entity.DataFormBeEnviroDinamis;
import com.zenbetor.berau.hse.data.entity.DataGoldenRule;
import com.zenbetor.berau.hse.data.entity.DataHazard;
import com.zenbetor.berau.hse.data.entity.DataHelpdesk;
import com.zenbetor.berau.hse.data.entity.DataIncident;
import com.zenbetor.berau.hse.data.entity.DataInspection;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.DataItemMonitoring;
import com.zenbetor.berau.hse.data.entity.DataLookUp;
import com.zenbetor.berau.hse.data.entity.DataMonitoring;
import com.zenbetor.berau.hse.data.entity.DataNotification;
import com.zenbetor.berau.hse.data.entity.DataObservation;
import com.zenbetor.berau.hse.data.entity.DataOfflineJson;
import com.zenbetor.berau.hse.data.entity.DataPeriode;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataPjaCoverage;
import com.zenbetor.berau.hse.data.entity.DataReport;
import com.zenbetor.berau.hse.data.entity.DataResult;
import com.zenbetor.berau.hse.data.entity.DataResultSignal;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.DataSplashScreen;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.DataTaskListAction;
import com.zenbetor.berau.hse.data.entity.DataTaskListImage;
import com.zenbetor.berau.hse.data.entity.DataTaskListReturn;
import com.zenbetor.berau.hse.data.entity.DataUser;
import com.zenbetor.berau.hse.data.entity.beenviro.BeEnviroData;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataEnviroPicDetail;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.DataResultBeenviro;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.SubmitData;
import com.zenbetor.berau.hse.data.entity.beenviro.tasklist.EnviroReportSubmitTask;
import com.zenbetor.berau.hse.data.entity.beenviro.tasklist.EnviroReportTaskResult;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuiz;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;
import com.zenbetor.berau.hse.data.entity.begems.departemen.BegemsDepartemenItem;
import com.zenbetor.berau.hse.data.entity.begems.jenisDokumen.BegemsJenisDokumenItem;
import com.zenbetor.berau.hse.data.entity.begems.kategori.BegemsKategoriItem;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;
import com.zenbetor.berau.hse.data.entity.begems.tasklistumpanbalik.BegemsListUmpanBalik;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.BegemsUmpanBalik;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordProfile;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordRegister;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklist;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklistResponse;
import com.zenbetor.berau.hse.data.entity.berecord.DataBodyBeRecord;
import com.zenbetor.berau.hse.data.entity.berecord.DataCategoryRecord;
import com.zenbetor.berau.hse.data.entity.berecord.DataIncidentCase;
import com.zenbetor.berau.hse.data.entity.berecord.DataTypeRecord;
import com.zenbetor.berau.hse.data.entity.berecord.DataWorkingType;
import com.zenbetor.berau.hse.data.entity.besurvey.DataQuestionSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurveyRegister;
import com.zenbetor.berau.hse.data.entity.besurvey.DataValue;
import com.zenbetor.berau.hse.data.entity.campaign.Comment;
import com.zenbetor.berau.hse.data.entity.campaign.DataBanner;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;
import com.zenbetor.berau.hse.data.entity.coaching.DataCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.DataEmployeeCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.DataMonitoringTopic;
import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataResultCoaching;
import com.zenbetor.berau.hse.data.entity.commissioning.DataBodyCommissioning;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklist;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningRegister;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPermitUnit;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPic;
import com.zenbetor.berau.hse.data.entity.commissioning.DataUnit;
import com.zenbetor.berau.hse.data.entity.detailObservation.CarObservasiApi;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataBannerMyPoint;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataBodyDailyPoint;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataDailyPoint;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataResponseClaim;
import com.zenbetor.berau.hse.data.entity.oak.DocumentBodyOAK;
import com.zenbetor.berau.hse.data.entity.oak.SendBodyOAK;
import com.zenbetor.berau.hse.data.entity.profile.DataSIDNew;
import com.zenbetor.berau.hse.data.entity.rest.ObservasiDetailMobileReponse;
import com.zenbetor.berau.hse.data.entity.rfid.DataResultRfid;
import com.zenbetor.berau.hse.data.entity.sib.DataListSIBMaster;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;
import com.zenbetor.berau.hse.data.entity.v2.DataAssignments;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameInventory;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistoryItem;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameReward;
import com.zenbetor.berau.hse.data.entity.v2.gamification.LeaderboardSet;
import com.zenbetor.berau.hse.data.entity.v2.report.HazardAndInspection;
import com.zenbetor.berau.hse.data.entity.v2.report.Observation;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.entity.v2.sid.Site;
import com.zenbetor.berau.hse.data.entity.vaccine.BodyInputVaccine;
import com.zenbetor.berau.hse.data.entity.vaccine.DataResultVaccine;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccine;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

/**
 * Holds no cached data and does no threading itself. Each method returns the stream its service
 * creates, so subscription, scheduling and error handling stay with the caller.
 */
public class DataManager {
    /**
     * The six service references are assigned once in the constructor and never reassigned here. A
     * method fails only when its own service is missing, not when the others are.
     */
    private RestService restService;
    private SidService sidService;
    private CoachingService coachingService;
    private OneSignalService signalService;
    private GamificationService gamificationService;
    private ReportService reportService;

    /**
     * Stores each service as given, with no null checks. A null service shows up as a
     * NullPointerException only when a method that uses that service is called.
     */
    public DataManager(RestService restService, CoachingService coachingService, SidService sidService, OneSignalService signalService, GamificationService gamificationService, ReportService reportService) {
        this.restService = restService;
        this.coachingService = coachingService;
        this.sidService = sidService;
        this.signalService = signalService;
        this.gamificationService = gamificationService;
        this.reportService = reportService;
    }

    /**
     * Account calls pass the auth or user body and the username straight to restService. Their
     * results come back exactly as the service emits them.
     */
    public Observable<DataUser> userLogin(DataAuth dataAuth) {
        return restService.userLogin(dataAuth);
    }

    public Observable<DataAuth> changePassword(String username, DataAuth dataAuth) {
        return restService.changePassword(username, dataAuth);
    }

    public Observable<DataUser> changeProfile(String username, DataUser dataUser) {
        return restService.changeProfile(username, dataUser);
    }

    /**
     * Each create call sends one report body to restService and returns its DataResult stream,
     * with no validation or defaulting done here.
     */
    public Observable<DataResult> createInspection(DataInspection dataInspection) {
        return restService.createInspection(dataInspection);
    }

    public Observable<DataResult> createHazard(DataHazard dataHazard) {
        return restService.createHazard(dataHazard);
    }

    public Observable<DataResult> createObservation(DataObservation dataObservation) {
        return restService.createObservation(dataObservation);
    }

    public Observable<DataResult> createIncident(DataIncident dataIncident) {
        return restService.createIncident(dataIncident);
    }

    public Observable<DataCoaching> createCoaching(DataCoaching dataCoaching) {
        return restService.createCoaching(dataCoaching);
    }

    /**
     * Returns the user's task list exactly as restService gives it; nothing is added to the call.
     */
    public Observable<List<DataTaskList>> getTaskListByUserId(Integer userId) {
        return restService.getTaskListByUserId(userId);
    }

    /**
     * Uses a different endpoint from getTaskListByUserId and always adds the fixed values 80 and
     * "DESC" after the user id, so callers cannot change those two arguments.
     */
    public Observable<List<DataTaskList>> getDocumentByUserId(Integer userId) {
        return restService.getDocumentByUserId(userId, 80, "DESC");
    }

    public Observable<List<DataActionType>> getActionTypeList() {
        return restService.getActionTypeList();
    }

    public Observable<List<DataBannerMyPoint>> getDataBanner() {
        return restService.getDataBanner();
    }

    /**
     * The isActive flag is passed through unchanged. Any filtering by that value happens in the
     * service, not here.
     */
    public Observable<List<DataActionType>> getActionTypeListIsActive(Integer isActive) {
        return restService.getActionTypeListIsActive(isActive);
    }

    public Observable<List<DataTaskListAction>> getTaskListAction(Integer tasklistId) {
        return restService.getTaskListAction(tasklistId);
    }

    public Observable<DataTaskListAction> createTaskListAction(DataTaskListAction action) {
        return restService.createTaskListAction(action);
    }

    /**
     * Forwards to restService.doneTaskListAction rather than to a method named for updating, so
     * what this call does is set by that endpoint.
     */
    public Observable<DataTaskListAction> updateTaskListAction(Integer actionId, Integer employeeId) {
        return restService.doneTaskListAction(actionId, employeeId);
    }

    public Observable<DataTaskListAction> removeTakListAction(Integer actionId) {
        return restService.removeTakListAction(actionId);
    }

    /**
     * Sends the image body together with the action and employee ids in one call; nothing is
     * uploaded separately here.
     */
    public Observable<DataTaskListAction> uploadPhotoTaskListAction(Integer actionId, Integer employeeId, DataTaskListImage image) {
        return restService.uploadPhotoTaskListAction(actionId, employeeId, image);
    }

    public Observable<DataPhoto> getDataPhotoReport(Integer tasklistId) {
        return restService.getDataPhotoReport(tasklistId);
    }

    public Observable<DataPhoto> getDataPhotoAction(Integer actionId) {
        return restService.getDataPhotoAction(actionId);
    }

    /**
     * The accept, reject, approve, done and cancel calls below move a task list along its
     * workflow. Each one forwards the task list id, the acting employee id and, where given, a
     * note or body to the matching restService method. The order of the steps is enforced by the
     * server, not by this class.
     */
    public Observable<DataTaskListReturn> acceptReportSendToReporter(Integer tasklistId, Integer employeeId, DataTaskListAction action) {
        return restService.acceptReportSendToReporter(tasklistId, employeeId, action);
    }

    public Observable<DataTaskListReturn> rejectReportSendToReporter(Integer tasklistId, Integer employeeId, DataComment rejectNote) {
        return restService.rejectReportSendToReporter(tasklistId, employeeId, rejectNote);
    }

    public Observable<DataTaskListReturn> approveActionSendToPIC(Integer tasklistId, Integer employeeId) {
        return restService.approveActionSendToPIC(tasklistId, employeeId);
    }

    public Observable<DataTaskListReturn> rejectActionSendToPIC(Integer tasklistId, Integer employeeId, DataComment rejectNote) {
        return restService.rejectActionSendToPIC(tasklistId, employeeId, rejectNote);
    }

    public Observable<DataTaskListReturn> doneActionSendToReporter(Integer tasklistId, Integer employeeId, DataTaskListImage statementNote) {
        return restService.doneActionSendToReporter(tasklistId, employeeId, statementNote);
    }

    public Observable<DataTaskListReturn> approveCompletion(Integer tasklistId, Integer employeeId) {
        return restService.approveCompletion(tasklistId, employeeId);
    }

    public Observable<DataTaskListReturn> rejectCompletion(Integer tasklistId, Integer employeeId, DataComment rejectNote) {
        return restService.rejectCompletion(tasklistId, employeeId, rejectNote);
    }

    public Observable<DataTaskListReturn> cancelReport(Integer tasklistId, Integer employeeId) {
        return restService.cancelReport(tasklistId, employeeId);
    }

    public Observable<DataTaskListReturn> updateReport(Integer tasklistId, Integer employeeId, DataReport editedData) {
        return restService.updateReport(tasklistId, employeeId, editedData);
    }

    /**
     * The escalation and overdue variants use the same argument pattern as the normal workflow
     * calls but reach separate endpoints.
     */
    public Observable<DataTaskListReturn> confirmReportByEscalation(Integer tasklistId, Integer employeeId) {
        return restService.confirmReportByEscalation(tasklistId, employeeId);
    }

    public Observable<DataTaskListReturn> cancelReportByEscalation(Integer tasklistId, Integer employeeId) {
        return restService.cancelReportByEscalation(tasklistId, employeeId);
    }

    public Observable<DataTaskListReturn> confirmActionByEscalation(Integer tasklistId, Integer employeeId) {
        return restService.confirmActionByEscalation(tasklistId, employeeId);
    }

    public Observable<DataTaskListReturn> confirmCompletionByEscalation(Integer tasklistId, Integer employeeId, DataComment escalationNote) {
        return restService.confirmCompletionByEscalation(tasklistId, employeeId, escalationNote);
    }

    public Observable<DataTaskListReturn> approveActionByOverdueDueDate(Integer tasklistId, Integer employeeId, DataComment escalationNote) {
        return restService.approveActionByOverdueDueDate(tasklistId, employeeId, escalationNote);
    }

    public Observable<DataEmployee> getDataEmployee(Integer employeeId) {
        return restService.getDataEmployee(employeeId);
    }

    /**
     * The pointId string is forwarded as given to restService.getSuccess.
     */
    public Observable<DataResponseClaim> getSuccess(String pointId) {
        return restService.getSuccess(pointId);
    }

    /**
     * Despite the getter name, this sends a request body through restService.makeDailyPoint and
     * returns the DataDailyPoint it emits.
     */
    public Observable<DataDailyPoint> getDailyPoint(DataBodyDailyPoint dataBodyDailyPoint) {
        return restService.makeDailyPoint(dataBodyDailyPoint);
    }

    /**
     * From here the identity and permit lookups go to sidService instead of restService.
     */
    public Observable<DataSid> getDataSidBySidCode(final String sidCode) {
        return sidService.getDataSidBySidCode(sidCode);
    }

    public Observable<DataSIDNew> getDataSidNewBySidCode(String sidCode) {
        return sidService.getDataSidNewBySidCode(sidCode);
    }

    public Observable<DataPhoto> getDataPhotoBySidCode(final String sidCode) {
        return sidService.getDataPhotoBySidCode(sidCode);
    }

    /**
     * These three lookups return untyped maps from three separate sidService endpoints, so callers
     * must read keys and cast values themselves.
     */
    public Observable<Map<String, Object>> getSid1(final String dataSid) {
        return sidService.getSidRest1(dataSid);
    }

    public Observable<Map<String, Object>> getSid2(final String dataSid) {
        return sidService.getSidRest2(dataSid);
    }

    public Observable<Map<String, Object>> getSid3(final String dataSid) {
        return sidService.getSidRest3(dataSid);
    }

    /**
     * The expands array is forwarded as given, so the caller picks which related data is
     * requested.
     */
    public Observable<DataEmployeeInfo> getDataEmployeeInfo(final String sidCode, final String[] expands) {
        return sidService.getDataEmployeeInfo(sidCode, expands);
    }

    /**
     * The isActive flag and the includes array are forwarded together with the sid code,
     * unchanged.
     */
    public Observable<List<DataAssignments>> getAssignments(final String sidCode, final boolean isActive, final String[] includes) {
        return sidService.getAssignments(sidCode, isActive, includes);
    }

    public Observable<DataResultRfid> getDataPermit(final String idCard) {
        return sidService.getDataPermit(idCard);
    }

    public Observable<DataWorkingPermit> getWorkingPermit(String sidCode) {
        return sidService.getWorkingPermit(sidCode);
    }

    /**
     * The contractor id, privilege code and count-include array reach sidService in the same order
     * they arrive here.
     */
    public Observable<List<DataPic>> getDataPic(Integer contractorId, String prigilageCode, String[] includedCount) {
        return sidService.getDataPic(contractorId, prigilageCode, includedCount);
    }

    public Observable<List<DataChecklist>> getChecklists(boolean active) {
        return sidService.getChecklists(active);
    }

    /**
     * All five filters are forwarded as given, including null values; this method does not decide
     * how nulls are treated.
     */
    public Observable<List<DataUnit>> getDataUnit(Integer siteId, Integer statusId, String hullNumber, String sidCode, String[] includes) {
        return sidService.getDataUnit(siteId, statusId, hullNumber, sidCode, includes);
    }

    public Observable<DataPermitUnit> getPermitUnit(String unitId) {
        return sidService.getPermitUnit(unitId);
    }

    public Observable<List<DataCommissioningRegister>> getDataCommissioningRegister(String unitId) {
        return sidService.getDataCommissioningRegister(unitId);
    }

    public Observable<List<DataCommissioningResult>> getDataCommissioningByTask(String taskName, Integer siteId, Integer picId, String[] includes) {
        return sidService.getDataCommissioningByTask(taskName, siteId, picId, includes);
    }

    public Observable<List<DataCommissioningResult>> getDataMonitoringByTask(Integer siteId, Integer[] companyId, String[] includes) {
        return sidService.getDataMonitoringByTask(siteId, companyId, includes);
    }

    public Observable<List<DataCommissioningResult>> getCalendarCommissioning(Integer siteId, Integer picId, Integer statusId, String[] include) {
        return sidService.getCalendarCommissioning(siteId, picId, statusId, include);
    }

    /**
     * Returns only the raw Retrofit Response with no body, so callers judge success from its
     * status, for example with isSuccessful().
     */
    public Observable<Response<Void>> submitDataCommissioning(String taskId, DataBodyCommissioning dataBody) {
        return sidService.submitDataCommissioning(taskId, dataBody);
    }

    /**
     * The only call that goes through signalService; it sends the notification body and returns
     * the signal result.
     */
    public Observable<DataResultSignal> createNotification(DataBodySignal dataBodySignal) {
        return signalService.createNotification(dataBodySignal);
    }

    /**
     * Two different detail endpoints for the same observation id; they return different response
     * types.
     */
    public Observable<ObservasiDetailMobileReponse> getObservationDetail(Integer observationid) {
        return restService.getObservationDetail(observationid);
    }

    public Observable<CarObservasiApi> getObservationDetailById(Integer observationid) {
        return restService.getObservationDetailById(observationid);
    }

    public Observable<DataAuth> deleteToken(String userid) {
        return restService.deleteToken(userid);
    }

    /**
     * Coaching data comes from two services: result and topic-detail queries use coachingService,
     * while coachee and monitoring-topic lists use restService.
     */
    public Observable<List<DataResultCoaching>> getDataCoachingResult(Integer userId, String[] includes) {
        return coachingService.getDataCoachingResult(userId, includes);
    }

    public Observable<List<DataEmployeeCoaching>> getDataCoachee(Integer coacheeLeadId) {
        return restService.getDataCoachee(coacheeLeadId);
    }

    /**
     * The "New" variant takes an employee id where the older call takes a coachee lead id; both go
     * to restService.
     */
    public Observable<List<DataEmployeeCoaching>> getDataCoacheeNew(Integer employeeId) {
        return restService.getDataCoacheeNew(employeeId);
    }

    public Observable<List<DataMonitoringTopic>> getDataMonitoringTopic(Integer coacheeId, Integer coacheeLeadId) {
        return restService.getDataMonitoringTopic(coacheeId, coacheeLeadId);
    }

    public Observable<List<DataMonitoringTopic>> getDataMonitoringTopicNew(Integer coacheeId, Integer coacheeLeadId) {
        return restService.getDataMonitoringTopicNew(coacheeId, coacheeLeadId);
    }

    /**
     * The facet array is passed as the last argument, after the three ids, in the same order
     * coachingService expects.
     */
    public Observable<List<DataResultCoaching>> getDataTopicDetail(Integer coacheeId, Integer coacheeLeadId, Integer coachingCategoryId, String[] facet) {
        return coachingService.getDataTopicDetail(coacheeId, coacheeLeadId, coachingCategoryId, facet);
    }

    /**
     * Both monitoring calls share the same two parameters but hit different restService endpoints.
     */
    public Observable<List<DataMonitoring>> getMonitoringAreaPja(Integer groupId, String monitoringPerminId) {
        return restService.getMonitoringAreaPja(groupId, monitoringPerminId);
    }

    public Observable<List<DataMonitoring>> getMonitoringTasklist(Integer groupId, String monitoringPerminId) {
        return restService.getMonitoringTasklist(groupId, monitoringPerminId);
    }

    /**
     * Reads one configuration entry by key from restService.
     */
    public Observable<DataConfig> getConfig(String key) {
        return restService.getConfig(key);
    }

    public Observable<List<DataNotification>> getLatestNotification(String employeeId, String dataContent) {
        return restService.getLatestNotification(employeeId, dataContent);
    }

    /**
     * Sends all the notification ids in one call and returns a DataCount.
     */
    public Observable<DataCount> readNotification(List<Integer> ids) {
        return restService.readNotification(ids);
    }

    /**
     * The caller builds the multipart part; this method only forwards it and returns the raw
     * ResponseBody.
     */
    public Observable<ResponseBody> uploadFile(MultipartBody.Part photo) {
        return restService.uploadFile(photo);
    }

    /**
     * Gamification calls go to gamificationService. The claimable array is forwarded unchanged.
     */
    public Observable<List<GameInventory>> getInventoryByUserId(String userId, String[] claimable) {
        return gamificationService.getInventoryByUserId(userId, claimable);
    }

    /**
     * Always passes false and a one-element include array of "metric". Only the user id can vary.
     */
    public Observable<List<GameReward>> getRewardByUserId(String userId) {
        return gamificationService.getRewardByUsernameAndNotClaimed(userId, false, new String[]{"metric"});
    }

    /**
     * Adds fixed includes "metric" and "metricItem", a fixed sort of "-date", and the fixed
     * integers 100 and 0 after the caller's keys. Callers cannot change those two numbers.
     */
    public Observable<List<GameReward>> getRewardByLimitOffset(String userId, String[] keys) {
        return gamificationService.getRewardByLimitOffset(userId, new String[]{"metric", "metricItem"}, keys, new String[]{"-date"}, 100, 0);
    }

    /**
     * The query map is built by the caller and passed through unchanged, so its keys must match
     * what the service expects.
     */
    public Observable<List<GameLeaderboardHistoryItem>> getLeaderboardHistoryItem(Map<String, Object> map) {
        return gamificationService.getLeaderboardHistoryItem(map);
    }

    public Observable<List<LeaderboardSet>> getActiveLeaderboards() {
        return gamificationService.getActiveLeaderboards();
    }

    /**
     * Report queries go to reportService, again with caller-built maps.
     */
    public Observable<List<HazardAndInspection>> getHazardAndInspectionReport(Map<String, Object> map) {
        return reportService.getHazardAndInspectionReport(map);
    }

    public Observable<List<Observation>> getObservationReport(Map<String, Object> map) {
        return reportService.getObservationReport(map);
    }

    /**
     * The register id and the keys array are forwarded unchanged.
     */
    public Observable<Observation> getObservationReportDetail(Integer carRegisterId, String[] keys) {
        return reportService.getObservationReportDetail(carRegisterId, keys);
    }

    /**
     * The task list id is passed as a String here, unlike the Integer ids used by the workflow
     * calls.
     */
    public Observable<DataTaskList> getDocumentById(String tasklistId) {
        return restService.getDocumentById(tasklistId);
    }

    public Observable<List<Company>> getDataCompany() {
        return restService.getDataCompany();
    }

    /**
     * Calls sidService.getDataEmployee. This is a different method from the getDataEmployee above,
     * which uses restService and returns a single DataEmployee.
     */
    public Observable<List<Employee>> getDataEmployeeList(Integer companyId, String[] keys) {
        return sidService.getDataEmployee(companyId, keys);
    }

    public Observable<List<DataWorkingType>> getDataWorkingType() {
        return sidService.getDataWorkingType();
    }

    /**
     * Always adds "sortOrder" as the third argument, so lookups are requested with that fixed sort
     * value.
     */
    public Observable<List<DataLookUp>> getLookUp(String parentCode, Boolean isActive) {
        return restService.getLookUp(parentCode,isActive,"sortOrder");
    }

    public Observable<List<DataCategoryRecord>> getBeRecordCategory(Boolean isActive) {
        return sidService.getBeRecordCategory(isActive);
    }

    /**
     * Returns DataCategoryRecord lists even though the name says type; the V2 call below returns
     * DataTypeRecord.
     */
    public Observable<List<DataCategoryRecord>> getBeRecordType(Integer employeeID, Integer subCategoryID, Boolean isActive) {
        return sidService.getBeRecordType(employeeID, subCategoryID, isActive);
    }

    /**
     * Passes null as the first argument, so no employee id is sent, then the sub category, flag
     * and keys.
     */
    public Observable<List<DataTypeRecord>> getBeRecordTypeV2(Integer subCategoryID, Boolean isActive, String[] keys) {
        return sidService.getBeRecordTypeV2(null, subCategoryID, isActive, keys);
    }

    public Observable<List<DataGoldenRule>> getGoldenRule() {
        return restService.getGoldenRule();
    }

    public Observable<List<DataIncidentCase>> getIncidentCase() {
        return restService.getIncidentCase();
    }

    public Observable<SendBodyOAK> createOAKReport(SendBodyOAK sendBodyOAK) {
        return restService.createOAKReport(sendBodyOAK);
    }

    /**
     * Joins the keys into one comma-separated string before calling the service; for example,
     * ["a", "b"] becomes "a,b". The detail call below passes its keys as an array instead.
     */
    public Observable<List<DocumentBodyOAK>> getHistoryOAKReport(Integer employeeId, String[] keys, String sort) {
        return restService.getHistoryOAKReport(employeeId, Stream.of(keys).collect(Collectors.joining(",")), sort);
    }

    public Observable<List<DocumentBodyOAK>> getDetailOAKReport(final Integer id, final String[] keys) {
        return restService.getDetailOAKReport(id, keys);
    }

    public Observable<List<DataBanner>> getCampaignBanner(Integer employeeId, Boolean status) {
        return restService.getCampaignBanner(employeeId, status);
    }

    public Observable<List<DataBanner>> getCampaignBannerById(Integer bannerId) {
        return restService.getCampaignBannerById(bannerId);
    }

    public Observable<List<DataContent>> getCampaignContent(Integer bannerId, String[] keys, String sort) {
        return restService.getCampaignContent(bannerId, keys, sort);
    }

    /**
     * Always adds "AKTIF" as the fourth argument after the caller's include array and sort.
     */
    public Observable<List<DataContent>> getRelatedContent(Integer categoryId, String[] include, String sort) {
        return restService.getRelatedContent(categoryId, include, sort, "AKTIF");
    }

    public Observable<List<DataContent>> getCampaignContentById(Integer id, String[] keys) {
        return restService.getCampaignContentById(id, keys);
    }

    public Observable<List<Comment>> getCampaignComment(Integer bacId, String[] keys, String sort) {
        return restService.getCampaignComment(bacId, keys, sort);
    }

    /**
     * Like and comment calls return Completable, so callers get only completion or error, with no
     * response body.
     */
    public Completable isLikeContent(Integer id, Integer employeeId, Boolean isLike) {
        return restService.isLikeContent(id, employeeId, isLike);
    }

    public Completable addCommentContent(Integer id, Integer employeeId, String comment) {
        return restService.addCommentContent(id, employeeId, comment);
    }

    /**
     * BeRecord calls go to sidService. Creation returns the registered record as the service emits
     * it.
     */
    public Observable<BeRecordRegister> createBeRecord(BeRecordRegister beRecordRegister) {
        return sidService.createBeRecord(beRecordRegister);
    }

    /**
     * Forwards both truePicId and picId; only the final three parameters are declared final.
     */
    public Observable<List<BeRecordTasklist>> getTasklistBeRecord(final String taskName, final Integer siteId, Integer truePicId, final Integer picId, final String[] include) {
        return sidService.getTasklistBeRecord(taskName, siteId, truePicId, picId, include);
    }

    /**
     * Like the commissioning submit, returns a bodiless Response whose status code shows the
     * outcome.
     */
    public Observable<Response<Void>> submitDataBeRecord(String tasklistId, DataBodyBeRecord bodyBeRecord) {
        return sidService.submitDataBeRecord(tasklistId, bodyBeRecord);
    }

    public Observable<List<BeRecordProfile>> getBeRecordBySidCode(String sidCode, String[] keys) {
        return sidService.getBeRecordBySidCode(sidCode, keys);
    }

    public Observable<BeRecordTasklistResponse> updateTaskBeRecord(BeRecordTasklist data) {
        return sidService.updateTaskBeRecord(data);
    }

    /**
     * The company id is a String here, with the status id and expand array passed alongside it.
     */
    public Observable<List<DataListSIBMaster>> getSIBMaster(String companyId, Integer statusId, String[] expand) {
        return sidService.getSIBMaster(companyId, statusId, expand);
    }

    public Observable<List<DataSIBRegister>> getSIBRegister(final String sibId, final String siteId, final String[] mInclude, final String[] qInclude) {
        return sidService.getSIBRegister(sibId, siteId, mInclude, qInclude);
    }

    /**
     * Builds a query map instead of passing separate arguments. Each Integer is converted with
     * toString, so a null siteId, locationId or detailLocationId throws NullPointerException
     * before any request exists. "filter[default]" is always "true", and sibTypeId is sent as the
     * "expand" value. For siteId 3, locationId 7 and detailLocationId 9, the map holds "3", "7",
     * "9", "true" and the given sibTypeId.
     */
    public Observable<List<DataSIBRegister>> getSibRegisterDefaultForOak(Integer siteId, Integer locationId, Integer detailLocationId, String sibTypeId) {
        Map<String, String> queries = new HashMap<>();
        queries.put("filter[site.id]",siteId.toString());
        queries.put("filter[lokasi.id]",locationId.toString());
        queries.put("filter[detailLokasi.id]",detailLocationId.toString());
        queries.put("filter[default]","true");
        queries.put("expand",sibTypeId);
        return sidService.getSibRegister(queries);
    }

    /**
     * The two vaccine submits take different body types and return different result types.
     */
    public Observable<DataResult> sendDataVaccine(BodyInputVaccine data) {
        return sidService.sendDataVaccine(data);
    }

    public Observable<DataResultVaccine> sendDataVaccineWithID(DataVaccine data) {
        return sidService.sendDataVaccineWithID(data);
    }

    public Observable<List<DataVaccine>> getListVaccineById(Integer id) {
        return sidService.getListVaccineById(id);
    }

    /**
     * Returns the raw ResponseBody from the delete call; nothing is parsed here.
     */
    public Observable<ResponseBody> deleteVaccineDataById(Integer id) {
        return sidService.deleteVaccineDataById(id);
    }

    public Observable<DataVaccine> getDataVaccineById(Integer id) {
        return sidService.getDataVaccineById(id);
    }

    /**
     * Survey calls go to sidService with their ids and keys forwarded unchanged.
     */
    public Observable<List<DataSurvey>> getSurveyByEmployeeId(Integer id, String[] keys) {
        return sidService.getSurveyByEmployeeId(id, keys);
    }

    public Observable<List<DataQuestionSurvey>> getSurveyQuestionByIdSurvey(Integer surveyVersionId) {
        return sidService.getSurveyQuestionByIdSurvey(surveyVersionId);
    }

    public Observable<List<DataValue>> getValueQuestionSurvey(final Integer questionId, final String[] keys) {
        return sidService.getValueQuestionSurvey(questionId, keys);
    }

    /**
     * Returns the submitted register as the service emits it.
     */
    public Observable<DataSurveyRegister> submitBeSurvey(DataSurveyRegister data) {
        return sidService.submitBeSurvey(data);
    }

    public Observable<List<DataSplashScreen>> getSplashScreen() {
        return restService.getSplashScreen();
    }

    /**
     * Sends the offline JSON wrapper and returns whatever restService emits back.
     */
    public Observable<DataOfflineJson> sendDataJsonOffline(DataOfflineJson dataJson) {
        return restService.sendDataJsonOffline(dataJson);
    }

    /**
     * Always adds the sort value "-id" after the caller's keys.
     */
    public Observable<List<BeEnviroData>> getDataRiwayatBeEnviro(Integer employeeId, String[] keys) {
        return restService.getDataRiwayatBeenviro(employeeId, keys, "-id");
    }

    public Observable<List<DataCategory>> getDataCategoryBeEnviro() {
        return restService.getDataCategory();
    }

    public Observable<List<DataPeriode>> getDataPeriodeBeEnviro() {
        return restService.getDataPeriode();
    }

    public Observable<List<Site>> getDataSite() {
        return restService.getDataSite();
    }

    /**
     * This overload filters items by category and an active flag.
     */
    public Observable<List<DataItem>> getDataItemBeEnviro(Integer categoryId, boolean isActive) {
        return restService.getDataItem(categoryId, isActive);
    }

    /**
     * This overload looks up items by parent. It always passes two true flags and a fixed
     * four-path include list covering the parent and item attributes.
     */
    public Observable<List<DataItem>> getDataItemBeEnviro(Integer subCategoryId) {
        return restService.getDataItemReportByParent(
                subCategoryId,
                true,
                true,
                new String[]{
                        "parent",
                        "itemAttributes.reportAttribute.properties",
                        "itemAttributes.reportAttribute.values",
                        "itemAttributes.periods",
                }
        );
    }

    /**
     * Always requests the "header" include on top of the four ids.
     */
    public Observable<List<DataItemMonitoring>> getDataItemMonitoring(Integer categoryId, Integer itemId, Integer siteId, Integer reportId) {
        return restService.getDataItemMonitoring(categoryId,itemId,siteId,reportId,new String[]{"header"});
    }

    public Observable<List<DataFormBeEnviroDinamis>> getDataFormDinamis(Integer itemId, Boolean includeAttribute, Boolean includeMonitoringAttribute, String[] keys) {
        return restService.getDataFormDinamis(itemId, includeAttribute, includeMonitoringAttribute, keys);
    }

    /**
     * The two createBeenviro overloads are chosen by the argument's static type. Both log the
     * body's toString with the "coba" tag at debug level and then send it to the same restService
     * method name.
     */
    public Observable<DataResultBeenviro> createBeenviro(SubmitData dataBeenviro) {
        Log.d("coba", "createBeenviro: " + dataBeenviro);
        return restService.createBeEnviro(dataBeenviro);
    }

    public Observable<DataResultBeenviro> createBeenviro(EnviroReport dataBeenviro) {
        Log.d("coba", "createBeenviro: " + dataBeenviro);
        return restService.createBeEnviro(dataBeenviro);
    }

    /**
     * Builds a filter map for reports with period code "d", sorted by "-id". All four Integer
     * arguments are converted with toString, so a null in any of them throws NullPointerException.
     */
    public Observable<List<EnviroReport>> getLatestEnviroReportDaily(Integer periodId, Integer itemId, Integer siteId, Integer categoryId) {
        Map<String, String> data = new HashMap<>();
        data.put("filter[site.id]",siteId.toString());
        data.put("filter[category.id]",periodId.toString());
        data.put("filter[item.id]",itemId.toString());
        data.put("filter[enviroMasterQualityStandard.header.id]",categoryId.toString());
        data.put("filter[period.code]","d");
        data.put("sort","-id");

        return restService.findEnviroReportDaily(data);
    }

    /**
     * Looks up existing enviro reports for one site, category, item, quality-standard header and
     * period, formatting the dates with a new SimpleDateFormat on each call. That keeps each
     * concurrent call on its own formatter, since SimpleDateFormat is not thread-safe. The pattern
     * gives year-month-day, a literal T, the time with milliseconds, and the device's default-zone
     * offset such as +0700.
     */
    public Observable<List<EnviroReport>> getEnviroReportExist(Integer categoryId, Integer itemId, Integer siteId, Integer periodId,
                                                               Date startDate, Date endDate, Integer itemMonitoringId) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        Map<String, String> data = new HashMap<>();
        data.put("filter[site.id]",siteId.toString());
        data.put("filter[category.id]",categoryId.toString());
        data.put("filter[item.id]",itemId.toString());
        data.put("filter[enviroMasterQualityStandard.header.id]",itemMonitoringId.toString());
        data.put("filter[period.id]",periodId.toString());
        // A null endDate sends one exact "collectionDate" filter; otherwise start and end bounds
        // are sent. startDate must be non-null in both branches because it is always formatted.
        if (endDate == null) {
            data.put("filter[collectionDate]",fmt.format(startDate));
        } else {
            data.put("filter[collectionDateStart]",fmt.format(startDate));
            data.put("filter[collectionDateEnd]",fmt.format(endDate));
        }
        // "filter[collectionDateYear]" is sent as "true" whichever date branch ran above.
        data.put("filter[collectionDateYear]","true");
        data.put("sort","-id");
        return restService.findEnviroReportDaily(data);
    }

    /**
     * Uses the same five id filters, year flag and "-id" sort as getEnviroReportExist but sends no
     * date filter, and reaches the same restService endpoint.
     */
    public Observable<List<EnviroReport>> getEnviroReportPreviousExist(Integer categoryId, Integer itemId, Integer siteId, Integer periodId,
            Integer itemMonitoringId) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        Map<String, String> data = new HashMap<>();
        data.put("filter[site.id]",siteId.toString());
        data.put("filter[category.id]",categoryId.toString());
        data.put("filter[item.id]",itemId.toString());
        data.put("filter[enviroMasterQualityStandard.header.id]",itemMonitoringId.toString());
        data.put("filter[period.id]",periodId.toString());
        data.put("filter[collectionDateYear]","true");
        data.put("sort","-id");
        return restService.findEnviroReportDaily(data);
    }

    /**
     * Passes one "expand" string built from two joined literals. The leading comma on the second
     * literal keeps "status" and "period" apart, so dropping it would merge them into one path.
     */
    public Observable<EnviroReport> findEnviroReportById(Integer reportId) {
        Map<String, String> param = new HashMap<>();
        param.put("expand", "site,category,item,enviroMasterQualityStandard,status"+
                ",period,details.subItem,details.values.attribute.properties,details.values.attribute.values,latestHistory.user");
        return restService.findEnviroReportById(reportId, param);
    }

    /**
     * Always filters to "REPORT" pics, with both the detail and the pic marked active, and expands
     * the pic's process, category, item, periods, employee and sites.
     */
    public Observable<List<DataEnviroPicDetail>> getEnviroPicDetailReport(Integer employeeId) {
        Map<String, String> data = new HashMap<>();
        data.put("filter[enviroPic.type]","REPORT");
        data.put("filter[employee.id]",employeeId.toString());
        data.put("filter[isActive]","true");
        data.put("filter[enviroPic.isActive]","true");
        data.put("expand","enviroPic.process,enviroPic.category,enviroPic.item,enviroPic.periods,employee,sites");

        return restService.getEnviroPicDetail(data);
    }

    /**
     * Each id list is mapped with toString and joined with commas; for example, siteIds [3, 5]
     * becomes "3,5". An empty list still adds its key, with an empty joined value. The process
     * definition key, expand and "-id" sort are fixed.
     */
    public Observable<List<EnviroReportTaskResult>> getEnviroReportTasklist(Integer userId, List<String> groups, List<Integer> siteIds,
                                                                            List<Integer> categoryIds, List<Integer> itemIds) {
        Map<String, String> data = new HashMap<>();
        data.put("filter[site.ids]",Stream.of(siteIds).map(Object::toString).collect(Collectors.joining(",")));
        data.put("filter[category.ids]",Stream.of(categoryIds).map(Object::toString).collect(Collectors.joining(",")));
        data.put("filter[item.ids]",Stream.of(itemIds).map(Object::toString).collect(Collectors.joining(",")));
        data.put("userId",userId.toString());
        // groups are Strings already, so they are joined without a map step.
        data.put("groups",Stream.of(groups).collect(Collectors.joining(",")));
        data.put("process_definition_key","enviro_report_process");
        data.put("expand","enviroPic.process,site,category,item,status,enviroMasterQualityStandard,period");
        data.put("sort","-id");
        return restService.getEnviroReporTasklist(data);
    }

    /**
     * Both task submits return a bodiless Response. The first pairs a task id with a result body,
     * while the revise call sends only the task result.
     */
    public Observable<Response<Void>> submitDataEnviroReportTask(String id, EnviroReportSubmitTask result) {
        return restService.submitDataEnviroReportTask(id, result);
    }

    public Observable<Response<Void>> submitDataReviseEnviroReportTask(EnviroReportTaskResult data) {
        return restService.submitReviseEnviroReportTask(data);
    }

    /**
     * The one-argument overload passes just the employee id. The six-argument overload builds a
     * map instead.
     */
    public Observable<List<BegemsSelfSocializationQuiz>> getQuiz(Integer employeeId) {
        return restService.getQuiz(employeeId);
    }

    /**
     * Builds quiz filters with a new yyyy-MM-dd formatter on each call. employeeId is always
     * required and converted with toString, so null throws NullPointerException.
     */
    public Observable<List<BegemsSelfSocializationQuiz>> getQuiz(Integer employeeId, String notYet, String kuis, String name, Date startDate, Date endDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, String> post = new HashMap<>();
        post.put("employeeId", employeeId.toString());
        // StringUtils.isNotBlank skips null, empty and whitespace-only strings, so those leave the
        // filter out instead of sending an empty value.
        if (StringUtils.isNotBlank(notYet)) {
            post.put("status", notYet);
        }
        if (StringUtils.isNotBlank(kuis)) {
            post.put("filter[quizType]", kuis);
        }
        if (StringUtils.isNotBlank(name)) {
            post.put("filter[nameQuiz]", name);
        }
        // Dates get comparison prefixes: the start date is sent as "[GE]" followed by the
        // formatted date, and the end date as "[LE]" followed by it, so each bound is added only
        // when given.
        if (startDate != null) {
            post.put("filter[startDate]", ("[GE]" + dateFormat.format(startDate)));
        }
        if (endDate != null) {
            post.put("filter[endDate]", ("[LE]" + dateFormat.format(endDate)));
        }

        return restService.getQuiz(post);
    }

    /**
     * Follows the same optional-filter rules as getQuiz, but puts the filters under the result's
     * "quiz." fields, filters the employee through "filter[employee.id]" and always expands
     * "quiz".
     */
    public Observable<List<BegemsSelfSocializationQuizResult>> getQuizResultHistory(Integer employeeId,
                                                                                    String notYet,
                                                                                    String kuis,
                                                                                    String name,
                                                                                    Date startDate,
                                                                                    Date endDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, String> post = new HashMap<>();
        post.put("filter[employee.id]", employeeId.toString());
        post.put("expand", "quiz");
        if (StringUtils.isNotBlank(notYet)) {
            post.put("filter[status]", notYet);
        }
        if (StringUtils.isNotBlank(kuis)) {
            post.put("filter[quiz.quizType]", kuis);
        }
        if (StringUtils.isNotBlank(name)) {
            post.put("filter[quiz.nameQuiz]", name);
        }
        if (startDate != null) {
            post.put("filter[quiz.startDate]", ("[GE]" + dateFormat.format(startDate)));
        }
        if (endDate != null) {
            post.put("filter[quiz.endDate]", ("[LE]" + dateFormat.format(endDate)));
        }
        return restService.getQuizResultHistory(post);
    }


    /**
     * Every start request carries the fixed platform "MOBILE" and expands answers, employee and
     * quiz. Both ids are required, since toString is called on each.
     */
    public Observable<BegemsSelfSocializationQuizResult> startQuiz(Integer employeeId, Integer quizId) {
        Map<String, String> post = new HashMap<>();
        post.put("employeeId", employeeId.toString());
        post.put("quizId", quizId.toString());
        post.put("platform","MOBILE");
        post.put("expand","details.answers,employee,quiz");
        return restService.startQuiz(post);
    }

    /**
     * Returns the submit response as an untyped map.
     */
    public Observable<Map<String, Object>> submitQuiz(BegemsSelfSocializationQuizResult quizResult) {
        return restService.submitQuiz(quizResult);
    }

    /**
     * The unfiltered history overload sends a plain "employeeId" key rather than the
     * "filter[employee.id]" key used above, expands answers and quiz, and sorts by "-id".
     */
    public Observable<List<BegemsSelfSocializationQuizResult>> getQuizResultHistory(Integer employeeId) {
        Map<String, String> post = new HashMap<>();
        post.put("employeeId", employeeId.toString());
        post.put("expand", "details.answers,quiz");
        post.put("sort", "-id");

        return restService.getQuizResultHistory(post);
    }

    /**
     * Asks for active lookups under parent code "BEGEMS_DOCUMENT_TYPE", ordered by "sortOrder".
     */
    public Observable<List<BegemsJenisDokumenItem>> getJenisDokumen() {
        Map<String, String> post = new HashMap<>();
        post.put("filter[parent.code]","BEGEMS_DOCUMENT_TYPE");
        post.put("filter[isActive]","true");
        post.put("sort","sortOrder");
        return restService.getBegemsJenisDokumen(post);
    }

    /**
     * Same shape as getJenisDokumen but with parent code "BEGEMS_ACTIVITY".
     */
    public Observable<List<BegemsKategoriItem>> getBegemsKategori() {
        Map<String, String> post = new HashMap<>();
        post.put("filter[parent.code]","BEGEMS_ACTIVITY");
        post.put("filter[isActive]","true");
        post.put("sort","sortOrder");
        return restService.getBegemsKategori(post);
    }

    /**
     * Unlike the two lookups above, the map holds an Integer and a Boolean rather than strings, so
     * how they are written into the request is left to restService.
     */
    public Observable<List<BegemsKategoriItem>> getBegemsSubKategori(Integer parentKategori) {
        Map<String, Object> post = new HashMap<>();
        post.put("filter[parent.id]",parentKategori);
        post.put("filter[isActive]",true);
        post.put("sort","sortOrder");
        return restService.getBegemsSubKategori(post);
    }

    public Observable<List<BegemsDepartemenItem>> getBegemsDepeartemen() {
        return restService.getBegemsDepartemen();
    }

    /**
     * Sends a single long expand list covering the document's department, status, type, details,
     * routings, related documents and change content.
     */
    public Observable<LibraryDocument> getDetailLibrary(Integer id) {
        Map<String,Object> post = new HashMap<>();
        post.put("expand","department,status,documentType,detail,detail.detailLookups,detail.relatedDocs,publishDestination,detail.detailRoutings,detail.relatedDocs.begemsDocument,detail.detailLookups.lookup1,detail.changeContent");
        return restService.getBegemsDetailLibrary(id, post);
    }

    /**
     * Filters library documents by parent id, passed as an Integer object, with a shorter expand
     * list than the detail call.
     */
    public Observable<List<LibraryDocument>> getHistoryDocument(Integer refId) {
        Map<String,Object> post = new HashMap<>();
        post.put("expand","department,status,documentType,detail.detailLookups.lookup1");
        post.put("filter[parent.id]",refId);
        return restService.getBegemsLibrary(post);
    }

    /**
     * The ids are joined behind one "[EQ]" prefix; for example, [4, 7] becomes "[EQ]4,7". The
     * status filter and "-id" sort are fixed.
     */
    public Observable<List<LibraryDocument>> getLibraryDocument(List<Integer> SubCategoryId) {
        Map<String,Object> post = new HashMap<>();
        post.put("expand","detail.detailLookups.lookup1");
        post.put("filter[detail.detailLookups.lookupId1]","[EQ]" + Stream.of(SubCategoryId).map(Object::toString).collect(Collectors.joining(",")));
        post.put("filter[status.id]","[EQ]13005");
        post.put("sort","-id");
        return restService.getBegemsLibrary(post);
    }

    /**
     * Sends only an expand of "detail" and the "-id" sort, with no filter.
     */
    public Observable<List<LibraryDocument>> getListFilterDocument () {
        Map<String,Object> post = new HashMap<>();
        post.put("expand","detail");
        post.put("sort","-id");
        return restService.getBegemsLibrary(post);
    }

    /**
     * Sends only the fixed status filter and the "-id" sort, with no expand.
     */
    public Observable<List<LibraryDocument>> getFilterLibrary() {
        Map<String,Object> post = new HashMap<>();
        post.put("filter[status.id]","[EQ]13005");
        post.put("sort","-id");
        return restService.getBegemsLibrary(post);
    }

    /**
     * Each optional filter is added only when present. The String and List arguments must be
     * non-null because isEmpty is called on each of them, while idDepartmen alone is checked
     * against null.
     */
    public Observable<List<LibraryDocument>> getListFilterLibarary (String namaDokumen, String noDokumen, Integer idDepartmen, List<String> idTypeDocument, List<String> years, List<String> subKategori, List<String> kataKunci, String searchText) {
        Map<String,Object> post = new HashMap<>();
        post.put("expand","detail.detailLookups.lookup1");
        if (!namaDokumen.isEmpty()) {
            post.put("filter[name]",namaDokumen);
        }
        if (!noDokumen.isEmpty()){
            post.put("filter[no]",noDokumen);
        }
        if (idDepartmen != null) {
            post.put("filter[department.id]",idDepartmen);
        }
        // List filters are joined with commas. Document type, sub category and keyword values get
        // an "[EQ]" prefix, but years are sent without one.
        if (!idTypeDocument.isEmpty()) {
            post.put("filter[documentType]","[EQ]" + Stream.of(idTypeDocument).map(Object::toString).collect(Collectors.joining(",")));
        }
        if (!years.isEmpty()) {
            post.put("filter[year]",Stream.of(years).map(Object::toString).collect(Collectors.joining(",")));
        }
        if (!subKategori.isEmpty()) {
            post.put("filter[detail.detailLookups.lookupId1]","[EQ]" + Stream.of(subKategori).map(Object::toString).collect(Collectors.joining(",")));
        }
        if (!kataKunci.isEmpty()) {
            post.put("filter[keyword]","[EQ]" + Stream.of(kataKunci).map(Object::toString).collect(Collectors.joining(",")));
        }
        if (!searchText.isEmpty()) {
            post.put("filter[search]","[EQ]" + searchText);
        }
        // The sort and both status filters are added after the optional ones, so they are always
        // present whatever else is given.
        post.put("sort","-id");
        post.put("filter[status.id]","[EQ]13005");
        post.put("filter[status.id.ne]","[EQ]13006");
        return restService.getFilterBegemsLibrary(post);
    }

    /**
     * Returns the feedback submit response as an untyped map.
     */
    public Observable<Map<String, Object>> submitUmpanBalik(BegemsUmpanBalik data) {
        return restService.submitUmpanBalik(data);
    }

    /**
     * Filters feedback by employee, sorts by "-id", and expands the document detail chain along
     * with status, creator, company, content, employee, position and approver.
     */
    public Observable<List<BegemsListUmpanBalik>> getListBegemsUmpanBalik(Integer employeeId) {
        Map<String,Object> post = new HashMap<>();
        post.put("sort","-id");
        post.put("filter[employee.id]",employeeId);
        post.put("expand","begemsDocumentDetail,begemsDocumentDetail.begemsDocument,begemsDocumentDetail.begemsDocument.documentType,begemsDocumentDetail.begemsDocument.department,status,createdByEmployee,company,content,employee,position,approvalBy");
        return restService.getListUmpanBalik(post);
    }

    public Observable<DataHelpdesk> getDataHelpdesk() {
        return restService.getDataHelpdesk();
    }

    /**
     * employeeId and startDate are always put into the map, even when null.
     */
    public Observable<List<DataPjaCoverage>> getPjaCoverage(Integer userId, String startDate, String endDate) {
        Map<String,Object> post = new HashMap<>();
        post.put("employeeId",userId);
        post.put("startDate",startDate);
        // endDate is sent only when it is not null, empty or whitespace, so leaving it blank lets
        // the query run without an end bound.
        if (StringUtils.isNotBlank(endDate)) {
            post.put("endDate",endDate);
        }
        return restService.getPjaCoverage(post);
    }
}

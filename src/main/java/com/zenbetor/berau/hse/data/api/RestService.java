/*
 * Declares the app's backend HTTP calls as a Retrofit interface. Retrofit generates the
 * implementation, and each method turns its path, @Path values, @Query values and @Body object
 * into one request. Each return type is an RxJava Observable or Completable, so nothing is sent
 * until a caller subscribes, and every subscription sends its own request. Paths start with a
 * slash, so they resolve against the host of the configured base URL and drop any path that base
 * URL carries. Two roots, /beats and /beats2, sit side by side; the /beats2 list calls use
 * filter[...], expand and sort query parameters.
 */
package com.zenbetor.berau.hse.data.api;

import com.zenbetor.berau.hse.data.entity.DataActionType;
import com.zenbetor.berau.hse.data.entity.DataAuth;
import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataComment;
import com.zenbetor.berau.hse.data.entity.DataConfig;
import com.zenbetor.berau.hse.data.entity.DataCount;
import com.zenbetor.berau.hse.data.entity.DataEmployee;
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
import com.zenbetor.berau.hse.data.entity.berecord.DataIncidentCase;
import com.zenbetor.berau.hse.data.entity.campaign.Comment;
import com.zenbetor.berau.hse.data.entity.campaign.DataBanner;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;
import com.zenbetor.berau.hse.data.entity.coaching.DataCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.DataEmployeeCoaching;
import com.zenbetor.berau.hse.data.entity.coaching.DataMonitoringTopic;
import com.zenbetor.berau.hse.data.entity.detailObservation.CarObservasiApi;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataBannerMyPoint;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataBodyDailyPoint;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataDailyPoint;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataResponseClaim;
import com.zenbetor.berau.hse.data.entity.oak.DocumentBodyOAK;
import com.zenbetor.berau.hse.data.entity.oak.SendBodyOAK;
import com.zenbetor.berau.hse.data.entity.rest.ObservasiDetailMobileReponse;
import com.zenbetor.berau.hse.data.entity.v2.APIError;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;
import com.zenbetor.berau.hse.data.entity.v2.sid.Site;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit checks each method's annotations when that method is first called through the generated
 * proxy. A bad path placeholder or parameter mix therefore fails at call time, not at compile
 * time.
 */
public interface RestService {

    /**
     * The credentials object becomes the request body through whatever converter the Retrofit
     * instance was built with. With a plain Observable<T> result, a non-2xx reply reaches
     * subscribers as an error signal, not as a value.
     */
    @POST("/beats/api/mobile/login")
    Observable<DataUser> userLogin(@Body DataAuth dataAuth);

    @GET("/beats/api/removeTokenLogout/{id}")
    Observable<DataAuth> deleteToken(@Path("id") String id);

    /**
     * Uses the same URL as changeProfile. The two differ only in the body type sent and the type
     * the reply is read into, so only the body's fields tell a password change from a profile
     * change.
     */
    @POST("/beats/api/updateUserMobile/{id}")
    Observable<DataAuth> changePassword(@Path("id") String id, @Body DataAuth dataAuth);

    @POST("/beats/api/updateUserMobile/{id}")
    Observable<DataUser> changeProfile(@Path("id") String id, @Body DataUser dataUser);

    /**
     * The Integer is written into the path; for example 1 gives
     * /beats/api/MTindakanTipe/getByIsActive/1.
     */
    @GET("/beats/api/MTindakanTipe/getByIsActive/{id}")
    Observable<List<DataActionType>> getActionTypeListIsActive(@Path("id") Integer id);

    /**
     * The observation, hazard, incident and inspection submissions all post to
     * /beats/mobile/input/... and all read their reply into DataResult.
     */
    @POST("/beats/mobile/input/observasi")
    Observable<DataResult> createObservation(@Body DataObservation dataObservation);

    @POST("/beats/mobile/input/hazard")
    Observable<DataResult> createHazard(@Body DataHazard dataHazard);

    @POST("/beats/mobile/input/insiden")
    Observable<DataResult> createIncident(@Body DataIncident dataIncident);

    /**
     * Differs from getDataPhotoAction only in the fixed last path segment, so the same id produces
     * two different photo requests.
     */
    @GET("/beats/api/dokumen/getPhoto/{id}/2200")
    Observable<DataPhoto> getDataPhotoReport(@Path("id") Integer id);

    @GET("/beats/api/dokumen/getPhoto/{id}/3300")
    Observable<DataPhoto> getDataPhotoAction(@Path("id") Integer id);

    /**
     * When idKaryawan is null, Retrofit leaves the parameter out of the URL instead of sending an
     * empty value.
     */
    @GET("/beats/api/master/task/getTasklist/mobile")
    Observable<List<DataTaskList>> getTaskListByUserId(@Query("idKaryawan") Integer idKaryawan);

    /**
     * size and action go on the wire as limit and orderBy. For example, 5, 10 and a sort string
     * give ?idKaryawan=5&limit=10&orderBy=....
     */
    @GET("/beats/api/master/task/myDocuments/mobile")
    Observable<List<DataTaskList>> getDocumentByUserId(@Query("idKaryawan") Integer idKaryawan, @Query("limit") Integer size, @Query("orderBy") String action);

    /**
     * This id is a String, while the list call above takes the employee as an Integer query value.
     */
    @GET("/beats/api/master/task/myDocuments/mobile/{id}")
    Observable<DataTaskList> getDocumentById(@Path("id") String id);

    /**
     * The task workflow calls from here use the pattern {id}/{employee}. Retrofit fills the
     * placeholders by name, not by position, so swapping the two Integer arguments at a call site
     * quietly targets the wrong record.
     */
    @POST("/beats/api/master/task/rubahLaporan/{id}/{employee}")
    Observable<DataTaskListReturn> updateReport(@Path("id") Integer id, @Path("employee") Integer employee, @Body DataReport dataReport);

    /**
     * Approval is a bodiless GET. The rejection below is a POST carrying a DataComment, so only
     * the reject path sends a reason.
     */
    @GET("/beats/api/master/task/closePenyelesaian/{id}/{employee}")
    Observable<DataTaskListReturn> approveCompletion(@Path("id") Integer id, @Path("employee") Integer employee);

    @POST("/beats/api/master/task/rejectPenyelesaian/{id}/{employee}")
    Observable<DataTaskListReturn> rejectCompletion(@Path("id") Integer id, @Path("employee") Integer employee, @Body DataComment dataComment);

    /**
     * Requests the same URL as cancelReportByEscalation, so the server receives identical requests
     * from both methods.
     */
    @GET("/beats/api/master/task/cancelLaporan/{id}/{employee}")
    Observable<DataTaskListReturn> cancelReport(@Path("id") Integer id, @Path("employee") Integer employee);

    /**
     * The escalation calls split into GETs for confirming a report or an action and a POST with a
     * comment for confirming completion.
     */
    @GET("/beats/api/master/task/confirmLaporan/{id}/{employee}")
    Observable<DataTaskListReturn> confirmReportByEscalation(@Path("id") Integer id, @Path("employee") Integer employee);

    @GET("/beats/api/master/task/cancelLaporan/{id}/{employee}")
    Observable<DataTaskListReturn> cancelReportByEscalation(@Path("id") Integer id, @Path("employee") Integer employee);

    @GET("/beats/api/master/task/confirmTindakan/{id}/{employee}")
    Observable<DataTaskListReturn> confirmActionByEscalation(@Path("id") Integer id, @Path("employee") Integer employee);

    @POST("/beats/api/master/task/confirmPenyelesaian/{id}/{employee}")
    Observable<DataTaskListReturn> confirmCompletionByEscalation(@Path("id") Integer id, @Path("employee") Integer employee, @Body DataComment dataComment);

    /**
     * Reads the action types from the task path with no filter. getActionTypeListIsActive instead
     * takes the filter value in the path.
     */
    @GET("/beats/api/master/task/tindakanTipe")
    Observable<List<DataActionType>> getActionTypeList();

    @GET("/beats/api/master/task/carTindakan/{id}")
    Observable<List<DataTaskListAction>> getTaskListAction(@Path("id") Integer id);

    /**
     * The action posted and the one returned share the DataTaskListAction type.
     */
    @POST("/beats/api/master/task/saveCarTindakan")
    Observable<DataTaskListAction> createTaskListAction(@Body DataTaskListAction dataTaskListAction);

    /**
     * The proof image travels inside a DataTaskListImage body, not as multipart form data as in
     * uploadFile.
     */
    @POST("/beats/api/master/task/uploadBuktiTindakan/{id}/{employee}")
    Observable<DataTaskListAction> uploadPhotoTaskListAction(@Path("id") Integer id, @Path("employee") Integer employee,  @Body DataTaskListImage dataTaskListImage);

    /**
     * This call and removeTakListAction sit directly under /beats, not under
     * /beats/api/master/task like the neighbouring task calls.
     */
    @GET("/beats/doneTindakan/{id}/{employee}")
    Observable<DataTaskListAction> doneTaskListAction(@Path("id") Integer id, @Path("employee") Integer employee);

    @GET("/beats/removeTindakan/{id}")
    Observable<DataTaskListAction> removeTakListAction(@Path("id") Integer id);

    @GET("/beats/karyawan/{id}")
    Observable<DataEmployee> getDataEmployee(@Path("id") Integer id);

    @POST("/beats/mobile/input/inspeksi")
    Observable<DataResult> createInspection(@Body DataInspection dataInspection);

    /**
     * The next four calls pass a report between reporter and PIC. Approval is a bodiless GET; the
     * other three carry an image, a comment or an action as the body.
     */
    @POST("/beats/api/master/task/doneTindakanToPelapor/{id}/{employee}")
    Observable<DataTaskListReturn> doneActionSendToReporter(@Path("id") Integer id, @Path("employee") Integer employee, @Body DataTaskListImage dataTaskListImage);

    @GET("/beats/api/master/task/approveTindakanToPic/{id}/{employee}")
    Observable<DataTaskListReturn> approveActionSendToPIC(@Path("id") Integer id, @Path("employee") Integer employee);

    @POST("/beats/api/master/task/rejectTindakanToPic/{id}/{employee}")
    Observable<DataTaskListReturn> rejectActionSendToPIC(@Path("id") Integer id, @Path("employee") Integer employee, @Body DataComment dataComment);

    @POST("/beats/api/master/task/rejectLaporanToPelapor/{id}/{employee}")
    Observable<DataTaskListReturn> rejectReportSendToReporter(@Path("id") Integer id, @Path("employee") Integer employee, @Body DataComment dataComment);

    @POST("/beats/api/master/task/sendTindakanToPelapor/{id}/{employee}")
    Observable<DataTaskListReturn> acceptReportSendToReporter(@Path("id") Integer id, @Path("employee") Integer employee, @Body DataTaskListAction dataTaskListAction);

    /**
     * The overdue confirmation also takes a DataComment body with the same id and employee path
     * pair.
     */
    @POST("/beats/api/master/task/confirmOverdueToPic/{id}/{employee}")
    Observable<DataTaskListReturn> approveActionByOverdueDueDate(@Path("id") Integer id, @Path("employee") Integer employee, @Body DataComment dataComment);

    @GET("/beats2/api/location?filter[type.id]=100&filter[isActive]=true")
    Observable<List<Site>> getDataSite();

    @GET("/beats2/api/company")
    Observable<List<Company>> getDataCompany();

    /**
     * getDetail is sent as detailed, and a null value drops the parameter. getMonitoringAreaPja
     * uses the same argument shape on a different path.
     */
    @GET("/beats/api/master/task/monitoring/{id}")
    Observable<List<DataMonitoring>> getMonitoringTasklist(@Path("id") Integer id, @Query("detailed") String getDetail);

    @GET("/beats/api/master/task/pjaHistory/{id}")
    Observable<List<DataMonitoring>> getMonitoringAreaPja(@Path("id") Integer id, @Query("detailed") String getDetail);

    /**
     * The same DataOfflineJson type is both the posted body and the reply.
     */
    @POST("/beats2/api/beatsTasklistOffline")
    Observable<DataOfflineJson> sendDataJsonOffline(@Body DataOfflineJson dataOfflineJson);

    /**
     * The placeholder is named id but receives a config key string. getDataHelpdesk requests one
     * such key with the segment fixed in its annotation.
     */
    @GET("/beats2/config/{id}")
    Observable<DataConfig> getConfig(@Path("id") String type);

    @GET("/beats/api/master/observasi/mobile/{id}")
    Observable<ObservasiDetailMobileReponse> getObservationDetail(@Path("id") Integer id);

    /**
     * Both observation detail calls take an Integer id in the path but read different response
     * types from different endpoints.
     */
    @GET("/beats/api/CarObservasiApi/getOneById/{id}")
    Observable<CarObservasiApi> getObservationDetailById(@Path("id") Integer id);

    @GET("/beats2/api/enviroCategory?filter[isActive]=true")
    Observable<List<DataCategory>> getDataCategory();

    @GET("/beats2/api/insidenCase")
    Observable<List<DataIncidentCase>> getIncidentCase();

    /**
     * Overloaded with the three-argument version below, and Java picks by argument count. Passing
     * flag as null omits the isActive filter, which widens the result instead of filtering on
     * null.
     */
    @GET("/beats2/api/lookup")
    Observable<List<DataLookUp>> getLookUp(@Query("filter[parent.code]") String parent_code, @Query("filter[isActive]") Boolean flag);

    @GET("/beats2/api/lookup")
    Observable<List<DataLookUp>> getLookUp(@Query("filter[parent.code]") String parent_code, @Query("filter[isActive]") Boolean flag, @Query("sort") String sort);

    /**
     * getBegemsKategori, getBegemsJenisDokumen and getBegemsSubKategori all call begemsLookup. The
     * caller's map decides which rows come back; the method only sets the type they are read into.
     */
    @GET("/beats2/api/begemsLookup")
    Observable<List<BegemsKategoriItem>> getBegemsKategori(@QueryMap Map<String, String> params);

    @GET("/beats2/api/begemsLookup")
    Observable<List<BegemsJenisDokumenItem>> getBegemsJenisDokumen(@QueryMap Map<String, String> params);

    /**
     * With encoded = true, Retrofit inserts map keys and values as given, so a value containing &
     * or a space must already be percent-encoded or it splits the query. Values become strings
     * through toString, and a null key or value makes Retrofit throw.
     */
    @GET("/beats2/api/begemsDocument")
    Observable<List<LibraryDocument>> getBegemsLibrary(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/beats2/api/begemsDepartment")
    Observable<List<BegemsDepartemenItem>> getBegemsDepartemen();

    /**
     * This map is not marked encoded, unlike the library calls, so Retrofit percent-encodes its
     * entries itself.
     */
    @GET("/beats2/api/begemsLookup")
    Observable<List<BegemsKategoriItem>> getBegemsSubKategori(@QueryMap Map<String, Object> params);

    @GET("/beats2/api/begemsDocument")
    Observable<List<LibraryDocument>> getFilterBegemsLibrary(@QueryMap(encoded = true) Map<String, Object> params);

    @GET("/beats2/api/begemsFeedBack")
    Observable<List<BegemsListUmpanBalik>> getListUmpanBalik(@QueryMap Map<String, Object> params);

    /**
     * The id fills the path, and the map entries form the query string after it.
     */
    @GET("/beats2/api/begemsDocument/{id}")
    Observable<LibraryDocument> getBegemsDetailLibrary(@Path("id") Integer id, @QueryMap Map<String, Object> params);

    /**
     * The reply is read as a generic map, not a typed entity, so callers look up its fields by
     * key.
     */
    @POST("/beats2/api/begemsFeedBack")
    Observable<Map<String, Object>> submitUmpanBalik(@Body BegemsUmpanBalik begemsUmpanBalik);

    @GET("/beats2/api/enviroPicDetail")
    Observable<List<DataEnviroPicDetail>> getEnviroPicDetail(@QueryMap Map<String, String> params);

    /**
     * The category and isActive filters are omitted when null. getDataItemByParent and
     * getDataItemReportByParent filter by parent id instead.
     */
    @GET("/beats2/api/enviroItem")
    Observable<List<DataItem>> getDataItem(@Query("filter[category.id]") Integer category_id, @Query("filter[isActive]") Boolean flag);

    @GET("/beats2/api/enviroItem")
    Observable<List<DataItem>> getDataItemByParent(@Query("filter[parent.id]") Integer parent_id, @Query("filter[isActive]") Boolean flag, @Query("expand") String[] expand);

    @GET("/beats2/api/enviroItem")
    Observable<List<DataItem>> getDataItemReportByParent(@Query("filter[parent.id]") Integer parent_id, @Query("filter[isActive]") Boolean flag, @Query("filter[isReport]") Boolean isReport, @Query("expand") String[] expand);

    /**
     * Completable finishes on any 2xx reply and discards the body. All three values go into the
     * query string, and no body is sent.
     */
    @POST("/beats2/api/campaignContent/addLike")
    Completable isLikeContent(@Query("contentId") Integer contentId,
                              @Query("employeeId") Integer employeeId,
                              @Query("isLike") Boolean isLike);

    /**
     * The comment text travels in the query string. Retrofit percent-encodes it because encoded is
     * not set, so callers pass it unencoded.
     */
    @POST("/beats2/api/campaignContent/addComment")
    Completable addCommentContent(@Query("contentId") Integer contentId,
                              @Query("employeeId") Integer employeeId,
                              @Query("comment") String comment);

    /**
     * contentId selects the thread, while expand and sort are passed through as the server's
     * relation and ordering parameters.
     */
    @GET("/beats2/api/campaignContent/getComment")
    Observable<List<Comment>> getCampaignComment(@Query("contentId") Integer contentId,
                                                 @Query("expand") String[] expand,
                                                 @Query("sort") String sort);

    @GET("/beats2/api/campaignContent/getCampaignContent")
    Observable<List<DataContent>> getCampaignContent(@Query("employeeId") Integer employeeId,
                                                     @Query("expand") String[] expand,
                                                     @Query("sort") String sort);

    /**
     * The banner list and the single-banner lookup share one endpoint. They differ only in which
     * filter is sent.
     */
    @GET("/beats2/api/campaignBanner")
    Observable<List<DataBanner>> getCampaignBanner(@Query("employeeId") Integer employeeId,
                                                   @Query("filter[isActive]") Boolean isActive);

    @GET("/beats2/api/campaignBanner")
    Observable<List<DataBanner>> getCampaignBannerById(@Query("filter[id]") Integer id);

    @GET("/beats2/api/campaignContent")
    Observable<List<DataContent>> getCampaignContentById(@Query("filter[id]") Integer id, @Query("expand") String[] expand);

    /**
     * Sends the employee as a plain employeeId parameter. The four-argument overload below sends
     * it as filter[employeeId] and adds a status name filter.
     */
    @GET("/beats2/api/campaignContent")
    Observable<List<DataContent>> getRelatedContent(@Query("employeeId") Integer employeeId,
                                                    @Query("expand") String[] expand,
                                                    @Query("sort") String sort);

    @GET("/beats2/api/campaignContent")
    Observable<List<DataContent>> getRelatedContent(@Query("filter[employeeId]") Integer employeeId,
                                                    @Query("expand") String[] expand,
                                                    @Query("sort") String sort,
                                                    @Query("filter[status.name]") String statusName);

    @Multipart
    @POST("/beats2/upload")
    Observable<ResponseBody> uploadFile(@Part MultipartBody.Part file);

    @POST("/beats2/api/oakRegister")
    Observable<SendBodyOAK> createOAKReport(@Body SendBodyOAK dataReportOAK);

    /**
     * The String overloads send relations as one expand value, while the String[] overloads below
     * repeat expand per element. The static type of the argument picks the overload.
     */
    @GET("/beats2/api/oakRegister")
    Observable<List<DocumentBodyOAK>> getDetailOAKReport(@Query("filter[id]") Integer id, @Query("expand") String relations);

    /**
     * History is filtered on filter[oakTeams.ids], so the Integer is matched against team
     * membership, not against the record id.
     */
    @GET("/beats2/api/oakRegister")
    Observable<List<DocumentBodyOAK>> getHistoryOAKReport(@Query("filter[oakTeams.ids]") Integer id, @Query("expand") String relations, @Query("sort") String sort);

    @GET("/beats2/api/oakRegister")
    Observable<List<DocumentBodyOAK>> getDetailOAKReport(@Query("filter[id]") Integer id, @Query("expand") String[] expand);

    @GET("/beats2/api/oakRegister")
    Observable<List<DocumentBodyOAK>> getHistoryOAKReport(@Query("filter[oakTeams.ids]") Integer id, @Query("expand") String[] expand, @Query("sort") String sort);

    @GET("/beats2/api/goldenRule")
    Observable<List<DataGoldenRule>> getGoldenRule();

    /**
     * Each map entry becomes one query parameter, with values turned to strings through toString.
     */
    @GET("/beats2/api/pja/coverageStatus")
    Observable<List<DataPjaCoverage>> getPjaCoverage(@QueryMap Map<String, Object> parms);

    /**
     * The posted body names the action to execute, and the reply is read into DataDailyPoint.
     */
    @POST("/beats2/game/action/execute")
    Observable<DataDailyPoint> makeDailyPoint(@Body DataBodyDailyPoint dataBodyDailyPoint);

    @GET("/beats2/banner/getActive?bannerTypeCode=beats_point_mobile")
    Observable<List<DataBannerMyPoint>> getDataBanner();

    /**
     * The filter value, brackets included, is part of the fixed annotation string and is sent
     * without caller input.
     */
    @GET("/beats2/api/splashImage?filter[isActive]=[EQ]true")
    Observable<List<DataSplashScreen>> getSplashScreen();

    /**
     * Both values are sent as plain query parameters and omitted if null.
     */
    @GET("/beats2/notification")
    Observable<List<DataNotification>> getLatestNotification(@Query("userId") String userId,
                                                             @Query("application") String application);

    @PATCH("/beats2/notification/read")
    Observable<DataCount> readNotification(@Query("id") List<Integer> list);

    /**
     * A PATCH with the claim id in the query string, read into DataResponseClaim.
     */
    @PATCH("/beats2/game/reward/claim")
    Observable<DataResponseClaim> getSuccess(@Query("id") String id);

    @GET("/beats2/config/URL_WA_HLPDSK")
    Observable<DataHelpdesk> getDataHelpdesk();

    @GET("/beats2/api/begemsSelfSocializationQuizResult/getQuiz")
    Observable<List<BegemsSelfSocializationQuiz>> getQuiz(@Query("employeeId") Integer employeeId);

    /**
     * Overloads the getQuiz above. A map replaces the single employeeId parameter so callers can
     * send any set of filters.
     */
    @GET("/beats2/api/begemsSelfSocializationQuizResult/getQuiz")
    Observable<List<BegemsSelfSocializationQuiz>> getQuiz(@QueryMap Map<String, String> params);

    /**
     * A POST whose parameters all travel in the query string. The reply's result type is the same
     * one submitQuiz takes as its body.
     */
    @POST("/beats2/api/begemsSelfSocializationQuizResult/startQuiz")
    Observable<BegemsSelfSocializationQuizResult> startQuiz(@QueryMap Map<String, String> params);

    @POST("/beats2/api/begemsSelfSocializationQuizResult/submitQuiz")
    Observable<Map<String, Object>> submitQuiz(@Body BegemsSelfSocializationQuizResult body);

    /**
     * The path ends in a slash, and the map entries supply every filter for the history listing.
     */
    @GET("/beats2/api/begemsSelfSocializationQuizResult/")
    Observable<List<BegemsSelfSocializationQuizResult>> getQuizResultHistory(@QueryMap Map<String, String> params);

    @POST("/beats2/coaching/result")
    Observable<DataCoaching> createCoaching(@Body DataCoaching dataCoaching);

    /**
     * getDataCoachee and getDataCoacheeNew both take one id in the path but call different routes
     * that return the same type.
     */
    @GET("/beats2/coaching/result/coachee/{id}")
    Observable<List<DataEmployeeCoaching>> getDataCoachee(@Path("id") Integer id);

    @GET("/beats2/coaching/monitoring/coachee/filter/{id}")
    Observable<List<DataEmployeeCoaching>> getDataCoacheeNew(@Path("id") Integer id);

    @GET("/beats2/coaching/result/topic/{idCoacher}/{idCoachee}")
    Observable<List<DataMonitoringTopic>> getDataMonitoringTopic(@Path("idCoacher") Integer idCoacher, @Path("idCoachee") Integer idCoachee);

    /**
     * Unlike getDataMonitoringTopic, which puts both ids in the path, this version sends them as
     * query parameters, so a null id drops that filter.
     */
    @GET("/beats2/coaching/monitoring/topic/filter")
    Observable<List<DataMonitoringTopic>> getDataMonitoringTopicNew(@Query(value = "coacherId") Integer idCoacher, @Query(value = "coacheeId") Integer idCoachee);

    /**
     * Asks for the attributes of one enviro item, filtered on active and report flags, with expand
     * repeated per array element.
     */
    @GET("/beats2/api/enviroItemAttribute")
    Observable<List<DataFormBeEnviroDinamis>> getDataFormDinamis(@Query("filter[enviroItem.id]") Integer enviroId, @Query("filter[isActive]") Boolean isActive, @Query("filter[isReport]") Boolean isReport, @Query("expand") String[] expand);

    /**
     * Both createBeEnviro overloads post to the same URL. Java chooses one at compile time from
     * the static type of the body argument.
     */
    @POST("/beats2/enviroReport/submitMobile")
    Observable<DataResultBeenviro> createBeEnviro(@Body SubmitData dataBeEnviro);

    @POST("/beats2/enviroReport/submitMobile")
    Observable<DataResultBeenviro> createBeEnviro(@Body EnviroReport enviroReport);

    /**
     * The lookup parent and active filter are fixed in the annotation, so this always requests the
     * same list, read into DataPeriode.
     */
    @GET("/beats2/api/lookup?filter[parent.code]=ENVIRO_PERIOD&filter[isActive]=true")
    Observable<List<DataPeriode>> getDataPeriode();

    @GET("/beats2/api/enviroReport")
    Observable<List<EnviroReport>> findEnviroReportDaily(@QueryMap Map<String, String> params);

    /**
     * The id fills the path and the map supplies any query such as expand.
     */
    @GET("/beats2/api/enviroReport/{id}")
    Observable<EnviroReport> findEnviroReportById(@Path("id") Integer id, @QueryMap Map<String, String> params);

    @GET("/beats2/enviroReport/task")
    Observable<List<EnviroReportTaskResult>> getEnviroReporTasklist(@QueryMap Map<String, String> params);

    /**
     * Returning Response<Void> means non-2xx replies arrive as values, not errors, so callers must
     * check isSuccessful or the status code. No body is parsed.
     */
    @PATCH("/beats2/enviroReport/task/{id}")
    Observable<Response<Void>> submitDataEnviroReportTask(@Path("id") String enviroReportId, @Body EnviroReportSubmitTask enviroReportTaskResult);

    /**
     * Also returns Response<Void>, so a failed revise submission does not surface through onError.
     */
    @POST("/beats2/enviroReport/submitRevise")
    Observable<Response<Void>> submitReviseEnviroReportTask(@Body EnviroReportTaskResult enviroReportTaskResult);

    /**
     * The path is fixed, and an APIError body on a 2xx reply is delivered as a normal value.
     */
    @GET("/beats2/api/exception/21")
    Observable<APIError> getExceptionLogForTest();

    /**
     * Filters by creator id, repeats expand per array element and passes sort through.
     */
    @GET("/beats2/api/enviroReport")
    Observable<List<BeEnviroData>> getDataRiwayatBeenviro(@Query("filter[createdBy]") Integer createdBy, @Query("expand") String[] expand, @Query("sort") String sort);

    /**
     * Each Integer filter is omitted when null. Passing null for status_id, for example, widens
     * the query instead of matching a missing status.
     */
    @GET("/beats2/api/enviroMasterQualityStandard")
    Observable<List<DataItemMonitoring>> getDataItemMonitoring(@Query("filter[site.id]") Integer site_id, @Query("filter[category.id]") Integer category_id, @Query("filter[item.id]") Integer item_id, @Query("filter[status.id]") Integer status_id, @Query("expand") String[] expand);
}

/*
 * Declares the learning-system endpoints as a Retrofit interface: Retrofit turns each method into
 * an HTTP request, and Gson parses the body into the named Respon type. Each method returns a cold
 * Observable, so nothing is sent until it is subscribed, and each subscription sends the request
 * again. With the default RxJava2 adapter, the call runs on the subscribing thread, so callers
 * pick the schedulers. A non-2xx status reaches onError as an HttpException, not as a value. No
 * state is shared between methods; ids and tokens, such as the user id and token from
 * loginSintesis, travel in each call's arguments.
 */
package com.zenbetor.berau.hse.data.api.sintesis;

import com.zenbetor.berau.hse.data.entity.sintesis.activity.ResponActivity;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponActivityComplete;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponAllCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponCheckEnrollCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.allcourse.ResponSetEnrollCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.categoriescourse.ResponCategoriesCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.comment.ResponAddComent;
import com.zenbetor.berau.hse.data.entity.sintesis.comment.ResponComment;
import com.zenbetor.berau.hse.data.entity.sintesis.comment.ResponDeleteComment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponAddCommentAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponCommentAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponCourseAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponDeleteCommentAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponDeleteFileAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponDeleteSubmisionAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponSaveAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.courseassigment.ResponUploadFileAssignment;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.ResponCourseMonitor;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.ResponCourseMonitorPeriod;
import com.zenbetor.berau.hse.data.entity.sintesis.coursemonitoring.ResponCourseMonitorRole;
import com.zenbetor.berau.hse.data.entity.sintesis.coursepage.ResponCoursePage;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponProcessAttemptQuiz;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponQuizByCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponQuizReview;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponStartAttemptQuiz;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponSummaryQuiz;
import com.zenbetor.berau.hse.data.entity.sintesis.coursequiz.ResponViewQuiz;
import com.zenbetor.berau.hse.data.entity.sintesis.courseurl.ResponCourseUrl;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponCancelJoinEvent;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponDefaultApproval;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponEvent;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponMyEvent;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponRegisEvent;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponRegisQuiz;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponUserDepHead;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponUserDic;
import com.zenbetor.berau.hse.data.entity.sintesis.event.ResponUserSintesis;
import com.zenbetor.berau.hse.data.entity.sintesis.flashnews.ResponFlashNews;
import com.zenbetor.berau.hse.data.entity.sintesis.flashnews.ResponSetFlashNews;
import com.zenbetor.berau.hse.data.entity.sintesis.loginSintesis.ResponLoginSintesis;
import com.zenbetor.berau.hse.data.entity.sintesis.mycourse.ResponMyCourse;
import com.zenbetor.berau.hse.data.entity.sintesis.news.ResponNews;
import com.zenbetor.berau.hse.data.entity.sintesis.section.ResponSection;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The learning-system ("Sintesis") service, built by {@link SintesisConfig}. Every path is relative
 * to the base URL there, one path per method. Reads are GET with query parameters; writes are POST
 * with form fields, or multipart for the event registration. The first String argument most
 * callers pass ("no-cache") is sent as the Cache-Control header. Map arguments are sent key by key
 * under the names the callers put in them.
 */
public interface SintesisApi {

    // ---- courses ----

    @GET("course/all")
    Observable<ResponAllCourse> getAllCourse(@Header("Cache-Control") String cacheControl,
                                             @Query("user_id") int userId);

    /**
     * Returns the same answer type as getAllCourse, narrowed to one category. Arguments become
     * query parameters in declaration order, e.g. getCourseByCategory("no-cache", 3, 42) requests
     * course/category?category_id=3&user_id=42 with Cache-Control: no-cache.
     */
    @GET("course/category")
    Observable<ResponAllCourse> getCourseByCategory(@Header("Cache-Control") String cacheControl,
                                                    @Query("category_id") int categoryId,
                                                    @Query("user_id") int userId);

    /**
     * The keyword is percent-encoded into the query, so the caller need not escape spaces or
     * symbols. A null keyword drops that parameter, while user_id, an int, is always sent.
     */
    @GET("course/keyword")
    Observable<ResponAllCourse> getCourseByKeyword(@Header("Cache-Control") String cacheControl,
                                                   @Query("keyword") String keyword,
                                                   @Query("user_id") int userId);

    /**
     * Combines the category and keyword filters in one request. category_id and user_id are
     * primitives and always present; only keyword can be left out, by passing null.
     */
    @GET("course/search")
    Observable<ResponAllCourse> getCourseByCateKey(@Header("Cache-Control") String cacheControl,
                                                   @Query("category_id") int categoryId,
                                                   @Query("keyword") String keyword,
                                                   @Query("user_id") int userId);

    /**
     * Takes no arguments, so the request carries no Cache-Control header and names no user.
     */
    @GET("course/categories")
    Observable<ResponCategoriesCourse> getCategoriesCourse();

    /**
     * Sends no Cache-Control header, unlike most reads here. Both ids are ints and always in the
     * query, e.g. course_id=7&user_id=42.
     */
    @GET("course/enrol/check")
    Observable<ResponCheckEnrollCourse> getCheckEnrollCourseByUser(@Query("course_id") int courseId,
                                                                   @Query("user_id") int userId);

    /** An empty password enrols without one. */
    @FormUrlEncoded
    @POST("course/enrol")
    Observable<ResponSetEnrollCourse> setEnrollCourse(@Field("course_id") int courseId,
                                                      @Field("user_id") int userId,
                                                      @Field("password") String password);

    /**
     * The answer is parsed as ResponMyCourse, a different shape from the ResponAllCourse that the
     * catalogue calls above return, so callers cannot treat the two lists as one type.
     */
    @GET("course/my")
    Observable<ResponMyCourse> getMyCourse(@Header("Cache-Control") String cacheControl,
                                           @Query("user_id") int userId);

    /**
     * Example: getSection("no-cache", 42, 7) requests course/section?user_id=42&course_id=7, with
     * user_id first, the reverse of the argument order in getCourseByCategory.
     */
    @GET("course/section")
    Observable<ResponSection> getSection(@Header("Cache-Control") String cacheControl,
                                         @Query("user_id") int userId,
                                         @Query("course_id") int courseId);

    /**
     * Adds section_id to the two ids of getSection, so one request covers a single section. All
     * three are ints, so none can be omitted, and a caller must always supply a section number.
     */
    @GET("course/activity")
    Observable<ResponActivity> getActivity(@Header("Cache-Control") String cacheControl,
                                           @Query("user_id") int userId,
                                           @Query("course_id") int courseId,
                                           @Query("section_id") int sectionId);

    /** activityId is the module id (cmid); state 1 marks it complete, 0 not complete. */
    @FormUrlEncoded
    @POST("course/activity/complete")
    Observable<ResponActivityComplete> setActivityComplete(@Header("Cache-Control") String cacheControl,
                                                           @Field("user_id") int userId,
                                                           @Field("cmid") int activityId,
                                                           @Field("state") int state);

    /** Keys: user_id, period, role_id. */
    @GET("course/monitor")
    Observable<ResponCourseMonitor> courseMonitor(@Header("Cache-Control") String cacheControl,
                                                  @QueryMap Map<String, Integer> params);

    /** Keys: user_id. */
    @GET("course/monitor/period")
    Observable<ResponCourseMonitorPeriod> courseMonitorPeriod(@Header("Cache-Control") String cacheControl,
                                                              @QueryMap Map<String, Integer> params);

    /** Keys: user_id, period. */
    @GET("course/monitor/role")
    Observable<ResponCourseMonitorRole> courseMonitorRole(@Header("Cache-Control") String cacheControl,
                                                          @QueryMap Map<String, Integer> params);

    // ---- course content ----

    /** Keys: page_id (the module instance). */
    @GET("course/page")
    Observable<ResponCoursePage> getCoursePage(@Header("Cache-Control") String cacheControl,
                                               @QueryMap Map<String, Integer> params);

    /** Keys: by_url_id (the module instance). */
    @GET("course/url")
    Observable<ResponCourseUrl> getCourseUrl(@Header("Cache-Control") String cacheControl,
                                             @QueryMap Map<String, Integer> params);

    // ---- quiz ----

    /** Keys: quiz_id, user_id, token. */
    @GET("quiz/course")
    Observable<ResponQuizByCourse> getQuizByCourse(@Header("Cache-Control") String cacheControl,
                                                   @QueryMap Map<String, String> params);

    /** Keys: attempt_id, page, token, optional password. */
    @GET("quiz/view")
    Observable<ResponViewQuiz> viewQuiz(@Header("Cache-Control") String cacheControl,
                                        @QueryMap Map<String, String> params);

    /** Keys: quiz_id, user_id, token, optional password. */
    @FormUrlEncoded
    @POST("quiz/attempt/start")
    Observable<ResponStartAttemptQuiz> startAttemptQuiz(@Header("Cache-Control") String cacheControl,
                                                        @FieldMap Map<String, String> params);

    /**
     * Keys: attempt_id, token, is_finish_attempt, is_time_up, optional password; when saving a page
     * also slot, answer, flagged, sequencecheck, unique_id.
     */
    @FormUrlEncoded
    @POST("quiz/attempt/process")
    Observable<ResponProcessAttemptQuiz> processAttemptQuiz(@Header("Cache-Control") String cacheControl,
                                                            @FieldMap Map<String, String> params);

    /** Keys: attempt_id, token. */
    @GET("quiz/review")
    Observable<ResponQuizReview> reviewQuiz(@Header("Cache-Control") String cacheControl,
                                            @QueryMap Map<String, String> params);

    /** Keys: quiz_id, user_id, token. */
    @GET("quiz/summary")
    Observable<ResponSummaryQuiz> summaryQuiz(@Header("Cache-Control") String cacheControl,
                                              @QueryMap Map<String, String> params);

    // ---- assignment ----

    /** Keys: course_id, assignment_id, user_id, token. */
    @GET("assignment/detail")
    Observable<ResponCourseAssignment> assignmentDetail(@Header("Cache-Control") String cacheControl,
                                                        @QueryMap Map<String, String> params);

    /** Keys: submission_id, assignment_id, user_id, token. */
    @GET("assignment/comment")
    Observable<ResponCommentAssignment> assignmentComment(@Header("Cache-Control") String cacheControl,
                                                          @QueryMap Map<String, String> params);

    /** Keys: submission_id, cmid, user_id, content, token. */
    @FormUrlEncoded
    @POST("assignment/comment/add")
    Observable<ResponAddCommentAssignment> assignmentAddComment(@Header("Cache-Control") String cacheControl,
                                                                @FieldMap Map<String, String> params);

    /**
     * commentId is a boxed Integer, so null sends the form with no comment_id field instead of
     * failing at the call. Unlike the other assignment writes, it takes one named field, not a
     * map.
     */
    @FormUrlEncoded
    @POST("assignment/comment/delete")
    Observable<ResponDeleteCommentAssignment> deleteCommentAssignment(@Header("Cache-Control") String cacheControl,
                                                                      @Field("comment_id") Integer commentId);

    /** Keys: assignment_id, item_id (submission id), text, file_context_id (cmid), token. */
    @FormUrlEncoded
    @POST("assignment/save")
    Observable<ResponSaveAssignment> assignmentSave(@Header("Cache-Control") String cacheControl,
                                                    @FieldMap Map<String, String> params);

    /**
     * Keys: component, file_area, item_id (cmid), file_name, file_content (base64), context_level,
     * instance_id (user id).
     */
    @FormUrlEncoded
    @POST("assignment/file/upload")
    Observable<ResponUploadFileAssignment> uploadFileAssignment(@Header("Cache-Control") String cacheControl,
                                                                @FieldMap Map<String, String> params);

    /** Keys: file_url, user_id, cmid. */
    @FormUrlEncoded
    @POST("assignment/file/delete")
    Observable<ResponDeleteFileAssignment> deleteFileAssignment(@Header("Cache-Control") String cacheControl,
                                                                @FieldMap Map<String, String> params);

    /** Keys: submission_id, assignment_id, user_id, cmid. */
    @FormUrlEncoded
    @POST("assignment/submission/delete")
    Observable<ResponDeleteSubmisionAssignment> deleteSubmision(@Header("Cache-Control") String cacheControl,
                                                                @FieldMap Map<String, Integer> params);

    // ---- events ----

    @GET("event/month")
    Observable<ResponEvent> getEventByYearMonth(@Query("year") int year,
                                                @Query("month") int month,
                                                @Query("user_id") int userId);

    /**
     * Answers with ResponEvent, the same type as the monthly list, so callers read a single event
     * from the same structure. No Cache-Control header and no user id are sent.
     */
    @GET("event/detail")
    Observable<ResponEvent> getEventDetail(@Query("event_id") int eventId);

    /**
     * page selects one page of the user's events. Both ints go into the query, e.g.
     * user_id=42&page=2.
     */
    @GET("event/my")
    Observable<ResponMyEvent> getMyEvent(@Header("Cache-Control") String cacheControl,
                                         @Query("user_id") int userId,
                                         @Query("page") int page);

    /** erpId is the registration id of the event being left. */
    @FormUrlEncoded
    @POST("event/cancel")
    Observable<ResponCancelJoinEvent> cancelEvent(@Field("erp_id") int erpId,
                                                  @Field("user_id") int userId);

    /**
     * Each map entry becomes one form-data part named by its key, with its RequestBody's content
     * type and Retrofit's default binary transfer encoding. A null map value throws
     * IllegalArgumentException before anything is sent.
     */
    @Multipart
    @POST("event/join")
    Observable<ResponRegisEvent> joinEvent(@PartMap Map<String, RequestBody> params);

    /**
     * Sends the same map parts as joinEvent, followed by the files in list order. Each
     * MultipartBody.Part must already carry its own form name and file name, because this
     * parameter names none. A null list adds no file parts.
     */
    @Multipart
    @POST("event/join/file")
    Observable<ResponRegisEvent> joinEventWithFile(@PartMap Map<String, RequestBody> params,
                                                   @Part List<MultipartBody.Part> files);

    /**
     * Integer values are sent as decimal strings, one query parameter per entry. The map, its keys
     * and its values must all be non-null, or Retrofit throws IllegalArgumentException when the
     * request is built.
     */
    @GET("event/approval/default")
    Observable<ResponDefaultApproval> getDefaultApproval(@Header("Cache-Control") String cacheControl,
                                                         @QueryMap Map<String, Integer> params);

    /** Keys: userid. */
    @GET("event/user/dic")
    Observable<ResponUserDic> checkUserDic(@Header("Cache-Control") String cacheControl,
                                           @QueryMap Map<String, Integer> params);

    /** Keys: userid. */
    @GET("event/user/dephead")
    Observable<ResponUserDepHead> checkUserDepHead(@Header("Cache-Control") String cacheControl,
                                                   @QueryMap Map<String, Integer> params);

    /**
     * Only the Cache-Control header is supplied; the request carries no ids, so nothing in it
     * identifies the user.
     */
    @GET("event/quiz")
    Observable<ResponRegisQuiz> getQuizRegis(@Header("Cache-Control") String cacheControl);

    /**
     * Searches by keyword alone. Unlike the two external searches below, it sends no user id, and
     * a null keyword omits the parameter.
     */
    @GET("user/search")
    Observable<ResponUserSintesis> getUser(@Header("Cache-Control") String cacheControl,
                                           @Query("keyword") String keyword);

    /** Keys: keyword, userid. */
    @GET("user/external")
    Observable<ResponUserSintesis> getUserExternal(@Header("Cache-Control") String cacheControl,
                                                   @QueryMap Map<String, String> params);

    /** Keys: keyword, userid. */
    @GET("user/app-external")
    Observable<ResponUserSintesis> getUserAppExternal(@Header("Cache-Control") String cacheControl,
                                                      @QueryMap Map<String, String> params);

    // ---- news ----

    @GET("news")
    Observable<ResponNews> getNews(@Query("page") int page);

    /**
     * tag is percent-encoded into the query; passing null omits it, and the request goes to
     * news/tag with no query.
     */
    @GET("news/tag")
    Observable<ResponNews> getNewsByTag(@Query("tag") String tag);

    /**
     * Shares ResponNews with the paged list and the tag search, so one news item arrives in the
     * same answer type as those results.
     */
    @GET("news/detail")
    Observable<ResponNews> getNewsDetail(@Query("news_id") int newsId);

    /**
     * Reads the comments of one news item. The Cache-Control value lets a caller ask for a fresh
     * copy after addComment or delComment has changed the list.
     */
    @GET("news/comment")
    Observable<ResponComment> getComment(@Header("Cache-Control") String cacheControl,
                                         @Query("news_id") int newsId);

    /**
     * Form fields are sent in argument order, e.g. news_id=5&content=Hi&user_id=42. content is
     * form-encoded, and a null content drops that field.
     */
    @FormUrlEncoded
    @POST("news/comment/add")
    Observable<ResponAddComent> addComment(@Field("news_id") int newsId,
                                           @Field("content") String content,
                                           @Field("user_id") int userId);

    /**
     * Deletes by comment id alone; unlike addComment, it sends no user id.
     */
    @FormUrlEncoded
    @POST("news/comment/delete")
    Observable<ResponDeleteComment> delComment(@Field("comment_id") int commentId);

    // ---- flash news and sign-in ----

    /** date is ddMMyyyy. */
    @GET("flashnews")
    Observable<ResponFlashNews> getFlashNews(@Header("Cache-Control") String cacheControl,
                                             @Query("date") String date,
                                             @Query("user_id") int userId);

    /** Keys: flashnewsid[0..n], userid[0]: the news the user no longer wants to see. */
    @FormUrlEncoded
    @POST("flashnews/read")
    Observable<ResponSetFlashNews> setFlashNews(@FieldMap Map<String, String> params);

    /** token is the app's own JWT; the answer carries the Sintesis user id and its token. */
    @FormUrlEncoded
    @POST("login")
    Observable<ResponLoginSintesis> loginSintesis(@Field("username") String username,
                                                  @Field("password") String password,
                                                  @Field("token") String token);
}

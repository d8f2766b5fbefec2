/*
 * Declares the Retrofit endpoints for employee lookups, record tasks, commissioning, vaccine,
 * survey, SIB and assignment data, each returned as an RxJava Observable. Every path begins with
 * "/", so it resolves from the host root of the base URL set in SidServiceFactory. With the
 * RxJava2 call adapter nothing is sent until subscription, and each subscription sends a fresh
 * request. Observables of a parsed type fail with HttpException on a non-2xx status, while
 * Response-typed ones emit every status and fail only on network errors.
 */
package com.zenbetor.berau.hse.data.api;

import com.zenbetor.berau.hse.data.entity.DataEmployeeInfo;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataResult;
import com.zenbetor.berau.hse.data.entity.DataSid;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordProfile;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordRegister;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklist;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklistResponse;
import com.zenbetor.berau.hse.data.entity.berecord.DataBodyBeRecord;
import com.zenbetor.berau.hse.data.entity.berecord.DataCategoryRecord;
import com.zenbetor.berau.hse.data.entity.berecord.DataTypeRecord;
import com.zenbetor.berau.hse.data.entity.berecord.DataWorkingType;
import com.zenbetor.berau.hse.data.entity.besurvey.DataQuestionSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurvey;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurveyRegister;
import com.zenbetor.berau.hse.data.entity.besurvey.DataValue;
import com.zenbetor.berau.hse.data.entity.commissioning.DataBodyCommissioning;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklist;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningRegister;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResponse;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPermitUnit;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPic;
import com.zenbetor.berau.hse.data.entity.commissioning.DataUnit;
import com.zenbetor.berau.hse.data.entity.profile.DataSIDNew;
import com.zenbetor.berau.hse.data.entity.rfid.DataResultRfid;
import com.zenbetor.berau.hse.data.entity.sib.DataListSIBMaster;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;
import com.zenbetor.berau.hse.data.entity.v2.DataAssignments;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;
import com.zenbetor.berau.hse.data.entity.vaccine.BodyInputVaccine;
import com.zenbetor.berau.hse.data.entity.vaccine.DataResultVaccine;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccine;
import com.zenbetor.berau.hse.data.entity.workingpermit.DataWorkingPermit;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit.create implements this interface at runtime, and the factory in this package supplies
 * the client and Gson that every method uses.
 */
public interface SidService {

    /**
     * Uses the same path as getDataSidBySidCode, but the JSON object stays a Gson map, where
     * numbers arrive as Double and nested objects as further maps. The sid code is URL-encoded
     * into one path segment, so a "/" in it becomes %2F and does not start a new segment.
     */
    @GET("/sid/api/karyawan/query/{sid_code}")
    Observable<Map<String,Object>> getSidRest1(@Path("sid_code") String sid_code);

    /**
     * Untyped twin of getDataSidNewBySidCode; callers cast the map values themselves, so an id of
     * 7 comes back as 7.0.
     */
    @GET("/sid/api/RfidApi/getDataEmployeeBySidCode/{sid_code}")
    Observable<Map<String,Object>> getSidRest2(@Path("sid_code") String sid_code);

    /**
     * Untyped twin of getDataPhotoBySidCode on the same photo path.
     */
    @GET("/sid/api/karyawan/photo/{sid_code}")
    Observable<Map<String,Object>> getSidRest3(@Path("sid_code") String sid_code);

    // =================================== BERECORD ====================================

    @GET("/sid2/api/beRecordRegister")
    Observable<List<BeRecordProfile>> getBeRecordBySidCode(@Query("filter[employee.sidCode]") String sid_code,
                                                           @Query("expand") String[] expand);

    /**
     * A null active argument drops filter[isActive] from the URL, so no activity filter is sent.
     */
    @GET("/sid2/api/beRecordCategory")
    Observable<List<DataCategoryRecord>> getBeRecordCategory(@Query("filter[isActive]") Boolean active);

    /**
     * Each null argument omits its filter; for example (null, 3, true) sends only
     * filter[category.id]=3 and filter[isActive]=true.
     */
    @GET("/sid2/api/beRecordType")
    Observable<List<DataCategoryRecord>> getBeRecordType(@Query("filter[type.id]") Integer id,
                                                         @Query("filter[category.id]") Integer category,
                                                         @Query("filter[isActive]") Boolean active);

    /**
     * Takes the same path and filters as getBeRecordType and adds repeated expand parameters, so
     * an array {"a","b"} becomes expand=a&expand=b. The items are parsed as DataTypeRecord.
     */
    @GET("/sid2/api/beRecordType")
    Observable<List<DataTypeRecord>> getBeRecordTypeV2(@Query("filter[type.id]") Integer id,
                                                       @Query("filter[category.id]") Integer category,
                                                       @Query("filter[isActive]") Boolean active,
                                                       @Query("expand") String[] expand);

    /**
     * The task key fills the path. Company goes under variableFilter[companyId], while the
     * verifier and approver ids are ordinary filter parameters, and each is dropped when null.
     */
    @GET("/sid2/beRecord/task/byKey/{task_name}")
    Observable<List<BeRecordTasklist>> getTasklistBeRecord(@Path("task_name") String task_name,
                                                           @Query("variableFilter[companyId]") Integer company,
                                                           @Query("filter[picVerifikasi.id]") Integer id_verifikator,
                                                           @Query("filter[picApprove.id]") Integer id_approver,
                                                           @Query("expand") String[] expand);

    /**
     * Response<Void> discards any body and emits the response for every status, so callers must
     * check isSuccessful() themselves; only network failures reach onError.
     */
    @PATCH("/sid2/beRecord/task/{task_id}")
    Observable<Response<Void>> submitDataBeRecord(@Path("task_id") String task_id, @Body DataBodyBeRecord body);

    /**
     * Posts a task object to the register collection and parses the reply into the separate
     * response type.
     */
    @POST("/sid2/api/beRecordRegister")
    Observable<BeRecordTasklistResponse> updateTaskBeRecord(@Body BeRecordTasklist dataresult);

    /**
     * The posted register body and the parsed reply share the BeRecordRegister type.
     */
    @POST("/sid2/beRecord/init")
    Observable<BeRecordRegister> createBeRecord(@Body BeRecordRegister dataBodyRegister);


    //WORKING TYPE
    @GET("/sid2/api/workingType?expand=category")
    Observable<List<DataWorkingType>> getDataWorkingType();

    // =============================== DATA COMISSIONING ===============================

    @GET("/sid2/api/commissioningRegister")
    Observable<List<DataCommissioningResult>> getCalendarCommissioning (@Query("filter[status.id]") Integer status,
                                                                        @Query("filter[site.id]") Integer idSite,
                                                                        @Query("filter[unit.company.id]") Integer company,
                                                                        @Query("expand") String[] expand);

    /**
     * site filters on the unit's current commissioning register site, and siteOperation goes as
     * one string under siteOperation.ids. The hullCode argument is sent as filter[sidCode], and
     * any null argument is omitted.
     */
    @GET("/sid2/api/unit")
    Observable<List<DataUnit>> getDataUnit (@Query("filter[company.id]") Integer company,
                                            @Query("filter[currentCommissioningRegister.site.id]") Integer site,
                                            @Query("filter[siteOperation.ids]") String siteOperation,
                                            @Query("filter[sidCode]") String hullCode,
                                            @Query("expand") String[] expand);

    /**
     * A primitive boolean, so isActive is always sent, named plainly rather than inside
     * filter[...] like the other list queries.
     */
    @GET("/sid2/api/commissioningChecklistItem")
    Observable<List<DataChecklist>> getChecklists (@Query("isActive") boolean active);

    /**
     * Returns one permit object, not a list, for the code in the path.
     */
    @GET("/sid2/commissioning/permit/check/{sid_code}")
    Observable<DataPermitUnit> getPermitUnit(@Path("sid_code") String sid);

    /**
     * Status ids repeat the parameter, so {1, 2} sends filter[status.id]=1&filter[status.id]=2,
     * and a null or empty array sends none. The same path also serves getCalendarCommissioning and
     * getDataCommissioningRegister with other filters.
     */
    @GET("/sid2/api/commissioningRegister")
    Observable<List<DataCommissioningResult>> getDataMonitoringByTask (@Query("filter[submitBy.id]") Integer employee,
                                                                      @Query("filter[status.id]") Integer[] status,
                                                                      @Query("expand") String[] expand);

    /**
     * Site goes in variableFilter[siteId] and the user id in a plain userId parameter, both
     * omitted when null.
     */
    @GET("/sid2/commissioning/task/byKey/{task_name}")
    Observable<List<DataCommissioningResult>> getDataCommissioningByTask (@Path("task_name") String task_name,
                                                                          @Query("variableFilter[siteId]") Integer site,
                                                                          @Query("userId") Integer user,
                                                                          @Query("expand") String[] expand);



    /**
     * Posts a whole commissioning result back to the register collection and parses a
     * DataCommissioningResponse reply.
     */
    @POST("/sid2/api/commissioningRegister")
    Observable<DataCommissioningResponse> updatePhotoTasklist(@Body DataCommissioningResult dataresult);

    /**
     * As with submitDataBeRecord, the caller must check the Response<Void> for a success status.
     */
    @PATCH("/sid2/commissioning/task/{task_id}")
    Observable<Response<Void>> submitDataCommissioning(@Path("task_id") String task_id, @Body DataBodyCommissioning body);

    /**
     * Typed form of getSidRest1; a non-2xx reply surfaces as HttpException instead of an emitted
     * value.
     */
    @GET("/sid/api/karyawan/query/{sid_code}")
    Observable<DataSid> getDataSidBySidCode(@Path("sid_code") String sid_code);

    /**
     * Typed form of getSidRest3 on the photo path.
     */
    @GET("/sid/api/karyawan/photo/{sid_code}")
    Observable<DataPhoto> getDataPhotoBySidCode(@Path("sid_code") String sid_code);

    /**
     * Typed form of getSidRest2 on the same employee path.
     */
    @GET("/sid/api/RfidApi/getDataEmployeeBySidCode/{sid_code}")
    Observable<DataSIDNew>getDataSidNewBySidCode(@Path("sid_code") String sid_code);

    /**
     * Checks the permit for the code in the path and returns a single object.
     */
    @GET("/sid2/employee/permit/check/sid/{sid_code}")
    Observable<DataWorkingPermit>getWorkingPermit(@Path("sid_code") String sid_code);

    /**
     * Returns a single RFID permit result for the code in the path.
     */
    @GET("/sid2/new/rfid/permit/check/employee/{sid_code}")
    Observable<DataResultRfid>getDataPermit(@Path("sid_code") String sid_code);

    /**
     * The expand array repeats the expand parameter, and a null array adds none.
     */
    @GET("/sid2/employeeInfo/bySid/{sid_code}")
    Observable<DataEmployeeInfo>getDataEmployeeInfo(@Path("sid_code") String sid_code,
                                                    @Query("expand") String[] expand);

    //Vaccine list of an employee
    @GET("/sid2/api/beVaccine/getData/vaksin/{employeeId}")
    Observable<List<DataVaccine>> getListVaccineById(@Path("employeeId") Integer employeeId);

    //POST VACCINE
    @POST("/sid2/api/beVaccine/input/vaksin")
    Observable<DataResult> sendDataVaccine(@Body BodyInputVaccine dataresult);

    //POST VACCINE with an existing vaccine record as body
    @POST("/sid2/api/beVaccine/input/vaksin")
    Observable<DataResultVaccine> sendDataVaccineWithID(@Body DataVaccine dataVaccine);

    //VACCINE DATA FROM ID
    @GET("/sid2/api/beVaccine/getDataById/vaksin/{vaccineId}")
    Observable<DataVaccine> getDataVaccineById(@Path("vaccineId") Integer vaccineId);

    //Get Employee
    @GET("/sid2/api/employee")
    Observable<List<Employee>> getDataEmployee (@Query("filter[company.id]") Integer filter,
                                                @Query("expand") String[] expand);

    /**
     * Queries the same collection as getDataEmployee, filtered by sid code with no expand
     * parameter, and the result is still parsed as a list.
     */
    @GET("/sid2/api/employee")
    Observable<List<Employee>> getEmployeeBySid (@Query("filter[sidCode]") String filter);

    //Commissioning registers filtered by SID code or hull number
    @GET("/sid2/api/commissioningRegister")
    Observable<List<DataCommissioningRegister>> getDataCommissioningRegister(@Query("filter[unit.sidCodeOrUnit.hullNumber]") String hull_code);

    /**
     * Filters by employee id and privilege code, and either is omitted when null.
     */
    @GET("/sid2/api/commissioningPic")
    Observable<List<DataPic>> getDataPic(@Query("filter[employee.id]") Integer id_employee,
                                         @Query("filter[privilege.code]") String privilege_code,
                                         @Query("expand") String[] expand);

    /**
     * Posts the survey result as a DataSurveyRegister and parses the reply into the same type.
     */
    @POST("/sid2/api/beSurveyRegisterResult")
    Observable<DataSurveyRegister> submitBeSurvey (@Body DataSurveyRegister dataSurveyRegister);

    //GET SURVEYS OF AN EMPLOYEE
    @GET("/sid2/api/SurveyRegister/getSurvey")
    Observable<List<DataSurvey>> getSurveyByEmployeeId(@Query("employeeId") Integer id_employee,
                                                       @Query("expand") String[] expand);

    //GET LIST DATA BE SURVEY
    @GET("/sid2/api/beSurveyQuestion")
    Observable<List<DataQuestionSurvey>> getSurveyQuestionByIdSurvey(@Query("filter[masterSurvey.id]") Integer id_survey);

    //GET LIST VALUE QUESTION BE SURVEY
    @GET("/sid2/api/beSurveyMasterValue")
    Observable<List<DataValue>> getValueQuestionSurvey(@Query("filter[question.id]") Integer id_question,
                                                       @Query("expand") String[] expand);

    //GET SIB MASTER
    @GET("/sid2/api/sibMaster")
    Observable<List<DataListSIBMaster>> getSIBMaster (@Query("filter[company.id]") String company,
                                                      @Query("filter[currentSibRegister.status.id]") Integer status,
                                                      @Query("expand") String[] expand);

    //GET SIB REGISTER
    @GET("/sid2/api/sibRegister")
    Observable<List<DataSIBRegister>> getSIBRegister (@Query("filter[sibMaster.codeSib]") String sib_code,
                                                      @Query("filter[requestor.id]") String requestor,
                                                      @Query("filter[status.ids]") String[] status,
                                                      @Query("expand") String[] expand);

    /**
     * Free-form variant of getSIBRegister in which each map entry becomes one query parameter, so
     * {"filter[requestor.id]": "5"} sends filter[requestor.id]=5. A null key or value makes
     * Retrofit throw IllegalArgumentException when the request is built.
     */
    @GET("/sid2/api/sibRegister")
    Observable<List<DataSIBRegister>> getSibRegister(@QueryMap Map<String, String> sib_options);



    //Deletes a vaccine record
    @DELETE("/sid2/api/beVaccine/delete/vaksin/{vaccineId}")
    Observable<ResponseBody> deleteVaccineDataById(@Path("vaccineId") Integer vaccineId);

    /**
     * isActive is primitive and so always sent, as true or false, while sidCode is dropped when
     * null.
     */
    @GET("/sid2/api/assignment")
    Observable<List<DataAssignments>> getAssignments(@Query("filter[employee.sidCode]") String sidCode,
                                                     @Query("filter[isActive]")boolean isActive,
                                                     @Query("expand") String[] expand);

}

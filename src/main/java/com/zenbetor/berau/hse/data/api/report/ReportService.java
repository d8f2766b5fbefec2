/*
 * Retrofit declarations for hazard, inspection and observation reports, delivered as RxJava
 * Observables and decoded by the Gson converter that ReportServiceFactory installs.
 */
package com.zenbetor.berau.hse.data.api.report;

import com.zenbetor.berau.hse.data.entity.v2.report.HazardAndInspection;
import com.zenbetor.berau.hse.data.entity.v2.report.Observation;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The list calls take their parameters from a map such as ReportQuery.getQuery; the detail call
 * fills the path id and repeats expand once per array element.
 */
public interface ReportService {

    // api hazard and inspection
    @GET("/report/api/hazardAndInspection")
    Observable<List<HazardAndInspection>> getHazardAndInspectionReport(
            @QueryMap Map<String,Object> map

    );

    // api observation
    @GET("/report/api/observation")
    Observable<List<Observation>> getObservationReport(
            @QueryMap Map<String,Object> map
    );

    // api get by idCarRegister report
    @GET("/report/api/observation/{idCarRegister}")
    Observable<Observation> getObservationReportDetail(
            @Path("idCarRegister") Integer idCarRegister,
            @Query("expand") String[] expand
    );

}

/*
 * Retrofit declarations for coaching results, returned as RxJava Observables of JSON:API-decoded
 * DataResultCoaching lists; CoachingServiceFactory supplies the converter and the auth header.
 */
package com.zenbetor.berau.hse.data.api.coaching;

import com.zenbetor.berau.hse.data.entity.coaching.JsonApi.DataResultCoaching;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CoachingService {

    /**
     * The leading slash resolves from the host root, and the include list pulls related resources
     * into one response.
     */
    @GET("/beats2/japi/coachingResult/?include=topic,pjaBc,pjaPartner,coachee.company,coachee.structuralPosition,coachee.functionalPosition,coachee.department,answers.question,answers.question.category,location,coacher.company,coacher.structuralPosition,coacher.functionalPosition,coacher.department")
    Observable<List<DataResultCoaching>> getDataCoachingResult(
            @Query("filter[coacher.id]") Integer coacher,
            @Query("sort") String[] sortBy
    );

    /**
     * Retrofit drops null Integer filters, so a null coachee or topic widens the query; each sort
     * element is sent as its own sort parameter.
     */
    @GET("/beats2/japi/coachingResult/")
    Observable<List<DataResultCoaching>> getDataTopicDetail(
            @Query("filter[coacher.id]") Integer coacher,
            @Query("filter[coachee.id]") Integer coachee,
            @Query("filter[topic.id]") Integer topicId,
            @Query("sort") String[] sortBy
    );

}

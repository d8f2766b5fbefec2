/*
 * Observation report that extends Car with sets of objects, object details, feedback and
 * personnel. Each child type holds a back-reference to this report.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Observation extends Car {
    public static final String TYPE_ID = "200";
    /**
     * Jackson skips each child's observation property, breaking the parent-child cycle when
     * reading or writing JSON.
     */
    @JsonIgnoreProperties("observation")
    private Set<ObservationObject> objects;
    @JsonIgnoreProperties("observation")
    private Set<ObservationObjectDetail> objectDetails;
    @JsonIgnoreProperties("observation")
    private Set<ObservationFeedback> feedbacks;
    @JsonIgnoreProperties("observation")
    private Set<ObservationPersonnel> personnels;
}

/*
 * Plain holder for a named, sortable value, linked through beSurveyQuestion to a
 * DataQuestionSurvey.
 */
package com.zenbetor.berau.hse.data.entity.besurvey;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Setter
public class DataValue {
    @Getter
    private Integer id;

    @Getter
    private String name;
    @Getter
    private DataQuestionSurvey beSurveyQuestion;

    @Getter
    private Integer sortOrder;
}

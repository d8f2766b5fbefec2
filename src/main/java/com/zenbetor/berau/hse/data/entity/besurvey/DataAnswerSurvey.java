/*
 * Plain holder for one answer: the question it answers, the answered value, its sort position, the
 * submitter id and the DataSurvey it belongs to.
 */
package com.zenbetor.berau.hse.data.entity.besurvey;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Setter
public class DataAnswerSurvey {

    @Getter
    private Integer id;
    @Getter
    private DataQuestionSurvey question;
    @Getter
    private String value;
    @Getter
    private Integer sortOrder;
    @Getter
    private Integer submittedBy;
    @Getter
    private DataSurvey register;
}

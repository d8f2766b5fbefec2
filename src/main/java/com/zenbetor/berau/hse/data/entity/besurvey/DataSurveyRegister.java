/*
 * Groups one submission: the DataSurvey it belongs to, the submitting Employee, the submit date
 * string, the platform and the list of DataAnswerSurvey answers given.
 */
package com.zenbetor.berau.hse.data.entity.besurvey;

import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Setter
public class DataSurveyRegister {

    @Getter
    private Integer id;
    @Getter
    private DataSurvey register;
    @Getter
    private Employee employee;
    @Getter
    private String submitDate;
    @Getter
    private String platform;
    @Getter
    private List<DataAnswerSurvey> answers;
}

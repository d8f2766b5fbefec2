/*
 * Holds the outcome of one question inside a quiz result: the question text, whether it was
 * answered correctly and the set of answer options. It sits in the middle of the result, detail
 * and answer chain.
 */
package com.zenbetor.berau.hse.data.entity.begems;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import java.util.Set;

public class BegemsSelfSocializationQuizResultDetail extends BaseModel {
    /**
     * Back-reference to the owning result. setResult does not add this detail to that result's
     * details set, and setDetails on the result does not set this field, so both sides must be
     * wired separately.
     */
    private BegemsSelfSocializationQuizResult result;
    private String questionName;
    /**
     * Boolean, so null, true and false are all possible.
     */
    private Boolean resultAnswer;
    private Set<BegemsSelfSocializationQuizResultDetailAnswer> answers;

    public void setAnswers(Set<BegemsSelfSocializationQuizResultDetailAnswer> answers) {
        this.answers = answers;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setResult(BegemsSelfSocializationQuizResult result) {
        this.result = result;
    }

    public void setResultAnswer(Boolean resultAnswer) {
        this.resultAnswer = resultAnswer;
    }

    public BegemsSelfSocializationQuizResult getResult() {
        return result;
    }

    public String getQuestionName() {
        return questionName;
    }

    public Boolean getResultAnswer() {
        return resultAnswer;
    }

    public Set<BegemsSelfSocializationQuizResultDetailAnswer> getAnswers() {
        return answers;
    }
}

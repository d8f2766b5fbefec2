/*
 * Holds one answer option of a question in a quiz result: its text, whether it is the answer key,
 * whether it was the given answer, its position and a link back to the owning detail.
 */
package com.zenbetor.berau.hse.data.entity.begems;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

public class BegemsSelfSocializationQuizResultDetailAnswer extends BaseModel {
    private String answerName;
    /**
     * The two flags are independent, so an option can be the key, the given answer, both or
     * neither. For example, key true and given false marks a correct option that was not picked.
     */
    private Boolean isAnswerKey;
    private Boolean isGivenAnswer;
    private BegemsSelfSocializationQuizResultDetail resultDetail;
    /**
     * The detail keeps its answers in a Set, so this number is the only ordering carried by the
     * data; code sorting by it must handle null.
     */
    private Integer sortOrder;

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public void setIsAnswerKey(Boolean isAnswerKey) {
        this.isAnswerKey = isAnswerKey;
    }

    public void setIsGivenAnswer(Boolean isGivenAnswer) {
        this.isGivenAnswer = isGivenAnswer;
    }

    public void setResultDetail(BegemsSelfSocializationQuizResultDetail resultDetail) {
        this.resultDetail = resultDetail;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public BegemsSelfSocializationQuizResultDetail getResultDetail() {
        return resultDetail;
    }

    public String getAnswerName() {
        return answerName;
    }

    public Boolean getIsGivenAnswer() {
        return isGivenAnswer;
    }

    public Boolean getIsAnswerKey() {
        return isAnswerKey;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }
}

/*
 * JSON:API resource of type coachingAnswer that links an answer to its question and to a coaching
 * result through single-item relationships, and carries two answer strings. getResult and
 * getQuestion resolve the link against the document this resource was read into. getResults and
 * getQuestions return the raw relationship objects instead.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "coachingAnswer")
public class DataAnswer extends Resource {

    private HasOne<DataQuestion> question;

    private HasOne<DataResultCoaching> result;

    private String answer1;

    private String answer2;

    public DataResultCoaching getResult() {
        // Resolves the link through result.get(getDocument()). If the result field was never set,
        // the call on null throws a NullPointerException.
        return result.get(getDocument());
    }
    public HasOne<DataResultCoaching> getResults() {
        return result;
    }

    public void setResult(HasOne<DataResultCoaching> result) {
        this.result = result;
    }

    public DataQuestion getQuestion() {
        // Resolves against the owning document in the same way as getResult. If the question field
        // is null, this call throws.
        return question.get(getDocument());
    }
    public HasOne<DataQuestion> getQuestions() {
        return question;
    }

    public void setQuestion(HasOne<DataQuestion> question) {
        this.question = question;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }
}

/*
 * JSON:API resource for one answer item: its itemName attribute plus a to-one link back to its
 * question. getQuestion resolves that link from the document this item was parsed in.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import java.io.Serializable;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * An answer item of a coaching question.
 */
@JsonApi(type = "coachingQuestionItem")
public class DataQuestionItem extends Resource implements Serializable {

    private String itemName;

    private HasOne<DataQuestion> question;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public DataQuestion getQuestion() {
        // No null guard, so an item parsed without a question link throws NullPointerException
        // here.
        return question.get(getDocument());
    }

    public void setQuestion(HasOne<DataQuestion> question) {
        this.question = question;
    }
}

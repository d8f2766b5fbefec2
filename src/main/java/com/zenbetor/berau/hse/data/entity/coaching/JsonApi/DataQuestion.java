/*
 * JSON:API resource of type coachingQuestion. It holds the question text, an active flag, and
 * links to a topic, a question type, a category and a list of question items. The topic, category
 * and items are resolved against the owning document, while the question type is returned only as
 * its raw link.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "coachingQuestion")
public class DataQuestion extends Resource implements Serializable {

    private String question;

    private HasOne<DataTopic> topic;

    /**
     * Moshi's Json annotation maps the JSON member named type onto this field, so renaming the
     * field does not change the wire name.
     */
    @Json(name = "type")
    private HasOne<DataQuestionType> questionType;

    private HasOne<DataQuestionCategory> category;

    private Boolean isActive;

    private HasMany<DataQuestionItem> questionItems;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public DataTopic getTopic() {
        return topic.get(getDocument());
    }

    public void setTopic(HasOne<DataTopic> topic) {
        this.topic = topic;
    }

    /**
     * Returns the unresolved HasOne link rather than a DataQuestionType. The caller has to resolve
     * it against the document.
     */
    public HasOne<DataQuestionType> getQuestionType() {
        return questionType;
    }

    public void setQuestionType(HasOne<DataQuestionType> questionType) {
        this.questionType = questionType;
    }

    public DataQuestionCategory getCategory() {
        // Resolves the category link against getDocument(). If the category field is null, this
        // call throws a NullPointerException.
        return category.get(getDocument());
    }

    public void setCategory(HasOne<DataQuestionCategory> category) {
        this.category = category;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public List<DataQuestionItem> getQuestionItem() {
        // Resolves the HasMany link into a list of DataQuestionItem through the owning document.
        // It throws if questionItems was never set.
        return questionItems.get(getDocument());
    }

    public void setQuestionItems(HasMany<DataQuestionItem> questionItems) {
        this.questionItems = questionItems;
    }
}

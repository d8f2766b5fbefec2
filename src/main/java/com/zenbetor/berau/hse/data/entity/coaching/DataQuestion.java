/*
 * Plain question model that holds its topic, type and category as direct objects, along with an
 * Integer id and an Integer active flag. It differs from the JsonApi DataQuestion of the same
 * simple name, which resolves its related items through relationship links. The types here resolve
 * to the classes in this same package.
 */
package com.zenbetor.berau.hse.data.entity.coaching;

public class DataQuestion {

    private Integer id;
    private String question;
    private DataTopic topic;
    private DataQuestionType type;
    private DataQuestionCategory category;
    /**
     * The active flag is an Integer here, not a Boolean, and it is reached through getActive and
     * setActive. This class gives no meaning to any particular value.
     */
    private Integer isActive;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public DataTopic getTopic() {
        return topic;
    }

    public void setTopic(DataTopic topic) {
        this.topic = topic;
    }

    public DataQuestionType getType() {
        return type;
    }

    public void setType(DataQuestionType type) {
        this.type = type;
    }

    public DataQuestionCategory getCategory() {
        return category;
    }

    public void setCategory(DataQuestionCategory category) {
        this.category = category;
    }

    public Integer getActive() {
        return isActive;
    }

    public void setActive(Integer active) {
        isActive = active;
    }
}

/*
 * JSON:API resource of type coachingTopic with a topicCode and a name, plus to-one links to its
 * level and to the BeGems document it is taught from. getLevel and getBegemsDocument resolve those
 * links against this topic's document and have no null guard. Each therefore needs its link
 * present in the parsed data.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import java.io.Serializable;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A coaching topic.
 */
@JsonApi(type = "coachingTopic")
public class DataTopic extends Resource implements Serializable {

    private String topicCode;

    private String name;

    private HasOne<CoachingLevel> level;

    private HasOne<CoachingBegemsDocument> begemsDocument;

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CoachingLevel getLevel() {
        return level.get(getDocument());
    }

    public void setLevel(HasOne<CoachingLevel> level) {
        this.level = level;
    }

    public CoachingBegemsDocument getBegemsDocument() {
        return begemsDocument.get(getDocument());
    }

    public void setBegemsDocument(HasOne<CoachingBegemsDocument> begemsDocument) {
        this.begemsDocument = begemsDocument;
    }
}

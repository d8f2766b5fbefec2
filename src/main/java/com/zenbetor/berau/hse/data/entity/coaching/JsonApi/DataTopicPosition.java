/*
 * JSON:API join resource pairing one coaching topic with one position. It has no attributes of its
 * own, only two to-one links, which the getters resolve against the document this record was
 * parsed in.
 */
package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import java.io.Serializable;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * Links a coaching topic to a position it is taught to.
 */
@JsonApi(type = "coachingTopicPosition")
public class DataTopicPosition extends Resource implements Serializable {

    private HasOne<DataTopic> topic;

    private HasOne<DataCoachingPosition> position;

    public DataTopic getTopic() {
        // Throws NullPointerException if the topic link was absent; the same applies to
        // getPosition.
        return topic.get(getDocument());
    }

    public void setTopic(HasOne<DataTopic> topic) {
        this.topic = topic;
    }

    public DataCoachingPosition getPosition() {
        return position.get(getDocument());
    }

    public void setPosition(HasOne<DataCoachingPosition> position) {
        this.position = position;
    }
}

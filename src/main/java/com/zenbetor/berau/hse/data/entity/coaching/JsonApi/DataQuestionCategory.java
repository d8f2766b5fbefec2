package com.zenbetor.berau.hse.data.entity.coaching.JsonApi;

import java.io.Serializable;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * Category of a coaching question. Its id picks the answer list: 1 coaching, 2 technical,
 * 3 non-technical, 4 general.
 */
@JsonApi(type = "coachingQuestionCategory")
public class DataQuestionCategory extends Resource implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

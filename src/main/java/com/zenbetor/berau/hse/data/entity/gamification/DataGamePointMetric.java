package com.zenbetor.berau.hse.data.entity.gamification;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A point metric, as linked from a game reward.
 */
@JsonApi(type = "gamePointMetric")
public class DataGamePointMetric extends Resource {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.zenbetor.berau.hse.data.entity.gamification;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A state metric (e.g. a tier level), as linked from a game reward.
 */
@JsonApi(type = "gameStateMetric")
public class DataGameStateMetric extends Resource {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

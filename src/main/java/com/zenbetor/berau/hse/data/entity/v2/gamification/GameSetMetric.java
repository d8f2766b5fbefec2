package com.zenbetor.berau.hse.data.entity.v2.gamification;

/**
 * Metric holding a set of items.
 */
public class GameSetMetric extends GameMetric {

    public static final String TYPE = "SET";

    @Override
    public String getType() {
        return TYPE;
    }
}

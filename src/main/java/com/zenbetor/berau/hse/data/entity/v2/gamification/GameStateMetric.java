package com.zenbetor.berau.hse.data.entity.v2.gamification;

/**
 * Metric whose value is a state, such as a tier level.
 */
public class GameStateMetric extends GameMetric {

    public static final String TYPE = "STATE";

    @Override
    public String getType() {
        return TYPE;
    }
}

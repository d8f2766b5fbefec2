/*
 * A point-type metric whose getType returns the POINT constant matching the JSON type field.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

/**
 * Metric counted in points.
 */
public class GamePointMetric extends GameMetric {

    public static final String TYPE = "POINT";

    @Override
    public String getType() {
        return TYPE;
    }
}

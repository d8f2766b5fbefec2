/*
 * A GameMetric whose getType always returns the constant COMPOSITE and which groups
 * GameCompositeMetricItem entries, each pointing to one point metric.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

import java.util.Set;

public class GameCompositeMetric extends GameMetric {

    public static final String TYPE = "COMPOSITE";

    private Set<GameCompositeMetricItem> metrics;

    public void setMetrics(Set<GameCompositeMetricItem> metrics) {
        this.metrics = metrics;
    }
    public Set<GameCompositeMetricItem> getMetrics(){return metrics;}

    @Override
    public String getType() {
        return TYPE;
    }
}

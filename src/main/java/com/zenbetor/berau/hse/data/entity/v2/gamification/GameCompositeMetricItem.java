/*
 * Joins a composite metric to one GamePointMetric with a Double multiplier, and points back to its
 * parent composite through parentMetric.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

import java.math.BigInteger;

/**
 * No equals or hashCode is defined, so a Set of these items in GameCompositeMetric tells entries
 * apart by identity, not by field values.
 */
public class GameCompositeMetricItem {
    private BigInteger id;
    private GameCompositeMetric parentMetric;
    private GamePointMetric metric;
    private Double multiplier;

    public void setId(BigInteger id) {
        this.id = id;
    }

    public void setMetric(GamePointMetric metric) {
        this.metric = metric;
    }

    public void setMultiplier(Double multiplier) {
        this.multiplier = multiplier;
    }

    public void setParentMetric(GameCompositeMetric parentMetric) {
        this.parentMetric = parentMetric;
    }

    public BigInteger getId(){return id;}
    public GameCompositeMetric getParentMetric(){return parentMetric;}
    public GamePointMetric getMetric(){return metric;}
    public Double getMultiplier(){return multiplier;}
}

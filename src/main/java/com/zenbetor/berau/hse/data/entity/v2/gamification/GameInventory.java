/*
 * Ties a User to a GameMetric and a GameMetricItem, with an Integer quantity, under one BigInteger
 * id.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

import com.zenbetor.berau.hse.data.entity.v2.User;

import java.math.BigInteger;

/**
 * Without equals or hashCode overrides, two inventories with the same field values are still
 * distinct objects. The quantity is boxed and may be null.
 */
public class GameInventory {
    private BigInteger id;
    private User user;
    private GameMetric metric;
    private GameMetricItem metricItem;
    private Integer quantity;

    public void setId(BigInteger id) {
        this.id = id;
    }

    public void setMetric(GameMetric metric) {
        this.metric = metric;
    }

    public void setMetricItem(GameMetricItem metricItem) {
        this.metricItem = metricItem;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public BigInteger getId(){return id;}
    public User getUser(){return user;}
    public GameMetric getMetric(){return metric;}
    public GameMetricItem getMetricItem(){return metricItem;}
    public Integer getQuantity(){return quantity;}
}

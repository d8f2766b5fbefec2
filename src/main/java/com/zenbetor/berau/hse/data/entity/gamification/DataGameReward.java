/*
 * Maps a JSON:API gameReward resource with a date, a reward value and a claimed flag as
 * attributes, plus three to-one relationships. Two getters resolve their relationship against the
 * owning document, while the set-metric getter returns the raw relationship.
 */
package com.zenbetor.berau.hse.data.entity.gamification;

import java.util.Date;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "gameReward")
public class DataGameReward extends Resource {
    private Date date;
    private Integer rewardValue;
    private Boolean isClaimed;
    private HasOne<DataGamePointMetric> metric;
    private HasOne<DataGameStateMetric> dataGameState;
    private HasOne<DataGameSetMetric> dataGameSetMetric;


    public Boolean getClaimed() {
        return isClaimed;
    }

    public void setClaimed(Boolean claimed) {
        isClaimed = claimed;
    }

    /**
     * Looks up the linked point metric in this resource's document. metric must be non-null,
     * because get is called on it directly.
     */
    public DataGamePointMetric getMetric() {
        return metric.get(getDocument());
    }

    public void setMetric(HasOne<DataGamePointMetric> metric) {
        this.metric = metric;
    }
    public DataGameStateMetric getDataGameState() {
        return dataGameState.get(getDocument());
    }

    public void setDataGameState(HasOne<DataGameStateMetric> dataGameState) {
        this.dataGameState = dataGameState;
    }

    /**
     * Returns the HasOne holder rather than the resolved resource, so callers must call get with
     * the document themselves.
     */
    public HasOne<DataGameSetMetric> getDataGameSetMetric() {
        return dataGameSetMetric;
    }

    public void setDataGameSetMetric(HasOne<DataGameSetMetric> dataGameSetMetric) {
        this.dataGameSetMetric = dataGameSetMetric;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(Integer rewardValue) {
        this.rewardValue = rewardValue;
    }
}

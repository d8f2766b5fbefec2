package com.zenbetor.berau.hse.data.entity.v2.gamification;

import com.zenbetor.berau.hse.data.entity.v2.User;

import java.math.BigInteger;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * A reward given to a user for an action: a point value, or a metric item such as a level.
 */
@Getter
@Setter
public class GameReward {

    private BigInteger id;

    private User user;

    private Date date;

    private GameMetric metric;

    private GameMetricItem metricItem;

    private Integer rewardValue;

    private Boolean isClaimed;

    private GameActionExecution actionExecution;

    private GameActionReward actionReward;

    public GameReward() {
    }
}

package com.zenbetor.berau.hse.data.entity.v2.gamification;

import com.zenbetor.berau.hse.data.entity.v2.User;

import java.math.BigInteger;

import lombok.Getter;
import lombok.Setter;

/**
 * A user's rank and points in a leaderboard period, with the tier reached.
 */
@Getter
@Setter
public class GameLeaderboardHistoryItem {

    private BigInteger id;

    private GameLeaderboardHistory leaderboardHistory;

    private User user;

    private Integer rank;

    private Integer point;

    private GameMetricItem metricItem;

    public GameLeaderboardHistoryItem() {
    }
}

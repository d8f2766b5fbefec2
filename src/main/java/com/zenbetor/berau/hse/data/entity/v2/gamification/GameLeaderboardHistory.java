/*
 * One leaderboard period bounded by start and end Date values. GameLeaderboardHistoryItem points
 * back to it to hold a user's rank and points.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * One period of a leaderboard.
 */
@Getter
@Setter
public class GameLeaderboardHistory implements Serializable {

    private BigInteger id;

    private Date startDate;

    private Date endDate;

    public GameLeaderboardHistory() {
    }
}

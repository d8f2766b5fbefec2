/*
 * Serializable pair of an active leaderboard and its history, with Lombok-generated accessors,
 * equals and toString.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

import java.io.Serializable;

import lombok.Data;

@Data
public class LeaderboardSet implements Serializable {
    private GameActiveLeaderboard activeLeaderboard;
    private GameLeaderboardHistory leaderboardHistory;
}

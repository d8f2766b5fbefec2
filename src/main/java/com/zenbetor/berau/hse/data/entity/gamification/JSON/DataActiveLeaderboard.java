package com.zenbetor.berau.hse.data.entity.gamification.JSON;

import java.io.Serializable;

/**
 * Plain holder with no Parcelable support, unlike the class that wraps it; the wrapper writes it
 * as a Serializable.
 */
public class DataActiveLeaderboard implements Serializable {
    private String label;
    private DataLeaderboardItem leaderboard;

    public DataLeaderboardItem getLeaderboard() {
        return leaderboard;
    }

    public void setLeaderboard(DataLeaderboardItem leaderboard) {
        this.leaderboard = leaderboard;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

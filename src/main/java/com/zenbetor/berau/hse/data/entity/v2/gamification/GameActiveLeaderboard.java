/*
 * Wraps a GameLeaderboard with a display label, a history type string, a previous history duration
 * and a sort order, and adds no behaviour of its own.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

import java.io.Serializable;

import lombok.Data;

@Data
public class GameActiveLeaderboard implements Serializable {
    private GameLeaderboard leaderboard;
    private String label;
    private String historyType;
    /**
     * The duration and the sort order are boxed Integers and can be null; unboxing either into an
     * int throws.
     */
    private Integer previousHistoryDuration;
    private Integer sortOrder;

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLeaderboard(GameLeaderboard leaderboard) {
        this.leaderboard = leaderboard;
    }

    public void setPreviousHistoryDuration(Integer previousHistoryDuration) {
        this.previousHistoryDuration = previousHistoryDuration;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public GameLeaderboard getLeaderboard() {
        return leaderboard;
    }

    public String getLabel() {
        return label;
    }

    public String getHistoryType() {
        return historyType;
    }

    public Integer getPreviousHistoryDuration() {
        return previousHistoryDuration;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }
}

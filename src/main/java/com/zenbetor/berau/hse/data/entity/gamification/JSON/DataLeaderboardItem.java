package com.zenbetor.berau.hse.data.entity.gamification.JSON;

import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboard;

/**
 * The leaderboard of an active leaderboard entry: a game leaderboard.
 */
public class DataLeaderboardItem extends GameLeaderboard {
}

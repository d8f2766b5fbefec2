package com.zenbetor.berau.hse.data.api.v2;

import com.zenbetor.berau.hse.data.entity.v2.gamification.GameInventory;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistoryItem;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameReward;
import com.zenbetor.berau.hse.data.entity.v2.gamification.LeaderboardSet;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface whose calls run only when the returned Observable is subscribed. Array
 * arguments repeat their query key once per element. A null argument drops that parameter, so a
 * null isClaimed sends no claim filter. Paths start with a slash, so they resolve from the host of
 * the base URL.
 */
public interface GamificationService {

    /**
        Get active leaderboards
     */
    @GET("/beats2/game/leaderboard/getActiveLeaderboards")
    Observable<List<LeaderboardSet>> getActiveLeaderboards( );





    /**
        Get inventory by username
     @param username
     @param includes
     */
    @GET("/beats2/api/gameInventory")
    Observable<List<GameInventory>> getInventoryByUserId(
            @Query("filter[user.username]") String username,
            @Query("expand") String[] includes
    );







    /**
        Get Leaderboard History Item
     @param query
     */
    @GET("/beats2/api/gameLeaderboardHistoryItem")
    Observable<List<GameLeaderboardHistoryItem>> getLeaderboardHistoryItem(@QueryMap Map<String,Object> query);





    /**
        Get Reward by Username And Not Claimed
     @param username
     @param isClaimed
     @param includes
     */
    @GET("/beats2/api/gameReward")
    Observable<List<GameReward>> getRewardByUsernameAndNotClaimed(
            @Query("filter[user.username]") String username,
            @Query("filter[isClaimed]") Boolean isClaimed,
            @Query("expand") String[] includes
    );







    /**
        Get rewards by username with limit and offset
     @param username
     @param expands
     @param includes
     @param sorts
     @param limit
     @param offset
     */
    @GET("/beats2/api/gameReward")
    Observable<List<GameReward>> getRewardByLimitOffset(
            @Query("filter[user.username]") String username,
            @Query("expand") String[] expands,
            @Query("include") String[] includes,
            @Query("sort") String[] sorts,
            @Query("limit") Integer limit,
            @Query("offset") Integer offset
    );

}

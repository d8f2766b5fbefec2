/*
 * Builds the query map for the leaderboard history item request. It copies the caller's filter
 * into a new HashMap, so the caller's map is never written to. It then overlays fixed expand,
 * include, sort and limit values. The result fits the @QueryMap parameter of
 * getLeaderboardHistoryItem in GamificationService.
 */
package com.zenbetor.berau.hse.data.api.v2;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class GamificationQuery {

    public static final String MAIN_LEADERBOARD = "beats_point";

    public static final String expands ="user.employee.company,"
            +"metricItem,"
            +"leaderboardHistory.leaderboard";

    public static final String includes ="id,"
            +"point,"
            +"rank,"
            +"user.employee.company.name,"
            +"user.employee.name,"
            +"user.employee.urlPhoto,"
            +"metricItem.name,"
            +"metricItem.imageId,"
            +"leaderboardHistory.leaderboard.code";

    public static final String sorts = "rank";

    /**
     * Always sent, overriding any limit in the filter: a filter holding limit=10 comes back with
     * limit=100.
     */
    public static final Integer limit = 100;

    public static Map<String,Object> getLeaderboardHistoryItemQuery(Map<String,Object> filter){

        // query parameters appended to the filter
        Map<String,Object> appended = new HashMap<>();

        // expand
        appended.put("expand",expands);

        // include
        appended.put("include",includes);

        // sort
        appended.put("sort",sorts);

        // pagination limit
        appended.put("limit",limit);

        // merging, appended values win over the filter's
        Map<String,Object> current = new HashMap<>(filter);

        // Both branches give the same map, since each appended key replaces the filter's value.
        // The lambda path needs API 24 for Map.merge.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            BiConsumer<String,Object> consumer = (s, o) -> current.merge(s,o,(a,b)->b);
            appended.forEach(consumer);
        }else{
            current.putAll(appended);
        }
        return current;

    }

}

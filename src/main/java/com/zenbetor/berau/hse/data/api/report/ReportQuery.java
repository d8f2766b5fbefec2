/*
 * Builds the query map for ReportService report lists of one reporter.
 */
package com.zenbetor.berau.hse.data.api.report;

import java.util.HashMap;
import java.util.Map;

public class ReportQuery {
    public static final String expand = "company,locationDetail.parent.parent,reporter.company,status,pja,subconPja,dataSource,quickAction,toolsObservation";
    public static final String sorts = "-id";
    /**
     * Asks for the first 80 records (offset 0, limit 80) sorted by -id; idEmployee must be
     * non-null because Retrofit rejects null values in a QueryMap.
     */
    public static Map<String, Object> getQuery(Integer idEmployee) {
        Map<String, Object> map = new HashMap<>();

        map.put("filter[reporter.id]", idEmployee);
        map.put("offset", 0);
        map.put("limit", 80);
        map.put("expand", expand);
        map.put("sort", sorts);

return map;
    }
}

/*
 * Holds one private rewards string and declares no accessors or constructors.
 */
package com.zenbetor.berau.hse.data.entity.gamification.JSON;

public class DataDailyPoint {
    private String rewards;
}

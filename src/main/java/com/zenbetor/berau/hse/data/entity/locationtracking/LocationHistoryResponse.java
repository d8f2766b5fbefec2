package com.zenbetor.berau.hse.data.entity.locationtracking;

/**
 * Answer of the location history service; callers read nothing from it.
 */
public class LocationHistoryResponse {
}

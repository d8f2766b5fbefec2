package com.zenbetor.berau.hse.data.entity.locationtracking;

/**
 * A position of the employee sent to the location history service (POST
 * /geo/locationHistory/locations): the tracker request of employee, location and active flag.
 */
public class LocationHistory extends LocationTrackerRequest {
}

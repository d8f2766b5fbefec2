package com.zenbetor.berau.hse.data.entity.locationtracking;

import lombok.Getter;
import lombok.Setter;

/**
 * When the location was last sent, in milliseconds since the epoch.
 */
@Getter
@Setter
public class Times {
    private Long time;
}

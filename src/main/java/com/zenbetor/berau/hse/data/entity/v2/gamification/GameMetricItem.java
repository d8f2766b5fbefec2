package com.zenbetor.berau.hse.data.entity.v2.gamification;

import java.math.BigInteger;

import lombok.Getter;
import lombok.Setter;

/**
 * An item of a set or state metric, e.g. a tier, with its image file id.
 */
@Getter
@Setter
public class GameMetricItem {

    private BigInteger id;

    private String name;

    private Integer imageId;

    public GameMetricItem() {
    }
}

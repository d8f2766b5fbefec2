package com.zenbetor.berau.hse.data.entity.v2.gamification;

import java.math.BigInteger;

import lombok.Getter;
import lombok.Setter;

/**
 * A gamification metric. The concrete class is picked from the JSON "type" field (POINT,
 * COMPOSITE, SET or STATE, see GamificationServiceFactory); each subclass names its own type.
 */
@Getter
@Setter
public abstract class GameMetric {

    private BigInteger id;

    private String name;

    public GameMetric() {
    }

    public abstract String getType();
}

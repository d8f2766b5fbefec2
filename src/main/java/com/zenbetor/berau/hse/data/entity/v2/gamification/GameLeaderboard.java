/*
 * Identifies a leaderboard by a BigInteger id and a name. Serializable, so it can go through Java
 * serialization.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

import java.io.Serializable;
import java.math.BigInteger;

import lombok.Getter;
import lombok.Setter;

/**
 * A leaderboard.
 */
@Getter
@Setter
public class GameLeaderboard implements Serializable {

    private BigInteger id;

    private String name;

    public GameLeaderboard() {
    }
}

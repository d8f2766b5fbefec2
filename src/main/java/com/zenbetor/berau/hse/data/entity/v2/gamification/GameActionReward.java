/*
 * Holds only a BigInteger id and a name. @Data bases equals and hashCode on both fields, so two
 * instances with the same values compare equal.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

import java.math.BigInteger;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class GameActionReward {
    private BigInteger id;
    private String name;

    public void setId(BigInteger id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigInteger getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}

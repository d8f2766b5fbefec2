/*
 * Carries one game action definition: an id, a name, a description, an active flag and two Integer
 * limit values.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

import java.math.BigInteger;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class GameAction {
    private BigInteger id;
    private String name;
    private String description;
    /**
     * Both limit values are boxed and may be null when they are left unset.
     */
    private Integer limitValue;
    private Integer limitPeriodValue;
    private Boolean isActive;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public void setIsActive(Boolean active) {
        isActive = active;
    }

    public void setLimitPeriodValue(Integer limitPeriodValue) {
        this.limitPeriodValue = limitPeriodValue;
    }

    public void setLimitValue(Integer limitValue) {
        this.limitValue = limitValue;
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

    public String getDescription() {
        return description;
    }

    public Integer getLimitValue() {
        return limitValue;
    }

    public Integer getLimitPeriodValue() {
        return limitPeriodValue;
    }

    public Boolean getIsActive() {
        return isActive;
    }
}

/*
 * Records one execution of a GameAction by a User at a Date, with extra data kept as an unparsed
 * String in variables.
 */
package com.zenbetor.berau.hse.data.entity.v2.gamification;

import com.zenbetor.berau.hse.data.entity.v2.User;

import java.math.BigInteger;
import java.util.Date;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class GameActionExecution {
    private BigInteger id;
    private GameAction action;
    private User user;
    /**
     * The Date is stored and returned by reference, so changing it outside this object also
     * changes this record.
     */
    private Date date;
    private String variables;

    public void setAction(GameAction action) {
        this.action = action;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVariables(String variables) {
        this.variables = variables;
    }

    public BigInteger getId() {
        return id;
    }

    public GameAction getAction() {
        return action;
    }

    public User getUser() {
        return user;
    }

    public Date getDate() {
        return date;
    }

    public String getVariables() {
        return variables;
    }
}

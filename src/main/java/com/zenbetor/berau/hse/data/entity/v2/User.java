package com.zenbetor.berau.hse.data.entity.v2;

import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.math.BigInteger;

import lombok.Getter;
import lombok.Setter;

/**
 * A user account of the game and workflow services, linked to its employee.
 */
@Getter
@Setter
public class User {

    private BigInteger id;

    private String username;

    private String name;

    private Employee employee;

    public User() {
    }
}

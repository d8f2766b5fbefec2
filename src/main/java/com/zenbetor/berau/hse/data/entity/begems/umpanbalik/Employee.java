package com.zenbetor.berau.hse.data.entity.begems.umpanbalik;

/**
 * The employee of a BeGems feedback: an SID employee, of which the feedback sends the id and name.
 */
public class Employee extends com.zenbetor.berau.hse.data.entity.v2.sid.Employee {
}

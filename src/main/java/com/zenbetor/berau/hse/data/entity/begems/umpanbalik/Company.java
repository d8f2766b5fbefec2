/*
 * Holds a company name and BigInteger id; Lombok generates accessors, equals, hashCode and
 * toString.
 */
package com.zenbetor.berau.hse.data.entity.begems.umpanbalik;

import java.math.BigInteger;

import lombok.Data;

@Data
public class Company {

	private String name;

	private BigInteger id;
}

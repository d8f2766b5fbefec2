/*
 * Declares one data-binding constant, _all, whose value is zero.
 */
package com.zenbetor.berau.hse;

public class BR {
  public static final int _all = 0;
}

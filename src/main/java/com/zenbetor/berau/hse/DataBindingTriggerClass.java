/*
 * Declares an empty public class that has no fields or methods.
 */
package com.zenbetor.berau.hse;

public class DataBindingTriggerClass { }

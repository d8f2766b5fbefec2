package com.zenbetor.berau.hse.data.entity;

/**
 * Answer of the push service to a sent notification; callers read nothing from it.
 */
public class DataResultSignal {
}

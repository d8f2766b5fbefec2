package com.zenbetor.berau.hse.data.entity.berecord;

/**
 * The golden rule of a BeRecord profile: a golden rule of the report service.
 */
public class GoldenRule extends com.zenbetor.berau.hse.data.entity.v2.report.GoldenRule {
}

package com.zenbetor.berau.hse.data.entity;

/**
 * The helpdesk setting (config key URL_WA_HLPDSK); value holds the helpdesk link.
 */
public class DataHelpdesk extends DataConfig {
}

package com.zenbetor.berau.hse.data.entity;

/**
 * Body of a push notification sent through the push service's REST API (POST
 * /api/v1/notifications). Nothing builds one yet.
 */
public class DataBodySignal {
}

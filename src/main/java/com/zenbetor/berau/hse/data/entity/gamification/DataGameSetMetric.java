/*
 * Registers the gameSetMetric JSON:API type and adds no attributes or relationships.
 */
package com.zenbetor.berau.hse.data.entity.gamification;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "gameSetMetric")
public class DataGameSetMetric extends Resource {
}

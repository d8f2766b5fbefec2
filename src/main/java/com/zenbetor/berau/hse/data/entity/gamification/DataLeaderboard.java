package com.zenbetor.berau.hse.data.entity.gamification;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A leaderboard entry handed to the leaderboard list's selection callback. Declares no attributes;
 * only the type registration and the inherited id are mapped.
 */
@JsonApi(type = "gameLeaderboard")
public class DataLeaderboard extends Resource {
}

/*
 * Maps the JSON:API resource of type "user" that owns a game inventory, with one username
 * attribute and the inherited resource id.
 */
package com.zenbetor.berau.hse.data.entity.gamification;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * The user owning a game inventory.
 */
@JsonApi(type = "user")
public class DataUserGamification extends Resource {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

package com.zenbetor.berau.hse.data.entity.gamification.JSON;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Body of a game action execution (POST /beats2/game/action/execute), e.g. "open_application"
 * for a user.
 */
@Getter
@Setter
public class DataBodyDailyPoint {

    @Expose
    @SerializedName("actionCode")
    private String actionCode;

    @Expose
    @SerializedName("username")
    private String username;

    public DataBodyDailyPoint() {
    }
}

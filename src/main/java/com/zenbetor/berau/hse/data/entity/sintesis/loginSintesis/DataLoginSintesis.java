/*
 * Receives a login result as a user id and a token string, bound by Gson to the sintesis_user_id
 * and moodle_token keys.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.loginSintesis;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataLoginSintesis {

    @SerializedName("sintesis_user_id")
    @Expose
    private Integer sintesisUserId;
    /**
     * Kept as plain text with no format or expiry check, and null when the key is absent.
     */
    @SerializedName("moodle_token")
    @Expose
    private String moodleToken;

    public Integer getSintesisUserId() {
        return sintesisUserId;
    }

    public void setSintesisUserId(Integer sintesisUserId) {
        this.sintesisUserId = sintesisUserId;
    }

    public String getMoodleToken() {
        return moodleToken;
    }

    public void setMoodleToken(String moodleToken) {
        this.moodleToken = moodleToken;
    }

}

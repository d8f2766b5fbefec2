/*
 * Holds a response envelope filled by Gson: a Boolean error flag, a message string, and a list of
 * Module items under the "data" key. Each field stays null when its key is missing from the JSON.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.activity;

import com.zenbetor.berau.hse.data.entity.sintesis.section.Module;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponActivity {
    /**
     * error is a boxed Boolean, so unboxing it directly throws a NullPointerException when the key
     * was absent.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Module> data = null;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Module> getData() {
        return data;
    }

    public void setData(List<Module> data) {
        this.data = data;
    }
}

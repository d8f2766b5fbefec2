/*
 * Binds a JSON object holding a "filter" string and two integer state keys to fields. Gson sets
 * these fields, and callers read them unchanged.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.allcourse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Filter {
    @SerializedName("filter")
    @Expose
    private String filter;
    /**
     * Both state fields are boxed Integers, so an absent localstate or inheritedstate key yields
     * null rather than 0, and direct unboxing then throws.
     */
    @SerializedName("localstate")
    @Expose
    private Integer localstate;
    @SerializedName("inheritedstate")
    @Expose
    private Integer inheritedstate;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Integer getLocalstate() {
        return localstate;
    }

    public void setLocalstate(Integer localstate) {
        this.localstate = localstate;
    }

    public Integer getInheritedstate() {
        return inheritedstate;
    }

    public void setInheritedstate(Integer inheritedstate) {
        this.inheritedstate = inheritedstate;
    }

}

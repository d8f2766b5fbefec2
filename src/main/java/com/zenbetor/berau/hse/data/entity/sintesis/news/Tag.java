/*
 * Describes one tag as found in an Entry's tags list, filled by Gson from lower-case JSON keys of
 * the same names. The class only stores values behind getters and setters. It is Serializable, so
 * an Entry holding tags can be serialized whole, and every field is a String, Integer or Boolean,
 * which are serializable themselves.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tag implements Serializable {

    /**
     * The Integer fields stay null when their keys are missing rather than defaulting to zero.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rawname")
    @Expose
    private String rawname;
    /**
     * A boxed Boolean with three states: true, false, or null when the key is absent. Using it
     * directly in an if statement unboxes it and throws NullPointerException on null.
     */
    @SerializedName("isstandard")
    @Expose
    private Boolean isstandard;
    @SerializedName("tagcollid")
    @Expose
    private Integer tagcollid;
    @SerializedName("taginstanceid")
    @Expose
    private Integer taginstanceid;
    @SerializedName("taginstancecontextid")
    @Expose
    private Integer taginstancecontextid;
    @SerializedName("itemid")
    @Expose
    private Integer itemid;
    /**
     * ordering is kept exactly as received. This class never sorts tags, so their order in Entry's
     * list is the order of the JSON array.
     */
    @SerializedName("ordering")
    @Expose
    private Integer ordering;
    @SerializedName("flag")
    @Expose
    private Integer flag;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRawname() {
        return rawname;
    }

    public void setRawname(String rawname) {
        this.rawname = rawname;
    }

    public Boolean getIsstandard() {
        return isstandard;
    }

    public void setIsstandard(Boolean isstandard) {
        this.isstandard = isstandard;
    }

    public Integer getTagcollid() {
        return tagcollid;
    }

    public void setTagcollid(Integer tagcollid) {
        this.tagcollid = tagcollid;
    }

    public Integer getTaginstanceid() {
        return taginstanceid;
    }

    public void setTaginstanceid(Integer taginstanceid) {
        this.taginstanceid = taginstanceid;
    }

    public Integer getTaginstancecontextid() {
        return taginstancecontextid;
    }

    public void setTaginstancecontextid(Integer taginstancecontextid) {
        this.taginstancecontextid = taginstancecontextid;
    }

    public Integer getItemid() {
        return itemid;
    }

    public void setItemid(Integer itemid) {
        this.itemid = itemid;
    }

    public Integer getOrdering() {
        return ordering;
    }

    public void setOrdering(Integer ordering) {
        this.ordering = ordering;
    }

    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

}

/*
 * Models one entry from JSON, with Gson binding each field to a lower-case key of the same
 * spelling. It turns the nested summaryfiles, attachmentfiles and tags arrays into typed lists.
 * Every member is a plain accessor, so the object is a passive container filled by Gson or by
 * setters. Numeric fields are boxed Integers and time fields are Strings, so absent keys show up
 * as null rather than zero. No dates are parsed here.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an Entry also writes the elements of its three lists. For that to succeed,
 * Summaryfile, Attachmentfile and Tag must all be serializable, and Tag is.
 */
public class Entry implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("module")
    @Expose
    private String module;
    @SerializedName("userid")
    @Expose
    private Integer userid;
    @SerializedName("courseid")
    @Expose
    private Integer courseid;
    @SerializedName("groupid")
    @Expose
    private Integer groupid;
    @SerializedName("moduleid")
    @Expose
    private Integer moduleid;
    @SerializedName("coursemoduleid")
    @Expose
    private Integer coursemoduleid;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("summary")
    @Expose
    private String summary;
    /**
     * summaryformat and format are stored as raw integers, and this class never interprets them.
     */
    @SerializedName("summaryformat")
    @Expose
    private Integer summaryformat;
    /**
     * Typed Object, so any JSON shape is accepted. Gson fills it with a String, Double, Boolean,
     * list or map to match the JSON value, so a reader must test the runtime type before casting.
     * For example, a JSON 5 arrives as the Double 5.0.
     */
    @SerializedName("content")
    @Expose
    private Object content;
    @SerializedName("uniquehash")
    @Expose
    private String uniquehash;
    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("format")
    @Expose
    private Integer format;
    @SerializedName("attachment")
    @Expose
    private String attachment;
    @SerializedName("publishstate")
    @Expose
    private String publishstate;
    /**
     * If the JSON holds numbers for lastmodified or created, Gson stores them as their text. They
     * are never turned into times here.
     */
    @SerializedName("lastmodified")
    @Expose
    private String lastmodified;
    @SerializedName("created")
    @Expose
    private String created;
    /**
     * Like content, this is an untyped slot. A JSON null leaves it null, and any other value
     * arrives in Gson's default form for that JSON type.
     */
    @SerializedName("usermodified")
    @Expose
    private Object usermodified;
    /**
     * The lists start as null and stay null when the key is missing, so a caller that iterates
     * them needs a null check. An empty JSON array gives an empty list instead.
     */
    @SerializedName("summaryfiles")
    @Expose
    private List<Summaryfile> summaryfiles = null;
    @SerializedName("attachmentfiles")
    @Expose
    private List<Attachmentfile> attachmentfiles = null;
    @SerializedName("tags")
    @Expose
    private List<Tag> tags = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getCourseid() {
        return courseid;
    }

    public void setCourseid(Integer courseid) {
        this.courseid = courseid;
    }

    public Integer getGroupid() {
        return groupid;
    }

    public void setGroupid(Integer groupid) {
        this.groupid = groupid;
    }

    public Integer getModuleid() {
        return moduleid;
    }

    public void setModuleid(Integer moduleid) {
        this.moduleid = moduleid;
    }

    public Integer getCoursemoduleid() {
        return coursemoduleid;
    }

    public void setCoursemoduleid(Integer coursemoduleid) {
        this.coursemoduleid = coursemoduleid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Integer getSummaryformat() {
        return summaryformat;
    }

    public void setSummaryformat(Integer summaryformat) {
        this.summaryformat = summaryformat;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getUniquehash() {
        return uniquehash;
    }

    public void setUniquehash(String uniquehash) {
        this.uniquehash = uniquehash;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Integer getFormat() {
        return format;
    }

    public void setFormat(Integer format) {
        this.format = format;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getPublishstate() {
        return publishstate;
    }

    public void setPublishstate(String publishstate) {
        this.publishstate = publishstate;
    }

    public String getLastmodified() {
        return lastmodified;
    }

    public void setLastmodified(String lastmodified) {
        this.lastmodified = lastmodified;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Object getUsermodified() {
        return usermodified;
    }

    public void setUsermodified(Object usermodified) {
        this.usermodified = usermodified;
    }

    /**
     * Returns the field itself, not a copy, so a caller that changes the list changes this entry.
     */
    public List<Summaryfile> getSummaryfiles() {
        return summaryfiles;
    }

    public void setSummaryfiles(List<Summaryfile> summaryfiles) {
        this.summaryfiles = summaryfiles;
    }

    public List<Attachmentfile> getAttachmentfiles() {
        return attachmentfiles;
    }

    public void setAttachmentfiles(List<Attachmentfile> attachmentfiles) {
        this.attachmentfiles = attachmentfiles;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

}

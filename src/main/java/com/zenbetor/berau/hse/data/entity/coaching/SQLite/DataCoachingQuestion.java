/*
 * Maps one coaching question row through Gson, with Lombok accessors. topicId, typeId, catergoryId
 * and itemId are Integer ids of related rows, and active is an Integer flag that is null when
 * absent.
 */
package com.zenbetor.berau.hse.data.entity.coaching.SQLite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Coaching question from the offline master data (coaching_question).
 */
@Getter
@Setter
public class DataCoachingQuestion {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("question")
    private String question;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("topicId")
    private Integer topicId;

    @Expose
    @SerializedName("typeId")
    private Integer typeId;

    /**
     * Gson reads this value only under the exact key "catergoryId", whatever the Java field is
     * called.
     */
    @Expose
    @SerializedName("catergoryId")
    private Integer catergoryId;

    @Expose
    @SerializedName("active")
    private Integer active;

    @Expose
    @SerializedName("itemId")
    private Integer itemId;

    public DataCoachingQuestion() {
    }
}

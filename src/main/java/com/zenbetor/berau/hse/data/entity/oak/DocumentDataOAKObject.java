package com.zenbetor.berau.hse.data.entity.oak;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Reference to an OAK object by id, as read back from a stored OAK report.
 */
@Getter
@Setter
public class DocumentDataOAKObject {

    @Expose
    @SerializedName("id")
    private Integer id;

    public DocumentDataOAKObject() {
    }
}

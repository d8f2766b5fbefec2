package com.zenbetor.berau.hse.data.entity.sintesis.news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of news entries and the total count.
 */
@Getter
@Setter
public class DataNews {

    @SerializedName("entries")
    @Expose
    private List<Entry> entries;
    @SerializedName("totalentries")
    @Expose
    private Integer totalentries;
}

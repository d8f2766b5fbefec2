package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import lombok.Getter;
import lombok.Setter;

/**
 * Category of a hazard or inspection report.
 */
@Getter
@Setter
public class CategoryType extends BaseModel {

    private String name;

    public CategoryType() {
    }
}

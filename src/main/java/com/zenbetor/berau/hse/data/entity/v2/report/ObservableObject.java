/*
 * Checklist item under an HseObject with a title, description, note, reversed flag and a sortOrder
 * number.
 */
package com.zenbetor.berau.hse.data.entity.v2.report;

import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ObservableObject extends BaseModel {
    private HseObject object;
    private String title;
    private String description;
    private String note;
    private Boolean isReversed;
    private Integer sortOrder;
}

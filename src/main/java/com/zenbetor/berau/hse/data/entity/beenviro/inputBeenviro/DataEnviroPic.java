/*
 * Groups a category, item, process lookup, periods, description, type and active flag with a list
 * of DataEnviroPicDetail rows. These fields sit alongside whatever BaseModel supplies.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import com.zenbetor.berau.hse.data.entity.DataCategory;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.DataLookUp;
import com.zenbetor.berau.hse.data.entity.v2.BaseModel;

import java.util.List;

import lombok.Getter;

@Getter
public class DataEnviroPic extends BaseModel {
    /**
     * periods is a list of lookups, so one record can cover several periods at once.
     */
    private List<DataLookUp> periods;
    private DataCategory category;
    private DataItem item;
    private DataLookUp process;
    private String description;
    private Boolean isActive;
    private String type;
    /**
     * Each detail can point back here through its enviroPic field. When both links are set the two
     * objects reference each other, so a full walk of the object graph would loop.
     */
    private List<DataEnviroPicDetail> details;

    public void setCategory(DataCategory category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(List<DataEnviroPicDetail> details) {
        this.details = details;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setItem(DataItem item) {
        this.item = item;
    }

    public void setPeriods(List<DataLookUp> periods) {
        this.periods = periods;
    }

    public void setProcess(DataLookUp process) {
        this.process = process;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataCategory getCategory() {
        return category;
    }

    public DataItem getItem() {
        return item;
    }

    public DataLookUp getProcess() {
        return process;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public String getType() {
        return type;
    }

    public List<DataEnviroPicDetail> getDetails() {
        return details;
    }

    public List<DataLookUp> getPeriods() {
        return periods;
    }
}

/*
 * Links one SubmitData report, held in enviroReport, to a sub-item and the DataValue entries
 * recorded for it. The values list is stored and returned as the same reference.
 */
package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import com.zenbetor.berau.hse.data.entity.DataItem;

import java.util.List;

import lombok.Getter;

@Getter
public class DataDetail {
    private Integer id;
    private SubmitData enviroReport;
    private DataItem subItem;
    /**
     * values stays null until set; nothing here creates an empty list.
     */
    private List<DataValue> values;

    public void setEnviroReport(SubmitData enviroReport) {
        this.enviroReport = enviroReport;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSubItem(DataItem subItem) {
        this.subItem = subItem;
    }

    public void setValues(List<DataValue> values) {
        this.values = values;
    }

    public Integer getId() {
        return id;
    }

    public SubmitData getEnviroReport() {
        return enviroReport;
    }

    public DataItem getSubItem() {
        return subItem;
    }

    public List<DataValue> getValues() {
        return values;
    }
}

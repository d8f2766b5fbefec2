package com.zenbetor.berau.hse.data.entity.coaching;

/**
 * The company of a report in the report service: the same company record as the offline
 * master data one.
 */
public class DataCompany extends com.zenbetor.berau.hse.data.entity.DataCompany {

    public DataCompany() {
    }
}

package com.zenbetor.berau.hse.data.entity.commissioning;

import com.zenbetor.berau.hse.data.entity.berecord.DataBodyBeRecord;

import lombok.Getter;
import lombok.Setter;

/**
 * Body of a commissioning task step (PATCH /sid2/commissioning/task/{id}): the workflow body of
 * user, output and note, plus the commissioning date and PIC.
 */
@Getter
@Setter
public class DataBodyCommissioning extends DataBodyBeRecord {

    private String commissioningDate;

    private Integer commissioningPicId;

    public DataBodyCommissioning() {
    }
}

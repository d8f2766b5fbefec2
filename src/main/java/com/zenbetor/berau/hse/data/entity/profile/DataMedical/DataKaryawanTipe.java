package com.zenbetor.berau.hse.data.entity.profile.DataMedical;

import lombok.Getter;
import lombok.Setter;

/**
 * An employee type of the employee record in a medical entry: id and nama.
 */
@Getter
@Setter
public class DataKaryawanTipe {
    private String id;
    private String nama;
}

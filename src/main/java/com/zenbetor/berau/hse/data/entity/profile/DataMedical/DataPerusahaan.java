package com.zenbetor.berau.hse.data.entity.profile.DataMedical;

import lombok.Getter;
import lombok.Setter;

/**
 * A company of the employee record in a medical entry: id and nama.
 */
@Getter
@Setter
public class DataPerusahaan {
    private String id;
    private String nama;
}

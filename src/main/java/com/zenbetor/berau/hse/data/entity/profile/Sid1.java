/*
 * Serializable identity entry with a code, name, company, two job titles and a blacklist flag.
 */
package com.zenbetor.berau.hse.data.entity.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sid1 implements Serializable {
    private String id;
    private String sidCode;
    private String nama ;
    private String namaPerusahaan ;
    private String jabatanStruktural ;
    private String jabatanFungsional ;
    /**
     * A Boolean object rather than a boolean, so it stays null when the JSON omits it.
     */
    private Boolean isBlacklisted;
}

package com.zenbetor.berau.hse.data.db;

import lombok.Getter;
import lombok.Setter;

/**
 * Settings of the offline master database, kept in the "hse-db" preferences by DBRepository.
 */
@Getter
@Setter
public class DBSetting {

    private String protocol;
    private String domain;
    private int port;
    private String masterFileHash;
    private String masterDomain;

    public DBSetting() {
    }
}

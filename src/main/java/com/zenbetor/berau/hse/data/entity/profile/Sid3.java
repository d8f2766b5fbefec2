/*
 * Serializable image payload with a file extension, raw bytes and a size number, filled from JSON.
 */
package com.zenbetor.berau.hse.data.entity.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sid3 implements Serializable {
    private String ext;
    private byte[] image;
    private Integer size;
}

package com.zenbetor.berau.hse.data.entity.v2;

import java.math.BigInteger;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BaseModel {
    /**
     * BigInteger holds ids beyond the range of long; it stays null until set.
     */
    private BigInteger id;
}

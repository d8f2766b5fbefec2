/*
 * Gives subclasses a BigInteger id with Lombok-generated getId and setId.
 */
package com.zenbetor.berau.hse.data.entity.v2;

import java.io.Serializable;
import java.math.BigInteger;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BaseModel implements Serializable {
    private BigInteger id;
}

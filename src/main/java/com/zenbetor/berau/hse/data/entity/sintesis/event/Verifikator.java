package com.zenbetor.berau.hse.data.entity.sintesis.event;

/**
 * An approval stage with the fields of {@link Approval1}.
 */
public class Verifikator extends Approval1 {
}

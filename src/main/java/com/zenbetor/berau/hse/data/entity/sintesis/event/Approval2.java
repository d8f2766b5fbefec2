package com.zenbetor.berau.hse.data.entity.sintesis.event;

/**
 * An approval stage with the fields of {@link Approval1}.
 */
public class Approval2 extends Approval1 {
}

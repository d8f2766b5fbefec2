package com.zenbetor.berau.hse.data.entity.begems.umpanbalik;

/**
 * The structural position of the employee giving a BeGems feedback: an SID position.
 */
public class Position extends com.zenbetor.berau.hse.data.entity.v2.sid.Position {
}

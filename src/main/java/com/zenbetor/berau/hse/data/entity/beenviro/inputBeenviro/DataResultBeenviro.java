package com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro;

import com.zenbetor.berau.hse.data.entity.DataResult;

/**
 * Answer to a submitted BeEnviro report: status and message.
 */
public class DataResultBeenviro extends DataResult {

    public DataResultBeenviro() {
    }
}

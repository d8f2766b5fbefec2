/*
 * Declares a single no-argument callback, onProceed, for implementers to receive.
 */
package com.zenbetor.berau.hse.ui.prominent;

public interface OnProceedListener {
    void onProceed();
}

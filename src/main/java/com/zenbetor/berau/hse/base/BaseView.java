/*
 * Contract for views that get a failure as a Throwable to report.
 */
package com.zenbetor.berau.hse.base;

public interface BaseView {
    void showError(Throwable throwable);
}

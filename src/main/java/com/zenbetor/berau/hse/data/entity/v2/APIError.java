/*
 * Carries an error's status code, message and reference string, built through the Lombok
 * all-arguments constructor and printed by a hand-written toString.
 */
package com.zenbetor.berau.hse.data.entity.v2;

import lombok.AllArgsConstructor;

/**
 * Lombok generates a constructor taking statusCode, message and refNumber in field order, so
 * reordering the fields changes the argument order.
 */
@AllArgsConstructor
public class APIError {
    private int statusCode;
    private String message;
    private String refNumber;

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getMessage() {
        return this.message;
    }

    public String getRefNumber() {
        return this.refNumber;
    }

    public void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setRefNumber(final String refNumber) {
        this.refNumber = refNumber;
    }

    public String toString() {
        return "APIError(statusCode=" + this.getStatusCode() + ", message=" + this.getMessage() + ", refNumber=" + this.getRefNumber() + ")";
    }
}

package com.zenbetor.berau.hse.util.view;

/**
 * Receives the file type ContentTypeUtil found for a URL.
 */
public interface ContentTypeView {

    /**
     * type is the subtype of the Content-Type (e.g. "pdf", "jpeg", "png"); status is "success",
     * or "failed" with a null type.
     */
    void showDataType(String type, String url, String status);
}

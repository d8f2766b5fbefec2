/*
 * Holds one detail row with an id, two DocumentDataOAKObject references, a looked-up suitability
 * value and a text field. It only stores values: there is no validation, and each field is null
 * until its setter runs.
 */
package com.zenbetor.berau.hse.data.entity.oak;

public class DocumentOAKDetailObject {

    private Integer id;
    private DocumentDataOAKObject oakDetailObject;
    private DocumentDataOAKObject oakObjectOfObservation;
    /**
     * suitability is a lookup entry, while txSuitability below is a separate free-text String; the
     * two are set independently and nothing here keeps them in step.
     */
    private SendDataLookUpOAK suitability;
    private String txSuitability;

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setOakDetailObject(final DocumentDataOAKObject oakDetailObject) {
        this.oakDetailObject = oakDetailObject;
    }

    public void setOakObjectOfObservation(final DocumentDataOAKObject oakObjectOfObservation) {
        this.oakObjectOfObservation = oakObjectOfObservation;
    }

    public void setSuitability(final SendDataLookUpOAK suitability) {
        this.suitability = suitability;
    }

    public void setTxSuitability(final String txSuitability) {
        this.txSuitability = txSuitability;
    }

    public Integer getId() {
        return id;
    }

    public DocumentDataOAKObject getOakObjectOfObservation() {
        return oakObjectOfObservation;
    }

    public DocumentDataOAKObject getOakDetailObject() {
        return oakDetailObject;
    }

    public SendDataLookUpOAK getSuitability() {
        return suitability;
    }

    public String getTxSuitability() {
        return txSuitability;
    }
}

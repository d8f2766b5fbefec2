/*
 * Describes one checked line of a record, pairing an observed object and its detail object with a
 * suitability lookup and a free-text suitability value.
 */
package com.zenbetor.berau.hse.data.entity.oak;

public class DataOAKDetailObject {
    /**
     * Both object fields use the DataOAKObject type. Only the field name separates the object
     * under observation from its detail object.
     */
    private DataOAKObject oakObjectOfObservation;
    private DataLookUpOAK suitability;
    private DataOAKObject oakDetailObject;
    /**
     * This text version of suitability is stored apart from the suitability lookup. Nothing here
     * keeps the two consistent.
     */
    private String txSuitability;

    public void setOakDetailObject(DataOAKObject oakDetailObject) {
        this.oakDetailObject = oakDetailObject;
    }

    public void setOakObjectOfObservation(DataOAKObject oakObjectOfObservation) {
        this.oakObjectOfObservation = oakObjectOfObservation;
    }

    public void setSuitability(DataLookUpOAK suitability) {
        this.suitability = suitability;
    }

    public void setTxSuitability(String txSuitability) {
        this.txSuitability = txSuitability;
    }

    public DataOAKObject getOakObjectOfObservation() {
        return oakObjectOfObservation;
    }

    public DataOAKObject getOakDetailObject() {
        return oakDetailObject;
    }

    public DataLookUpOAK getSuitability() {
        return suitability;
    }

    public String getTxSuitability() {
        return txSuitability;
    }
}

/*
 * Holds one detail row for sending: two DataOAKObject references, a looked-up suitability value
 * and a free-text suitability String. Unlike DocumentOAKDetailObject it has no id and uses
 * DataOAKObject rather than DocumentDataOAKObject, so values cannot be copied across without
 * converting those two fields.
 */
package com.zenbetor.berau.hse.data.entity.oak;

public class SendDataOAKDetailObject {

    private DataOAKObject oakDetailObject;
    private DataOAKObject oakObjectOfObservation;
    private SendDataLookUpOAK suitability;
    /**
     * Independent of suitability above; nothing keeps the two consistent.
     */
    private String txSuitability;

    public void setOakDetailObject(final DataOAKObject oakDetailObject) {
        this.oakDetailObject = oakDetailObject;
    }

    public void setOakObjectOfObservation(final DataOAKObject oakObjectOfObservation) {
        this.oakObjectOfObservation = oakObjectOfObservation;
    }

    public void setSuitability(final SendDataLookUpOAK suitability) {
        this.suitability = suitability;
    }

    public void setTxSuitability(final String txSuitability) {
        this.txSuitability = txSuitability;
    }

    public DataOAKObject getOakObjectOfObservation() {
        return oakObjectOfObservation;
    }

    public DataOAKObject getOakDetailObject() {
        return oakDetailObject;
    }

    public SendDataLookUpOAK getSuitability() {
        return suitability;
    }

    public String getTxSuitability() {
        return txSuitability;
    }
}

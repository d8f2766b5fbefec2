/*
 * Holds two nullable Boolean flags in a Serializable object with no JSON annotations. Both flags
 * stay null until their setters run.
 */
package com.zenbetor.berau.hse.data.entity.sintesis.coursequiz;

import java.io.Serializable;

public class DataJwb implements Serializable {
    private Boolean isAnswer;
    private Boolean isFlag;

    public Boolean getAnswer() {
        return isAnswer;
    }

    public void setAnswer(Boolean answer) {
        isAnswer = answer;
    }

    public Boolean getFlag() {
        return isFlag;
    }

    public void setFlag(Boolean flag) {
        isFlag = flag;
    }
}

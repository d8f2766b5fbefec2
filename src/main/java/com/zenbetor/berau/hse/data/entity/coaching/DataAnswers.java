/*
 * Holds one answer to a coaching question: the question id, two answer texts and a checked flag.
 * It implements Parcelable so Android can pass it between components. writeToParcel writes the
 * four values in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.zenbetor.berau.hse.data.entity.coaching;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigInteger;

public class DataAnswers implements Parcelable {
    private BigInteger questionId;

    private String answer1;

    private String answer2;

    /**
     * Boxed Boolean, so it can be null as well as true or false. writeValue and readValue carry
     * that null through a Parcel.
     */
    private Boolean isChecked;

    public BigInteger getQuestionId() {
        return questionId;
    }

    public void setQuestionId(BigInteger questionId) {
        this.questionId = questionId;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public DataAnswers() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order questionId, answer1, answer2, isChecked must match the read order in
        // DataAnswers(Parcel). If one side is reordered, each value is read into the wrong field
        // or fails its cast.
        dest.writeValue(this.questionId);
        dest.writeString(this.answer1);
        dest.writeString(this.answer2);
        dest.writeValue(this.isChecked);
    }

    protected DataAnswers(Parcel in) {
        // BigInteger is Serializable, so writeValue stores it as a serializable value, and
        // readValue returns it as an Object that is cast back here. A null questionId comes back
        // as null.
        this.questionId = (BigInteger) in.readValue(BigInteger.class.getClassLoader());
        this.answer1 = in.readString();
        this.answer2 = in.readString();
        this.isChecked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataAnswers> CREATOR = new Parcelable.Creator<DataAnswers>() {
        @Override
        public DataAnswers createFromParcel(Parcel source) {
            return new DataAnswers(source);
        }

        @Override
        public DataAnswers[] newArray(int size) {
            return new DataAnswers[size];
        }
    };
}

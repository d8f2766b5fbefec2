/*
 * Makes a game leaderboard history period Parcelable. The parcel carries the id as a BigInteger
 * and the start and end dates as Dates, all through Java serialization, and nothing else.
 */
package com.zenbetor.berau.hse.data.entity.gamification.JSON;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistory;

import java.math.BigInteger;
import java.util.Date;

/**
 * One period of a leaderboard, as a game leaderboard history that can be parcelled.
 */
public class DataLeaderboardHistory extends GameLeaderboardHistory implements Parcelable {

    public DataLeaderboardHistory() {
    }

    /**
     * Reads the id, start date and end date in the order they were written. The casts to
     * BigInteger and Date match the writeSerializable calls, and a null written there reads back
     * as null.
     */
    protected DataLeaderboardHistory(Parcel in) {
        setId((BigInteger) in.readSerializable());
        setStartDate((Date) in.readSerializable());
        setEndDate((Date) in.readSerializable());
    }

    /**
     * Each value is written with writeSerializable, because BigInteger and Date are Serializable
     * and Parcel has no typed method for them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(getId());
        dest.writeSerializable(getStartDate());
        dest.writeSerializable(getEndDate());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataLeaderboardHistory> CREATOR = new Creator<DataLeaderboardHistory>() {
        @Override
        public DataLeaderboardHistory createFromParcel(Parcel source) {
            return new DataLeaderboardHistory(source);
        }

        @Override
        public DataLeaderboardHistory[] newArray(int size) {
            return new DataLeaderboardHistory[size];
        }
    };
}

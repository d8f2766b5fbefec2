/*
 * Carries the active leaderboard and its history through an Android Parcel. writeToParcel stores
 * the active leaderboard as a Serializable and then the history as a Parcelable. The Parcel
 * constructor, which CREATOR calls when the object is rebuilt, reads them back in that same order.
 */
package com.zenbetor.berau.hse.data.entity.gamification.JSON;

import android.os.Parcel;
import android.os.Parcelable;

public class DataMainLeaderboard implements Parcelable {
    private DataActiveLeaderboard activeLeaderboard;
    private DataLeaderboardHistory leaderboardHistory;

    public DataActiveLeaderboard getActiveLeaderboard() {
        return activeLeaderboard;
    }

    public void setActiveLeaderboard(DataActiveLeaderboard activeLeaderboard) {
        this.activeLeaderboard = activeLeaderboard;
    }

    public DataLeaderboardHistory getLeaderboardHistory() {
        return leaderboardHistory;
    }

    public void setLeaderboardHistory(DataLeaderboardHistory leaderboardHistory) {
        this.leaderboardHistory = leaderboardHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor. Swapping either
        // side would make the constructor read the history's bytes as the serialized leaderboard.
        dest.writeSerializable(activeLeaderboard);
        dest.writeParcelable((Parcelable) leaderboardHistory, flags);
    }
    protected DataMainLeaderboard(Parcel in) {
        activeLeaderboard = (DataActiveLeaderboard) in.readSerializable();
        // The class loader of DataLeaderboardHistory is passed so the parcel can locate that class
        // when it recreates the history.
        leaderboardHistory = (DataLeaderboardHistory) in.readParcelable(DataLeaderboardHistory.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataMainLeaderboard> CREATOR = new Parcelable.Creator<DataMainLeaderboard>() {
        @Override
        public DataMainLeaderboard createFromParcel(Parcel in) {
            return new DataMainLeaderboard(in);
        }

        @Override
        public DataMainLeaderboard[] newArray(int size) {
            return new DataMainLeaderboard[size];
        }
    };

}

/*
 * Rebuilds MGameSummary objects from a Parcel for Android's Parcelable mechanism and creates
 * arrays of them, each slot starting as null.
 */
package cn.elreza.gamepad.server;

import android.os.Parcel;
import android.os.Parcelable;

final class MGameSummaryCreator implements Parcelable.Creator<MGameSummary> {
    @Override
    public MGameSummary createFromParcel(Parcel in) {
        return new MGameSummary(in);
    }

    @Override
    public MGameSummary[] newArray(int size) {
        return new MGameSummary[size];
    }
}

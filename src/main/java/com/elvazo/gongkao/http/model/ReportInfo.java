/*
 * Holds a list of ReportModel entries, carries it across a Parcel, and getList never returns null.
 */
package com.elvazo.gongkao.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored list of answer reports, newest first.
 */
public class ReportInfo implements Parcelable {
    private List<ReportModel> list;

    public ReportInfo() {
    }

    /**
     * Creates and stores an empty ArrayList on the first call that finds the list null, including
     * after setList(null) or after unparcelling a null list.
     */
    public List<ReportModel> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setList(List<ReportModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(list);
    }

    protected ReportInfo(Parcel in) {
        // Reads the list back with ReportModel.CREATOR; this must mirror writeToParcel, which
        // writes only the list.
        list = in.createTypedArrayList(ReportModel.CREATOR);
    }

    public static final Creator<ReportInfo> CREATOR = new Creator<ReportInfo>() {
        @Override
        public ReportInfo createFromParcel(Parcel in) {
            return new ReportInfo(in);
        }

        @Override
        public ReportInfo[] newArray(int size) {
            return new ReportInfo[size];
        }
    };
}

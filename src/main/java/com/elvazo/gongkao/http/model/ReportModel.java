/*
 * Describes one practice or exam report and carries it across Android Parcels: its identifiers,
 * counts and timings as strings, plus the list of question details. CollectManager also uses it as
 * the container for the collected and wrong-question lists, reading and writing whole instances
 * from storage.
 */
package com.elvazo.gongkao.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReportModel implements Parcelable {
    public String cls;
    public String model;//模考id
    public String zhangjie;//章节id
    public String province;
    public String count;//真题数量
    public String title;
    public String time;//做题时间
    public String maxTime;//限定时间
    public String successNum;//通过率
    public List<TrueAnswerDetails> trueAnswerDetails;//报告详情
    public boolean isTrueAnswer;//是否是真题列表

    public ReportModel() {
    }

    /**
     * Creates and stores an empty list on first use, so callers always get a non-null list and
     * items they add stay in this model.
     */
    public List<TrueAnswerDetails> getTrueAnswerDetails() {

        if (trueAnswerDetails == null) {
            trueAnswerDetails = new ArrayList<>();
        }

        return trueAnswerDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flag goes first as one byte, 1 for true and 0 for false; the constructor reads it
        // back in that same position, and every later field must also keep this order.
        parcel.writeByte((byte) (isTrueAnswer ? 1 : 0));
        parcel.writeString(cls);
        parcel.writeString(model);
        parcel.writeString(zhangjie);
        parcel.writeString(province);
        parcel.writeString(count);
        parcel.writeString(title);
        parcel.writeString(time);
        parcel.writeString(maxTime);
        parcel.writeString(successNum);
        parcel.writeTypedList(trueAnswerDetails);
    }

    protected ReportModel(Parcel in) {
        isTrueAnswer = in.readByte() != 0;
        cls = in.readString();
        model = in.readString();
        zhangjie = in.readString();
        province = in.readString();
        count = in.readString();
        title = in.readString();
        time = in.readString();
        maxTime = in.readString();
        successNum = in.readString();
        trueAnswerDetails = in.createTypedArrayList(TrueAnswerDetails.CREATOR);
    }

    public static final Creator<ReportModel> CREATOR = new Creator<ReportModel>() {
        @Override
        public ReportModel createFromParcel(Parcel in) {
            return new ReportModel(in);
        }

        @Override
        public ReportModel[] newArray(int size) {
            return new ReportModel[size];
        }
    };
}

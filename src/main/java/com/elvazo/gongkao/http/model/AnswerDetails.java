/*
 * Holds one question with its options, answer key and analysis, and carries it across Android
 * Parcels. answer() checks a chosen option against the answer key by its first letter. The nested
 * QuestionBean holds the image and text of each part. Both classes rebuild themselves through
 * their CREATOR fields, reading fields back in the order they write them.
 */
package com.elvazo.gongkao.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnswerDetails implements Parcelable {
    public QuestionBean question;//题目
    public List<QuestionBean> option;//选项
    public String answer;//答案
    public QuestionBean analysis;//解析
    public String txtcatory;
    public String ih_md5;
    public String time;


    /**
     * Takes the first character of choice, lower-cased, so choice must be non-empty; an option
     * text "B. text" is checked as "b".
     */
    public boolean answer(String choice) {
        return answerContains(choice.toLowerCase().substring(0, 1));
    }

    /**
     * Splits answer into single characters and matches letter ignoring case, so answer "AC"
     * accepts "a" and "c"; answer must be non-null here.
     */
    private boolean answerContains(String letter) {
        String[] split = answer.split("");
        for (String value : split) {
            if (value.equalsIgnoreCase(letter)) {
                return true;
            }
        }
        return false;
    }

    public static class QuestionBean implements Parcelable {
        public String img;
        public String content;
        public int status;

        /**
         * Reads img then content, the order writeToParcel writes them.
         */
        protected QuestionBean(Parcel in) {
            img = in.readString();
            content = in.readString();
        }

        public static final Creator<QuestionBean> CREATOR = new Creator<QuestionBean>() {
            @Override
            public QuestionBean createFromParcel(Parcel in) {
                return new QuestionBean(in);
            }

            @Override
            public QuestionBean[] newArray(int size) {
                return new QuestionBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(img);
            parcel.writeString(content);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order here must match the Parcel constructor below, which reads the same six values back
        // in this sequence.
        parcel.writeParcelable(question, i);
        parcel.writeTypedList(option);
        parcel.writeString(answer);
        parcel.writeParcelable(analysis, i);
        parcel.writeString(txtcatory);
        parcel.writeString(ih_md5);
    }

    protected AnswerDetails(Parcel in) {
        question = in.readParcelable(QuestionBean.class.getClassLoader());
        option = in.createTypedArrayList(QuestionBean.CREATOR);
        answer = in.readString();
        analysis = in.readParcelable(QuestionBean.class.getClassLoader());
        txtcatory = in.readString();
        ih_md5 = in.readString();
    }

    public static final Creator<AnswerDetails> CREATOR = new Creator<AnswerDetails>() {
        @Override
        public AnswerDetails createFromParcel(Parcel in) {
            return new AnswerDetails(in);
        }

        @Override
        public AnswerDetails[] newArray(int size) {
            return new AnswerDetails[size];
        }
    };
}

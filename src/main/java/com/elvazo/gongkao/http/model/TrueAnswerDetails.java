/*
 * Holds one exam question with optional material, options, answer key, analysis and type code,
 * plus the user's picks, stored as a non-zero status on each option. isAnswer, isSuccess and
 * getMyAnswer all read those statuses, while reset clears them before a new attempt. Types 3, 7
 * and 8 count as short-answer and bypass the option checks. The class and its nested MaterialBean
 * travel through Android Parcels, each reading fields back in the order it writes them.
 */
package com.elvazo.gongkao.http.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TrueAnswerDetails implements Parcelable {
    public MaterialBean material;//材料
    public MaterialBean question;//题目
    public List<MaterialBean> option;//选项
    public String answer;//答案
    public MaterialBean analysis;//解析
    /**
     * Codes 0 to 8 are named by getTypeStr; any other value has an empty name.
     */
    public int type;//题型
    public String q_html;
    public String e_html;
    public String ih_md5;
    public String diffic;//难度0: 容易 1:中等 2:较难 3:难
    public String time;
    public String save_time;

    public TrueAnswerDetails() {
    }

    /**
     * Copies references, not contents: the option list and its MaterialBean objects are shared
     * with the source, so the reset() call here also clears the statuses seen through the source
     * object.
     */
    public TrueAnswerDetails(TrueAnswerDetails trueAnswerDetails) {
        this.material = trueAnswerDetails.material;//材料
        this.question = trueAnswerDetails.question;//题目
        this.option = trueAnswerDetails.option;//选项
        this.answer = trueAnswerDetails.answer;//答案
        this.analysis = trueAnswerDetails.analysis;//解析
        this.type = trueAnswerDetails.type;//题型
        this.q_html = trueAnswerDetails.q_html;
        this.e_html = trueAnswerDetails.e_html;
        this.ih_md5 = trueAnswerDetails.ih_md5;
        this.diffic = trueAnswerDetails.diffic;//难度0: 容易 1:中等 2:较难 3:难
        this.time = trueAnswerDetails.time;
        this.save_time = trueAnswerDetails.save_time;
        reset();
    }


    /**
     * Checks only the first character of choice, lower-cased, so an option text like "C. ..." is
     * matched as "c"; choice must be non-empty.
     */
    public boolean answer(String choice) {
        return answerContains(choice.toLowerCase().substring(0, 1));
    }

    /**
     * A null answer key matches nothing; otherwise each single character of answer is compared
     * ignoring case.
     */
    private boolean answerContains(String letter) {

        if (answer == null) {
            return false;
        }
        String[] split = answer.split("");
        for (String value : split) {
            if (value.equalsIgnoreCase(letter)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every option's selection and empties time, leaving the question unanswered for a new
     * attempt.
     */
    public void reset() {
        if (option != null) {
            for (MaterialBean bean : option) {
                bean.status = 0;
            }
        }
        time = "";
    }

    /**
     * Runs the same steps as reset: option statuses go to 0 and time becomes empty.
     */
    public void resetAsTime() {
        if (option != null) {
            for (MaterialBean bean : option) {
                bean.status = 0;
            }
        }
        time = "";
    }

    /**
     * 是否回答正确
     */
    public boolean isSuccess() {

        // Short-answer types have no option to grade, so they always count as correct.
        if (isJianDaTi()) {
            return true;
        }


        if (!isAnswer()) {
            return false;
        }

        if (option == null) {
            return false;
        }

        // Starts true and is cleared by either loop below, so both checks run in full before the
        // result returns.
        boolean isTrue = true;

        List<String> myAnswer = new ArrayList<>();
        for (int i = 0; i < option.size(); i++) {
            if (option.get(i).status != 0) {
                myAnswer.add(option.get(i).content);
            }
        }


        // Each selected option's first letter must occur in answer, and each option named in
        // answer must be selected: with answer "AC", picking "A" and "C" passes, picking "B" or
        // only "A" fails. Selected options need non-empty content.
        for (String s : myAnswer) {
            if (!answer(s)) {
                isTrue = false;
            }
        }
        for (MaterialBean bean : option) {
            // Unselected options whose content is null or empty are skipped before answer() would
            // read their first character.
            if (bean.status == 0 && bean.content != null && !bean.content.isEmpty() && answer(bean.content)) {
                isTrue = false;
            }
        }

        return isTrue;
    }

    /**
     * Joins the first character of each selected option's content in list order; with options
     * "A...", "B...", "C..." and statuses 1, 0, 1 this returns "AC". A selected option needs
     * non-empty content.
     */
    public String getMyAnswer() {
        if (option == null || option.size() == 0) {
            return "";
        }

        StringBuilder myAnswer = new StringBuilder();

        for (int i = 0; i < option.size(); i++) {
            if (option.get(i).status != 0) {
                myAnswer.append(option.get(i).content.charAt(0));
            }
        }
        return myAnswer.toString();
    }

    /**
     * True when the question is short-answer or at least one option has a non-zero status; false
     * when there are no options.
     */
    public boolean isAnswer() {

        if (isJianDaTi()) {
            return true;
        }

        if (option == null || option.size() == 0) {
            return false;
        }

        boolean isAnswer = false;

        for (int i = 0; i < option.size(); i++) {
            if (option.get(i).status != 0) {
                isAnswer = true;
                break;
            }
        }
        return isAnswer;
    }


    public boolean isJianDaTi() {
        return type == 3 || type == 7 || type == 8;
    }


    public String getTypeStr() {
        switch (type) {
            case 0:
                return "单选题";
            case 1:
                return "多选题";
            case 2:
                return "判断题";
            case 3:
                return "简答题";
            case 4:
                return "材料单选题";
            case 5:
                return "材料多选题";
            case 6:
                return "材料判断题";
            case 7:
            case 8:
                return "材料简答题";
            default:
                return "";

        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order must match the Parcel constructor below; each value is read back in this same
        // sequence.
        parcel.writeParcelable(material, i);
        parcel.writeParcelable(question, i);
        parcel.writeTypedList(option);
        parcel.writeString(answer);
        parcel.writeParcelable(analysis, i);
        parcel.writeInt(type);
        parcel.writeString(q_html);
        parcel.writeString(e_html);
        parcel.writeString(ih_md5);
        parcel.writeString(diffic);
        parcel.writeString(save_time);
    }

    protected TrueAnswerDetails(Parcel in) {
        material = in.readParcelable(MaterialBean.class.getClassLoader());
        question = in.readParcelable(MaterialBean.class.getClassLoader());
        option = in.createTypedArrayList(MaterialBean.CREATOR);
        answer = in.readString();
        analysis = in.readParcelable(MaterialBean.class.getClassLoader());
        type = in.readInt();
        q_html = in.readString();
        e_html = in.readString();
        ih_md5 = in.readString();
        diffic = in.readString();
        save_time = in.readString();
    }

    public static final Creator<TrueAnswerDetails> CREATOR = new Creator<TrueAnswerDetails>() {
        @Override
        public TrueAnswerDetails createFromParcel(Parcel in) {
            return new TrueAnswerDetails(in);
        }

        @Override
        public TrueAnswerDetails[] newArray(int size) {
            return new TrueAnswerDetails[size];
        }
    };

    public static class MaterialBean implements Parcelable {

        public String img;
        public String content;
        public int status;

        /**
         * Reads img, content and status in the order writeToParcel writes them, so a user's
         * selection survives the trip.
         */
        protected MaterialBean(Parcel in) {
            img = in.readString();
            content = in.readString();
            status = in.readInt();
        }

        public static final Creator<MaterialBean> CREATOR = new Creator<MaterialBean>() {
            @Override
            public MaterialBean createFromParcel(Parcel in) {
                return new MaterialBean(in);
            }

            @Override
            public MaterialBean[] newArray(int size) {
                return new MaterialBean[size];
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
            parcel.writeInt(status);
        }
    }
}

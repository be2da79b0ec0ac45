/*
 * Stores collected and wrong questions through Save.instance in two forms. Each question gets its
 * own entry under a key built from a prefix and its ih_md5, and each kind gets one ReportModel
 * list under "collectModel" or "errCollectModel". The per-question key answers isCollect and
 * isError, while the list feeds getCollectList and getErrorList; the add and remove methods update
 * both so they stay in step. New entries go to the front of a list, so lists read newest first.
 */
package com.elvazo.gongkao.manager;

import com.elvazo.gongkao.http.model.ReportModel;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;

import java.util.Iterator;
import java.util.List;

import ps.center.utils.Save;

public class CollectManager {

    /**
     * Toggles collection. When the question is not yet stored, it is saved and added to the list,
     * returning true. Otherwise its entry is deleted and every list item with the same ih_md5 is
     * dropped, returning false.
     */
    public static boolean saveCollect(TrueAnswerDetails details) {

        if (!isCollect(details)) {

            Save.instance.put("collect_answer_" + details.ih_md5, details);
            saveCollectToList(details);

            return true;
        } else {
            Save.instance.remove("collect_answer_" + details.ih_md5);
            ReportModel collectModel = Save.instance.getParcelable("collectModel", ReportModel.class);
            if (collectModel != null) {
                Iterator<TrueAnswerDetails> it = collectModel.getTrueAnswerDetails().iterator();
                while (it.hasNext()) {
                    // details.ih_md5 must be non-null here, since equals is called on it.
                    if (details.ih_md5.equals(it.next().ih_md5)) it.remove();
                }
                Save.instance.put("collectModel", collectModel);
            }
            return false;
        }
    }

    /**
     * Unlike saveCollect this never removes; a question already marked as wrong is left as it is.
     */
    public static void saveError(TrueAnswerDetails details) {
        if (!isError(details)) {
            saveErrorToList(details);
            Save.instance.put("error_answer_" + details.ih_md5, details);
        }
    }

    /**
     * 保存到列表
     */
    private static void saveCollectToList(TrueAnswerDetails details) {

        // A missing list is treated as empty by starting from a new ReportModel.
        ReportModel collectModel = Save.instance.getParcelable("collectModel", ReportModel.class);
        if (collectModel == null) {
            collectModel = new ReportModel();
        }

        List<TrueAnswerDetails> trueAnswerDetails = collectModel.getTrueAnswerDetails();
        trueAnswerDetails.add(0, details);
        collectModel.trueAnswerDetails = trueAnswerDetails;
        Save.instance.put("collectModel", collectModel);
    }


    /**
     * 保存到列表
     */
    private static void saveErrorToList(TrueAnswerDetails details) {

        ReportModel errorModel = Save.instance.getParcelable("errCollectModel", ReportModel.class);
        if (errorModel == null) {
            errorModel = new ReportModel();
        }

        List<TrueAnswerDetails> trueAnswerDetails = errorModel.getTrueAnswerDetails();
        trueAnswerDetails.add(0, details);
        errorModel.trueAnswerDetails = trueAnswerDetails;
        Save.instance.put("errCollectModel", errorModel);
    }


    /**
     * Removes the item at position from the saved list and deletes that question's own key, then
     * saves and returns the updated list; returns null when none is saved. position must be a
     * valid index or List.remove throws.
     */
    public static ReportModel removeCollectToList(int position) {

        ReportModel collectModel = Save.instance.getParcelable("collectModel", ReportModel.class);

        if (collectModel == null) {
            return null;
        }

        List<TrueAnswerDetails> trueAnswerDetails = collectModel.getTrueAnswerDetails();
        Save.instance.remove("collect_answer_" + trueAnswerDetails.remove(position).ih_md5);
        Save.instance.put("collectModel", collectModel);
        return collectModel;
    }


    public static ReportModel removeErrCollect(int position) {

        ReportModel errorModel = Save.instance.getParcelable("errCollectModel", ReportModel.class);

        if (errorModel == null) {
            return null;
        }

        List<TrueAnswerDetails> trueAnswerDetails = errorModel.getTrueAnswerDetails();
        Save.instance.remove("error_answer_" + trueAnswerDetails.remove(position).ih_md5);
        Save.instance.put("errCollectModel", errorModel);
        return errorModel;
    }


    /**
     * 取出列表
     */
    public static ReportModel getCollectList() {
        return Save.instance.getParcelable("collectModel", ReportModel.class);
    }

    /**
     * 取出列表
     */
    public static ReportModel getErrorList() {
        return Save.instance.getParcelable("errCollectModel", ReportModel.class);
    }


    public static boolean isCollect(TrueAnswerDetails details) {
        return Save.instance.getParcelable("collect_answer_" + details.ih_md5, TrueAnswerDetails.class) != null;
    }

    public static boolean isError(TrueAnswerDetails details) {
        return Save.instance.getParcelable("error_answer_" + details.ih_md5, TrueAnswerDetails.class) != null;
    }
}

/*
 * Keeps the list of finished reports in one ReportInfo saved under "reportList".
 */
package com.elvazo.gongkao.manager;

import com.elvazo.gongkao.http.model.ReportInfo;
import com.elvazo.gongkao.http.model.ReportModel;

import java.util.List;

import ps.center.utils.Save;

public class ReportInfoManager {

    /**
     * 取出列表
     */
    public static ReportInfo getReportList() {

        return Save.instance.getParcelable("reportList", ReportInfo.class);
    }

    /**
     * Loads the saved ReportInfo, or a new one when none exists, puts the report at the front so
     * the list reads newest first, and saves it back.
     */
    public static void saveReport(ReportModel reportModel) {
        ReportInfo reportInfo = Save.instance.getParcelable("reportList", ReportInfo.class);
        if (reportInfo == null) {
            reportInfo = new ReportInfo();
        }

        List<ReportModel> reportModels = reportInfo.getList();
        reportModels.add(0, reportModel);
        reportInfo.setList(reportModels);
        Save.instance.put("reportList", reportInfo);
    }
}

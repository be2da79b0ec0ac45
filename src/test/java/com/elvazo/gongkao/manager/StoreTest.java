/*
 * Exercises CollectManager and ReportInfoManager, which keep collected questions, wrong answers
 * and saved reports in Save. The null first reads in two of the tests show that those stores start
 * empty. Questions come from question(), so each one has an ih_md5, the answer "AC" and three
 * options.
 */
package com.elvazo.gongkao.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvazo.gongkao.AppTestBase;
import com.elvazo.gongkao.http.model.ReportModel;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The stores that collection, wrong answers and the report history rest on (CollectManager, ReportInfoManager over Save). */
public class StoreTest extends AppTestBase {

    /**
     * The question is built through Gson so its fields are set the way the app's JSON parsing sets
     * them. ih_md5 is the only field that differs between questions.
     */
    private static TrueAnswerDetails question(String md5) {
        return new Gson().fromJson("{\"ih_md5\":\"" + md5 + "\",\"type\":1,\"answer\":\"AC\",\"question\":{\"content\":\"q\"},"
                + "\"option\":[{\"content\":\"A. a\"},{\"content\":\"B. b\"},{\"content\":\"C. c\"}]}", TrueAnswerDetails.class);
    }

    @Test
    public void collectTogglesAndKeepsANewestFirstStoredCopy() {
        TrueAnswerDetails first = question("m1");
        TrueAnswerDetails second = question("m2");
        // saveCollect toggles. It returns true when the question is added and false when an
        // already collected one is removed, as the second call for first shows.
        assertTrue(CollectManager.saveCollect(first));
        assertTrue(CollectManager.saveCollect(second));

        ReportModel stored = CollectManager.getCollectList();
        assertEquals("m2", stored.getTrueAnswerDetails().get(0).ih_md5);
        assertEquals("C. c", stored.getTrueAnswerDetails().get(1).option.get(2).content);
        // The stored list is newest first, and its entries are not the objects passed in, so
        // option contents must survive the storage round trip.
        assertNotSame(second, stored.getTrueAnswerDetails().get(0));
        assertTrue(CollectManager.isCollect(first));

        assertFalse(CollectManager.saveCollect(first));
        assertFalse(CollectManager.isCollect(first));
        assertEquals(1, CollectManager.getCollectList().getTrueAnswerDetails().size());

        assertTrue(CollectManager.saveCollect(first));
        assertEquals(2, CollectManager.getCollectList().getTrueAnswerDetails().size());
        // After first is re-added it is the newest entry at index 0. removeCollectToList(0) drops
        // it and returns the updated list, which leaves m2 at the head.
        assertEquals("m2", CollectManager.removeCollectToList(0).getTrueAnswerDetails().get(0).ih_md5);
        assertFalse(CollectManager.isCollect(first));
        assertTrue(CollectManager.saveCollect(first));
    }

    @Test
    public void aWrongAnswerIsRecordedOnceAndCanBeRemoved() {
        assertNull(CollectManager.getErrorList());
        assertNull(CollectManager.removeErrCollect(0));
        CollectManager.saveError(question("m1"));
        // Saving the same question a second time still leaves a single entry.
        CollectManager.saveError(question("m1"));
        assertEquals(1, CollectManager.getErrorList().getTrueAnswerDetails().size());
        // On an empty store removeErrCollect returns null, but removing the only entry returns an
        // empty list rather than null.
        assertTrue(CollectManager.removeErrCollect(0).getTrueAnswerDetails().isEmpty());
        CollectManager.saveError(question("m1"));
        assertEquals(1, CollectManager.getErrorList().getTrueAnswerDetails().size());
    }

    @Test
    public void reportsComeBackNewestFirstWithTheirPicks() {
        assertNull(ReportInfoManager.getReportList());
        TrueAnswerDetails picked = question("m1");
        // Options 0 and 2 are set to status 4. After the report round trip they read back as my
        // answer "AC", which equals the stored answer, so isSuccess holds.
        picked.option.get(0).status = 4;
        picked.option.get(2).status = 4;
        List<TrueAnswerDetails> details = new ArrayList<>();
        details.add(picked);
        ReportModel older = new ReportModel();
        older.zhangjie = "言语理解";
        older.trueAnswerDetails = details;
        ReportModel newer = new ReportModel();
        newer.zhangjie = "数量关系";
        // older is saved first, so getReportList returns newer at index 0 and older at index 1.
        ReportInfoManager.saveReport(older);
        ReportInfoManager.saveReport(newer);

        List<ReportModel> reports = ReportInfoManager.getReportList().getList();
        assertEquals("数量关系", reports.get(0).zhangjie);
        TrueAnswerDetails back = reports.get(1).getTrueAnswerDetails().get(0);
        assertEquals("AC", back.getMyAnswer());
        assertTrue(back.isSuccess());
    }
}

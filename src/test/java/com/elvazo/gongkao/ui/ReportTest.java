/*
 * Tests answer a chapter, submit it through the answer card and check AnswerReportActivity: its
 * counts, its card cells, the history that ReportInfoManager keeps, redoing with result code -100,
 * and error mode opened from a cell or from 查看错题. They also reach a saved report from
 * MainActivity's history tab. Page lookup, picking and 下一题 come from PracticeTest's static
 * helpers. The first submit's toast and cell tap run before FreeManager's free flag is set, to
 * check the payment gate.
 */
package com.elvazo.gongkao.ui;

import static com.elvazo.gongkao.ui.PracticeTest.next;
import static com.elvazo.gongkao.ui.PracticeTest.open;
import static com.elvazo.gongkao.ui.PracticeTest.options;
import static com.elvazo.gongkao.ui.PracticeTest.page;
import static com.elvazo.gongkao.ui.PracticeTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvazo.gongkao.AppTestBase;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.http.model.ReportModel;
import com.elvazo.gongkao.manager.ReportInfoManager;
import com.elvazo.gongkao.ui.activity.AnswerActivity;
import com.elvazo.gongkao.ui.activity.AnswerReportActivity;
import com.elvazo.gongkao.ui.activity.MainActivity;
import com.elvazo.gongkao.ui.fragment.AnswerHistoryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ps.center.business.utils.free.FreeManager;
import ps.center.utils.Save;

/** J8, J9: the answer report and the report history, reached from MainActivity against the question-bank stand-in. */
public class ReportTest extends AppTestBase {

    /** Picks option picks[i] on page i with 下一题 after each, then submits through the answer card. */
    private static AnswerReportActivity submit(AnswerActivity answer, int... picks) {
        // Page i gets pick picks[i]; with no picks, the card opens at once on the current page.
        for (int pick : picks) {
            clickRow(options(answer), pick);
            next(answer);
        }
        // Three taps in a row: open the answer card, tap its submit, then tap submit on the
        // confirmation dialog it opens.
        answer.findViewById(R.id.card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        return follow(answer, AnswerReportActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    /** The background of an answer-card cell. */
    private static int cell(AnswerReportActivity report, int i) {
        RecyclerView card = report.findViewById(R.id.list);
        // Forces a layout pass, so the view holders exist before findViewHolderForAdapterPosition
        // asks for them.
        layout(card);
        View number = card.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.number);
        return shadowOf(number.getBackground()).getCreatedFromResId();
    }


    private static List<ReportModel> history() {
        return ReportInfoManager.getReportList().getList();
    }

    @Test
    public void reportCountsSavesRedoesAndOpensErrorModeFromACell() {
        Save.instance.put("answer_select_count", 5);
        AnswerActivity answer = open(startApp(), 1); // 数量关系: sl01 C, sl02 C, sl03 ACD, sl04 A, sl05 简答
        // Index 2 is C, right for sl01; index 0 is A, wrong for sl02.
        AnswerReportActivity report = submit(answer, 2, 0); // sl01 right, sl02 wrong
        assertEquals("2", text(report, R.id.answerNumber)); // sl01 and the short answer sl05
        assertEquals("/5", text(report, R.id.maxNumber));
        // Cells per the picks: status_2 for right (sl01, sl05), status_1 for wrong (sl02),
        // status_0 for unanswered (sl03).
        assertEquals(R.drawable.card_status_2, cell(report, 0));
        assertEquals(R.drawable.card_status_1, cell(report, 1));
        assertEquals(R.drawable.card_status_0, cell(report, 2));
        assertEquals(R.drawable.card_status_2, cell(report, 4));
        // Submitting stores one history entry, with the chapter name and the right count kept as
        // the string "2".
        assertEquals(1, history().size());
        assertEquals("数量关系", history().get(0).zhangjie);
        assertEquals("2", history().get(0).successNum);

        report.findViewById(R.id.reset).performClick(); // 重做
        // 重做 finishes the report with result -100.
        assertEquals(-100, shadowOf(report).getResultCode());
        assertTrue(report.isFinishing());
        // The result is handed to AnswerActivity by hand, which makes it reload all 5 questions
        // and return to page 0.
        shadowOf(answer).receiveResult(report.getIntent(), -100, null);
        waitUntil(() -> page(answer) != null);
        assertEquals(5, answer.getViewPager().getAdapter().getItemCount());
        assertEquals(0, answer.getViewPagerIndex());
        // Option 2 on sl01 was picked before; after the redo it is back to 0.
        assertEquals(0, status(answer, 2)); // sl01's pick cleared
        report = submit(answer);
        assertEquals("1", text(report, R.id.answerNumber)); // only the short answer: the picks were cleared
        // The empty resubmission adds a second entry, so every submit appends to the history.
        assertEquals(2, history().size());

        clickRow(report.findViewById(R.id.list), 1); // a cell is behind the trial check
        assertEquals("后置付费：未购买", ShadowToast.getTextOfLatestToast());
        // With the free flag off, tapping a cell only shows the toast; the report stays open.
        assertFalse(report.isFinishing());
        FreeManager.get().setFree(true);
        clickRow(report.findViewById(R.id.list), 1);
        AnswerActivity errors = follow(report, AnswerActivity.class);
        assertTrue(errors.getIntent().getBooleanExtra("isErrorModel", false));
        waitUntil(() -> page(errors) != null);
        assertEquals(5, errors.getViewPager().getAdapter().getItemCount());
        // Error mode keeps all 5 pages and opens at the tapped cell, index 1. It hides 下一题 and
        // shows the answer at once.
        assertEquals(1, errors.getViewPagerIndex());
        assertEquals(View.GONE, page(errors).findViewById(R.id.nextAnswerBtn).getVisibility());
        assertEquals(View.VISIBLE, page(errors).findViewById(R.id.answerInfoLayout).getVisibility());
    }

    @Test
    public void errorModeKeepsOnlyWrongAnswersAndNoneGivesAToast() {
        // Only sl01 and sl02 are asked, so submit(…, 2, 0) answers every question.
        Save.instance.put("answer_select_count", 2);
        FreeManager.get().setFree(true);
        MainActivity main = startApp();
        AnswerReportActivity report = submit(open(main, 1), 2, 0); // sl01 right, sl02 wrong
        report.findViewById(R.id.submit).performClick(); // 查看错题
        AnswerActivity errors = follow(report, AnswerActivity.class);
        waitUntil(() -> page(errors) != null);
        // Only sl02 was wrong, so the error pager has one page, and the pick it shows is A (index
        // 0).
        assertEquals(1, errors.getViewPager().getAdapter().getItemCount());
        assertEquals("A", text(page(errors), R.id.myAnswer));

        // Index 2 on both pages is right, so 查看错题 finds nothing and opens no screen.
        report = submit(open(main, 1), 2, 2); // both right
        report.findViewById(R.id.submit).performClick();
        assertEquals("您真棒，没有错题哦", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    @Test
    public void historyTabListsReportsReopensOneAndRedoesIt() {
        Save.instance.put("answer_select_count", 5);
        MainActivity main = startApp();
        RecyclerView tabs = main.findViewById(R.id.tabList);
        clickRow(tabs, 1);
        // The history fragment's view is kept and reused after switching tabs, so the later
        // asserts read the same list.
        View history = fragment(main, AnswerHistoryFragment.class).getView();
        RecyclerView list = history.findViewById(R.id.list);
        assertEquals(View.VISIBLE, history.findViewById(R.id.notTrueImage).getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        clickRow(tabs, 0);
        AnswerReportActivity report = submit(open(main, 1), 2, 0);
        // The report's time label is kept to compare with the history row below.
        String time = text(report, R.id.time);
        report.findViewById(R.id.returnBtn).performClick();
        clickRow(tabs, 1);
        assertEquals(View.GONE, history.findViewById(R.id.notTrueImage).getVisibility());
        assertEquals("数量关系", row(list, 0, R.id.name));
        assertEquals("2", row(list, 0, R.id.num));
        // A history row splits the count as "2" and "道/共5题".
        assertEquals("道/共5题", row(list, 0, R.id.last));
        assertEquals(time, row(list, 0, R.id.time));

        clickRow(list, 0);
        AnswerReportActivity again = follow(main, AnswerReportActivity.class);
        assertEquals("2", text(again, R.id.answerNumber));
        assertEquals("/5", text(again, R.id.maxNumber));
        // Reopening a report from history does not store another entry.
        assertEquals(1, history().size());
        // Unlike the redo above, 重做 on a report opened from history starts a new AnswerActivity,
        // with the picks cleared.
        again.findViewById(R.id.reset).performClick();
        AnswerActivity redo = follow(again, AnswerActivity.class);
        waitUntil(() -> page(redo) != null);
        assertEquals(5, redo.getViewPager().getAdapter().getItemCount());
        assertEquals(0, status(redo, 2));
    }
}

/*
 * Follows three flows. The first opens the past-paper list from trueAnswerBtn, goes into
 * AnswerActivity and hands in to the report. The second uses the PDF rows of the second subject
 * tab, which download into the files directory and are recorded in Save under their title. The
 * third builds MyReportActivity on its own. Paid content is gated: until
 * FreeManager.setFree(true), tapping a row only shows the payment toast and starts no activity,
 * and afterwards the same tap goes through.
 */
package com.elvazo.gongkao.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvazo.gongkao.AppTestBase;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.ui.activity.AnswerActivity;
import com.elvazo.gongkao.ui.activity.AnswerReportActivity;
import com.elvazo.gongkao.ui.activity.MainActivity;
import com.elvazo.gongkao.ui.activity.MyReportActivity;
import com.elvazo.gongkao.ui.activity.PdfActivity;
import com.elvazo.gongkao.ui.activity.TrueAnswerActivity;
import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import ps.center.business.utils.free.FreeManager;
import ps.center.utils.Save;

/** J13, J14, J16: past papers from 真题, PDF papers on the 申论 tab, and the my-report screen. */
public class PapersTest extends AppTestBase {

    /**
     * These are titles as served for 北京. PDF and PDF2 are the two PDF rows in that order, and each
     * also names its cached file once ".pdf" is appended.
     */
    private static final String PAPER = "2023年北京市公务员考试行测真题（节选）";
    private static final String PDF = "2023年北京市公务员考试申论真题";
    private static final String PDF2 = "2022年北京市公务员考试申论真题";

    private MainActivity main;
    private View home;

    private void startHome() {
        main = startApp();
        home = home(main);
    }

    /**
     * Clicking without idling is enough here; follow picks up the TrueAnswerActivity that the
     * click started.
     */
    private TrueAnswerActivity openPapers() {
        home.findViewById(R.id.trueAnswerBtn).performClick();
        return follow(main, TrueAnswerActivity.class);
    }

    /** Switches home to the 申论 tab and waits for its two PDF rows (北京). */
    private RecyclerView pdfRows() {
        home.findViewById(R.id.minType2).performClick();
        RecyclerView list = home.findViewById(R.id.list);
        // The rows arrive asynchronously, so the wait targets the two PDF rows before their title
        // is checked.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(PDF, row(list, 0, R.id.name));
        return list;
    }

    /**
     * No looper idle follows, so the next ShadowDialog.getLatestDialog call returns whatever
     * dialog this tap opened.
     */
    private static void tapSubmit(Dialog dialog) {
        dialog.findViewById(R.id.submit).performClick();
    }

    @Test
    public void pastPaperOpensItsQuestionsBehindTrialCheckThroughToReport() {
        startHome();
        TrueAnswerActivity papers = openPapers();
        RecyclerView list = papers.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(PAPER, row(list, 0, R.id.title));
        assertEquals("中等", row(list, 0, R.id.score));
        assertEquals(View.GONE, papers.findViewById(R.id.notTrueImage).getVisibility());

        clickRow(list, 0);
        assertEquals("后置付费：未购买", ShadowToast.getTextOfLatestToast());
        // A gated tap shows the toast and starts nothing, so there is no pending activity.
        assertNull(shadowOf(papers).peekNextStartedActivity());

        FreeManager.get().setFree(true);
        clickRow(list, 0);
        AnswerActivity answer = follow(papers, AnswerActivity.class);
        ViewPager2 pager = answer.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(6, pager.getAdapter().getItemCount());

        answer.findViewById(R.id.card).performClick();
        // Two submits in a row are needed: the answer card's submit opens the confirmation dialog,
        // which is then read as the latest dialog.
        tapSubmit(ShadowDialog.getLatestDialog()); // answer card: 交卷
        tapSubmit(ShadowDialog.getLatestDialog()); // SureJiaoDialog1: 确定
        AnswerReportActivity report = follow(answer, AnswerReportActivity.class);
        assertEquals(PAPER, text(report.getWindow().getDecorView(), R.id.reportName));
        // maxNumber shows "/6", the count of the six questions in the paper.
        assertEquals("/6", text(report.getWindow().getDecorView(), R.id.maxNumber));
        answer.findViewById(R.id.returnBtn).performClick(); // stops its timer
    }

    @Test
    public void provinceWithoutPapersShowsTheEmptyImage() {
        startHome();
        home.findViewById(R.id.locationText).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the picker is 上海, a province with no papers.
        clickRow(picker.getContentView().findViewById(R.id.list), 1);
        assertEquals("上海", text(home, R.id.locationText));

        TrueAnswerActivity papers = openPapers();
        waitUntil(() -> papers.findViewById(R.id.notTrueImage).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) papers.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void pdfRowDownloadsBehindTrialCheckCachesByTitleAndOpensTheCachedFileNextTime() throws IOException {
        startHome();
        RecyclerView list = pdfRows();
        clickRow(list, 0);
        assertEquals("后置付费：未购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        FreeManager.get().setFree(true);
        clickRow(list, 0);
        // The download is asynchronous, so the test waits until PdfActivity has been started.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        PdfActivity pdf = follow(main, PdfActivity.class);
        File files = main.getFilesDir();
        File file = new File(files, PDF + ".pdf");
        // Save maps the file name (title plus ".pdf") to its absolute path in the files directory,
        // and the bytes on disk must equal the resource the server serves.
        assertEquals(file.getAbsolutePath(), Save.instance.getString(PDF + ".pdf", ""));
        assertEquals(PDF + ".pdf", text(pdf.getWindow().getDecorView(), R.id.title));
        assertEquals(file, ((PDFView) pdf.findViewById(R.id.pdfView)).getFile());
        try (InputStream served = getClass().getResourceAsStream("/qbank/files/shenlun-2023.pdf")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }

        // A second tap on the same row opens the cached file without a new download. follow works
        // with no wait, and the directory still holds one file.
        clickRow(list, 0);
        PdfActivity again = follow(main, PdfActivity.class);
        assertEquals(file, ((PDFView) again.findViewById(R.id.pdfView)).getFile());
        assertEquals(1, files.list().length);

        clickRow(list, 1); // a second paper gets its own cached file
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        follow(main, PdfActivity.class);
        assertEquals(file.getAbsolutePath(), Save.instance.getString(PDF + ".pdf", ""));
        // The first paper's entry is unchanged and the second gets its own key and path.
        assertEquals(new File(files, PDF2 + ".pdf").getAbsolutePath(), Save.instance.getString(PDF2 + ".pdf", ""));
    }

    /**
     * The data only names files the server has, so the failure comes from the device side: the files dir is a
     * regular file, so the app cannot write the download there.
     */
    @Test
    public void failedPdfDownloadShowsToastAndCachesNothing() throws IOException {
        startHome();
        File files = main.getFilesDir();
        // Replacing the files directory with a regular file makes every write of the download
        // fail.
        assertTrue(files.delete() && files.createNewFile());
        RecyclerView list = pdfRows();
        FreeManager.get().setFree(true);
        clickRow(list, 0);
        waitUntil(() -> "文件加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, nothing is saved under the title and no activity is started.
        assertEquals("", Save.instance.getString(PDF + ".pdf", ""));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void myReportScreenOpens() {
        MyReportActivity report = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        ViewGroup content = report.findViewById(android.R.id.content);
        // Built directly rather than from home, the screen's content view must hold exactly one
        // child that is shown.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).isShown());
    }
}

/*
 * Robolectric tests open a chapter from a home row into AnswerActivity and drive its pager page by
 * page, in 练习 mode and in 背题 mode. The static helpers find the shown page by the pager's fragment
 * tag, read each option's status from the adapter's MaterialBean items, and idle the main looper
 * so that work posted by a tap runs before the next assertion. ReportTest imports several of these
 * helpers. Each test sets its Save keys and the user flag before the app starts, and it turns
 * FreeManager's free flag on partway through, so the payment toast can be checked first.
 */
package com.elvazo.gongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvazo.gongkao.AppTestBase;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.manager.CollectManager;
import com.elvazo.gongkao.ui.activity.AnswerActivity;
import com.elvazo.gongkao.ui.activity.AnswerReportActivity;
import com.elvazo.gongkao.ui.activity.MainActivity;
import com.elvazo.gongkao.ui.fragment.AnswerDetailsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ps.center.business.utils.free.FreeManager;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;

/** J6, J7: practising a chapter from a home-screen row, in 练习 and 背题 mode, against the question-bank stand-in. */
public class PracticeTest extends AppTestBase {

    /** The home list of a started app, once its rows are in. */
    static RecyclerView homeList(MainActivity main) {
        // home(main) comes from AppTestBase; R.id.list inside it holds the chapter rows that
        // clickRow taps.
        return home(main).findViewById(R.id.list);
    }

    /** Taps home row `row` and waits for AnswerActivity's first page. */
    static AnswerActivity open(MainActivity main, int row) {
        clickRow(homeList(main), row);
        AnswerActivity answer = follow(main, AnswerActivity.class);
        // follow returns as soon as the activity starts, but its pages appear only after the
        // questions arrive, so callers wait for a real AnswerDetailsFragment view.
        waitUntil(() -> page(answer) != null);
        return answer;
    }

    /** The page the pager shows (FragmentStateAdapter tags it "f" + position). */
    static Fragment shown(AnswerActivity answer) {
        // Returns null when no fragment carries the tag yet, so callers reach it through page()
        // and waitUntil.
        return answer.getSupportFragmentManager().findFragmentByTag("f" + answer.getViewPagerIndex());
    }

    static View page(AnswerActivity answer) {
        Fragment f = shown(answer);
        // Null covers two cases, no fragment yet or a fragment of another type; both open and next
        // treat null as "not ready".
        return f instanceof AnswerDetailsFragment ? f.getView() : null;
    }

    static RecyclerView options(AnswerActivity answer) {
        // Dereferences page() directly, so it may only run after a wait has seen a page.
        return page(answer).findViewById(R.id.answerList);
    }

    static int status(AnswerActivity answer, int option) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) options(answer).getAdapter();
        // The tests below expect 4 for a picked option in 练习 mode, 0 for an unpicked one, and 1 or
        // 2 for a right or wrong pick in 背题 mode.
        return ((TrueAnswerDetails.MaterialBean) adapter.getItem(option)).status;
    }

    /** The question of the page shown. */
    static TrueAnswerDetails question(AnswerActivity answer) {
        // requireArguments throws if the shown fragment has no arguments, so this also fails
        // loudly before the pages load.
        return shown(answer).requireArguments().getParcelable("data");
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static int background(AnswerActivity answer, int option) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // option must be on screen.
        View back = options(answer).findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.back);
        // getCreatedFromResId gives the drawable resource the background was inflated from, so
        // callers compare it against R.drawable ids.
        return shadowOf(back.getBackground()).getCreatedFromResId();
    }

    static void click(View page, int id) {
        page.findViewById(id).performClick();
        // Runs what the click posted to the main thread, so its toast or visibility change is
        // already there when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 下一题, then the 100 ms wait before the pager moves, and the next page's layout. */
    static void next(AnswerActivity answer) {
        click(page(answer), R.id.nextAnswerBtn);
        // A 150 ms idle leaves 50 ms of margin over the delay before the pager moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        waitUntil(() -> page(answer) != null);
    }

    @Test
    public void practiceModeAnswersCollectsPausesAndSubmitsToReport() {
        // A count of 5 yields 5 pager items and the "/5" label checked below.
        Save.instance.put("answer_select_count", 5);
        AnswerActivity answer = open(startApp(), 0); // 言语理解: yy01 单选 A, yy02 单选 D, yy03 多选 AC, yy04, yy05
        assertEquals(5, answer.getViewPager().getAdapter().getItemCount());
        View page = page(answer);
        assertEquals("/5", text(page, R.id.answerMaxNumber));

        clickRow(options(answer), 1);
        clickRow(options(answer), 0); // single choice: B then A leaves only A
        assertEquals(4, status(answer, 0));
        assertEquals(0, status(answer, 1));

        // With the free flag off, submitting shows the payment toast and keeps the answer hidden;
        // the same tap after setFree(true) reveals it.
        click(page, R.id.submitLayout);
        assertEquals("后置付费：未购买", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.answerInfoLayout).getVisibility());
        FreeManager.get().setFree(true);
        click(page, R.id.submitLayout);
        assertEquals(View.VISIBLE, page.findViewById(R.id.answerInfoLayout).getVisibility());
        assertEquals("A", text(page, R.id.myAnswer));

        next(answer);
        assertEquals(1, answer.getViewPagerIndex());
        clickRow(options(answer), 0); // wrong: yy02 is D
        next(answer);
        assertEquals(2, answer.getViewPagerIndex());
        // yy01 was answered right and yy02 wrong, so only yy02 reaches the error list once the
        // pager leaves it.
        assertEquals(1, CollectManager.getErrorList().getTrueAnswerDetails().size());
        assertEquals("4c456b159507074e2a6fd06335a8911b", // yy02
                CollectManager.getErrorList().getTrueAnswerDetails().get(0).ih_md5);

        clickRow(options(answer), 0);
        clickRow(options(answer), 2); // multiple choice keeps both
        assertEquals(4, status(answer, 0));
        assertEquals(4, status(answer, 2));

        // The question is captured before the taps, so isCollect is checked against the same
        // object each time.
        TrueAnswerDetails yy03 = question(answer);
        answer.findViewById(R.id.collect).performClick();
        assertTrue(CollectManager.isCollect(yy03));
        answer.findViewById(R.id.collect).performClick();
        assertFalse(CollectManager.isCollect(yy03));
        // Collecting and then uncollecting leaves an empty list rather than null, unlike the
        // failed-load test below.
        assertTrue(CollectManager.getCollectList().getTrueAnswerDetails().isEmpty());

        answer.findViewById(R.id.time).performClick();
        Dialog stop = ShadowDialog.getLatestDialog();
        // yy01, yy02 and yy03 have picks, so 5 - 3 = 2 questions are still undone.
        assertEquals("共5道题，还有2道未做", text(stop, R.id.content));
        stop.findViewById(R.id.rootLayout).performClick();

        answer.findViewById(R.id.card).performClick();
        // Tapping row 3 of the answer-card dialog jumps the pager straight to index 3.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.list), 3);
        assertEquals(3, answer.getViewPagerIndex());
        answer.findViewById(R.id.card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        // The confirmation shows the same 2 undone questions as the pause dialog, because nothing
        // was picked on page 3.
        assertEquals("2", text(sure, R.id.number));
        sure.findViewById(R.id.submit).performClick();
        // getNextStartedActivity also takes the intent off the queue.
        assertEquals(AnswerReportActivity.class.getName(),
                shadowOf(answer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void collectTapBeforeQuestionsLoadOrAfterTheyFailSavesNothing() {
        MainActivity main = startApp();
        RecyclerView list = homeList(main);
        // Port 1 on localhost has nothing listening, so the question request fails.
        withBaseUrl("http://127.0.0.1:1", () -> {
            clickRow(list, 0);
            AnswerActivity answer = follow(main, AnswerActivity.class);
            answer.findViewById(R.id.collect).performClick(); // still loading
            // The first tap comes while the request is still pending; the toast marks the failure
            // before the second tap.
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            answer.findViewById(R.id.collect).performClick(); // request failed
        });
        // Null, not an empty list: no question was ever saved.
        assertNull(CollectManager.getCollectList());
    }

    @Test
    public void memorizeModeGradesEachTapAndShowsAnswerAfterNext() {
        // Mode 1 is 背题. The VIP flag is set, yet the tap on the row below still meets the payment
        // toast until the free flag is turned on.
        Save.instance.put("answer_model", 1);
        CenterConstant.getUser().isVip = true;
        MainActivity main = startApp();
        clickRow(homeList(main), 0);
        assertEquals("后置付费：未购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        FreeManager.get().setFree(true);
        AnswerActivity answer = open(main, 0); // yy01 单选 A
        View page = page(answer);
        // This mode has no submit button, because each tap is graded at once.
        assertEquals(View.GONE, page.findViewById(R.id.submitLayout).getVisibility());

        clickRow(options(answer), 1);
        // Option B on yy01 is wrong: its status becomes 2 and its row is drawn with
        // item_answer_details_status_3.
        assertEquals(2, status(answer, 1));
        assertEquals(R.drawable.item_answer_details_status_3, background(answer, 1));
        clickRow(options(answer), 0);
        assertEquals(1, status(answer, 0));
        // Picking the right option A sets it to 1 and clears the earlier wrong pick back to 0.
        assertEquals(0, status(answer, 1));
        assertEquals(R.drawable.item_answer_details_status_1, background(answer, 0));
        assertEquals(View.GONE, page.findViewById(R.id.answerInfoLayout).getVisibility());

        next(answer);
        // On this page 下一题 does not move the pager. It reveals the answer on the same page view
        // captured above.
        assertEquals(0, answer.getViewPagerIndex());
        assertEquals(View.VISIBLE, page.findViewById(R.id.answerInfoLayout).getVisibility());
        assertEquals("A", text(page, R.id.answerTrue));
    }
}

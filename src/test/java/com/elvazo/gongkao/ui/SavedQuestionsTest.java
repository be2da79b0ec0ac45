/*
 * Tests fill the collect store and the error store through practice, or directly through
 * CollectManager. They then check the lists behind the home buttons and the AnswerActivity2 screen
 * each row opens. Every test calls startHome first, because the main and home fields that open and
 * practise read are set there. page() finds the current pager page through ViewPager2's current
 * item and each fragment's "index" argument, so it works in both AnswerActivity and
 * AnswerActivity2. fetch calls the app's Http client the same way practice does, so the stored
 * questions match those a practice session would load.
 */
package com.elvazo.gongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvazo.gongkao.AppTestBase;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.http.Http;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.manager.CollectManager;
import com.elvazo.gongkao.ui.activity.AnswerActivity;
import com.elvazo.gongkao.ui.activity.AnswerActivity2;
import com.elvazo.gongkao.ui.activity.ErrorAnswerActivity;
import com.elvazo.gongkao.ui.activity.MainActivity;
import com.elvazo.gongkao.ui.activity.MyCollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import ps.center.business.utils.free.FreeManager;
import ps.center.library.http.base.Result;

/** J10–J12: questions collected or answered wrong in practice, their lists on home, and browsing them in AnswerActivity2. */
public class SavedQuestionsTest extends AppTestBase {

    /**
     * The full stem of yy01. Rows in the lists show only its first 11 characters followed by
     * "...".
     */
    private static final String YY01 = "依次填入画横线部分最恰当的一项是：面对复杂形势，既要保持战略定力，又要____应对各种风险。";

    private MainActivity main;
    private View home;

    private void startHome() {
        main = startApp();
        home = home(main);
    }

    /** Taps home row i (practice mode) and waits for the first question page. */
    private AnswerActivity practise(int row) {
        clickRow(home.findViewById(R.id.list), row);
        AnswerActivity answer = follow(main, AnswerActivity.class);
        waitUntil(() -> page(answer) != null);
        return answer;
    }

    /** Picks option i on the current page (-1: none) and taps 下一题, letting the pager move on. */
    private static void answerAndNext(AnswerActivity answer, int option) {
        View page = page(answer);
        if (option >= 0) clickRow(page.findViewById(R.id.answerList), option);
        page.findViewById(R.id.nextAnswerBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The view of the pager's current page (the resumed one), or null before it is built. */
    private static View page(FragmentActivity activity) {
        int current = ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem();
        // ViewPager2 keeps neighbouring pages alive, but only the current one is resumed. The
        // "index" argument is 1-based, hence current + 1.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null
                    && String.valueOf(current + 1).equals(f.getArguments().getString("index"))) return f.getView();
        }
        return null;
    }

    private <A extends Activity> A open(int button, Class<A> cls) {
        // The page opens from main, so follow reads main's next started activity.
        home.findViewById(button).performClick();
        return follow(main, cls);
    }


    /** Questions of a chapter as the app fetches them for practice. */
    private static List<TrueAnswerDetails> fetch(String zhangjie, String province, String count) {
        AtomicReference<List<TrueAnswerDetails>> got = new AtomicReference<>();
        // Only success is overridden, so the list is set in the callback and waitUntil polls until
        // it arrives.
        Http.get().mainListDetails("1", zhangjie, count, province, new Result<List<TrueAnswerDetails>>() {
            @Override
            public void success(List<TrueAnswerDetails> list) {
                got.set(list);
            }
        });
        waitUntil(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void questionCollectedInPracticeIsListedAndOpensBehindTrialCheck() {
        startHome();
        AnswerActivity answer = practise(0);
        answer.findViewById(R.id.collect).performClick();
        // Leaving at once stores nothing else, so the collect list holds exactly yy01.
        answer.findViewById(R.id.returnBtn).performClick();

        MyCollectActivity collect = open(R.id.collect, MyCollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, collect.findViewById(R.id.notTrueImage).getVisibility());
        // Type, a dash, then the first 11 characters of the stem and "...".
        assertEquals("单选题-依次填入画横线部分最恰...", row(list, 0, R.id.title));
        // The save time has the shape yyyy-MM-dd HH:mm:ss.
        assertTrue(row(list, 0, R.id.time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        clickRow(list, 0);
        assertEquals("后置付费：未购买", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity.
        assertNull(shadowOf(collect).peekNextStartedActivity());

        FreeManager.get().setFree(true);
        clickRow(list, 0);
        AnswerActivity2 browse = follow(collect, AnswerActivity2.class);
        waitUntil(() -> page(browse) != null);
        // The title tells which store the browse came from: 我的收藏 here, 我的错题 below.
        assertEquals("我的收藏", text(browse.getWindow().getDecorView(), R.id.title));
        assertEquals(YY01, text(page(browse), R.id.answerContent));
    }

    @Test
    public void questionAnsweredWrongIsListedUnderErrorsAndOpensBehindTrialCheck() {
        startHome();
        AnswerActivity answer = practise(0);
        // Picking B and moving on records yy01 as a wrong answer.
        answerAndNext(answer, 1); // B; yy01's answer is A
        answer.findViewById(R.id.returnBtn).performClick();

        ErrorAnswerActivity errors = open(R.id.error, ErrorAnswerActivity.class);
        RecyclerView list = errors.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("单选题-依次填入画横线部分最恰...", row(list, 0, R.id.title));

        clickRow(list, 0);
        assertEquals("后置付费：未购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(errors).peekNextStartedActivity());

        FreeManager.get().setFree(true);
        clickRow(list, 0);
        AnswerActivity2 browse = follow(errors, AnswerActivity2.class);
        waitUntil(() -> page(browse) != null);
        assertEquals("我的错题", text(browse.getWindow().getDecorView(), R.id.title));
        assertEquals(YY01, text(page(browse), R.id.answerContent));
    }

    @Test
    public void browsingFollowsTheStoredListRevealsTheAnswerAndDeletesTheCurrentQuestion() {
        List<TrueAnswerDetails> questions = fetch("言语理解", "北京", "3");
        for (TrueAnswerDetails q : questions) CollectManager.saveCollect(q); // stored yy03, yy02, yy01
        startHome();
        FreeManager.get().setFree(true);
        home.findViewById(R.id.collect).performClick();
        // A controller is built by hand so the list screen can be paused and resumed later to
        // refresh it.
        ActivityController<MyCollectActivity> controller =
                Robolectric.buildActivity(MyCollectActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        // Row 1 of the newest-first list is yy02.
        clickRow(list, 1);

        AnswerActivity2 browse = follow(controller.get(), AnswerActivity2.class);
        waitUntil(() -> page(browse) != null);
        View page = page(browse);
        assertEquals("下列句子中，没有语病的一项是：", text(page, R.id.answerContent));
        // The position label shows the tapped row, 2 of 3.
        assertEquals("2", text(page, R.id.answerCount));
        assertEquals("/3", text(page, R.id.answerMaxNumber));

        clickRow(page.findViewById(R.id.answerList), 3); // D, the right answer
        // In AnswerActivity2, 下一题 reveals the answer and the pick on the same page.
        page.findViewById(R.id.nextAnswerBtn).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.answerInfoLayout).getVisibility());
        assertEquals("D", text(page, R.id.answerTrue));
        assertEquals("D", text(page, R.id.myAnswer));

        // Delete removes the question shown (yy02, questions.get(1)), leaving 2. The pager then
        // shows yy01 and its label drops to "/2".
        browse.findViewById(R.id.delete).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, CollectManager.getCollectList().getTrueAnswerDetails().size());
        assertFalse(CollectManager.isCollect(questions.get(1)));
        waitUntil(() -> page(browse) != null && text(page(browse), R.id.answerContent).equals(YY01));
        assertEquals("/2", text(page(browse), R.id.answerMaxNumber));

        browse.findViewById(R.id.returnBtn).performClick();
        // Pausing and resuming makes the list reread the store, so row 0 is now yy03.
        controller.pause().resume();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("多选题-下列成语中，书写正确的...", row(list, 0, R.id.title));
    }

    @Test
    public void listRowTitleCutsLongTextMarksImagesAndPutsNewestFirst() {
        List<TrueAnswerDetails> questions = fetch("判断推理", "广东", "5"); // pd01 has an image, pd05 is 5 characters
        CollectManager.saveCollect(questions.get(0));
        CollectManager.saveCollect(questions.get(4));
        startHome();
        RecyclerView list = open(R.id.collect, MyCollectActivity.class).findViewById(R.id.list);
        // pd05 was saved last, so it comes first; its 5-character stem is shown whole without
        // "...".
        assertEquals("单选题-书籍：知识", row(list, 0, R.id.title));
        // pd01's stem is cut at 11 characters and then gets the [图片] marker for its image.
        assertEquals("单选题-从所给选项中选出最合适...[图片]", row(list, 1, R.id.title));
    }

    @Test
    public void emptyStoresShowTheEmptyImage() {
        startHome();
        // Both screens are opened from the same home with both stores empty.
        for (Activity screen : new Activity[]{open(R.id.collect, MyCollectActivity.class), open(R.id.error, ErrorAnswerActivity.class)}) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.notTrueImage).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.list).getVisibility());
        }
    }

    @Test
    public void onlyWrongOrUnansweredQuestionsAreRecordedAndEachOnlyOnce() {
        startHome();
        // Both rounds give the same answers, to check that repeated mistakes are not stored twice.
        for (int round = 0; round < 2; round++) {
            AnswerActivity answer = practise(0);
            answerAndNext(answer, 0); // yy01: A, right
            answerAndNext(answer, -1); // yy02: left unanswered
            answerAndNext(answer, 0); // yy03: A only, its answer is AC
            answer.findViewById(R.id.returnBtn).performClick();
        }
        RecyclerView list = open(R.id.error, ErrorAnswerActivity.class).findViewById(R.id.list);
        // yy01 was right, so only yy02 (unanswered) and yy03 (partly right) are kept, each once,
        // newest first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("多选题-下列成语中，书写正确的...", row(list, 0, R.id.title));
        assertEquals("单选题-下列句子中，没有语病的...", row(list, 1, R.id.title));
    }
}

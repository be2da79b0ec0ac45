package com.elvazo.gongkao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvazo.gongkao.ui.activity.MainActivity;
import com.elvazo.gongkao.ui.fragment.MainFragment;
import com.sun.net.httpserver.HttpExchange;
import com.umeng.common.OO3;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import ps.center.business.utils.free.FreeManager;
import ps.center.centerinterface.constant.CenterConstant;
import qbank.QuestionBankServer;

/**
 * Base of the app's tests: the question-bank stand-in on 127.0.0.1 (pointed at by api.base.url), the app started
 * from MainActivity under Robolectric, and waits for the background HTTP calls to land on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    private static QuestionBankServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = QuestionBankServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    @After
    public void resetStandIns() {
        FreeManager.get().setFree(false);
        CenterConstant.getUser().isVip = false;
        Glide.tearDown();
    }

    protected static String baseUrl() {
        return server.baseUrl();
    }

    /** Runs body with the app's HTTP calls sent to url, then points them back at the stand-in. */
    protected static void withBaseUrl(String url, Runnable body) {
        System.setProperty("api.base.url", url);
        try {
            body.run();
        } finally {
            System.setProperty("api.base.url", server.baseUrl());
        }
    }

    /** Answers an exchange with json encoded as the app's server does: OO3, then URL-encoded. */
    protected static void reply(HttpExchange ex, String json) throws IOException {
        byte[] reply = URLEncoder.encode(OO3.enCode(json), "UTF-8").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Runs the main looper until the condition holds (background calls post their results there). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    protected static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The fragment of the given class that the activity hosts. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Starts the activity that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + ", got " + intent);
        }
        A next = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    /** The home screen of a started app, once its list has rows. */
    protected static View home(MainActivity main) {
        View home = fragment(main, MainFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return home;
    }

    /** Lays a list out tall enough for all its rows, so they can be read and clicked. */
    protected static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Clicks row i of a list, laying it out first. */
    protected static void clickRow(RecyclerView list, int i) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        if (holder == null) throw new AssertionError("row " + i + " not laid out");
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of view id in row i of a list. */
    protected static String row(RecyclerView list, int i, int id) {
        layout(list);
        return text(list.findViewHolderForAdapterPosition(i).itemView, id);
    }
}

/*
 * Drives the home screen of MainActivity under Robolectric. startHome launches the app and keeps
 * the activity and its home view. The helpers read texts and visibilities from that view, tap a
 * control and drain the main looper, or reach into the latest popup or dialog. Tests cover the
 * category, subject and province pickers, empty and failed loads, the settings dialog that writes
 * answer_select_count and answer_model into Save, and the report button that depends on two config
 * flags. restoreReportFlags resets those flags after each test.
 */
package com.elvazo.gongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvazo.gongkao.AppTestBase;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.http.model.LocationAddress;
import com.elvazo.gongkao.http.model.MainTypes;
import com.elvazo.gongkao.ui.activity.MainActivity;
import com.elvazo.gongkao.ui.dialog.MainSettingDialog;
import com.elvazo.gongkao.ui.fragment.MainFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ps.center.application.mine.ComplaintActivity;
import ps.center.business.BusinessConstant;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;

/** J1–J5, J15: the home screen, from MainActivity against the question-bank stand-in. */
public class HomeScreenTest extends AppTestBase {

    private MainActivity activity;
    private View home;

    private void startHome() {
        activity = startApp();
        home = home(activity);
    }

    /**
     * Both complaint flags go back to "1" after every test, so a test that clears one does not
     * hide the button in later tests. reportButtonHiddenUnlessBothFlagsAreOne also calls this
     * midway to undo its first change.
     */
    @After
    public void restoreReportFlags() {
        BusinessConstant.getConfig().standard_conf.complaint_control.comm.is_active = "1";
        BusinessConstant.getConfig().standard_conf.complaint_control.func.tip_off = "1";
    }

    private RecyclerView list() {
        return home.findViewById(R.id.list);
    }

    @SuppressWarnings("unchecked")
    private List<MainTypes> data() {
        // The list adapter is a BaseQuickAdapter of MainTypes. getData reads the loaded rows
        // directly, and the waitUntil conditions poll them until an asynchronous reload lands.
        return ((BaseQuickAdapter<MainTypes, ?>) list().getAdapter()).getData();
    }

    private String text(int id) {
        return text(home, id);
    }

    private int visibility(int id) {
        return home.findViewById(id).getVisibility();
    }

    /**
     * Idling the main looper runs posted work, so popups and dialogs opened by the click exist
     * before the next assertion. Network results still need waitUntil.
     */
    private void tap(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int i, int id) {
        return row(list(), i, id);
    }

    private PopupWindow popup() {
        // The popup is looked up as the most recent one shown by the application, so each call
        // returns whichever picker opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the province label and returns the grid of MainType2Pop. */
    private RecyclerView openProvinces() {
        tap(R.id.locationText);
        assertTrue(popup().isShowing());
        return popup().getContentView().findViewById(R.id.list);
    }

    @SuppressWarnings("unchecked")
    private static List<String> provinces(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (LocationAddress l : ((BaseQuickAdapter<LocationAddress, ?>) grid.getAdapter()).getData()) {
            names.add(l.province);
        }
        return names;
    }

    @Test
    public void homeLoadsProvincesSelectsFirstAndListsItsChapters() {
        startHome();
        assertEquals("公务员", text(R.id.type1));
        assertEquals("北京", text(R.id.locationText));
        // The first province, 北京, is selected on start, and its three chapter rows load with 言语理解
        // first at six questions.
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("言语理解", row(0, R.id.name));
        assertEquals("一共6道题", row(0, R.id.num));
        assertEquals(View.GONE, visibility(R.id.notTrueImage));
        // Both complaint flags are "1" here, so the report button shows.
        assertEquals(View.VISIBLE, visibility(R.id.jubaoBtn));
    }

    @Test
    public void categorySwitchResetsSubjectTabsAndReloadsProvinces() {
        startHome();
        tap(R.id.type1);
        PopupWindow pop = popup();
        // Choosing 事业单位 closes the popup, relabels the two subject tabs and reloads the list. The
        // wait keys on the first chapter name because the reload is asynchronous.
        pop.getContentView().findViewById(R.id.shiyedanwei).performClick();
        assertFalse(pop.isShowing());
        waitUntil(() -> "公共基础知识".equals(data().get(0).zhangjie));

        assertEquals("事业单位", text(R.id.type1));
        assertEquals("综合", text(R.id.minTypeText1));
        assertEquals("职测", text(R.id.minTypeText2));
        assertEquals(View.VISIBLE, visibility(R.id.minTypeImg1));
        assertEquals("北京", text(R.id.locationText));
        assertEquals("一共6道题", row(0, R.id.num));
        // The second tab loads its own chapters, whose first row has three questions.
        tap(R.id.minType2);
        waitUntil(() -> "常识判断".equals(data().get(0).zhangjie));
        assertEquals("一共3道题", row(0, R.id.num));
        // the picker holds the provinces of cls 3, not those of cls 1
        assertEquals(Arrays.asList("北京", "江苏"), provinces(openProvinces()));
    }

    @Test
    public void subjectTabsReloadTheListAndShenlunShowsPdfRows() {
        startHome();
        tap(R.id.minType2);
        // The 申论 tab lists PDF rows that carry a title instead of a zhangjie, so the wait checks
        // title. The heading becomes 历年真题, the function area is removed from layout, and the
        // settings button only becomes invisible, keeping its space.
        waitUntil(() -> data().get(0).title != null);
        assertEquals(2, data().size());
        assertEquals("2023年北京市公务员考试申论真题", row(0, R.id.name));
        assertEquals("难度：中等", row(0, R.id.num));
        assertEquals("历年真题", text(R.id.listName));
        assertEquals(View.GONE, visibility(R.id.funcLayout));
        assertEquals(View.INVISIBLE, visibility(R.id.mainSettingBtn));

        // Returning to the first tab brings back the chapter rows and both controls.
        tap(R.id.minType1);
        waitUntil(() -> data().get(0).zhangjie != null);
        assertEquals("言语理解", row(0, R.id.name));
        assertEquals("一共6道题", row(0, R.id.num));
        assertEquals(View.VISIBLE, visibility(R.id.funcLayout));
        assertEquals(View.VISIBLE, visibility(R.id.mainSettingBtn));
    }

    @Test
    public void pickedProvinceIsShownAndItsListLoaded() {
        startHome();
        RecyclerView grid = openProvinces();
        assertEquals(Arrays.asList("北京", "上海", "广东"), provinces(grid));
        // Row 2 is 广东. The popup closes and the label changes at once, while the chapter list
        // reloads asynchronously.
        clickRow(grid, 2);
        assertFalse(popup().isShowing());
        assertEquals("广东", text(R.id.locationText));
        waitUntil(() -> "判断推理".equals(data().get(1).zhangjie));
        assertEquals("判断推理", row(1, R.id.name));
    }

    @Test
    public void emptyChapterListShowsPlaceholderUntilAProvinceHasChapters() {
        startHome();
        // 上海 has no chapters, so the placeholder image replaces the list. Picking 广东 afterwards
        // swaps them back.
        clickRow(openProvinces(), 1);
        waitUntil(() -> visibility(R.id.notTrueImage) == View.VISIBLE);
        assertEquals("上海", text(R.id.locationText));
        assertEquals(View.GONE, visibility(R.id.list));

        clickRow(openProvinces(), 2);
        waitUntil(() -> visibility(R.id.list) == View.VISIBLE);
        assertEquals(View.GONE, visibility(R.id.notTrueImage));
        assertEquals("判断推理", row(1, R.id.name));
    }

    @Test
    public void provinceRequestThatFailsOrComesBackEmptyDismissesTheLoading() throws Exception {
        // With no listener on port 1 the province request fails. The dialog shown at start must be
        // dismissed once the error toast appears.
        withBaseUrl("http://127.0.0.1:1", () -> {
            startApp();
            Dialog loading = ShadowDialog.getLatestDialog();
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertFalse(loading.isShowing());
        });

        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // This server answers every path with an empty data array. With no provinces the location
        // label is hidden, and the loading dialog must still close.
        empty.createContext("/", ex -> reply(ex, "{\"code\":200,\"msg\":\"ok\",\"data\":[]}"));
        empty.start();
        try {
            withBaseUrl("http://127.0.0.1:" + empty.getAddress().getPort(), () -> {
                // home is reassigned here because the visibility helper reads from it.
                home = fragment(startApp(), MainFragment.class).getView();
                Dialog loading = ShadowDialog.getLatestDialog();
                waitUntil(() -> visibility(R.id.locationText) == View.GONE);
                assertFalse(loading.isShowing());
            });
        } finally {
            empty.stop(0);
        }
    }

    private MainSettingDialog openSettings() {
        tap(R.id.mainSettingBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is checked to be a showing MainSettingDialog before the cast.
        assertTrue(dialog instanceof MainSettingDialog && dialog.isShowing());
        return (MainSettingDialog) dialog;
    }

    /**
     * Works like tap, but on a view inside the dialog.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsSaveQuestionCountAndPracticeModeOnConfirm() {
        startHome();
        MainSettingDialog dialog = openSettings();
        RecyclerView counts = dialog.findViewById(R.id.list);
        // There are five count choices, and picking the fifth marks 30.
        assertEquals(5, counts.getAdapter().getItemCount());
        clickRow(counts, 4);
        assertEquals("30", row(counts, 4, R.id.count));
        click(dialog, R.id.lianxiModel);
        click(dialog, R.id.submit);

        assertFalse(dialog.isShowing());
        // The -1 defaults make a missing key fail the test, so these assertions prove submit wrote
        // both values.
        assertEquals(30, Save.instance.getInt("answer_select_count", -1));
        assertEquals(0, Save.instance.getInt("answer_model", -1));
    }

    @Test
    public void memorizeModeOpensPaymentForNonVipAndIsSavedForVip() {
        startHome();
        MainSettingDialog dialog = openSettings();
        click(dialog, R.id.beitiModel);
        // A non-VIP user gets the payment toast instead of the mode, and after submit answer_model
        // stays 0.
        assertEquals("后置付费：未购买", ShadowToast.getTextOfLatestToast());
        click(dialog, R.id.submit);
        assertEquals(0, Save.instance.getInt("answer_model", -1));

        CenterConstant.getUser().isVip = true;
        dialog = openSettings();
        // Clearing the earlier toast means assertNull checks only what the VIP pass shows, which
        // is no toast, and mode 1 is saved.
        ShadowToast.reset();
        click(dialog, R.id.beitiModel);
        click(dialog, R.id.submit);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, Save.instance.getInt("answer_model", -1));
    }

    @Test
    public void reportButtonOpensComplaintScreen() {
        startHome();
        tap(R.id.jubaoBtn);
        // The started intent is read from the activity's shadow; nothing is launched for real.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void reportButtonHiddenUnlessBothFlagsAreOne() {
        // Each flag set to "0" on its own hides the button. Each startHome builds a fresh activity
        // that reads the current flags.
        BusinessConstant.getConfig().standard_conf.complaint_control.comm.is_active = "0";
        startHome();
        assertEquals(View.GONE, visibility(R.id.jubaoBtn));

        restoreReportFlags();
        BusinessConstant.getConfig().standard_conf.complaint_control.func.tip_off = "0";
        startHome();
        assertEquals(View.GONE, visibility(R.id.jubaoBtn));
    }
}

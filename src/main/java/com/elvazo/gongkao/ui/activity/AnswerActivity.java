/*
 * Runs a timed question session: it takes a question list from the launching intent or loads one
 * from the network, then shows one AnswerDetailsFragment per question in a ViewPager2. The list is
 * held in obj and shared by every handler: collecting, the answer card, the pause dialog and
 * submission all read it, and setPageData rebuilds every page from it. The timer comes from
 * DownTimeActivity: timeResult shows each tick and commitAnswer stops it before opening
 * AnswerReportActivity. Result codes from that report either restart the session, narrow it to
 * missed questions, or close the screen.
 */
package com.elvazo.gongkao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.databinding.ActivityAnswerBinding;
import com.elvazo.gongkao.http.Http;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.manager.CollectManager;
import com.elvazo.gongkao.ui.activity.lmp.DownTimeActivity;
import com.elvazo.gongkao.ui.dialog.CardDialog;
import com.elvazo.gongkao.ui.dialog.StopDialog;
import com.elvazo.gongkao.ui.dialog.SureJiaoDialog1;
import com.elvazo.gongkao.ui.fragment.AnswerDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import ps.center.library.http.base.Result;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.TimeUtils;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.IntentGet;

public class AnswerActivity extends DownTimeActivity<ActivityAnswerBinding> {

    /**
     * Builds the launch intent; in true-question mode model is forced to "0", whatever the caller
     * passed. A null obj is stored as a null extra, which sends initData down the network-loading
     * path, and a non-null obj must really be an ArrayList or the cast fails.
     */
    public static void start(Activity activity, boolean isTrueAnswer, String cls, String model, String zhangjie, String province, String count, List<TrueAnswerDetails> obj, boolean isErrorModel, boolean isAll, int index) {
        if (isTrueAnswer) model = "0";

        Intent intent = new Intent(activity, AnswerActivity.class);
        intent.putExtra("cls", cls);
        intent.putExtra("model", model);
        intent.putExtra("index", index);
        intent.putExtra("province", province);
        intent.putExtra("zhangjie", zhangjie);
        intent.putExtra("isTrueAnswer", isTrueAnswer);
        intent.putExtra("isErrorModel", isErrorModel);//错题模式
        intent.putExtra("isAll", isAll);//是否是全部的错题模式
        intent.putExtra("count", count);
        intent.putParcelableArrayListExtra("obj", (ArrayList) obj);//传递没有的时候通过接口取数据
        activity.startActivity(intent);
    }

    private boolean isTrueAnswer;//是否是真题模式
    private boolean isErrorModel = false;//错题模式
    private boolean isAll = true;//错题模式下是否显示全部题目
    private String cls, model, zhangjie, province, count;
    private int index = 0;
    private List<TrueAnswerDetails> obj, passedList;
    private List<Fragment> fragments;
    private PagerAdapter pagerAdapter;

    @Override
    protected ActivityAnswerBinding getLayout() {
        return ActivityAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intentGet) {
        // Each extra falls back to a default when it is absent, for example 15 questions for count
        // and page 0 for index.
        isTrueAnswer = intentGet.getIntentValue("isTrueAnswer", false);
        isErrorModel = intentGet.getIntentValue("isErrorModel", false);
        isAll = intentGet.getIntentValue("isAll", true);
        cls = intentGet.getIntentValue("cls", "1");
        model = intentGet.getIntentValue("model", "0");
        index = intentGet.getIntentValue("index", 0);
        zhangjie = intentGet.getIntentValue("zhangjie", "");
        province = intentGet.getIntentValue("province", "");
        count = intentGet.getIntentValue("count", "15");
        passedList = getIntent().getParcelableArrayListExtra("obj");

        startAnswer();
    }

    /**
     * The start time is saved right after the load is started, so on the network path it is
     * written before the questions arrive.
     */
    private void startAnswer() {
        getAnswerData();//获取数据
        Save.instance.put("single_answer_time", System.currentTimeMillis());
    }

    @Override
    protected void setListener() {
        binding.viewPager.registerOnPageChangeCallback(callback);

        binding.collect.setOnClickListener(view -> {
            //收藏试题
            if (obj == null || obj.size() == 0) return;
            Gson gson = new Gson();
            // The Gson round trip makes an independent copy, so reset() and the new save_time
            // change only the stored copy and not the question shown on screen.
            TrueAnswerDetails details = gson.fromJson(gson.toJson(obj.get(binding.viewPager.getCurrentItem())), TrueAnswerDetails.class);
            details.reset();
            details.save_time = TimeUtils.timeToData(System.currentTimeMillis());
            // The icon follows the boolean that saveCollect returns: true shows the collected
            // icon, false the plain one.
            if (CollectManager.saveCollect(details))
                binding.collect.setBackgroundResource(R.mipmap.answer_page_collect2);
            else binding.collect.setBackgroundResource(R.mipmap.answer_page_collect);
        });

        binding.time.setOnClickListener(view -> showStopDialog());
        binding.timeIcon.setOnClickListener(view -> showStopDialog());
        binding.returnBtn.setOnClickListener(view -> finish());
        binding.card.setOnClickListener(view -> {
            if (obj == null || obj.size() == 0) return;

            // The card dialog reports either an Integer page index to jump to, or the string
            // "submit".
            new CardDialog(AnswerActivity.this, isErrorModel, model, obj, value -> {
                if (value instanceof Integer) {
                    binding.viewPager.setCurrentItem((Integer) value);
                } else if (value instanceof String) {
                    if (value.equals("submit")) {
                        int count = 0;
                        for (TrueAnswerDetails trueAnswerDetails : obj) {
                            if (!trueAnswerDetails.isAnswer())
                                count++;
                        }
                        // The confirmation gets the number of unanswered questions as text, or an
                        // empty string when every question has been answered.
                        new SureJiaoDialog1(AnswerActivity.this, count == 0 ? "" : String.valueOf(count), value1 -> {
                            commitAnswer();
                        }).show();
                    }
                }
            }).show();
        });
    }

    /**
     * The timer is stopped first so that getTime() passes a final value to the report, shown as
     * HH:MM:SS.
     */
    public void commitAnswer() {
        stopTime();
        binding.time.setText("00:00:00");
        binding.collect.setBackgroundResource(R.mipmap.answer_page_collect);
        AnswerReportActivity.start(
                AnswerActivity.this,
                false,
                isTrueAnswer,
                cls,
                model,
                zhangjie,
                province,
                count,
                obj,
                zhangjie,
                TimeUtils.timeToHHMMSS(getTime())
        );
    }

    /**
     * The timer is paused before the empty check, so a tap pauses it even when no questions are
     * loaded.
     */
    private void showStopDialog() {
        pauseTime();
        if (obj == null || obj.size() == 0) return;
        int count = 0;
        for (TrueAnswerDetails trueAnswerDetails : obj) {
            if (!trueAnswerDetails.isAnswer())
                count++;
        }
        new StopDialog(AnswerActivity.this, "" + obj.size(), "" + count, value -> pauseTime()).show();
    }

    /**
     * Only reached from onPageSelected, which needs an adapter, and an adapter exists only after
     * obj has been set.
     */
    private void updateCollectStatus() {
        if (CollectManager.isCollect(obj.get(binding.viewPager.getCurrentItem()))) {
            binding.collect.setBackgroundResource(R.mipmap.answer_page_collect2);
        } else {
            binding.collect.setBackgroundResource(R.mipmap.answer_page_collect);
        }
    }

    public void addErrorAnswer(TrueAnswerDetails details) {
        //收集错题
        Gson gson = new Gson();
        TrueAnswerDetails trueAnswerDetails = gson.fromJson(gson.toJson(details), TrueAnswerDetails.class);
        trueAnswerDetails.reset();
        trueAnswerDetails.save_time = TimeUtils.timeToData(System.currentTimeMillis());
        CollectManager.saveError(trueAnswerDetails);
    }

    private void getAnswerData() {
        if (passedList != null) {//说明传了从单选来的数据
            // obj and passedList are the same list, so the removals below change both.
            obj = passedList;//说明可能是来自错题也可能是来自平常

            if (isErrorModel) {//是错题模式
                if (!isAll) {
                    // Decrementing i after a removal keeps the next question from being skipped:
                    // with [correct, correct, wrong], index 0 is removed twice and only the wrong
                    // one remains.
                    for (int i = 0; i < obj.size(); i++) {
                        if (obj.get(i).isSuccess()) {
                            obj.remove(i);
                            i--;
                        }
                    }
                }
                setPageData();
                // Error-review sessions never start the timer and open at the requested page;
                // normal sessions start the timer and open at page 0.
                binding.viewPager.setCurrentItem(index);
            } else {//不是错题模式
                startTime();
                setPageData();
            }
        } else {
            // On the network paths the timer starts only in success, after the list has arrived.
            showLoading();
            if (isTrueAnswer) {//真题模式
                Http.get().trueAnswerDetails(cls, province, zhangjie, new Result<List<TrueAnswerDetails>>() {
                    @Override
                    public void success(List<TrueAnswerDetails> list) {
                        // On failure obj stays null; the collect, card and pause handlers check
                        // for null before using it.
                        obj = list;
                        dismissLoading();
                        startTime();
                        setPageData();
                    }

                    @Override
                    public void err(int code, String msg) {
                        ToastUtils.show(Super.getContext(), msg);
                        dismissLoading();
                    }
                });
            } else {//不是真题模式
                Http.get().mainListDetails(cls, zhangjie, count, province, new Result<List<TrueAnswerDetails>>() {
                    @Override
                    public void success(List<TrueAnswerDetails> list) {
                        obj = list;
                        dismissLoading();
                        startTime();
                        setPageData();
                    }

                    @Override
                    public void err(int code, String msg) {
                        ToastUtils.show(Super.getContext(), msg);
                        dismissLoading();
                    }
                });
            }
        }
    }

    /**
     * Clears the answers on every question in obj and rebuilds the pages, keeping the same
     * questions.
     */
    private void reset() {
        for (TrueAnswerDetails trueAnswerDetails : obj) {
            trueAnswerDetails.reset();
        }
        setPageData();
    }

    private void errModel() {
        resetTime();
        for (int i = 0; i < obj.size(); i++) {
            if (obj.get(i).isSuccess()) {
                obj.remove(i);
                i--;
            }
        }
        setPageData();
    }

    /**
     * Turns off swiping only; setCurrentItem, as used by nextPage, still changes pages.
     */
    public void lockViewPagerTouch() {
        binding.viewPager.setUserInputEnabled(false);
    }

    public void unLockViewPagerTouch() {
        binding.viewPager.setUserInputEnabled(true);
    }

    public ViewPager2 getViewPager() {
        return binding.viewPager;
    }

    public int getViewPagerIndex() {
        return binding.viewPager.getCurrentItem();
    }

    /**
     * On the last page the requested position is past the end, and ViewPager2 clamps it to the
     * last item.
     */
    public void nextPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
    }

    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int index) {
            updateCollectStatus();
        }
    };

    /**
     * Each call builds fresh fragments and a new adapter. The page number and total are passed as
     * strings and counted from 1, so three questions give index "1" to "3" with maxCount "3".
     */
    private void setPageData() {
        fragments = new ArrayList<>();
        for (int i = 0; i < obj.size(); i++) {
            AnswerDetailsFragment fragment = new AnswerDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", obj.get(i));
            bundle.putString("model", model);
            bundle.putBoolean("isErrorModel", isErrorModel);
            bundle.putString("maxCount", String.valueOf(obj.size()));
            bundle.putString("index", String.valueOf(i + 1));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new PagerAdapter(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void timeResult(long time) {
        binding.time.setText(TimeUtils.timeToHHMMSS(time));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For -100 the timer is cleared and restarted, then every answer is reset on the same
        // question list.
        if (resultCode == -100) {//重新做题
            resetTime();
            startTime();
            reset();
        } else if (resultCode == -101) {//做错题
            isErrorModel = true;
            resetTime();
            // Same removal as in getAnswerData: only questions where isSuccess() is false stay,
            // and the timer is cleared without being restarted.
            for (int i = 0; i < obj.size(); i++) {
                if (obj.get(i).isSuccess()) {
                    obj.remove(i);
                    i--;
                }
            }
            setPageData();
        } else if (resultCode == -102) { //做错题,错题从错题本进来
            isErrorModel = true;
            resetTime();
            setPageData();

            int index;
            if (data != null) {
                // When there is no result intent, or it carries no "index" extra, review opens at
                // page 0.
                index = data.getIntExtra("index", 0);
            } else {
                index = 0;
            }

            Handler handler = new Handler(Looper.getMainLooper());
            int finalIndex = index;
            // The jump is posted to the main looper 300 ms after the new adapter is set, not made
            // straight away.
            handler.postDelayed(() -> binding.viewPager.setCurrentItem(finalIndex), 300);

        } else {
            // Every other result code finishes this screen, including RESULT_OK (-1) and
            // RESULT_CANCELED (0).
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        stopTime();
    }

    /**
     * Returns the fragments that setPageData already built, in order, and uses the default item
     * ids, which are the positions.
     */
    private static class PagerAdapter extends FragmentStateAdapter {
        List<Fragment> fragments;

        public PagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}

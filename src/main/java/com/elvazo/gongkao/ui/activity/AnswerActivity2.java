/*
 * Shows a saved list of collected or wrongly answered questions for review, one
 * AnswerDetailsFragment2 page each, starting at the page the caller chose. The delete button
 * removes the current question through CollectManager and rebuilds the pages from the list that
 * comes back. One adapter is kept for the whole screen, and its ids change on every rebuild so
 * that notifyDataSetChanged replaces the old fragments. The timer from DownTimeActivity is not
 * shown.
 */
package com.elvazo.gongkao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.elvazo.gongkao.databinding.ActivityAnswer2Binding;
import com.elvazo.gongkao.http.model.ReportModel;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.manager.CollectManager;
import com.elvazo.gongkao.ui.activity.lmp.DownTimeActivity;
import com.elvazo.gongkao.ui.fragment.AnswerDetailsFragment2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.IntentGet;

public class AnswerActivity2 extends DownTimeActivity<ActivityAnswer2Binding> {

    /**
     * isCollect picks between the collection and the error book, both for the title and for the
     * store the delete button changes.
     */
    public static void start(Activity activity, List<TrueAnswerDetails> obj, int index, boolean isCollect) {
        Intent intent = new Intent(activity, AnswerActivity2.class);
        intent.putExtra("isCollect", isCollect);
        intent.putExtra("selectIndex", index);
        intent.putParcelableArrayListExtra("obj", (ArrayList) obj);//无论是从单选还是其他地方进来，都会有传
        activity.startActivity(intent);
    }

    private boolean isCollect;
    private List<TrueAnswerDetails> obj;
    private int selectIndex;
    private PagerAdapter pagerAdapter;

    @Override
    protected ActivityAnswer2Binding getLayout() {
        return ActivityAnswer2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intentGet) {
        obj = getIntent().getParcelableArrayListExtra("obj");
        selectIndex = getIntent().getIntExtra("selectIndex", 0);
        // With no flag in the intent the screen acts as the collection view.
        isCollect = getIntent().getBooleanExtra("isCollect", true);

        //title 赋值
        if (isCollect) binding.title.setText("我的收藏");
        else binding.title.setText("我的错题");

        startAnswer();
    }

    private void startAnswer() {
        getAnswerData();//获取数据
    }

    @Override
    protected void setListener() {
        binding.delete.setOnClickListener(view -> {

            ReportModel remaining;
            if (isCollect) {
                // The page position is passed unchanged as the index into CollectManager's stored
                // list, so the pages must be in the same order as that list.
                remaining = CollectManager.removeCollectToList(binding.viewPager.getCurrentItem());
            } else {
                remaining = CollectManager.removeErrCollect(binding.viewPager.getCurrentItem());
            }

            // A null result leaves obj and the pages as they are, with no message.
            if (remaining != null) {//说明删除成功了
                obj = remaining.getTrueAnswerDetails();
                setPageData();
                ToastUtils.show(Super.getContext(), "删除成功");
            }
        });

        binding.returnBtn.setOnClickListener(view -> finish());
    }

    private void getAnswerData() {
        setPageData();
        // Called once from initData, after the first adapter is attached, so the jump to
        // selectIndex lands on a built page.
        binding.viewPager.setCurrentItem(selectIndex);
    }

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

    public void nextPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
    }

    /**
     * The adapter is created on the first call only; later calls refill it. clear() followed by
     * new ids means every page is new to ViewPager2: the first load gets ids 1 to 3, and after one
     * deletion the two remaining pages get 4 and 5.
     */
    private void setPageData() {
        if (pagerAdapter == null) {
            pagerAdapter = new PagerAdapter(this);
            binding.viewPager.setAdapter(pagerAdapter);
        }
        pagerAdapter.clear();

        for (int i = 0; i < obj.size(); i++) {
            AnswerDetailsFragment2 fragment = new AnswerDetailsFragment2();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", obj.get(i));
            bundle.putString("maxCount", String.valueOf(obj.size()));
            bundle.putString("index", String.valueOf(i + 1));
            fragment.setArguments(bundle);
            pagerAdapter.addFragment(fragment);
        }

        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void timeResult(long time) {
    }

    @Override
    public void finish() {
        super.finish();
        stopTime();
    }

    // 每个页面分配新的 id，刷新数据时旧的 fragment 会被重新创建
    private static class PagerAdapter extends FragmentStateAdapter {
        /**
         * fragments and ids are kept in step, one id per position; addFragment, removeItem and
         * clear each change both lists.
         */
        List<Fragment> fragments = new ArrayList<>();
        List<Long> ids = new ArrayList<>();

        /**
         * Starts at 0 and is incremented before use, so the first id is 1 and ids are never reused
         * while the adapter exists.
         */
        AtomicLong atomicLong = new AtomicLong(0);

        public PagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
            ids.add(getId());
        }

        public void removeItem(int index) {
            fragments.remove(index);
            ids.remove(index);
        }

        public void clear() {
            fragments.clear();
            ids.clear();
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        public long getId() {
            return atomicLong.incrementAndGet();
        }

        @Override
        public long getItemId(int position) {
            // Gives the id added with the fragment at that position, not the position itself.
            return ids.get(position);
        }

        @Override
        public boolean containsItem(long itemId) {
            // Once clear() runs, the old ids are gone, so ViewPager2 drops their fragments instead
            // of reusing them.
            return ids.contains(itemId);
        }
    }
}

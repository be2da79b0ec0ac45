/*
 * Hosts a two-page ViewPager2 with swiping turned off, so the page changes only through the
 * two-column tab grid. A tab click stores its position in selected, redraws every tab so convert
 * re-picks icon and text color, and moves the pager to that page without animation. The icon
 * arrays, the label list and getItemCount are all indexed by tab position and must keep the same
 * length.
 */
package com.elvazo.gongkao.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.ui.fragment.AnswerHistoryFragment;
import com.elvazo.gongkao.ui.fragment.MainFragment;

import java.util.Arrays;

/**
 * 首页：两个标签（首页、报告），由底部标签切换页面。
 */
public class MainActivity extends FragmentActivity {

    /**
     * Both arrays need one entry per tab label, or convert throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] SELECT_ICONS = {R.mipmap.main_tab_select_1, R.mipmap.main_tab_select_2};
    private static final int[] NO_SELECT_ICONS = {R.mipmap.main_tab_no_select_1, R.mipmap.main_tab_no_select_2};

    /**
     * Starts at 0, matching the pager's default first page, so the first tab is highlighted before
     * any click.
     */
    private int selected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Any position other than 0 yields AnswerHistoryFragment; getItemCount limits
                // positions to 0 and 1.
                return position == 0 ? new MainFragment() : new AnswerHistoryFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        TabAdapter adapter = new TabAdapter();
        RecyclerView tabList = findViewById(R.id.tabList);
        tabList.setLayoutManager(new GridLayoutManager(this, 2));
        tabList.setAdapter(adapter);
        adapter.setList(Arrays.asList("首页", "报告"));
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = position;
            // Redraws every tab because each tab's look depends on selected, and both the old and
            // the new tab change.
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(position, false);
        });
    }

    private class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.item_main_tab);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            int position = getItemPosition(item);
            ImageView icon = holder.getView(R.id.icon);
            TextView name = holder.getView(R.id.name);
            icon.setImageResource(position == selected ? SELECT_ICONS[position] : NO_SELECT_ICONS[position]);
            name.setText(item);
            // For example, after a click on the second tab selected is 1, so that tab gets
            // SELECT_ICONS[1] and 0xffe50c3b while the first gets NO_SELECT_ICONS[0] and
            // 0xff333333.
            name.setTextColor(position == selected ? 0xffe50c3b : 0xff333333);
        }
    }
}

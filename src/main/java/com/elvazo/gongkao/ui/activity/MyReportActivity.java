/*
 * Inflates the my-report layout only; this class loads no data and sets no listeners, so the
 * screen shows just what the layout defines.
 */
package com.elvazo.gongkao.ui.activity;

import com.elvazo.gongkao.databinding.ActivityMyReportBinding;

import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * 我的报告
 */
public class MyReportActivity extends BaseActivityVB<ActivityMyReportBinding> {
    @Override
    protected ActivityMyReportBinding getLayout() {
        return ActivityMyReportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intent) {
    }
}

/*
 * Lists saved answer reports from ReportInfoManager.getReportList() and shows the empty-state
 * image when that returns null or an empty list. initData creates the adapter and loads the list
 * once. onResume repeats the same load, so reports saved while another screen was open appear on
 * return. Tapping a row passes the stored fields of that ReportModel to
 * AnswerReportActivity.start.
 */
package com.elvazo.gongkao.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.databinding.FragmentAnswerHistoryBinding;
import com.elvazo.gongkao.http.model.ReportInfo;
import com.elvazo.gongkao.http.model.ReportModel;
import com.elvazo.gongkao.manager.ReportInfoManager;
import com.elvazo.gongkao.ui.activity.AnswerReportActivity;

import java.util.List;

import ps.center.views.fragment.BaseFragmentVB;
import ps.center.views.fragment.BundleGet;

public class AnswerHistoryFragment extends BaseFragmentVB<FragmentAnswerHistoryBinding> {

    private Adapter adapter;

    @Override
    protected FragmentAnswerHistoryBinding getLayout() {
        return FragmentAnswerHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(BundleGet bundleGet) {
        adapter = new Adapter(R.layout.item_report_history_list);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter);

        ReportInfo reportInfo = ReportInfoManager.getReportList();
        if (reportInfo != null){
            List<ReportModel> models = reportInfo.getList();
            if (models.size() > 0){
                adapter.setList(models);
                binding.notTrueImage.setVisibility(View.GONE);
            }else {
                binding.notTrueImage.setVisibility(View.VISIBLE);
            }
        }else {
            binding.notTrueImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // The lambda parameter named adapter shadows the field, so the typed field is read through
        // this to get a ReportModel.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ReportModel model = this.adapter.getItem(position);

            AnswerReportActivity.start(getActivity(), true, model.isTrueAnswer, model.cls, model.model, model.zhangjie, model.province, model.count, model.trueAnswerDetails, model.title, model.maxTime);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same load as in initData, which must already have created the adapter. With no reports
        // only the empty image is shown, and the rows set earlier are left in place.
        ReportInfo reportInfo = ReportInfoManager.getReportList();
        if (reportInfo != null){
            List<ReportModel> models = reportInfo.getList();
            if (models.size() > 0){
                adapter.setList(models);
                binding.notTrueImage.setVisibility(View.GONE);
            }else {
                binding.notTrueImage.setVisibility(View.VISIBLE);
            }
        }else {
            binding.notTrueImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a report's zhangjie, successNum, question count and saved time to one row.
     */
    private static class Adapter extends BaseQuickAdapter<ReportModel, BaseViewHolder>{

        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder holder, ReportModel item) {
            TextView name = holder.getView(R.id.name);
            TextView num = holder.getView(R.id.num);
            TextView last = holder.getView(R.id.last);
            TextView time = holder.getView(R.id.time);

            name.setText(item.zhangjie);
            num.setText(String.valueOf(item.successNum));
            // Example: a report whose trueAnswerDetails holds 10 items shows "道/共10题" next to the
            // successNum in num.
            last.setText(String.format("道/共%s题", item.getTrueAnswerDetails().size()));
            time.setText(item.time);
        }
    }
}

/*
 * Lists the collected questions returned by CollectManager.getCollectList, one row per question.
 * The list is reloaded on every onResume, so questions collected or removed in the answer screen
 * show when the user returns. Tapping a row runs a FreeManager check, then opens AnswerActivity2
 * at that position with true as the last argument, or opens the pay page. A missing or empty
 * collection shows notTrueImage instead of the list.
 */
package com.elvazo.gongkao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.databinding.ActivityMyCollectBinding;
import com.elvazo.gongkao.http.model.ReportModel;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.manager.CollectManager;

import org.jetbrains.annotations.NotNull;

import ps.center.application.manager.PayManager;
import ps.center.business.utils.free.FreeManager;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.LoadingBaseActivity;

/**
 * 我的收藏
 */
public class MyCollectActivity extends LoadingBaseActivity<ActivityMyCollectBinding> {

    /**
     * Built in initData and needed by setListener to attach the item click handler.
     */
    private Adapter adapter ;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity , MyCollectActivity.class));
    }

    @Override
    protected ActivityMyCollectBinding getLayout() {
        return ActivityMyCollectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intent) {
        // Uses the same row layout as the wrong-answer list.
        adapter = new Adapter(R.layout.item_my_collect);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);

        // Called again from onResume so the rows follow CollectManager after returning from a
        // question.
        getCollectData();

    }

    @Override
    protected void setListener() {
        binding.returnBtn.setOnClickListener(v -> finish());

        adapter.setOnItemClickListener((adapter, view, position) -> FreeManager.get().us(this, new FreeManager.UsFreeListener<Object>() {
            @Override
            public void success(Object o) {
                //获取收藏数据
                ReportModel collectList = CollectManager.getCollectList();
                // The collection is read again when tapped, and position points into that copy, so
                // it lines up with the rows only while the collection is unchanged.
                if(collectList!=null){
                    AnswerActivity2.start(MyCollectActivity.this , collectList.getTrueAnswerDetails() , position , true);
                }
            }

            @Override
            public void notFree() {
                new PayManager(MyCollectActivity.this , "后置付费" , 0).go();
            }
        }));

    }

    @Override
    protected void onResume() {
        super.onResume();
        getCollectData();
    }

    /**
     * 获取收藏数据
     */
    private void getCollectData(){
        //获取收藏数据
        ReportModel collectList = CollectManager.getCollectList();
        if(collectList!=null){
            // An empty collection only hides the list; the adapter's previous rows stay set but
            // are not visible.
            if(collectList.getTrueAnswerDetails().size()>0){
                binding.list.setVisibility(View.VISIBLE);
                binding.notTrueImage.setVisibility(View.GONE);
                adapter.setList(collectList.getTrueAnswerDetails());
            }else{
                binding.list.setVisibility(View.GONE);
                binding.notTrueImage.setVisibility(View.VISIBLE);
            }
        }else{
            binding.list.setVisibility(View.GONE);
            binding.notTrueImage.setVisibility(View.VISIBLE);
        }
    }

    private static class Adapter extends BaseQuickAdapter<TrueAnswerDetails , BaseViewHolder>{
        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, TrueAnswerDetails data) {
            TextView title = baseViewHolder.getView(R.id.title);
            TextView time = baseViewHolder.getView(R.id.time);

            TrueAnswerDetails.MaterialBean question = data.question;

            // Builds "type-content" with the content cut to 11 chars plus "..." once it exceeds 10
            // chars; for example, 15 chars become chars 0–10 and "...". "[图片]" is appended when
            // the question has a non-empty img. content must be non-null whenever question is
            // non-null.
            title.setText(data.getTypeStr()+"-"+
                    (question != null ? (question.content.length()>10
                            ?question.content.substring(0,11)+"..."
                            :question.content) : "") +
                            ((question!=null&&question.img!=null&&!question.img.equals(""))?"[图片]":"")
                    );
            // Shows the stored save_time string without formatting.
            time.setText(data.save_time);
        }
    }

}

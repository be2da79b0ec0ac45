/*
 * Shows the past exam papers for a class and province. initData shows the loader, and getListData
 * asks Http.trueAnswerList for the papers, then hides the loader and fills a list of titles and
 * difficulty scores. Tapping a paper runs a FreeManager check, then starts AnswerActivity in
 * true-paper mode with the paper's title, or opens the pay page.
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
import com.elvazo.gongkao.databinding.ActivityTrueAnswerBinding;
import com.elvazo.gongkao.http.Http;
import com.elvazo.gongkao.http.model.TrueAnswerList;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import ps.center.application.manager.PayManager;
import ps.center.business.utils.free.FreeManager;
import ps.center.library.http.base.Result;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.LoadingBaseActivity;

/**
 * 真题，列表页
 */
public class TrueAnswerActivity extends LoadingBaseActivity<ActivityTrueAnswerBinding> {

    private String cls ;
    private String province ;
    private Adapter adapter ;

    public static void start(Activity activity , String cls , String province) {
        Intent intent = new Intent(activity , TrueAnswerActivity .class);
        intent.putExtra("cls" , cls);
        intent.putExtra("province" , province);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityTrueAnswerBinding getLayout() {
        return ActivityTrueAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intent) {
        // Defaults apply when the caller leaves a value out: class "1" and province "北京".
        cls = intent.getIntentValue("cls" , "1");
        province = intent.getIntentValue("province" , "北京");

        adapter = new Adapter(R.layout.item_true_answer);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);

        // The loader stays up until the success callback calls dismissLoading.
        showLoading();
        getListData();
    }

    @Override
    protected void setListener() {

        adapter.setOnItemClickListener((adapter, view, position) -> FreeManager.get().us(this, new FreeManager.UsFreeListener<Object>() {
            @Override
            public void success(Object o) {
                // The lambda's own adapter parameter hides the field, so the outer adapter is
                // reached through TrueAnswerActivity.this. It passes true for true-paper mode, an
                // empty model, the paper title where other callers pass zhangjie, count "0", no
                // answer list, and false, true and 0 at the end.
                AnswerActivity.start(TrueAnswerActivity.this ,
                        true ,
                        cls ,
                        "" ,
                        TrueAnswerActivity.this.adapter.getItem(position).title ,
                        province ,
                        "0" ,
                        null ,
                        false , true  , 0
                );
            }

            @Override
            public void notFree() {
                new PayManager(TrueAnswerActivity.this , "后置付费" , 0).go();
            }
        }));

        binding.returnBtn.setOnClickListener(v -> finish());
    }

    private void getListData(){
        Http.get().trueAnswerList(cls, province , new Result<List<TrueAnswerList>>() {
            @Override
            public void success(List<TrueAnswerList> trueAnswerLists) {
                // An empty result shows notTrueImage, and setList still runs with the empty list.
                if(trueAnswerLists.size()==0){
                    binding.notTrueImage.setVisibility(View.VISIBLE);
                }
                dismissLoading();
                adapter.setList(trueAnswerLists);
            }
        });
    }

    private static class Adapter extends BaseQuickAdapter<TrueAnswerList , BaseViewHolder>{
        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, TrueAnswerList data) {
            TextView title = baseViewHolder.getView(R.id.title);
            TextView score = baseViewHolder.getView(R.id.score);

            title.setText(data.title);
            // diffic is joined to an empty string so any value type shows as text.
            score.setText(""+data.diffic);
        }
    }
}

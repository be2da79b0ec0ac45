/*
 * Lists the wrong answers returned by CollectManager.getErrorList, one row per question. The list
 * is reloaded on every onResume, so changes made in the answer screen show when the user comes
 * back. Tapping a row passes a FreeManager check, then opens AnswerActivity2 at the tapped
 * position with false as the last argument, or opens the pay page. A missing or empty error list
 * hides the list and shows notTrueImage.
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
import com.elvazo.gongkao.databinding.ActivityErrorAnswerBinding;
import com.elvazo.gongkao.http.model.ReportModel;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.manager.CollectManager;

import org.jetbrains.annotations.NotNull;

import ps.center.application.manager.PayManager;
import ps.center.business.utils.free.FreeManager;
import ps.center.views.activity.IntentGet;
import ps.center.views.activity.LoadingBaseActivity;

/**
 * 错题列表
 */
public class ErrorAnswerActivity extends LoadingBaseActivity<ActivityErrorAnswerBinding> {

    /**
     * Created in initData; setListener attaches its click listener, so it must exist by then.
     */
    private Adapter adapter ;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity , ErrorAnswerActivity.class));
    }

    @Override
    protected ActivityErrorAnswerBinding getLayout() {
        return ActivityErrorAnswerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intent) {
        // Reuses the collection row layout, so both screens show rows alike.
        adapter = new Adapter(R.layout.item_my_collect);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);

        // Also called from onResume, which keeps the rows in step with CollectManager.
        getErrorData();

    }

    @Override
    protected void setListener() {
        binding.returnBtn.setOnClickListener(v -> finish());

        adapter.setOnItemClickListener((adapter, view, position) -> FreeManager.get().us(this, new FreeManager.UsFreeListener<Object>() {
            @Override
            public void success(Object o) {
                //获取错题数据
                ReportModel errorList = CollectManager.getErrorList();
                // Fetches the list again at click time; position indexes into this fresh list,
                // which matches the rows as long as it has not changed since the last
                // getErrorData.
                if(errorList!=null){
                    AnswerActivity2.start(ErrorAnswerActivity.this , errorList.getTrueAnswerDetails() , position , false);
                }
            }

            @Override
            public void notFree() {
                new PayManager(ErrorAnswerActivity.this , "后置付费" , 0).go();
            }
        }));

    }

    @Override
    protected void onResume() {
        super.onResume();
        getErrorData();
    }

    /**
     * 获取错题数据
     */
    private void getErrorData(){
        //获取错题数据
        ReportModel errorList = CollectManager.getErrorList();
        if(errorList!=null){
            // When the list is empty, adapter keeps its old rows but they are hidden behind
            // notTrueImage.
            if(errorList.getTrueAnswerDetails().size()>0){
                binding.list.setVisibility(View.VISIBLE);
                binding.notTrueImage.setVisibility(View.GONE);
                adapter.setList(errorList.getTrueAnswerDetails());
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

            // The row text is the type string, a dash, then the question content: content longer
            // than 10 chars is cut to its first 11 plus "...", so a 25-char question shows chars
            // 0–10 and "...". "[图片]" is added when img is non-empty. content must not be null when
            // question is set.
            title.setText(data.getTypeStr()+"-"+
                    (question != null ? (question.content.length()>10
                            ?question.content.substring(0,11)+"..."
                            :question.content) : "") +
                    ((question!=null&&question.img!=null&&!question.img.equals(""))?"[图片]":"")
            );
            // save_time is shown exactly as stored on the item.
            time.setText(data.save_time);
        }
    }

}

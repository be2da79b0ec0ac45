/*
 * Shows the report for a finished answer session. start packs the session settings and the
 * answer-card list into an Intent. initData reads them back, counts correct items for the ring
 * progress and score text, fills a five-column answer-card grid, and saves a report unless the
 * session was a redo. The fields set in initData are shared with the click handlers in
 * setListener, which relies on adapter already being built. Those handlers rerun the set, return
 * result -100 to the caller, or open AnswerActivity in wrong-answer mode after a FreeManager
 * check.
 */
package com.elvazo.gongkao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.databinding.ActivityAnswerReportBinding;
import com.elvazo.gongkao.http.model.ReportModel;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.manager.ReportInfoManager;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.manager.PayManager;
import ps.center.business.utils.free.FreeManager;
import ps.center.utils.Super;
import ps.center.utils.TimeUtils;
import ps.center.utils.ToastUtils;
import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * 答题报告
 */
public class AnswerReportActivity extends BaseActivityVB<ActivityAnswerReportBinding> {

    //最大用时
    private String maxTime;
    //答题卡数据
    private List<TrueAnswerDetails> trueAnswerDetails;
    //当前日期
    private String time;
    //标题
    private String title;
    //是否重做
    private boolean reset;

    /**
     * Never tested here; it is only forwarded to AnswerActivity.start and stored in the saved
     * report.
     */
    private boolean isTrueAnswer;

    /**
     * Session settings with initData defaults cls "1", model "0", zhangjie "", province "" and
     * count "15"; all are passed unchanged to AnswerActivity and the report.
     */
    private String cls ;
    private String zhangjie;
    private String province ;
    private String model ;
    private String count ;

    //适配器
    private Adapter adapter ;

    /**
     * Opens with startActivityForResult and request code 0 so the caller can receive the -100
     * result set by the redo button when reset is false.
     */
    public static void start(Activity activity,
                             boolean reset ,
                             boolean isTrueAnswer ,
                             String cls  ,
                             String model ,
                             String zhangjie ,
                             String province ,
                             String count ,
                             List<TrueAnswerDetails> trueAnswerDetails , String title , String maxTime) {
        Intent intent = new Intent(activity, AnswerReportActivity.class);
        intent.putExtra("cls",cls);
        intent.putExtra("model",model);
        intent.putExtra("province",province);
        intent.putExtra("zhangjie",zhangjie);
        intent.putExtra("isTrueAnswer",isTrueAnswer);
        intent.putExtra("reset",reset);
        intent.putExtra("count",count);
        // The list must really be an ArrayList of Parcelable items, or this cast throws
        // ClassCastException.
        intent.putParcelableArrayListExtra("obj", (ArrayList<? extends Parcelable>) trueAnswerDetails);
        intent.putExtra("title",title);
        intent.putExtra("maxTime",maxTime);
        activity.startActivityForResult(intent,0);
    }

    @Override
    protected ActivityAnswerReportBinding getLayout() {
        return ActivityAnswerReportBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intent) {

        isTrueAnswer = intent.getIntentValue("isTrueAnswer" , false);
        reset = intent.getIntentValue("reset" , false);
        cls = intent.getIntentValue("cls" , "1");
        model = intent.getIntentValue("model" , "0");
        zhangjie = intent.getIntentValue("zhangjie" , "");
        province = intent.getIntentValue("province" , "");
        count = intent.getIntentValue("count" , "15");
        // Read directly from the Intent with no default, so the caller must supply a list; size()
        // is called on it a few lines below.
        trueAnswerDetails = getIntent().getParcelableArrayListExtra("obj");
        title = getIntent().getStringExtra("title");
        maxTime = getIntent().getStringExtra("maxTime");

        // The report date is taken from the clock when this screen opens, and createReportHistory
        // stores this same string.
        time = TimeUtils.timeToData(System.currentTimeMillis());

        binding.reportName.setText(title);
        binding.maxTime.setText(maxTime);
        binding.time.setText(time);

        //环形进度
        binding.progress.setMax(trueAnswerDetails.size());
        // The ring's max is the number of cards, so each correct answer fills one equal step.
        binding.progress.isRound(true);
        binding.progress.setProgressPaintWeight(20);
        binding.progress.setBackgroundPaintWeight(20);
        binding.progress.setBackgroundPaintColor(0xFFD8D8D8);
        binding.progress.setProgressPaintColor(0xFFED2E3B);

        //计算正确题数
        int successNum = 0 ;
        // Counts cards whose isSuccess() is true; createReportHistory repeats the same count and
        // gotoErrModel counts the opposite.
        for(TrueAnswerDetails trueAnswerDetails : trueAnswerDetails){
            if(trueAnswerDetails.isSuccess()){
                successNum++ ;
            }
        }
        // For example, 12 correct out of 15 fills 12/15 of the ring, answerNumber shows "12" and
        // maxNumber shows "/15".
        binding.progress.setProgress(successNum);
        binding.answerNumber.setText(String.valueOf(successNum));
        binding.maxNumber.setText(String.format("/%s" , trueAnswerDetails.size()));

        //加载答题卡数据
        adapter = new Adapter(R.layout.item_answer_card_dialog);
        // Five cards per row, so 15 questions form three rows.
        binding.list.setLayoutManager(new GridLayoutManager(this , 5));
        binding.list.setAdapter(adapter);
        adapter.setList(trueAnswerDetails);

        // Runs last so that time, title and the list are already set when they are copied into the
        // report.
        createReportHistory();
    }

    @Override
    protected void setListener() {

        binding.returnBtn.setOnClickListener(v -> finish());

        //重做
        binding.reset.setOnClickListener(v -> {

            // On a redo, each card is cleared in place and the same list objects are passed to a
            // fresh AnswerActivity with false, true and position 0, and this screen closes.
            // Otherwise the caller gets -100 and handles the rerun itself.
            if(reset){
                for(TrueAnswerDetails trueAnswerDetails : trueAnswerDetails){
                    trueAnswerDetails.reset();
                }
                AnswerActivity.start(this , isTrueAnswer , cls , model , zhangjie , province , count , trueAnswerDetails ,
                        false , true , 0);
                finish();
            }else{
                setResult(-100);
                finish();
            }

        });

        //查看错题
        binding.submit.setOnClickListener(v -> {
            // If FreeManager reports the user may proceed, wrong-answer mode opens with false and
            // start position 0; if not, the pay page opens.
            FreeManager.get().us(this, new FreeManager.UsFreeListener<Object>() {
                @Override
                public void success(Object o) {
                    gotoErrModel(false , 0);
                }

                @Override
                public void notFree() {
                    new PayManager(AnswerReportActivity.this , "后置付费" , 0).go();
                }

            });
        });

        // Same free-use check as the submit button, but passes true and the tapped card's index so
        // AnswerActivity can start at that card.
        adapter.setOnItemClickListener((adapter, view, position) -> FreeManager.get().us(this, new FreeManager.UsFreeListener<Object>() {
            @Override
            public void success(Object o) {
                gotoErrModel(true , position);
            }

            @Override
            public void notFree() {
                new PayManager(AnswerReportActivity.this , "后置付费" , 0).go();
            }

        }));

    }

    //去错题模式
    private void gotoErrModel(boolean isAll , int startPos){
        // Counts cards whose isSuccess() is false. With zero, only a toast appears and this screen
        // stays open; otherwise AnswerActivity opens and this screen finishes.
        int errNum = 0 ;
        for(TrueAnswerDetails trueAnswerDetails : trueAnswerDetails){
            if(!trueAnswerDetails.isSuccess()){
                errNum++ ;
            }
        }

        if(errNum<=0){
            ToastUtils.show(Super.getContext() , "您真棒，没有错题哦");
        }else{
            AnswerActivity.start(
                    this ,
                    isTrueAnswer ,
                    cls ,
                    model ,
                    zhangjie ,
                    province ,
                    count ,
                    trueAnswerDetails ,
                    true , isAll , startPos);
            finish();
        }
    }


    /**
     * 创建报告记录
     */
    private void createReportHistory(){
        // Only first runs are saved, so a redo session adds no new report.
        if(!reset){
            ReportModel reportModel = new ReportModel();
            reportModel.maxTime = maxTime;
            reportModel.time = time;
            reportModel.title = title;
            reportModel.trueAnswerDetails = trueAnswerDetails;
            reportModel.isTrueAnswer = isTrueAnswer;
            reportModel.cls = cls;
            reportModel.count = count;
            reportModel.zhangjie = zhangjie;
            reportModel.province = province;
            reportModel.model = model;
            int successNum = 0 ;
            for(TrueAnswerDetails trueAnswerDetails : trueAnswerDetails){
                if(trueAnswerDetails.isSuccess()){
                    successNum++ ;
                }
            }
            // The correct count is stored as text, for example "12".
            reportModel.successNum = ""+successNum;

            ReportInfoManager.saveReport(reportModel);

        }

    }

    /**
     * Binds one answer-card cell: its 1-based number, plus a background and text colour chosen
     * from the answered and correct flags.
     */
    private static class Adapter extends BaseQuickAdapter<TrueAnswerDetails , BaseViewHolder>{
        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, TrueAnswerDetails trueAnswerDetails) {
            TextView number =  baseViewHolder.getView(R.id.number);
            // getItemPosition finds the item's index in the list, so index 0 shows "1".
            int position = getItemPosition(trueAnswerDetails);
            number.setText(String.valueOf(position+1));
            // Answered cards use card_status_2 when correct and card_status_1 when wrong, with
            // white text; unanswered cards use card_status_0 with grey text.
            if(trueAnswerDetails.isAnswer()){
                if(trueAnswerDetails.isSuccess()){
                    number.setBackgroundResource(R.drawable.card_status_2);
                }else{
                    number.setBackgroundResource(R.drawable.card_status_1);
                }
                number.setTextColor(Color.WHITE);
            }else{
                number.setBackgroundResource(R.drawable.card_status_0);
                number.setTextColor(0xFF646566);
            }
        }
    }

}

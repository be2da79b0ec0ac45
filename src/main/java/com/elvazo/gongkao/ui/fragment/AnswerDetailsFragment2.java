/*
 * Shows one question from the TrueAnswerDetails passed in the arguments: optional material, the
 * question text, either an option list or a text input, and an answer-and-analysis block that
 * stays hidden until revealed. initData reads the arguments, and setPagerData builds the adapter
 * and fills every view. setListener attaches to that adapter, so it needs setPagerData to have
 * run. Tapping an option changes each MaterialBean's status, and the adapter redraws row
 * backgrounds from that status according to the mode string. renderAnswer reveals the correct
 * answer and the user's answer, while the isAnswer and isErrorModel flags block further taps.
 */
package com.elvazo.gongkao.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.databinding.FragmentAnswerDetails2Binding;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.ui.activity.AnswerActivity2;

import ps.center.utils.Super;
import ps.center.views.fragment.BaseFragmentVB;
import ps.center.views.fragment.BundleGet;

public class AnswerDetailsFragment2 extends BaseFragmentVB<FragmentAnswerDetails2Binding> {

    private TrueAnswerDetails answerDetails;
    /**
     * Total question count from the arguments, shown after a slash beside index.
     */
    private String maxCount = "0";

    private AnswerAdapter adapter;

    /**
     * Position text of this question, shown unchanged in answerCount.
     */
    private String index = "0";
    /**
     * Mode string: "0" means taps only mark a choice and the submit row is shown, and any other
     * value grades each tap at once. The adapter gets this value when it is built, so later
     * changes here do not reach it.
     */
    private String model = "0";

    /**
     * Review mode: it forces mode "1", hides the next button, reveals the answer as soon as the
     * page is filled and ignores option taps.
     */
    private boolean isErrorModel = false;

    /*
     * 是否答题了
     */
    private boolean isAnswer = false;

    @Override
    protected FragmentAnswerDetails2Binding getLayout() {
        return FragmentAnswerDetails2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(BundleGet bundleGet) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            answerDetails = bundle.getParcelable("data");
            maxCount = bundle.getString("maxCount");
            isErrorModel = bundle.getBoolean("isErrorModel", false);
            model = bundle.getString("model", "1");

            // The mode is overridden before setPagerData runs, so in review mode the adapter is
            // created with "1" and draws graded backgrounds.
            if (isErrorModel){
                model = "1";
                binding.nextAnswerBtn.setVisibility(View.GONE);
            }else {
                binding.nextAnswerBtn.setVisibility(View.VISIBLE);
            }

            index = bundle.getString("index");

            setPagerData();
        } else {
            // Without arguments there is no question to show, so the host activity is closed.
            if (getActivity() != null) getActivity().finish();
        }
    }

    @Override
    protected void setListener() {

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Once gotoNextAnswer has set isAnswer, or in review mode, taps leave every status
            // unchanged.
            if (isAnswer || isErrorModel) return;

            if (model.equals("0")) {
                lianxiClickItem(position);
            } else {
                beitiClickItem(position);
            }
        });

        binding.nextAnswerBtn.setOnClickListener(v -> gotoNextAnswer());

        binding.submitLayout.setOnClickListener(v -> {
            renderAnswer();

            // The delay lets the answer and analysis blocks that were just made visible lay out
            // first. The nested scroll view clamps the 99999 px offset, so the scroll ends at the
            // bottom.
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                binding.scrollView.smoothScrollBy(0, 99999, 600);
            }, 100);
        });

        binding.input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Marks a choice without grading it (status 4). For multi-select types only the tapped row
     * changes and is redrawn. Otherwise every option is reset to 0 first and the whole list is
     * redrawn, so one row stays marked. Example: with options A to D, B marked and C tapped in a
     * single-choice question, B becomes 0 and C becomes 4.
     */
    public void lianxiClickItem(int position) {

        TrueAnswerDetails.MaterialBean item = adapter.getItem(position);
        if (isDuoXuan()) {
            item.status = 4;
            adapter.setData(position, item);
        } else {

            for (TrueAnswerDetails.MaterialBean data : adapter.getData()) {
                data.status = 0;
            }

            item.status = 4;
            adapter.setList(adapter.getData());
        }
    }

    /**
     * Grades the tapped option at once: status 1 when answerDetails.answer accepts its content, 2
     * otherwise. Multi-select keeps earlier results on other rows, while single choice resets all
     * rows to 0 before grading the tapped one.
     */
    public void beitiClickItem(int position) {
        TrueAnswerDetails.MaterialBean item = adapter.getItem(position);
        if (isDuoXuan()) {
            if (answerDetails.answer(item.content)) {
                item.status = 1;
            } else {
                item.status = 2;
            }

            adapter.setData(position, item);
        } else {

            for (TrueAnswerDetails.MaterialBean data : adapter.getData()) {
                data.status = 0;
            }

            if (answerDetails.answer(item.content)) {
                item.status = 1;
            } else {
                item.status = 2;
            }
            adapter.setList(adapter.getData());
        }
    }

    /**
     * Types 1 and 5 let several options be marked at the same time.
     */
    private boolean isDuoXuan() {
        return answerDetails.type == 1 || answerDetails.type == 5;
    }

    private void setPagerData() {
        // Built with the mode already adjusted in initData, because its background rules depend on
        // it.
        adapter = new AnswerAdapter(R.layout.item_answer_details, model);
        binding.answerList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.answerList.setAdapter(adapter);

        binding.answerList.setNestedScrollingEnabled(false);

        if (model.equals("0")) {
            binding.submitLayout.setVisibility(View.VISIBLE);
        } else {
            binding.submitLayout.setVisibility(View.GONE);
        }

        // 这些题型用输入框作答，不显示选项列表
        if (answerDetails.type == 3 || answerDetails.type == 7 || answerDetails.type == 8) {
            binding.input.setVisibility(View.VISIBLE);
            binding.answerList.setVisibility(View.GONE);
        } else {
            binding.input.setVisibility(View.GONE);
            binding.answerList.setVisibility(View.VISIBLE);
        }

        // Each optional part is hidden when its data is null, and each image is also hidden when
        // its URL is empty.
        if (answerDetails.material == null) {
            binding.cailiaoImage.setVisibility(View.GONE);
            binding.cailiaoContent.setVisibility(View.GONE);
        } else {
            binding.cailiaoContent.setText(answerDetails.material.content);
            if (answerDetails.material.img == null || answerDetails.material.img.equals("")) {
                binding.cailiaoImage.setVisibility(View.GONE);
            } else {
                binding.cailiaoImage.setVisibility(View.VISIBLE);
                Glide.with(Super.getContext()).load(answerDetails.material.img).into(binding.cailiaoImage);
            }
        }

        if (answerDetails.q_html == null) {
            binding.qHtml.setVisibility(View.GONE);
        } else {
            binding.qHtml.setText(Html.fromHtml(answerDetails.q_html, Html.FROM_HTML_MODE_LEGACY));
        }

        if (answerDetails.e_html == null) {
            binding.eHtml.setVisibility(View.GONE);
        } else {
            binding.eHtml.setText(Html.fromHtml(answerDetails.e_html, Html.FROM_HTML_MODE_LEGACY));
        }

        // Runs after the input-type check, so an empty or null option list hides the list even for
        // types that would otherwise show it.
        if (answerDetails.option == null || answerDetails.option.size() == 0) {
            binding.answerList.setVisibility(View.GONE);
        } else {
            adapter.setList(answerDetails.option);
        }

        // Example: index "3" and maxCount "20" display as "3" followed by "/20".
        binding.answerMaxNumber.setText(String.format("/%s", maxCount));
        binding.answerCount.setText(index);

        if (answerDetails.analysis == null) {
            binding.jiexi.setVisibility(View.GONE);
        } else {
            binding.jiexi.setText(answerDetails.analysis.content);

            if (answerDetails.analysis.img == null || answerDetails.analysis.img.equals("")) {
                binding.jiexiImage.setVisibility(View.GONE);
            } else {
                binding.jiexiImage.setVisibility(View.VISIBLE);
                Glide.with(Super.getContext()).load(answerDetails.analysis.img).into(binding.jiexiImage);
            }
        }

        binding.type.setText(answerDetails.getTypeStr());

        if (answerDetails.question == null) {
            binding.answerImage.setVisibility(View.GONE);
            binding.answerContent.setVisibility(View.GONE);
        } else {
            if (answerDetails.question.img == null || answerDetails.question.img.equals("")) {
                binding.answerImage.setVisibility(View.GONE);
            } else {
                binding.answerImage.setVisibility(View.VISIBLE);
                Glide.with(Super.getContext()).load(answerDetails.question.img).into(binding.answerImage);
            }
            binding.answerContent.setText(answerDetails.question.content);
        }

        // Review mode shows the answer as soon as the page is filled.
        if (isErrorModel){
            renderAnswer();
        }
    }

    /**
     * Sets isAnswer, which also blocks option taps. In mode "1" it reveals the answer. In mode "0"
     * it only locks the page and leaves the reveal to the submit row. Later calls, and any call in
     * review mode, return at once.
     */
    private void gotoNextAnswer() {
        if (isAnswer || isErrorModel) return;
        isAnswer = true;
        if (model.equals("1")) {
            renderAnswer();
        }

    }

    private AnswerActivity2 getSuperActivity() {
        if (getActivity() != null) {
            return (AnswerActivity2) getActivity();
        }
        return null;
    }

    /**
     * Shows the answer and analysis blocks and swaps each tip view for its answer text. The user's
     * answer is green when isSuccess() holds and red otherwise. If isSuccess() holds but
     * isAnswer() does not, the text is cleared but stays green. Running it again repeats the same
     * view changes, so repeated submits give the same result.
     */
    @SuppressLint("SetTextI18n")
    private void renderAnswer() {
        binding.answerInfoLayout.setVisibility(View.VISIBLE);
        binding.jiexiLayout.setVisibility(View.VISIBLE);
        binding.answerTrueTips.setVisibility(View.GONE);
        binding.answerTrue.setVisibility(View.VISIBLE);
        binding.answerTrue.setText(answerDetails.answer);

        binding.myAnswerTips.setVisibility(View.GONE);
        binding.myAnswer.setVisibility(View.VISIBLE);

        if (answerDetails.isSuccess()) {
            if (answerDetails.isAnswer()) {
                binding.myAnswer.setText(answerDetails.getMyAnswer());
                binding.myAnswer.setTextColor(0xFF2AC69E);
            } else {
                binding.myAnswer.setText("");
                binding.myAnswer.setTextColor(0xFF2AC69E);
            }
        } else {
            binding.myAnswer.setText(answerDetails.getMyAnswer());
            binding.myAnswer.setTextColor(0xFFEF3A3A);
        }
    }

    /**
     * Draws one option per row, with the row background chosen from the option's status and the
     * mode string passed at construction.
     */
    private static class AnswerAdapter extends BaseQuickAdapter<TrueAnswerDetails.MaterialBean, BaseViewHolder> {

        private String model;

        public AnswerAdapter(int layoutResId, String model) {
            super(layoutResId);
            this.model = model;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder holder, TrueAnswerDetails.MaterialBean item) {
            LinearLayout backLayout = holder.getView(R.id.back);
            TextView contentText = holder.getView(R.id.content);
            ImageView imageView = holder.getView(R.id.img);

            contentText.setText(item.content);

            if (item.img == null || item.img.equals("")) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            // The load runs for every row, including rows without an image, so Glide replaces any
            // request still bound to a recycled view.
            Glide.with(Super.getContext()).load(item.img).into(imageView);

            // In mode "0" only statuses 0 and 4 set a background, and any other status leaves the
            // recycled row's background as it was. In other modes every status other than 0 and 1
            // gets the wrong-answer background.
            if (model.equals("0")) {
                if (item.status == 0) {// 默认状态
                    backLayout.setBackgroundResource(R.drawable.item_answer_details_status_2);
                } else if (item.status == 4) {// 选中
                    backLayout.setBackgroundResource(R.drawable.item_answer_details_status_4);
                }
            } else {
                if (item.status == 0) {// 默认状态
                    backLayout.setBackgroundResource(R.drawable.item_answer_details_status_2);
                } else if (item.status == 1) {// 正确答案
                    backLayout.setBackgroundResource(R.drawable.item_answer_details_status_1);
                } else {
                    backLayout.setBackgroundResource(R.drawable.item_answer_details_status_3);// 选错了
                }
            }
        }
    }
}

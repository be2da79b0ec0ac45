/*
 * Shows one exam question inside the answer pager and lets the user pick, grade or reveal its
 * answer. initData reads the question and its settings from the fragment arguments, and
 * setPagerData builds the option adapter and fills the material, question, HTML and analysis
 * views. Option state lives in each MaterialBean's status field: the click handlers change it and
 * AnswerAdapter maps it to row backgrounds. setListener uses the adapter, which only setPagerData
 * creates, so initData must have run with arguments first. renderAnswer reveals the correct
 * answer, the user's answer and the time, while gotoNextAnswer records the time, reports wrong
 * answers to the host AnswerActivity and moves the pager on.
 */
package com.elvazo.gongkao.ui.fragment;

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
import com.elvazo.gongkao.databinding.FragmentAnswerDetailsBinding;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;
import com.elvazo.gongkao.ui.activity.AnswerActivity;
import com.elvazo.gongkao.ui.dialog.SureJiaoDialog1;

import ps.center.application.manager.PayManager;
import ps.center.business.utils.free.FreeManager;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.TimeUtils;
import ps.center.views.fragment.BaseFragmentVB;
import ps.center.views.fragment.BundleGet;

public class AnswerDetailsFragment extends BaseFragmentVB<FragmentAnswerDetailsBinding> {

    private TrueAnswerDetails answerDetails;
    /**
     * Kept as strings and compared with equals; index equal to maxCount marks the last question of
     * the set.
     */
    private String maxCount = "0";
    private String index = "0";
    /**
     * "0" makes option taps only mark a selection and shows the submit button; any other value
     * grades each tap at once.
     */
    private String model = "0";
    /**
     * When true, taps are ignored, the next button is hidden, model is forced to "1" and the
     * answer is rendered as soon as the page is built.
     */
    private boolean isErrorModel = false;
    /**
     * Set by the first gotoNextAnswer call, after which taps are ignored and the time is not
     * recorded again.
     */
    private boolean isAnswer = false;
    private AnswerAdapter adapter;

    @Override
    protected FragmentAnswerDetailsBinding getLayout() {
        return FragmentAnswerDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(BundleGet bundleGet) {
        // Reads getArguments directly; the BundleGet parameter is not used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            answerDetails = bundle.getParcelable("data");
            maxCount = bundle.getString("maxCount");
            isErrorModel = bundle.getBoolean("isErrorModel");
            model = bundle.getString("model");
            // Error review overrides the passed model so that the adapter draws graded colours
            // rather than plain selections.
            if (isErrorModel) {
                model = "1";
                binding.nextAnswerBtn.setVisibility(View.GONE);
            } else {
                binding.nextAnswerBtn.setVisibility(View.VISIBLE);
            }
            index = bundle.getString("index");
            setPagerData();
        } else {
            // Without arguments there is no question to show, so the host activity is closed.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    protected void setListener() {
        // Taps do nothing once the question is answered or in error review; otherwise model
        // decides between marking (lianxiClickItem) and grading (beitiClickItem).
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isAnswer) {
                return;
            }
            if (isErrorModel) {
                return;
            }
            if (model.equals("0")) {
                lianxiClickItem(position);
            } else {
                beitiClickItem(position);
            }
        });
        binding.nextAnswerBtn.setOnClickListener(v -> {
            gotoNextAnswer();
        });
        binding.submitLayout.setOnClickListener(v -> {
            // Revealing the answer goes through the FreeManager gate: success shows the answer
            // panel, and notFree opens the payment flow instead.
            FreeManager.get().us(getActivity(), new FreeManager.UsFreeListener<Object>() {
                @Override
                public void success(Object response) {
                    renderAnswer();
                    // The 100 ms post lets the newly shown answer layout be measured, so scrolling
                    // by 99999 px reaches the bottom of the content.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        binding.scrollView.smoothScrollBy(0, 99999, 600);
                    }, 100);
                }

                @Override
                public void notFree() {
                    new PayManager(getActivity(), "后置付费", 0).go();
                }
            });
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
     * Multi-select types set the tapped option to 4 and refresh only that row; a second tap leaves
     * it at 4. Single-select types first reset every option to 0, so exactly one option holds 4,
     * and then rebind the whole list.
     */
    public void lianxiClickItem(int position) {
        TrueAnswerDetails.MaterialBean materialBean = adapter.getItem(position);
        if (isDuoXuan()) {
            materialBean.status = 4;
            adapter.setData(position, materialBean);
        } else {
            for (TrueAnswerDetails.MaterialBean b : adapter.getData()) {
                b.status = 0;
            }
            materialBean.status = 4;
            adapter.setList(adapter.getData());
        }
    }

    /**
     * Grades the tapped option with answerDetails.answer: 1 when it matches, 2 when not.
     * Single-select types reset all options first, so only the latest tap stays coloured, while
     * multi-select types keep every earlier grade.
     */
    public void beitiClickItem(int position) {
        TrueAnswerDetails.MaterialBean materialBean = adapter.getItem(position);
        if (isDuoXuan()) {
            if (answerDetails.answer(materialBean.content)) {
                materialBean.status = 1;
            } else {
                materialBean.status = 2;
            }
            adapter.setData(position, materialBean);
        } else {
            for (TrueAnswerDetails.MaterialBean b : adapter.getData()) {
                b.status = 0;
            }
            if (answerDetails.answer(materialBean.content)) {
                materialBean.status = 1;
            } else {
                materialBean.status = 2;
            }
            adapter.setList(adapter.getData());
        }
    }

    /**
     * Types 1 and 5 allow several options; every other type is treated as single choice.
     */
    private boolean isDuoXuan() {
        return answerDetails.type == 1 || answerDetails.type == 5;
    }

    private void setPagerData() {
        // The adapter copies model and isErrorModel here, so both must be final before this call,
        // as initData ensures.
        adapter = new AnswerAdapter(R.layout.item_answer_details, model, isErrorModel, answerDetails);
        binding.answerList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.answerList.setAdapter(adapter);
        binding.answerList.setNestedScrollingEnabled(false);
        if (model.equals("0")) {
            binding.submitLayout.setVisibility(View.VISIBLE);
        } else {
            binding.submitLayout.setVisibility(View.GONE);
        }
        // Type 8 hides the submit button even when model is "0", because this check runs after the
        // model check.
        if (answerDetails.type == 8) {
            binding.submitLayout.setVisibility(View.GONE);
        }
        // Types 3, 7 and 8 answer through the text input instead of the option list.
        if (answerDetails.type == 3 || answerDetails.type == 7 || answerDetails.type == 8) {
            binding.input.setVisibility(View.VISIBLE);
            binding.answerList.setVisibility(View.GONE);
        } else {
            binding.input.setVisibility(View.GONE);
            binding.answerList.setVisibility(View.VISIBLE);
        }
        if (answerDetails.material == null) {
            binding.cailiaoImage.setVisibility(View.GONE);
            binding.cailiaoContent.setVisibility(View.GONE);
        } else {
            binding.cailiaoContent.setText(answerDetails.material.content);
            if (answerDetails.material.img != null && !answerDetails.material.img.equals("")) {
                binding.cailiaoImage.setVisibility(View.VISIBLE);
                Glide.with(Super.getContext()).load(answerDetails.material.img).into(binding.cailiaoImage);
            } else {
                binding.cailiaoImage.setVisibility(View.GONE);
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
        if (answerDetails.option != null && answerDetails.option.size() != 0) {
            adapter.setList(answerDetails.option);
        } else {
            binding.answerList.setVisibility(View.GONE);
        }
        // For example, maxCount "20" and index "3" show "3" and "/20".
        binding.answerMaxNumber.setText(String.format("/%s", maxCount));
        binding.answerCount.setText(index);
        if (answerDetails.analysis == null) {
            binding.jiexi.setVisibility(View.GONE);
        } else {
            binding.jiexi.setText(answerDetails.analysis.content);
            if (answerDetails.analysis.img != null && !answerDetails.analysis.img.equals("")) {
                binding.jiexiImage.setVisibility(View.VISIBLE);
                Glide.with(Super.getContext()).load(answerDetails.analysis.img).into(binding.jiexiImage);
            } else {
                binding.jiexiImage.setVisibility(View.GONE);
            }
        }

        binding.type.setText(answerDetails.getTypeStr());
        if (answerDetails.question == null) {
            binding.answerImage.setVisibility(View.GONE);
            binding.answerContent.setVisibility(View.GONE);
        } else {
            if (answerDetails.question.img != null && !answerDetails.question.img.equals("")) {
                binding.answerImage.setVisibility(View.VISIBLE);
                Glide.with(Super.getContext()).load(answerDetails.question.img).into(binding.answerImage);
            } else {
                binding.answerImage.setVisibility(View.GONE);
            }
            binding.answerContent.setText(answerDetails.question.content);
        }
        // Error review shows the answer immediately instead of waiting for submit or next.
        if (isErrorModel) {
            renderAnswer();
        }
    }

    /**
     * Does nothing in error review. On the first call it records the time spent and reports a
     * wrong answer, then either reveals the answer in place (model "1") or moves the pager to the
     * next page. On the last question every call, including later ones, offers the final
     * submission.
     */
    private void gotoNextAnswer() {
        if (isErrorModel) {
            return;
        }
        if (!isAnswer) {
            // "single_answer_time" is a shared timestamp: the difference from now, in seconds, is
            // the time for this question, and the key is then reset so the next question starts
            // counting from here.
            long markTime = Save.instance.getLong("single_answer_time", 0L);
            String usedTime = TimeUtils.timeToMMSS((System.currentTimeMillis() - markTime) / 1000);
            binding.answerTime.setText(usedTime);
            // Stored on the question so error review can show it later in renderAnswer.
            answerDetails.time = usedTime;
            Save.instance.put("single_answer_time", System.currentTimeMillis());
            if (!answerDetails.isSuccess() && getActivity() != null) {
                ((AnswerActivity) getActivity()).addErrorAnswer(answerDetails);
            }
            if (model.equals("1")) {
                renderAnswer();
            } else {
                try {
                    if (getActivity() != null) {
                        AnswerActivity answerActivity = (AnswerActivity) getActivity();
                        // Pager touch is locked while the page change is posted 100 ms later, and
                        // unlocked after nextPage runs; the catch also covers the cast to
                        // AnswerActivity.
                        answerActivity.lockViewPagerTouch();
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            answerActivity.nextPage();
                            answerActivity.unLockViewPagerTouch();
                        }, 100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isAnswer = true;
        }
        // Example: index "20" and maxCount "20" open the confirmation dialog, and confirming calls
        // commitAnswer on the host.
        if (index.equals(maxCount)) {
            if (getSuperActivity() != null)
                new SureJiaoDialog1(getContext(), "", o -> {
                    getSuperActivity().commitAnswer();
                }).show();
        }
    }

    /**
     * Returns null when the fragment is detached; otherwise it casts, assuming the host is
     * AnswerActivity.
     */
    private AnswerActivity getSuperActivity() {
        if (getActivity() != null) {
            return (AnswerActivity) getActivity();
        }
        return null;
    }

    /**
     * Shows the answer panel with the correct answer; the analysis block stays hidden for type 8.
     */
    private void renderAnswer() {
        binding.answerInfoLayout.setVisibility(View.VISIBLE);
        if (answerDetails.type != 8) {
            binding.jiexiLayout.setVisibility(View.VISIBLE);
        }
        binding.answerTrueTips.setVisibility(View.GONE);
        binding.answerTrue.setVisibility(View.VISIBLE);
        binding.answerTrue.setText(answerDetails.answer);
        binding.myAnswerTips.setVisibility(View.GONE);
        binding.myAnswer.setVisibility(View.VISIBLE);

        // The answer time is shown only when the question was answered; otherwise its placeholder
        // text appears.
        if (answerDetails.isAnswer()) {
            binding.answerTimeTips.setVisibility(View.GONE);
            binding.answerTime.setVisibility(View.VISIBLE);
        } else {
            binding.answerTimeTips.setVisibility(View.VISIBLE);
            binding.answerTime.setVisibility(View.GONE);
        }
        // A correct answer shows the user's answer in green, or the placeholder if nothing was
        // answered. A wrong answer shows it in red and falls back to the placeholder only when the
        // text is empty.
        if (answerDetails.isSuccess()) {
            if (answerDetails.isAnswer()) {
                binding.myAnswer.setText(answerDetails.getMyAnswer());
                binding.myAnswer.setTextColor(0xFF2AC69E);
                binding.myAnswer.setVisibility(View.VISIBLE);
                binding.myAnswerTips.setVisibility(View.GONE);
            } else {
                binding.myAnswer.setText("");
                binding.myAnswer.setTextColor(0xFF2AC69E);
                binding.myAnswer.setVisibility(View.GONE);
                binding.myAnswerTips.setVisibility(View.VISIBLE);
            }
        } else {
            binding.myAnswer.setText(answerDetails.getMyAnswer());
            binding.myAnswer.setTextColor(0xFFEF3A3A);
            if (binding.myAnswer.getText().toString().equals("")) {
                binding.myAnswer.setVisibility(View.GONE);
                binding.myAnswerTips.setVisibility(View.VISIBLE);
            }
        }
        // In error review the time comes from the value stored by gotoNextAnswer, and this
        // overrides the visibility set above.
        if (isErrorModel) {
            if (answerDetails.time == null) {
                binding.answerTimeTips.setVisibility(View.VISIBLE);
                binding.answerTime.setVisibility(View.GONE);
            } else {
                binding.answerTimeTips.setVisibility(View.GONE);
                binding.answerTime.setText(answerDetails.time);
                binding.answerTime.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Binds one option row: text, optional image, and a background chosen from status.
     */
    private static class AnswerAdapter extends BaseQuickAdapter<TrueAnswerDetails.MaterialBean, BaseViewHolder> {
        private String model;
        private boolean isErrorModel;
        private TrueAnswerDetails trueAnswerDetails;

        public AnswerAdapter(int layoutResId, String model, boolean isErrorModel, TrueAnswerDetails trueAnswerDetails) {
            super(layoutResId);
            this.model = model;
            this.isErrorModel = isErrorModel;
            this.trueAnswerDetails = trueAnswerDetails;
        }

        @Override
        protected void convert(BaseViewHolder holder, TrueAnswerDetails.MaterialBean materialBean) {
            LinearLayout back = holder.getView(R.id.back);
            TextView content = holder.getView(R.id.content);
            ImageView imageView = holder.getView(R.id.img);
            content.setText(materialBean.content);
            if (materialBean.img == null || materialBean.img.equals("")) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            Glide.with(Super.getContext()).load(materialBean.img).into(imageView);
            // With model "0" only statuses 0 (unselected) and 4 (selected) set a background; any
            // other value leaves the row's current background unchanged.
            if (model.equals("0")) {
                if (materialBean.status == 0) {
                    back.setBackgroundResource(R.drawable.item_answer_details_status_2);
                } else if (materialBean.status == 4) {
                    back.setBackgroundResource(R.drawable.item_answer_details_status_4);
                }
            } else {
                // For other models, 0 is neutral, 1 is correct and any other value, such as 2, is
                // wrong.
                if (materialBean.status == 0) {
                    back.setBackgroundResource(R.drawable.item_answer_details_status_2);
                } else if (materialBean.status == 1) {
                    back.setBackgroundResource(R.drawable.item_answer_details_status_1);
                } else {
                    back.setBackgroundResource(R.drawable.item_answer_details_status_3);
                }
            }
            // Error review regrades every touched option against the correct answer, so an option
            // marked 4 in practice is drawn as correct or wrong instead of as selected.
            if (isErrorModel) {
                if (materialBean.status != 0) {
                    if (trueAnswerDetails.answer(materialBean.content)) {
                        back.setBackgroundResource(R.drawable.item_answer_details_status_1);
                    } else {
                        back.setBackgroundResource(R.drawable.item_answer_details_status_3);
                    }
                }
            }
        }
    }
}

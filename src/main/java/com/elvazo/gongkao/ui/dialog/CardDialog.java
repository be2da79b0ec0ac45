/*
 * Shows an answer card as a five-column grid with one numbered cell per TrueAnswerDetails,
 * coloured by answer state. Tapping a cell reports its position through call and closes the
 * dialog. Submit closes the dialog and then reports "submit", and the return button only closes
 * it. The model string chooses between plain answered/unanswered colouring and colouring that also
 * marks correct answers.
 */
package com.elvazo.gongkao.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.databinding.DialogCardBinding;
import com.elvazo.gongkao.http.model.TrueAnswerDetails;

import java.util.List;

import ps.center.views.dialog.BaseDialogVB2;

public class CardDialog extends BaseDialogVB2<DialogCardBinding> {

    private Call call;
    private String model;
    private boolean isHideSubmit;
    private List<TrueAnswerDetails> obj;

    public CardDialog(@NonNull Context context, boolean isHideSubmit, String model, List<TrueAnswerDetails> obj, Call call) {
        super(context);
        this.call = call;
        this.model = model;
        this.isHideSubmit = isHideSubmit;
        this.obj = obj;
    }

    @Override
    protected DialogCardBinding getLayout() {
        return DialogCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Full-screen sizing applies only when the base dialog reports a match-parent layout;
            // the 0.8 dim applies in both cases.
            if (isLayoutMatchParent()) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            attributes.dimAmount = 0.8f;
            getWindow().setAttributes(attributes);
        }
        // setListener dereferences adapter, so this must run before it; the grid then holds one
        // cell per entry in obj.
        adapter = new Adapter(R.layout.item_answer_card_dialog);
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.list.setAdapter(adapter);
        adapter.setList(obj);
        // Used where submitting makes no sense, leaving only cell taps and the return button to
        // close the dialog.
        if (isHideSubmit) {
            binding.submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is the index in obj, so the caller can jump to that question; the
            // callback runs before the dialog closes, unlike submit below.
            call.call(position);
            dismiss();
        });
        binding.submit.setOnClickListener(view -> {
            dismiss();
            call.call("submit");
        });
        binding.returnBtn.setOnClickListener(view -> dismiss());
    }

    private Adapter adapter;

    private class Adapter extends BaseQuickAdapter<TrueAnswerDetails, BaseViewHolder> {
        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TrueAnswerDetails item) {
            TextView view = holder.getView(R.id.number);
            // Cells show 1-based numbers, so the item at index 0 reads "1" and the one at index 9
            // reads "10".
            view.setText(String.valueOf(getItemPosition(item) + 1));
            // model must be non-null. With "0", answered cells are all card_status_1. With any
            // other value, answered cells split into card_status_2 when isSuccess is true and
            // card_status_1 when it is false. Unanswered cells are card_status_0 with grey text in
            // both branches.
            if (model.equals("0")) {
                if (item.isAnswer()) {
                    view.setBackgroundResource(R.drawable.card_status_1);
                    view.setTextColor(Color.WHITE);
                } else {
                    view.setBackgroundResource(R.drawable.card_status_0);
                    view.setTextColor(0xff646566);
                }
            } else {
                if (item.isAnswer()) {
                    if (item.isSuccess()) {
                        view.setBackgroundResource(R.drawable.card_status_2);
                    } else {
                        view.setBackgroundResource(R.drawable.card_status_1);
                    }
                    view.setTextColor(Color.WHITE);
                } else {
                    view.setBackgroundResource(R.drawable.card_status_0);
                    view.setTextColor(0xff646566);
                }
            }
        }
    }

}

/*
 * Asks the user to confirm a submission, showing number in its own row or hiding that row when
 * number is empty. Cancel only closes the dialog, and submit closes it and then calls call with
 * "".
 */
package com.elvazo.gongkao.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.elvazo.gongkao.databinding.DialogSureJiao1Binding;

import ps.center.views.dialog.BaseDialogVB2;

public class SureJiaoDialog1 extends BaseDialogVB2<DialogSureJiao1Binding> {

    private String number;
    private Call call;

    public SureJiaoDialog1(@NonNull Context context, String number, Call call) {
        super(context);
        this.call = call;
        this.number = number;
    }

    @Override
    protected DialogSureJiao1Binding getLayout() {
        return DialogSureJiao1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // number must be non-null; an empty string hides the whole number row instead of showing
        // blank text.
        if (number.equals("")) {
            binding.numberLayout.setVisibility(View.GONE);
        } else {
            binding.number.setText(number);
        }
    }

    @Override
    public void setListener() {
        binding.cancel.setOnClickListener(view -> dismiss());
        // Dismissing first means the callback runs with the dialog already closed, and only submit
        // reaches call.
        binding.submit.setOnClickListener(view -> {
            dismiss();
            call.call("");
        });
    }
}

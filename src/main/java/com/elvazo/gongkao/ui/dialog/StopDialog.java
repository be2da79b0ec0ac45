/*
 * Tells the user how many of the total questions are still undone and closes on a tap anywhere on
 * the root layout. Because dismiss is overridden, every close through it also calls call with "".
 */
package com.elvazo.gongkao.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elvazo.gongkao.databinding.DialogStopBinding;

import ps.center.views.dialog.BaseDialogVB2;

public class StopDialog extends BaseDialogVB2<DialogStopBinding> {

    private Call call;
    private String max, need;

    public StopDialog(@NonNull Context context, String max, String need, Call call) {
        super(context);
        this.call = call;
        this.max = max;
        this.need = need;
    }

    @Override
    protected DialogStopBinding getLayout() {
        return DialogStopBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // With max "20" and need "3" the text reads "共20道题，还有3道未做".
        binding.content.setText(String.format("共%s道题，还有%s道未做", max, need));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        call.call("");
    }

    @Override
    public void setListener() {
        binding.rootLayout.setOnClickListener(view -> dismiss());
    }
}

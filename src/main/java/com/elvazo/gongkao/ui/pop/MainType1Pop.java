/*
 * Dropdown offering two choices, index "0" (gongwuyuan) or "1" (shiyedanwei), with the current one
 * highlighted. Tapping a choice stores its index, restyles both choices, dismisses the popup and
 * passes the index to the callback. Tapping the dark backdrop only dismisses, with no callback.
 */
package com.elvazo.gongkao.ui.pop;

import android.content.Context;
import android.view.View;

import com.elvazo.gongkao.R;
import com.elvazo.gongkao.databinding.PopMainType1Binding;

import ps.center.views.dialog.BaseDialogVB2;

public class MainType1Pop extends BasePopWindow<PopMainType1Binding>{
    private final BaseDialogVB2.Call call;
    private String thisIndex;

    public MainType1Pop(Context context, String index, BaseDialogVB2.Call call) {
        super(context);
        this.thisIndex = index;
        this.call = call;
    }

    @Override
    protected PopMainType1Binding getLayout() {
        return PopMainType1Binding.inflate(getLayoutInflater());
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Styling waits until the popup is shown, because thisIndex is still unset while the
        // superclass constructor runs setListener.
        updateUI();
    }

    @Override
    void setListener() {
        binding.gongwuyuan.setOnClickListener(v->{
             thisIndex = "0";
             updateUI();
             dismiss();
             // The callback runs after dismiss and receives the index just stored.
             call.call(thisIndex);
        });

        binding.shiyedanwei.setOnClickListener(v->{
            thisIndex = "1";
            updateUI();
            dismiss();
            call.call(thisIndex);
        });

        binding.blackLayout.setOnClickListener(v->{
            dismiss();
        });

        // swallow clicks on the content so they don't reach the dimmed background
        binding.whiteLayout.setOnClickListener(v->{
        });
    }

    private void updateUI() {
         // Any index other than "0" highlights the second choice, and the index given to the
         // constructor must not be null.
         if(thisIndex.equals("0")){
             binding.gongwuyuan.setTextColor(0xffED2E3B);
             binding.shiyedanwei.setTextColor(0xff646566);
             binding.gongwuyuan.setBackgroundResource(R.drawable.main_type_item_bg);
             binding.shiyedanwei.setBackgroundResource(R.drawable.main_type_item_bg2);
         }else{
             binding.gongwuyuan.setTextColor(0xff646566);
             binding.shiyedanwei.setTextColor(0xffED2E3B);
             binding.gongwuyuan.setBackgroundResource(R.drawable.main_type_item_bg2);
             binding.shiyedanwei.setBackgroundResource(R.drawable.main_type_item_bg);
         }
    }
}

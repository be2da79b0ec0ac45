/*
 * Lets the user pick an answer mode and a question count, stored in Save under "answer_model" and
 * "answer_select_count". initData loads the stored values, highlights the mode and fills a
 * five-column grid with the counts 5, 10, 15, 20 and 30, marking the stored one. Mode 1 can be
 * chosen only by VIP users, and others are sent to PayManager instead. Submit writes both values
 * and closes, while return closes without saving.
 */
package com.elvazo.gongkao.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.databinding.DialogMainSettingBinding;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.manager.PayManager;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.Save;
import ps.center.views.dialog.BaseDialogVB2;

public class MainSettingDialog extends BaseDialogVB2<DialogMainSettingBinding> {

    private Activity activity;

    public MainSettingDialog(@NonNull Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected DialogMainSettingBinding getLayout() {
        return DialogMainSettingBinding.inflate(getLayoutInflater());
    }

    /**
     * These are the defaults when nothing is stored: mode 0 and 15 questions.
     */
    private int model = 0;
    private int selectCount = 15;

    @Override
    protected void initData() {
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            if (isLayoutMatchParent()) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            attributes.dimAmount = 0.8f;
            getWindow().setAttributes(attributes);
        }
        // Loaded before setModel and before the grid is built, so both reflect the saved choice
        // rather than the defaults.
        model = Save.instance.getInt("answer_model", model);
        selectCount = Save.instance.getInt("answer_select_count", selectCount);
        setModel();
        adapter = new Adapter(R.layout.item_main_settings);
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.list.setAdapter(adapter);
        List<Bean> objectList = new ArrayList<>();
        // If the stored count matches none of the five options, no cell starts selected and submit
        // falls back to selectCount unchanged.
        objectList.add(new Bean(5, selectCount == 5));
        objectList.add(new Bean(10, selectCount == 10));
        objectList.add(new Bean(15, selectCount == 15));
        objectList.add(new Bean(20, selectCount == 20));
        objectList.add(new Bean(30, selectCount == 30));
        adapter.setList(objectList);
    }

    @Override
    public void setListener() {
        binding.returnBtn.setOnClickListener(view -> dismiss());
        binding.lianxiModel.setOnClickListener(view -> {
            model = 0;
            setModel();
        });
        binding.beitiModel.setOnClickListener(view -> {
            // A non-VIP tap leaves model as it was and opens the payment flow instead.
            if (CenterConstant.getUser().isVip) {
                model = 1;
                setModel();
            } else {
                new PayManager(activity, "后置付费", 0).go();
            }
        });
        binding.submit.setOnClickListener(view -> {
            // The mode is saved only here, so a mode change followed by the return button is
            // discarded.
            Save.instance.put("answer_model", model);
            // The first selected Bean wins. The tap handler keeps exactly one selected, so e.g.
            // tapping 20 saves 20, and with none selected the loaded value is saved again.
            int count = selectCount;
            for (MainSettingDialog.Bean bean : adapter.getData()) {
                if (bean.select) {
                    count = bean.count;
                    break;
                }
            }
            Save.instance.put("answer_select_count", count);
            dismiss();
        });
        // Keeps single selection: all flags are cleared, the tapped one is set, and setList with
        // the same data list forces the grid to redraw.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (MainSettingDialog.Bean bean : this.adapter.getData()) {
                bean.select = false;
            }
            MainSettingDialog.Bean bean = this.adapter.getItem(position);
            bean.select = true;
            this.adapter.setList(this.adapter.getData());
        });
    }

    /**
     * Only 0 highlights lianxiModel; any other value highlights beitiModel, with the red text and
     * main_type_item_bg moving to the active button.
     */
    private void setModel() {
        if (model == 0) {
            binding.lianxiModel.setTextColor(0xffed2e3b);
            binding.lianxiModel.setBackgroundResource(R.drawable.main_type_item_bg);
            binding.beitiModel.setTextColor(0xff646566);
            binding.beitiModel.setBackgroundResource(R.drawable.main_type_item_bg2);
        } else {
            binding.lianxiModel.setTextColor(0xff646566);
            binding.lianxiModel.setBackgroundResource(R.drawable.main_type_item_bg2);
            binding.beitiModel.setTextColor(0xffed2e3b);
            binding.beitiModel.setBackgroundResource(R.drawable.main_type_item_bg);
        }
    }

    private Adapter adapter;

    private static class Adapter extends BaseQuickAdapter<Bean, BaseViewHolder> {
        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MainSettingDialog.Bean item) {
            // A selected option shows img2 and hides img1, and an unselected one does the reverse;
            // count shows the number.
            View view = holder.getView(R.id.img1);
            View view2 = holder.getView(R.id.img2);
            TextView count = holder.getView(R.id.count);
            count.setText(String.valueOf(item.count));
            if (item.select) {
                view.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds one count option and whether it is selected; the adapter and the submit handler read
     * and mutate select directly.
     */
    private static class Bean {
        public Integer count;
        public boolean select;

        public Bean(Integer count, boolean select) {
            this.count = count;
            this.select = select;
        }
    }
}

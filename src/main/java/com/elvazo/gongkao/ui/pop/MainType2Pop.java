/*
 * Dropdown grid of provinces from a list of LocationAddress, four per row, in which an entry is
 * marked through its select flag. Each showAsDropDown rebuilds the adapter and its listeners
 * through initData. A tap moves the flag to the tapped entry, refreshes the grid, hands the whole
 * list and the chosen item to CallBack.result, and then closes the popup. Tapping the backdrop
 * only closes it.
 */
package com.elvazo.gongkao.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.databinding.PopMainType2Binding;
import com.elvazo.gongkao.http.model.LocationAddress;

import java.util.List;

public class MainType2Pop extends BasePopWindow<PopMainType2Binding>{
    private final CallBack call;
    private List<LocationAddress> listData;
    private Adapter adapter;

    public MainType2Pop(Context context,List<LocationAddress> listData, CallBack call) {
        super(context);
        this.call = call;
        this.listData = listData;
    }

    @Override
    protected PopMainType2Binding getLayout() {
        return PopMainType2Binding.inflate(getLayoutInflater());
    }

    @Override
    void setListener() {

    }

    /**
     * Called on every show, so each opening creates a fresh Adapter over the same listData.
     */
    void initData() {
        adapter = new Adapter(R.layout.item_main_type_pop);
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.list.setAdapter(adapter);

        // select the first entry when nothing is selected yet
        boolean already = false;
        for(LocationAddress l : listData){
            if(l.select){
                already = true;
                break;
            }
        }

        // The list must hold at least one entry here; this default marks the caller's own first
        // item, which stays marked after the popup closes.
        if(!already){
            listData.get(0).select = true;
        }

        adapter.setList(listData);
        adapter.setOnItemClickListener((a, v, i) -> {
            List<LocationAddress> thisData = adapter.getData();
            // Clearing every flag before marking position i leaves exactly one entry selected.
            for(LocationAddress item : thisData){
                item.select = false;
            }
            thisData.get(i).select = true;
            // Handing the data back to the adapter makes convert run again, so the colours follow
            // the new flags.
            adapter.setList(adapter.getData());
            call.result(adapter.getData(), adapter.getItem(i));
            dismiss();
        });

        binding.blackLayout.setOnClickListener(v->{
            dismiss();
        });

        // swallow clicks on the content so they don't reach the dimmed background
        binding.whiteLayout.setOnClickListener(v->{
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        initData();
    }

    public interface CallBack{
        void result(List<LocationAddress> list, LocationAddress selected);
    }

    private static class Adapter extends BaseQuickAdapter<LocationAddress, BaseViewHolder> {
        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, LocationAddress item) {
            TextView title = holder.getView(R.id.title);
            title.setText(item.province);

            // The selected entry gets the highlight colour and main_type_item_bg, and the others
            // get grey text and main_type_item_bg2, matching MainType1Pop.
            if(item.select){
                title.setTextColor(0xffED2E3B);
                title.setBackgroundResource(R.drawable.main_type_item_bg);
            }else{
                title.setTextColor(0xff646566);
                title.setBackgroundResource(R.drawable.main_type_item_bg2);
            }
        }
    }
}

/*
 * Drives the exam practice home screen: the user picks an exam category (type), a subject tab
 * (minType) and a province, and the matching list of practice items is fetched and shown. getCls
 * turns type and minType into the class code sent with both the province request and the list
 * request. Loading is chained: getLocationData fetches provinces, selects the first one and then
 * calls getTypeListData, which fills the adapter. Tapping a row either downloads or opens a cached
 * PDF, or opens AnswerActivity with the stored answer settings; the paid paths go through
 * FreeManager first. setMinType must keep adapter.isPdf in step with minType, because both row
 * rendering and click handling read that flag.
 */
package com.elvazo.gongkao.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvazo.gongkao.R;
import com.elvazo.gongkao.databinding.FragmentMainBinding;
import com.elvazo.gongkao.http.Http;
import com.elvazo.gongkao.http.model.LocationAddress;
import com.elvazo.gongkao.http.model.MainTypes;
import com.elvazo.gongkao.ui.activity.AnswerActivity;
import com.elvazo.gongkao.ui.activity.ErrorAnswerActivity;
import com.elvazo.gongkao.ui.activity.MyCollectActivity;
import com.elvazo.gongkao.ui.activity.PdfActivity;
import com.elvazo.gongkao.ui.activity.TrueAnswerActivity;
import com.elvazo.gongkao.ui.dialog.MainSettingDialog;
import com.elvazo.gongkao.ui.pop.MainType1Pop;
import com.elvazo.gongkao.ui.pop.MainType2Pop;
import com.elvazo.gongkao.utils.DownloadManager;

import java.util.List;

import ps.center.application.manager.PayManager;
import ps.center.application.mine.ComplaintActivity;
import ps.center.business.BusinessConstant;
import ps.center.business.utils.free.FreeManager;
import ps.center.library.http.base.Result;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;
import ps.center.views.fragment.BundleGet;
import ps.center.views.fragment.LoadingBaseFragment;

public class MainFragment extends LoadingBaseFragment<FragmentMainBinding> {

    // 0 为公务员，其他为事业单位
    private String type = "0";
    // 科目：0 行测，1 申论，2 综合，3 职测
    private String minType = "0";
    /**
     * Its isPdf flag is switched by setMinType and decides both which fields a row shows and what
     * a tap does.
     */
    private Adapter adapter;

    /**
     * Created on the first tap of a PDF that is not yet cached, then reused; its listener is
     * replaced before every download.
     */
    private DownloadManager downloadManager;
    /**
     * Assigned only when a non-empty province response arrives or when the province popup hands
     * back its data; an empty response leaves the previous list here.
     */
    private List<LocationAddress> locations;
    /**
     * Null until the first non-empty province response. Rows appear only after getTypeListData,
     * which runs only when this is set, so the item click handlers read its province directly.
     */
    private LocationAddress thisSelectedLocation;

    @Override
    protected FragmentMainBinding getLayout() {
        return FragmentMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(BundleGet bundle) {
        // setListener and setMinType both dereference the adapter, so it is created here.
        adapter = new Adapter(R.layout.item_main_list);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // 关闭item嵌套滑动
        binding.list.setNestedScrollingEnabled(false);
        binding.list.setHasFixedSize(false);
        binding.list.setAdapter(adapter);

        // Uses the default type "0" and minType "0", so the first request goes out with class code
        // "1".
        getLocationData();

        // The report button shows only when both config flags are exactly "1"; any other value
        // hides it.
        if (BusinessConstant.getConfig().standard_conf.complaint_control.comm.is_active.equals("1") && BusinessConstant.getConfig().standard_conf.complaint_control.func.tip_off.equals("1")) {
            binding.jubaoBtn.setVisibility(View.VISIBLE);
        } else {
            binding.jubaoBtn.setVisibility(View.GONE);
        }
    }


    @Override
    protected void setListener() {
        binding.type1.setOnClickListener(v -> {
            // After the new category is stored and labelled, the subject resets to that category's
            // first tab ("0" or "2"). Provinces are then refetched because getCls has changed, and
            // that request reloads the list in turn.
            MainType1Pop pop = new MainType1Pop(getContext(), type, (type1) -> {
                type = type1.toString();
                setType();

                // 自动重置至第一项
                if (type.equals("0")) {
                    setMinType("0");
                } else {
                    setMinType("2");
                }

                getLocationData();
            });
            pop.showAsDropDown(binding.type1);
        });
        binding.jubaoBtn.setOnClickListener(v -> ComplaintActivity.start(getActivity()));
        binding.collect.setOnClickListener(v -> MyCollectActivity.start(getActivity()));
        binding.error.setOnClickListener(v -> ErrorAnswerActivity.start(getActivity()));
        // Does nothing until a province has loaded.
        binding.trueAnswerBtn.setOnClickListener(v -> {
            if (thisSelectedLocation != null) {
                TrueAnswerActivity.start(getActivity(), getCls(), thisSelectedLocation.province);
            }
        });

        // The lambda parameter named adapter shadows the field, so the field is reached through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MainTypes item = this.adapter.getItem(position);

            // True only while minType is "1"; in that state every row is a downloadable PDF.
            if (this.adapter.isPdf) {
                // success runs only when FreeManager allows use; otherwise notFree opens the
                // payment flow.
                FreeManager.get().us(getActivity(), new FreeManager.UsFreeListener<Object>() {
                    @Override
                    public void success(Object o) {
                        String filename = item.title + ".pdf";
                        // The cache key is the item title plus ".pdf", and an empty string means
                        // the file has not been downloaded. For example, title "A" gives the key
                        // "A.pdf", so two items with the same title share one cached path.
                        String localPdf = Save.instance.getString(filename, "");
                        if (localPdf.equals("")) {
                            if (downloadManager == null) {
                                downloadManager = new DownloadManager();
                            }
                            // Set for each download, so the path is stored under this item's filename.
                            downloadManager.setDownloadListener(new DownloadManager.DownloadListener() {
                                @Override
                                public void onDownloadStart() {
                                    showLoading();
                                }

                                @Override
                                public void onDownloading(float progressNumber, long fileSize, long downloadingSize) {

                                }

                                @Override
                                public void onDownloadSuccess(String path) {
                                    dismissLoading();
                                    Save.instance.put(filename, path);
                                    PdfActivity.start(getActivity(), path);
                                }

                                @Override
                                public void onDownloadError(String errorMessage) {
                                    ToastUtils.show(Super.getContext(), "文件加载失败");
                                    dismissLoading();
                                }
                            });
                            // Saves the file into the app's files directory. onDownloadSuccess
                            // stores the returned path under the same key, so the next tap goes
                            // straight to the else branch.
                            downloadManager.download(item.pdf_url, Super.getContext().getFilesDir().getAbsolutePath(), filename);
                        } else {
                            // Opens whatever path was stored earlier; the file's presence is not
                            // rechecked.
                            PdfActivity.start(getActivity(), Save.instance.getString(filename, ""));
                        }
                    }

                    @Override
                    public void notFree() {
                        PayManager manager = new PayManager(getActivity(), "后置付费", 0);
                        manager.go();
                    }
                });
            } else {
                // Stored settings, with defaults of mode 0 and 15 questions. Only mode 1 is gated
                // by FreeManager; every other mode opens the answer screen directly.
                int answerModel = Save.instance.getInt("answer_model", 0);
                int answerSelectCount = Save.instance.getInt("answer_select_count", 15);

                if (answerModel == 1) {
                    FreeManager.get().us(getActivity(), new FreeManager.UsFreeListener<Object>() {
                        @Override
                        public void success(Object o) {
                            if (mActivity != null) {
                                // The mode and the question count are passed as strings built by
                                // concatenation.
                                AnswerActivity.start(mActivity, false, getCls(), "" + answerModel, item.zhangjie, thisSelectedLocation.province, "" + answerSelectCount, null, false, true, 0);
                            } else {
                                ToastUtils.show(Super.getContext(), "activity = null");
                            }
                        }

                        @Override
                        public void notFree() {
                            PayManager manager = new PayManager(getActivity(), "后置付费", 0);
                            manager.go();
                        }
                    });
                } else {
                    if (mActivity != null) {
                        AnswerActivity.start(mActivity, false, getCls(), "" + answerModel, item.zhangjie, thisSelectedLocation.province, "" + answerSelectCount, null, false, true, 0);
                    } else {
                        ToastUtils.show(Super.getContext(), "activity = null");
                    }
                }
            }
        });

        binding.mainSettingBtn.setOnClickListener(v -> new MainSettingDialog(getActivity()).show());


        // The first tab means subject "0" for civil service and "2" otherwise. Only the list is
        // reloaded, because the province set depends on getCls and is kept as is.
        binding.minType1.setOnClickListener(v -> {
            if (type.equals("0")) {
                setMinType("0");
            } else {
                setMinType("2");
            }

            getTypeListData();
        });

        binding.locationText.setOnClickListener(v -> {
            // The popup returns a possibly updated province list and the chosen province. Both are
            // stored and the label is updated before the list is refetched for that province.
            MainType2Pop pop = new MainType2Pop(getContext(), locations, (data, location) -> {
                locations = data;
                thisSelectedLocation = location;
                binding.locationText.setText(thisSelectedLocation.province);
                getTypeListData();
            });
            pop.showAsDropDown(binding.locationText);
        });

        // The second tab means subject "1" for civil service and "3" otherwise.
        binding.minType2.setOnClickListener(v -> {
            if (type.equals("0")) {
                setMinType("1");
            } else {
                setMinType("3");
            }

            getTypeListData();
        });
    }

    /**
     * Fetches items for the current class code and province. A null or empty result shows the
     * empty image and hides the list but leaves the old adapter data in place; loading is
     * dismissed on every outcome.
     */
    private void getTypeListData() {
        // 尚未选定地区时无法请求列表
        if (thisSelectedLocation == null) {
            return;
        }
        showLoading(false);
        Http.get().getMainListData(getCls(), thisSelectedLocation.province, new Result<List<MainTypes>>() {

            @Override
            public void success(List<MainTypes> mainTypes) {
                if (mainTypes == null || mainTypes.size() == 0) {
                    binding.notTrueImage.setVisibility(View.VISIBLE);
                    binding.list.setVisibility(View.GONE);
                } else {
                    binding.notTrueImage.setVisibility(View.GONE);
                    binding.list.setVisibility(View.VISIBLE);

                    adapter.setList(mainTypes);
                }

                dismissLoading();
            }

            @Override
            public void err(int code, String msg) {
                dismissLoading();
                ToastUtils.show(Super.getContext(), msg);
            }
        });
    }

    /**
     * The loading shown here stays up through the chained getTypeListData call, which dismisses
     * it. The empty branch dismisses it itself, because no list request follows.
     */
    private void getLocationData() {
        showLoading();
        Http.get().getLocation(getCls(), new Result<List<LocationAddress>>() {
            @Override
            public void success(List<LocationAddress> locationAddresses) {
                if (locationAddresses.size() == 0) {
                    binding.locationText.setVisibility(View.GONE);
                    binding.locationMark.setVisibility(View.GONE);
                    dismissLoading();
                } else {
                    locations = locationAddresses;
                    binding.locationText.setVisibility(View.VISIBLE);
                    binding.locationMark.setVisibility(View.VISIBLE);
                    binding.locationText.setText(locationAddresses.get(0).province);

                    // The first province is always selected after a reload, which replaces any
                    // earlier choice.
                    thisSelectedLocation = locationAddresses.get(0);

                    getTypeListData();
                }
            }

            @Override
            public void err(int code, String msg) {
                dismissLoading();
                // Falls through to Result's default error handling after hiding the loading view.
                super.err(code, msg);
            }
        });
    }

    /**
     * Any type other than "0" is labelled as public institution.
     */
    private void setType() {
        if (type.equals("0")) {
            binding.type1.setText("公务员");
        } else {
            binding.type1.setText("事业单位");
        }
    }

    /**
     * One row layout serves both modes; isPdf selects which MainTypes fields fill the two text
     * views.
     */
    private static class Adapter extends BaseQuickAdapter<MainTypes, BaseViewHolder> {
        private boolean isPdf = false;

        public Adapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MainTypes mainTypes) {
            TextView name = holder.getView(R.id.name);
            TextView num = holder.getView(R.id.num);

            if (isPdf) {
                name.setText(mainTypes.title);
                // PDF rows show the title and difficulty; practice rows show the chapter and its
                // question count.
                num.setText(String.format("难度：%s", mainTypes.diffic));
            } else {
                name.setText(mainTypes.zhangjie);
                num.setText(String.format("一共%s道题", mainTypes.count));
            }
        }
    }

    /**
     * Maps category and subject to a class code. For type "0", subject "1" gives "2" and anything
     * else gives "1". For other types, "2" gives "3", "3" gives "4" and anything else gives "1".
     * For example, type "1" with subject "3" gives "4", while the mismatched type "0" with subject
     * "2" falls back to "1".
     */
    private String getCls() {

        if (type.equals("0")) {
            if (minType.equals("0")) {
                return "1";
            } else if (minType.equals("1")) {
                return "2";
            } else {
                return "1";
            }
        } else {
            if (minType.equals("2")) {
                return "3";
            } else if (minType.equals("3")) {
                return "4";
            } else {
                return "1";
            }
        }
    }

    /**
     * Stores the subject, then colours the selected tab red (0xffe50c3b) with its indicator
     * visible and greys the other tab. A value outside "0"–"3" is stored but leaves the UI and
     * isPdf unchanged.
     */
    private void setMinType(String min) {
        minType = min;

        switch (minType) {
            case "0":
                binding.minTypeText1.setText("行测");
                binding.minTypeText1.setTextColor(0xffe50c3b);
                binding.minTypeImg1.setVisibility(View.VISIBLE);
                binding.minTypeText2.setText("申论");
                binding.minTypeText2.setTextColor(0xff333333);
                binding.minTypeImg2.setVisibility(View.INVISIBLE);
                adapter.isPdf = false;

                binding.funcLayout.setVisibility(View.VISIBLE);
                binding.listName.setText("知识点练习");
                binding.mainSettingBtn.setVisibility(View.VISIBLE);
                break;
            case "1":
                binding.minTypeText1.setText("行测");
                binding.minTypeText1.setTextColor(0xff333333);
                binding.minTypeImg1.setVisibility(View.INVISIBLE);
                binding.minTypeText2.setText("申论");
                binding.minTypeText2.setTextColor(0xffe50c3b);
                binding.minTypeImg2.setVisibility(View.VISIBLE);
                // This is the only case that turns on PDF mode. It also hides the function area
                // and the settings button, because answer settings do not apply to PDFs.
                adapter.isPdf = true;

                binding.funcLayout.setVisibility(View.GONE);
                binding.listName.setText("历年真题");
                binding.mainSettingBtn.setVisibility(View.INVISIBLE);
                break;
            case "2":
                binding.minTypeText1.setText("综合");
                binding.minTypeText1.setTextColor(0xffe50c3b);
                binding.minTypeImg1.setVisibility(View.VISIBLE);
                binding.minTypeText2.setText("职测");
                binding.minTypeText2.setTextColor(0xff333333);
                binding.minTypeImg2.setVisibility(View.INVISIBLE);
                adapter.isPdf = false;

                binding.funcLayout.setVisibility(View.VISIBLE);
                binding.listName.setText("知识点练习");
                binding.mainSettingBtn.setVisibility(View.VISIBLE);
                break;
            case "3":
                binding.minTypeText1.setText("综合");
                binding.minTypeText1.setTextColor(0xff333333);
                binding.minTypeImg1.setVisibility(View.INVISIBLE);
                binding.minTypeText2.setText("职测");
                binding.minTypeText2.setTextColor(0xffe50c3b);
                binding.minTypeImg2.setVisibility(View.VISIBLE);
                adapter.isPdf = false;

                binding.funcLayout.setVisibility(View.VISIBLE);
                binding.listName.setText("知识点练习");
                binding.mainSettingBtn.setVisibility(View.VISIBLE);
                break;
        }
    }
}

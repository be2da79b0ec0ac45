/*
 * Shows a local PDF file. start puts the file path in the Intent; initData turns it into a File,
 * shows the file name as the title and loads the file into pdfView with vertical swiping,
 * double-tap zoom, the first page open and annotations off. The return button closes the screen.
 */
package com.elvazo.gongkao.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.elvazo.gongkao.databinding.ActivityPdfBinding;

import java.io.File;

import ps.center.views.activity.BaseActivityVB;
import ps.center.views.activity.IntentGet;

/**
 * 预览pdf
 */
public class PdfActivity extends BaseActivityVB<ActivityPdfBinding> {

    private String path ;

    public static void start(Activity activity , String path) {
        Intent intent = new Intent(activity , PdfActivity.class);
        intent.putExtra("path" , path);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityPdfBinding getLayout() {
        return ActivityPdfBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(IntentGet intent) {
        // The path must be present, since new File(null) throws NullPointerException.
        path = getIntent().getStringExtra("path");

        File file = new File(path);

        // The title is the last part of the path, for example "a.pdf" for a path ending in
        // "/a.pdf".
        binding.title.setText(file.getName());

        binding.pdfView.fromFile(file)
                .enableSwipe(true) // 允许手势滑动翻页
                .swipeHorizontal(false) // 是否使用水平滚动
                .enableDoubletap(true) // 是否允许双击缩放
                .defaultPage(0) // 设置默认打开的页面
                .enableAnnotationRendering(false) // 在PDF文件顶部呈现注释，例如表单
                .password(null) // 如果PDF文件有密码，则设置密码。
                .scrollHandle(null) // 是否显示滚动手柄
                .enableAntialiasing(true) // 提高低分辨率设备上的渲染质量
                .spacing(0) // 多页之间的间距
                .load();
    }

    @Override
    protected void setListener() {
        binding.returnBtn.setOnClickListener(v -> finish());
    }

}

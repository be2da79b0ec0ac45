/*
 * Downloads a URL to a file on a background thread with OkHttp and reports start, progress,
 * success and error to a DownloadListener on the main thread. download builds a call and starts a
 * DownloadThread. That thread makes sure the directory exists, executes the call, streams the body
 * to a file name that does not collide with an existing file, and posts Messages to the
 * main-looper handler. The handler turns each message code into a listener call. STATUS mirrors
 * the last code posted and is written from the worker thread.
 */
package com.elvazo.gongkao.utils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadManager {
    private Call call;
    private final OkHttpClient okHttpClient;

    // 下载回调接口
    private DownloadListener downloadListener;

    // 自定义下载监听
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Message codes shared by the worker thread and the handler; STATUS holds DEFAULT until the
     * first message is posted.
     */
    private final int DEFAULT = -1;
    private final int DOWNLOAD_START = 0;
    private final int DOWNLOAD_RUNNING = 1;
    private final int DOWNLOAD_ERROR = 2;
    private final int DOWNLOAD_SUCCESS = 3;
    public int STATUS = DEFAULT;

    // 文件下载消息处理
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so listener methods are called on the UI thread; while no
        // listener is set, messages are dropped.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(downloadListener == null){
                return;
            }
            switch (msg.what){
                case DOWNLOAD_START:
                    downloadListener.onDownloadStart();
                    break;
                case DOWNLOAD_SUCCESS:
                    // A success message without a path notifies nobody.
                    if(msg.obj != null){
                        String absPath = msg.obj.toString();
                        downloadListener.onDownloadSuccess(absPath);
                    }
                    break;
                case DOWNLOAD_ERROR:
                    String msgStr = "未知错误";
                    if(msg.obj != null){
                        msgStr = msg.obj.toString();
                    }
                    downloadListener.onDownloadError(msgStr);
                    break;
                case DOWNLOAD_RUNNING:
                    Bundle bundle = msg.getData();
                    // Progress values arrive in the message Bundle under the keys progressNumber,
                    // targetFileSize and downloadingSize, which startDownload writes.
                    if(bundle == null) break;
                    // 输出 %
                    float progressNumber = bundle.getFloat("progressNumber", 0);
                    // 文件总大小
                    long targetFileSize = bundle.getLong("targetFileSize", 0);
                    // 当前已下载大小
                    long downloadingSize = bundle.getLong("downloadingSize", 0);
                    downloadListener.onDownloading(progressNumber, targetFileSize, downloadingSize);
                    break;
            }
        }
    };

    // 下载监听接口
    public interface DownloadListener {
        // 下载开始时
        void onDownloadStart();
        // 下载中
        void onDownloading(float progressNumber, long fileSize, long downloadingSize);
        // 下载成功，返回文件绝对路径
        void onDownloadSuccess(String absPath);
        // 下载失败
        void onDownloadError(String msg);
    }

    // 实例化请求对象
    public DownloadManager() {
        // Only the connect timeout is set; the other client settings keep OkHttp defaults.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    // 配置请求
    private Request getRequest(String url) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        return builder.build();
    }

    // 下载文件
    public void download(String url, String dirPath, String fileName) {
        Request request = getRequest(url);
        // Each download replaces the stored call, so cancel reaches only the latest one.
        call = okHttpClient.newCall(request);
        try {
            // 异步写入文件
            new DownloadThread(handler, dirPath, fileName, call).start();
        }catch (Exception e){
            Message msg = new Message();
            STATUS = DOWNLOAD_ERROR;
            msg.what = DOWNLOAD_ERROR;
            msg.obj = e.toString();
            handler.sendMessage(msg);
            e.printStackTrace();
        }
    }

    // 重命名文件
    private File isExistAndRename(File file, int i){
        // Returns the file unchanged when no file exists at that path; otherwise it builds a
        // sibling name with a counter.
        if(!file.isFile()){
            return file;
        }

        String replaceName = String.format("%s(%s)", file.getName(), i);
        if(file.getName().contains(".")){
            String suffix = file.getName().substring( file.getName().lastIndexOf('.') );
            // Example: an existing "a.apk" gives "a(1).apk"; if that exists too, the recursion
            // renames the renamed file, giving "a(1)(2).apk". A name without a dot becomes
            // "name(1)".
            replaceName = file.getName().replace(suffix, String.format("(%s)%s", i, suffix));
        }
        File file2 = new File(file.getParent(), replaceName);
        if(file2.isFile()){
            i++;
            return isExistAndRename(file2, i);
        }
        return file2;
    }

    // 停止下载
    public void cancel(){
        if(call != null){
            // Cancel is issued only after the call has started executing, so calling cancel before
            // the worker reaches execute does not stop the download.
            if(call.isExecuted()){
                call.cancel();
            }
        }
    }

    /**
     * Inner and non-static, so it writes the outer STATUS and can use isExistAndRename.
     */
    private class DownloadThread extends Thread {
        private final Call call;
        private final Handler handler;
        private final String dirPath, fileName;

        public DownloadThread(Handler handler, String dirPath, String fileName, Call call) {
            this.call = call;
            this.handler = handler;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        @Override
        public void run() {
            try{
                File pathFile = new File(dirPath);
                if(!pathFile.exists()){
                    // mkdirs also creates missing parent directories; if it fails, an error is
                    // posted and the request is never sent.
                    boolean mkdir = pathFile.mkdirs();
                    if(!mkdir){
                        // 目录创建失败
                        Message msg = new Message();
                        STATUS = DOWNLOAD_ERROR;
                        msg.what = DOWNLOAD_ERROR;
                        msg.obj = "file dir create fail! pleas check permission or android 10 storage setting?";
                        handler.sendMessage(msg);
                        return;
                    }
                }
                startDownload();
            }catch (Exception e){
                Message msg = new Message();
                STATUS = DOWNLOAD_ERROR;
                msg.what = DOWNLOAD_ERROR;
                msg.obj = e.toString();
                handler.sendMessage(msg);
                e.printStackTrace();
            }
        }

        private void startDownload() throws Exception {
            Response response = call.execute();
            ResponseBody body = response.body();
            // Sent once the response arrives and before the status check, so a failed request
            // still produces a start message followed by an error.
            handler.sendEmptyMessage(STATUS = DOWNLOAD_START);
            if(body == null || !response.isSuccessful()){
                Message msg = new Message();
                STATUS = DOWNLOAD_ERROR;
                msg.what = DOWNLOAD_ERROR;
                msg.obj = "body = null or request != 200";
                handler.sendMessage(msg);
                // The body is not read on this path, so closing the response here releases the
                // connection.
                response.close();
                return;
            }

            File rawFile = new File(dirPath, fileName);
            // The name is chosen only after a successful response, so a failed request creates no
            // file.
            rawFile = isExistAndRename(rawFile, 1);
            try (InputStream is = body.byteStream();
                 FileOutputStream fs = new FileOutputStream(rawFile))
            {
                // 已下载长度
                long downLen = 0;
                // 文件尺寸
                long targetFileSize = body.contentLength();
                byte[] buffer = new byte[1024];
                int len;
                // 开始循环读取
                while ( (len = is.read(buffer)) != -1) {
                    downLen = downLen + len;
                    // 写入文件
                    fs.write(buffer, 0, len);
                    Message msg = new Message();
                    STATUS = DOWNLOAD_RUNNING;
                    msg.what = DOWNLOAD_RUNNING;
                    Bundle bundle = new Bundle();
                    // %
                    // An unknown length (-1) reports 0.
                    float progressNumber = targetFileSize > 0 ? ((float)downLen) / targetFileSize * 100 : 0;
                    bundle.putFloat("progressNumber", progressNumber);
                    // file size
                    bundle.putLong("targetFileSize", targetFileSize);
                    // downloading file size
                    bundle.putLong("downloadingSize", downLen);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
                // 下载完成
                Message msg = new Message();
                // Success is posted after the loop while both streams are still open; they close
                // when the try block exits.
                STATUS = DOWNLOAD_SUCCESS;
                msg.what = DOWNLOAD_SUCCESS;
                msg.obj = rawFile.getAbsolutePath();
                handler.sendMessage(msg);
            }catch (Exception e){
                Message msg = new Message();
                STATUS = DOWNLOAD_ERROR;
                msg.what = DOWNLOAD_ERROR;
                msg.obj = e.toString();
                handler.sendMessage(msg);
                e.printStackTrace();
            }
        }
    }
}

/*
 * Builder-made configuration that launches an update download through a dialog. The Builder
 * gathers the host activity, download params, callback and dialog listener; build() checks that
 * the params carry a URL and file path, and update() then shows a DownloadDialogFragment created
 * from those params with the listener attached.
 */
package com.ls.android.persistence.network.download;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 配置
 */
public class DownloadConfig {

    private DownloadService.DownloadCallback callback;
    private DownloadParams params;
    private IUpdateDialogFragmentListener updateDialogFragmentListener;

    private AppCompatActivity activity;

    public static final int TYPE_DIALOG = 1;//Dialog 下载类型
    public static final int TYPE_NOTIFICATION = 2;//Notification 下载类型
    /**
     * Static, so the download type is shared by every instance; update() sets it to
     * TYPE_NOTIFICATION.
     */
    private static int TYPE;

    private DownloadConfig(Builder builder) {
        this.activity = builder.activity;
        this.callback = builder.callback;
        this.updateDialogFragmentListener = builder.listener;
        this.params = builder.params;
    }

    public void update() {
        DownloadConfig.TYPE = TYPE_NOTIFICATION;
        startDownload();
    }

    private void startDownload() {

        DownloadDialogFragment dialogFragment = DownloadDialogFragment.Companion.newInstance(params);
        // The fragment is shown on the activity's support fragment manager, tagged with its class
        // name, and the listener is set only after show is called.
        dialogFragment.show(activity.getSupportFragmentManager(), DownloadDialogFragment.class.getSimpleName());
        dialogFragment.setUpdateDialogFragmentListener(updateDialogFragmentListener);
    }



    public static class Builder {

        private AppCompatActivity activity;

        private DownloadService.DownloadCallback callback;

        private IUpdateDialogFragmentListener listener;

        private DownloadParams params;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
        }

        public Builder setDownloadParams(DownloadParams params) {
            this.params = params;
            return this;
        }

        public Builder setDownloadCallback(DownloadService.DownloadCallback callback) {
            this.callback = callback;
            return this;
        }


        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * setDownloadParams must be called first; a null or empty URL or file path throws
         * NullPointerException naming the bad value.
         */
        public DownloadConfig build() {
            if (TextUtils.isEmpty(params.getUrl())) {
                throw new NullPointerException("下载地址不能为空:" + params.getUrl());
            }

            if (TextUtils.isEmpty(params.getFilePath())) {
                throw new NullPointerException("文件路径不能为空:" + params.getFilePath());
            }

            return new DownloadConfig(this);
        }
    }

}

/*
 * Downloads an APK with the system DownloadManager and then opens the package installer on the
 * finished file. onCreate registers a receiver for download-complete broadcasts. onStartCommand
 * reads the URL from the "intent_downurl" extra and enqueues the request, which stores the id in
 * downloadId. When a broadcast carries that id, the receiver queries its status; on success it
 * turns the local URI into a File, starts the install intent and stops the service. The service
 * cannot be bound and runs only through start commands.
 */
package com.syroro.app.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;

import com.syroro.app.utils.LogX;

import java.io.File;
import java.io.IOException;

public class DownloadService extends Service {

    /**
     * Id returned by enqueue. Each start command overwrites it, so only the most recent download
     * triggers an install.
     */
    private long downloadId;
    /**
     * Set in downloadPackage. queryDownloadStatus runs only after a broadcast matches downloadId,
     * so by then this field has been assigned.
     */
    private DownloadManager downloadManager;
    private String mDownloadUrl;
    private CompleteReceiver mCompleteReceiver;


    @Override
    public IBinder onBind(Intent intent) {


        // Binding is refused, so clients must use startService.
        return null;
    }


    @Override
    public void onCreate() {

        super.onCreate();
        // Registering here and unregistering in onDestroy keeps the receiver alive for exactly the
        // service's lifetime.
        mCompleteReceiver = new CompleteReceiver();
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mCompleteReceiver, intentFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while a download is running replaces the URL and enqueues another
        // download.
        mDownloadUrl = intent.getStringExtra("intent_downurl");
        downloadPackage();
        // Not sticky, so after the process is killed the system does not restart the service with
        // a null intent.
        return START_NOT_STICKY;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mCompleteReceiver);

    }

    private void downloadPackage(){

        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mDownloadUrl));
        //设置保存的目录和名称（公共目录只能是系统的标准目录之一，放在下载目录的 fatianxia 下）
        request.setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, "fatianxia/fatianxia.apk");
        //设置通知栏是否显示，只有VISIBILITY_VISIBLE和VISIBILITY_VISIBLE_NOTIFY_COMPLETED会显示，后者在下载完成之后也会显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Same MIME type as the one installApk uses for the view intent.
        request.setMimeType("application/vnd.android.package-archive");

        // enqueue returns at once and the transfer continues in the system service. Completion
        // arrives later through CompleteReceiver.
        downloadId = downloadManager.enqueue(request);
    }

    private void queryDownloadStatus() {

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // With no row for the id, for example a download removed by the user, nothing runs except
        // closing the cursor.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            LogX.e("TAG", "status:::" + status);
            // Only STATUS_SUCCESSFUL leads to any action. The other states only reach the log
            // above.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成安装APK
                    try {
                        String address = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)).split("///")[1];
                        LogX.e("TAG", "address:::" + address);
                        File file = new File(address);
                        // createNewFile leaves an existing file untouched and returns false. Its
                        // IOException is what the catch below handles.
                        file.createNewFile();
                        installApk(file);
                    } catch (IOException e) {
                        // On failure nothing is installed and stopSelf is not reached, so the
                        // service keeps running.
                        e.printStackTrace();
                    }
                    break;
                case DownloadManager.STATUS_FAILED:
                    //下载失败

                    break;
            }
        }
        c.close();
    }

    protected void installApk(File file) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        // A Service context has no task of its own, so startActivity needs FLAG_ACTIVITY_NEW_TASK
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //执行的数据类型
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
        // Stopping after the hand-off triggers onDestroy, which unregisters the receiver.
        stopSelf();
    }

    class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //判断这次下载是否由这个应用触发，如果是则检查下载状态
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The extra defaults to -1 when missing, so such a broadcast never matches an enqueued
            // id.
            LogX.e("TAG", "downloadId:" + downloadId + "||completeDownloadId:" + completeDownloadId);
            // The broadcast fires for every completed download on the device. The id check ignores
            // those this service did not start.
            if (completeDownloadId == downloadId) {
                queryDownloadStatus();
            }

        }
    }
}

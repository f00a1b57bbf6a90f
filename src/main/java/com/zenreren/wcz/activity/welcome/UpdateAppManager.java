/*
 * Offers an app update and installs it. UpdateVersion builds a dialog from the server's version
 * response, and its upgrade button downloads the new APK with xUtils to a dated file under
 * UtilsFile.SD_PATH while a progress dialog tracks it. When the download succeeds, the file is
 * checked against this app's package name and signatures, then handed to the system installer, and
 * this process is killed. The path field is fixed when the manager is built and is shared by the
 * download and install steps.
 */
package com.zenreren.wcz.activity.welcome;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.zenreren.wcz.MyApplication;
import com.zenreren.wcz.model.CheckAPKVersionResponse;
import com.zenreren.wcz.utils.UtilsDate;
import com.zenreren.wcz.utils.UtilsFile;
import com.zenreren.wcz.utils.UtilsSystem;

import java.io.File;
import java.util.Arrays;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateAppManager {
    String currentDate = UtilsDate.getFormatDate("yyyyMMdd");
    /**
     * The name is "wcz" plus the yyyyMMdd date taken when the manager was built plus ".apk", so
     * every download started from one manager targets the same file.
     */
    private String apkpath=UtilsFile.SD_PATH + "wcz"+currentDate+".apk";

    private Context mContext;
    private ProgressDialog dialog;
    public UpdateAppManager(Context context) {
        mContext = context;
    }

    public void UpdateVersion(final CheckAPKVersionResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        StringBuffer sb = new StringBuffer();
        sb.append("发现新版本\n");
        sb.append( "最新的版本号为: " + response.getVersion() + "\n");
        sb.append( "当前APP的版本号为: " + UtilsSystem.getVersionCode() + "\n");
        sb.append( "更新的内容为:\n");
        sb.append(response.getMessage());
        builder.setTitle("更新提示");
        builder.setMessage(sb.toString());
        // Only "1" makes the dialog non-cancelable, and only "0" adds the later button; any other
        // value gives a cancelable dialog with just the upgrade button.
        if (response.getForce().equals("1")) {
            //如果是强制更新 不能取消 让用户杀死程序
            builder.setCancelable(false);
        } else {
            //根据服务器返回的是否强制更新来 设置
            builder.setCancelable(true);
        }
        builder.setPositiveButton("现在升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadApk(response.getNewapkpath());
            }
        });
        if (response.getForce().equals("0")) {
            builder.setNeutralButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        builder.show();
    }

    private void downloadApk(String httpUrl) {
        RequestParams params = new RequestParams(httpUrl);
        // With auto-resume and a fixed save path, a partial file left at apkpath can be continued
        // instead of downloaded again.
        params.setAutoResume(true);      //设置断点续传
        params.setSaveFilePath(apkpath);      //设置文件保存地址

        Log.e("info", "params..." + params);
        x.http().get(params, new Callback.ProgressCallback<File>()      //返回类型为File类型
        {
            @Override
            public void onWaiting() {
                Log.e("info", "onWaiting...");
            }

            @Override
            public void onStarted() {
                Log.e("info", "onStarted...");
                // The progress dialog exists only from onStarted on, and both onLoading and
                // onFinished use it.
                dialog = new ProgressDialog(mContext);
                dialog.setTitle("更新中...");
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置水平进度条
                dialog.setCanceledOnTouchOutside(false);// 点击外部不能取消
                dialog.show();
            }

            @Override
            public void onLoading(long total, long current, boolean b) {
                Log.e("info", "onLoading..." + current + "/" + total);
                // Values are shown in units of 1024 bytes: for a 5,242,880-byte file with
                // 1,048,576 bytes received, the bar reads 1024 of 5120.
                dialog.setProgress((int)current/1024);
                dialog.setMax((int)total/1024);
            }
            @Override
            public void onSuccess(File filePath)
            {
                Log.e("info", "onSuccess..." + filePath);
                UtilsSystem.showShortToast(MyApplication.appContext, "下载成功");
                installAPK();
            }
            @Override
            public void onError(Throwable throwable, boolean b)
            {
                Log.e("info", "onError..." + throwable.toString());
            }
            @Override
            public void onCancelled(CancelledException e)
            {
                Log.e("info", "onCancelled..." + e.toString());
            }
            @Override
            public void onFinished()
            {
                Log.e("info", "onFinished...");
                // Runs after success, error or cancel, so the dialog closes in each case; on error
                // or cancel, a log line is the only other trace.
                dialog.dismiss();
            }
        });
    }


    private void  installAPK(){
        File apkfile = new File(apkpath);
        // A missing file ends the install silently, with no message to the user.
        if (!apkfile.exists()) {
            return;
        }
        // A file that fails the check is deleted, so a later download starts a fresh file at the
        // same path.
        if (!isSignedAsThisApp(apkfile)) {
            Log.e("info", "apk signature mismatch: " + apkfile.getPath());
            apkfile.delete();
            return;
        }
        Intent i=new Intent(Intent.ACTION_VIEW);
        System.out.println("filepath="+apkfile.toString()+"  "+apkfile.getPath());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://"+apkfile.toString()), "application/vnd.android.package-archive");
        mContext.startActivity(i);
        // Ends this app's process right after the installer is started; nothing after this line
        // runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Returns true only when the archive parses, carries this app's package name and at least one
     * signature, and its signature array equals the installed one element by element in order. If
     * the installed package is not found, it returns false.
     */
    private boolean isSignedAsThisApp(File apkfile) {
        try {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && installed != null
                    && mContext.getPackageName().equals(archive.packageName)
                    && archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}

/*
 * Downloads one URL to a file on the thread that runs it and reports the file path to the given
 * Handler.
 */
package com.zenreren.wcz.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载图片到UtilsFile.SD_PATH，完成后发送消息what，obj为{"filepath": 文件路径}
 */
public class ImagLoad implements Runnable {

    private Handler handler;
    private String url;
    private int what;

    public ImagLoad(Handler handler, Context context, String url, int what) {
        this.handler = handler;
        this.url = url;
        this.what = what;
    }

    @Override
    public void run() {
        File dir = new File(UtilsFile.SD_PATH);
        dir.mkdirs();
        // The name comes from the URL's hash, so downloading the same URL again overwrites the
        // same file.
        File file = new File(dir, Math.abs(url.hashCode()) + ".png");
        // run must stay off the main thread: openStream blocks on the network, which Android
        // rejects there.
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // On failure nothing is posted, so the handler only hears of finished files.
            Log.e("ImagLoad", "download failed: " + url, e);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("filepath", file.getPath());
        handler.sendMessage(handler.obtainMessage(what, map));
    }
}

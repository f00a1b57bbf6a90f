/*
 * A named HandlerThread that lends out one Handler bound to its looper.
 */
package com.zenreren.wcz.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 后台线程，任务通过getHandler()投递
 */
public class RunInOtherThread extends HandlerThread {

    private Handler handler;

    public RunInOtherThread() {
        super("RunInOtherThread");
    }

    public boolean isRunning() {
        return isAlive();
    }

    public synchronized Handler getHandler() {
        // Returns null until start() has run, since getLooper is null before then; once built, the
        // same Handler is reused.
        if (handler == null && getLooper() != null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }
}

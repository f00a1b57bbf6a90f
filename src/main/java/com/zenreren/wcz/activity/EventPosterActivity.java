/*
 * Shows the event poster layout as a title-less window 90% as wide as the default display, at 0.9
 * opacity, that does not close when the user touches outside it.
 */
package com.zenreren.wcz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.zenreren.wcz.R;

public class EventPosterActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_event_poster);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();
        // For example, a display 1080 pixels wide gives a window width of (int) 972.0 = 972.
        p.width = (int) (display.getWidth() * 0.9);
        p.alpha = 0.9f;

        getWindow().setAttributes(p);
        setFinishOnTouchOutside(false);
    }
}

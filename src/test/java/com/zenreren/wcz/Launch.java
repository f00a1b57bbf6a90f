/*
 * Runs the app headless as a start command rather than a check. It optionally logs in, starts
 * RSplashActivity, and builds each activity that the previous one started, stopping when one
 * starts nothing. After a fixed settling wait it prints the final screen's class name and the
 * visible text of its view tree.
 */
package com.zenreren.wcz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreren.wcz.activity.welcome.RSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Not a test: the README's start command. It starts the app from its launcher activity, follows
 * the screens it opens and prints the text each one shows. -Dlogin=phone:password logs in first.
 */
public class Launch extends AppTest {

    @Test
    public void start() throws ClassNotFoundException {
        String login = System.getProperty("login");
        if (login != null) {
            // The login property is split at ':' into phone and password. A value with no colon
            // throws ArrayIndexOutOfBoundsException, and any text after a second colon is dropped.
            login(login.split(":")[0], login.split(":")[1]);
        }
        Activity activity = Robolectric.setupActivity(RSplashActivity.class);
        Intent next;
        // Each started intent's component class is loaded by name and set up as the next activity;
        // screens that keep starting each other would keep this loop running.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(activity.getClass().getClassLoader().loadClass(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // The condition turns true only after 3000 ms, so this waitFor acts as a fixed delay
        // before printing.
        long settled = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > settled);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Walks the view tree depth first and prints the non-empty text of each TextView, indented two
     * spaces per level; a view that is not VISIBLE is skipped together with all of its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

package com.zenreren.wcz;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.zenreren.wcz.activity.controller.FragmentController;
import com.sun.net.httpserver.HttpServer;
import com.zenreren.wcz.activity.login.PhoneLoginActivity;
import com.zenreren.wcz.activity.main.MainActivity;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Runs the app under Robolectric against the backend stand-in at the wcz.base.url setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static HttpServer backend;
    private static final List<String> answered = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws IOException {
        try {
            backend = BackendStandIn.start(URI.create(System.getProperty("wcz.base.url")).getPort());
        } catch (BindException alreadyRunning) {
            // started by an earlier test class
        }
    }

    @After
    public void forgetMainScreen() {
        FragmentController.onDestroy();
        answered.forEach(backend::removeContext);
        answered.clear();
    }

    /** Has the backend reply with body at path, as a server that answers so would, until the test ends. */
    protected static void answer(String path, String body) {
        answered.add("/wcz/" + path);
        backend.createContext("/wcz/" + path, ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
    }

    /** Runs the main looper until the condition holds, as replies arrive on other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through the phone login screen, as a user does; returns the screen it opened, or null. */
    protected static Intent login(String phone, String password) {
        PhoneLoginActivity activity = Robolectric.setupActivity(PhoneLoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        activity.findViewById(R.id.btn_phone_login).performClick();
        waitFor(() -> activity.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in and opens the main screen that the login leads to. */
    protected static MainActivity openMain(String phone) {
        return Robolectric.buildActivity(MainActivity.class, login(phone, "secret")).setup().get();
    }

    /** Stops the backend stand-in, as when the server is down, until startBackend runs again. */
    protected static void stopBackend() {
        backend.stop(0);
    }

    /** Takes the device off line; returns its network, to be given back to setNetwork. */
    protected static NetworkInfo goOffline() {
        NetworkInfo network = manager().getActiveNetworkInfo();
        setNetwork(null);
        return network;
    }

    protected static void setNetwork(NetworkInfo network) {
        shadowOf(manager()).setActiveNetworkInfo(network);
    }

    private static ConnectivityManager manager() {
        return (ConnectivityManager) MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}

package com.pk.gov.pitb.hamwatan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.activity.LoginActivity;
import com.pk.gov.pitb.hamwatan.activity.MainPageActivity;
import com.pk.gov.pitb.hamwatan.activity.SplashActivity;
import com.pk.gov.pitb.hamwatan.databinding.ActivityLoginLayoutBinding;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.ApiServer;

/**
 * Starts the stub API server for each test class, points the app at it and offers the steps that
 * tests share: the start through the splash sync, following started screens and waiting for the
 * server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer(0);
        System.setProperty("api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Idles the main looper until the condition holds, as the app waits for the server. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Waits for the screen that the activity starts, checks its class and starts it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The app's start: the splash syncs the catalogue and opens the main page. */
    protected MainPageActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash, MainPageActivity.class);
    }

    /** An account that the server already holds; returns its id. */
    protected static int addUser(String userName, String password, String email) {
        Map<String, String> user = new HashMap<>();
        int id = server.users.size() + 1;
        user.put("user_id", String.valueOf(id));
        user.put("user_name", userName);
        user.put("password", password);
        user.put("user_email", email);
        server.users.put(id, user);
        return id;
    }

    /** Taps the item of the main page's drawer. */
    protected static void drawer(MainPageActivity main, int item) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
    }

    protected void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Logs in on the login screen that the main page opens for the drawer item or tile. */
    protected static LoginActivity openLogin(MainPageActivity main, int item) {
        if (item == R.id.ll_registerComplaint) {
            main.findViewById(item).performClick();
        } else {
            drawer(main, item);
        }
        LoginActivity login = next(main, LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    protected static void typeLogin(Activity login, String userName, String password) {
        ActivityLoginLayoutBinding binding = binding(login);
        binding.etName.setText(userName);
        binding.etPassword.setText(password);
        binding.btnLogin.performClick();
    }

    /** The data binding of a screen that the app set up through DataBindingUtil. */
    protected static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view under root whose text is the given text. */
    protected static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void click(Activity activity, String text) {
        View view = viewWithText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        view.performClick();
    }
}

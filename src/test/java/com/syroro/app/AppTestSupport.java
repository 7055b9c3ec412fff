package com.syroro.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syroro.app.bean.user.UserInfoBean;
import com.syroro.app.ui.account.AccountHelper;
import com.syroro.app.ui.account.LoginActivity;
import com.syroro.app.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.server.StubServer;

/**
 * Shared set-up of the job tests: a fresh stub server on a free loopback port for each test, the app pointed at it,
 * nobody logged in; helpers that wait for the main looper and follow the intents that screens start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.startLocal();
        AppConfig.BASE_URL = server.url();
        freshAccountHelper();
        AccountHelper.deleteUserInfo(RuntimeEnvironment.getApplication());
        // login routing of an earlier test whose screens were never destroyed
        LoginActivity.mCurLoginType = WXEntryActivity.mCurLoginType = null;
        LoginActivity.bundle = WXEntryActivity.bundle = null;
        LoginActivity.message = WXEntryActivity.message = null;
    }

    /** AccountHelper keeps the Application it first got (a process has one); each test has its own. */
    private static void freshAccountHelper() {
        try {
            java.lang.reflect.Field f = AccountHelper.class.getDeclaredField("instances");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AccountHelper.init(RuntimeEnvironment.getApplication());
        // FtxApplication's WeChat api likewise keeps the Application it was made with
        clearStatic(FtxApplication.class, "wxApi");
    }

    @After
    public void stopServer() {
        // runs what the last click posted (ButterKnife re-enables clicks for the whole process that way)
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // screens of this test are never destroyed: their receivers and subscribers must not hear the next test
        clearStatic(android.support.v4.content.LocalBroadcastManager.class, "mInstance");
        clearStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
    }

    private static void clearStatic(Class<?> cls, String field) {
        try {
            java.lang.reflect.Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        try {
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets pending network replies arrive. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, asserted to be of the given class. */
    protected static Intent nextStarted(Class<? extends Activity> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null || !cls.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but got " + (i == null ? null : i.getComponent()));
        }
        return i;
    }

    /** Starts the screen the app asked for, as the system would. */
    protected static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, nextStarted(cls)).setup().get();
    }

    /** Logs a seeded user in through the server's login endpoint and stores it as LoginActivity does. */
    protected UserInfoBean loginAs(String phone) throws Exception {
        return loginAs(phone, "123456");
    }

    /** The same with another password (fails when the server refuses it). */
    protected UserInfoBean loginAs(String phone, String password) throws Exception {
        Request req = new Request.Builder().url(server.url() + "user/doLogin.html")
                .post(new FormBody.Builder().add("userName", phone).add("passWord", password).add("type", "0").build())
                .build();
        String body = new OkHttpClient().newCall(req).execute().body().string();
        JsonObject json = new Gson().fromJson(body, JsonObject.class);
        UserInfoBean user = new Gson().fromJson(json.get("data"), UserInfoBean.class);
        AccountHelper.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Every visible text under the view. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}

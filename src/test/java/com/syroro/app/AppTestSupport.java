package com.syroro.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.server.Store;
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

    /** Taps a view and lets the main looper run (ButterKnife re-enables clicks, for the whole process, in a posted task). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        JsonObject json = post("user/doLogin.html", "userName", phone, "passWord", password, "type", "0");
        UserInfoBean user = new Gson().fromJson(json.get("data"), UserInfoBean.class);
        AccountHelper.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** A seeded user binds WeChat through the server (the app's login gate asks for it). */
    protected void bindWeChat(int id) throws Exception {
        Request req = new Request.Builder().url(server.url() + "sns/oauth2/access_token?code=wxcode-" + id).build();
        JsonObject token = new Gson().fromJson(new OkHttpClient().newCall(req).execute().body().string(), JsonObject.class);
        post("user/unionWeixin_user.html", "user_id", id + "", "openid", token.get("openid").getAsString(),
                "access_token", token.get("access_token").getAsString());
    }

    /** A public question; one that must be paid first is paid as WeChat would (test code only). */
    protected int ask(String user, String type, String content, String... more) throws Exception {
        String[] kv = {"user_id", user, "type", type, "content", content, "isAnonymity", "1", "isPublic", "1", "lawTypeId", "11"};
        String[] all = Arrays.copyOf(kv, kv.length + more.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        JsonObject q = post("question/askQuestion.html", all).getAsJsonObject("data");
        if (q.get("status").getAsInt() == -1) {
            server.store().payOrder(post("order/addOrder.html", "type", "4", "user_id", user, "project_id",
                    q.get("id").getAsString()).getAsJsonObject("data").get("order_num").getAsString());
        }
        return q.get("id").getAsInt();
    }

    /** Posts to the stub server as another client would (what other users did); a key "file:NAME" sends a file. */
    protected JsonObject post(String path, String... kv) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i].startsWith("file:")) {
                body.addFormDataPart(kv[i].substring(5), kv[i + 1], RequestBody.create(MediaType.parse("application/octet-stream"), new byte[]{1}));
            } else {
                body.addFormDataPart(kv[i], kv[i + 1]);
            }
        }
        Request req = new Request.Builder().url(server.url() + path).post(body.build()).build();
        return new Gson().fromJson(new OkHttpClient().newCall(req).execute().body().string(), JsonObject.class);
    }

    /** A collection the stub server holds (Store keeps them package-private). */
    @SuppressWarnings("unchecked")
    protected <T> T stored(String name) throws Exception {
        java.lang.reflect.Field f = Store.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(server.store());
    }

    /** Puts large photos in Pictures, taps the screen's button and picks them in the image-picker stand-in. */
    protected static void pickPictures(Activity screen, int button, String... names) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Random r = new Random(1);
        for (String name : names) {
            BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 400; x++) {
                for (int y = 0; y < 400; y++) {
                    img.setRGB(x, y, r.nextInt());
                }
            }
            ImageIO.write(img, "png", new File(dir, name));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, request).setup().get();
        ListView pictures = (ListView) find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < pictures.getCount(); i++) {
            if (Arrays.asList(names).contains(new File((String) pictures.getItemAtPosition(i)).getName())) {
                pictures.performItemClick(null, i, i);
            }
        }
        if (!picker.isFinishing()) clickText(picker.getWindow().getDecorView(), "完成");
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Clicks the first view under v that shows the text. */
    protected static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The first view of the type under v. */
    protected static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), type);
            if (r != null) return r;
        }
        return null;
    }

    /** Lays the whole list out (as if scrolled through) and lists its texts. */
    protected static List<String> rows(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return texts(list);
    }

    /** Lays the list out and returns the row that shows the text (the first row for null), once there is one. */
    protected static View rowWith(RecyclerView rv, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            rows(rv);
            for (int i = 0; i < rv.getChildCount() && found[0] == null; i++) {
                if (text == null || texts(rv.getChildAt(i)).contains(text)) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void clickRow(RecyclerView rv, String text) {
        rowWith(rv, text).performClick();
    }

    /** Taps the row at the adapter position (a header is position 0). */
    protected static void clickRow(View list, int position) {
        rows(list);
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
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
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}

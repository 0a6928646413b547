package com.zentetec.mapleleaftrip;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import android.content.Context;
import android.content.SharedPreferences;

import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.model.CheckNum;
import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.model.Login;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiService;
import com.zentetec.mapleleaftrip.utils.AESUtils;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;

/** What the tests share: the stand-in back end at the port the app's setting names, and main-looper waits. */
public final class StandIn {
    private static final String STOP = "mapleleaftrip.standin.stop";
    private static StandInServer server;
    private static Runnable stop;
    private static Object startedFor;

    private StandIn() {
    }

    /**
     * The stand-in server on the port of the setting mapleleaftrip.server, fresh for each test (each
     * test has its own application): state that one test leaves at the server can't reach another.
     * A test class in another Robolectric class loader has its own copy of this class; the copy whose
     * server holds the port leaves a way to stop it in the JVM's properties, so the next one can take
     * the port over.
     */
    public static synchronized StandInServer server() {
        Object holder = System.getProperties().get(STOP);
        if (server != null && holder == stop && startedFor == RuntimeEnvironment.getApplication()) {
            return server;
        }
        if (holder instanceof Runnable) {
            ((Runnable) holder).run();
        }
        try {
            StandInServer started = StandInServer.start(StandInServer.configuredPort());
            server = started;
            startedFor = RuntimeEnvironment.getApplication();
            stop = started::stop;
            System.getProperties().put(STOP, stop);
        } catch (BindException e) {
            throw new IllegalStateException("port of mapleleaftrip.server is taken", e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /**
     * Logs the phone in at the stand-in server as CheckNumActivity does (SMS code, then login with
     * it) and stores the session under the keys that activity writes. Returns the user id.
     */
    public static String logIn(String phone) {
        StandInServer s = server();
        Context app = RuntimeEnvironment.getApplication();
        ApiService core = ApiManager.getInstence().getDailyServiceCore(app);
        Map<String, Object> map = new HashMap<>();
        map.put("aes_mobile", AESUtils.getAES(phone));
        map.put("sources", "0");
        CheckNum sent = core.checknum(json(map)).toBlocking().first();
        if (!"200".equals(sent.getCode())) throw new IllegalStateException(sent.getMsg());
        map.put("check_num", s.smsCode(phone));
        Login login = core.login(json(map)).toBlocking().first();
        if (!"200".equals(login.getCode())) throw new IllegalStateException(login.getMessage());
        SharedPreferences.Editor editor = app.getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit();
        editor.putString("user_id", login.getData().getUser_id() + "");
        editor.putString("signToken", "Bearer " + login.getData().getSignToken());
        editor.putString("user_tel", phone);
        editor.commit();
        return login.getData().getUser_id() + "";
    }

    /**
     * Books car 1005 at 上海虹桥站店 for two days starting in five days, as the user, with 100 of it
     * paid from the user's maple card, and returns the order as the app receives it.
     */
    public static CreatOrderBean bookPaidPartlyByCard(String userId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("product_id", "1005");
        map.put("PickupCity", "上海");
        map.put("PickupPlace", "上海虹桥站店");
        map.put("ReturnCity", "上海");
        map.put("ReturnPlace", "上海虹桥站店");
        map.put("YPickupCarTime", format.format(new Date(System.currentTimeMillis() + 5L * 86_400_000L)));
        map.put("YReturnCarTime", format.format(new Date(System.currentTimeMillis() + 7L * 86_400_000L)));
        map.put("fyCardMoney", "100");
        return ApiManager.getInstence().getDailyService(RuntimeEnvironment.getApplication()).createOrder(map).toBlocking().first();
    }

    private static RequestBody json(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /** ButterKnife's click debounce is a static flag that a posted Runnable resets; tests reset it. */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Results that background threads post to the main looper arrive only when the test idles it.
     * Counted in real sleeps of about 10 s in all: Robolectric's clock (which Thread.sleep and
     * System.currentTimeMillis follow in test code) may be moved on by the code under test.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            TimeUnit.MILLISECONDS.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("condition not met within 10 s; latest toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /**
     * Runs the steps and waits as settle does, then asserts that no exception reached the main
     * thread's uncaught handler meanwhile: rxandroid hands an exception of a main-thread callback
     * there, where Robolectric only prints it.
     */
    public static void assertNoCrash(Steps steps) throws Exception {
        Throwable[] crash = new Throwable[1];
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler kept = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            steps.run();
            settle(() -> crash[0] != null);
        } finally {
            main.setUncaughtExceptionHandler(kept);
        }
        assertNull(crash[0]);
    }

    /** Test steps that may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Idles as idleUntil does for about 3 s, or until the condition holds, and asserts nothing: for
     * waiting out something that must not happen.
     */
    public static void settle(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            TimeUnit.MILLISECONDS.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }
}

package com.ixleto.juyouim;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;


import com.google.gson.Gson;
import com.ixleto.juyouim.bean.wallet.BankListBean;
import com.ixleto.juyouim.bean.wallet.CardInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Starts the stand-in server with a signed-in user (pay password 123456, balance 100) and writes
 * its address and the user into the app's settings, as sign-in would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppServer server;
    protected AppServer.User user;
    /** What a network callback threw on its own thread, which on a device ends the app. */
    private static volatile Throwable crash;

    @Before
    public void startServer() throws Exception {
        crash = null;
        // This replaces the handler for the whole JVM; crash keeps only the last throwable and is
        // reset before each test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        server = AppServer.start();
        user = server.addUser("10001", "token-10001", "100", "123456");
        signIn(RuntimeEnvironment.getApplication(), server, user);
    }

    public static void signIn(Context context, AppServer server, AppServer.User user) {
        // commit() writes synchronously, so the next step already sees these keys; the
        // pay-password flag is stored per user id.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("server_address", server.address())
                .putString("user_id", user.userId)
                .putString("access_token", user.token)
                .putBoolean("isPayPasswordSet" + user.userId, user.hasPayPassword())
                .commit();
    }

    /** Leaves the app signed in with a token that the server no longer knows. */
    public static void expireSignIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("access_token", "expired").commit();
    }

    /** Points the app at a closed port, as when the network is lost. */
    public static void goOffline() throws IOException {
        AppServer closed = AppServer.start();
        // Stopping at once leaves an address on which nothing listens, so every call fails to
        // connect.
        closed.stop();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_address", closed.address()).commit();
    }

    /**
     * Runs the main looper until every HTTP call has returned from its callback (OkHttp names its
     * thread after the call while it runs one), then fails if a callback crashed its thread.
     */
    public static void awaitCallsFinished() throws InterruptedException {
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        // The pause gives a throw from a callback time to reach the handler before crash is
        // checked.
        Thread.sleep(100);
        assertNull(crash);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A card as MyCardActivity hands it on. */
    public static CardInfoBean cardInfo(String name, String bankCard, String bankInfoId) {
        CardInfoBean cardInfo = new CardInfoBean();
        // Values must not contain quotes or backslashes, or the JSON breaks.
        cardInfo.data = new Gson().fromJson("{\"name\":\"" + name + "\",\"bankCard\":\"" + bankCard
                + "\",\"bankInfoId\":\"" + bankInfoId + "\"}", BankListBean.Data.class);
        return cardInfo;
    }

    /** Clicks a view, then lets the main looper run (ButterKnife drops a click until it has). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is checked only after the condition, so the condition is always tested at
        // least once after idling.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}

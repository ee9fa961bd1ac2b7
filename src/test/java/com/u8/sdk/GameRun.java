package com.u8.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import zty.sdk.activity.LoginActivity;

/** A game as it drives the SDK: its activity, U8SDK init, and what comes back to it. */
public class GameRun implements U8SDK.SDKListener {
    public final List<String> results = new ArrayList<>();
    public final Activity game;

    public GameRun() throws Exception {
        StandInServer.start(Integer.getInteger("http.proxyPort"));
        game = Robolectric.buildActivity(Activity.class).setup().get();
        U8SDK.getInstance().init(game, this);
        await(() -> results.contains("1 init success"));
    }

    @Override
    public void onResult(int code, String msg) {
        results.add(code + " " + msg);
    }

    @Override
    public void onLoginResult(String data) {
        results.add("login " + data);
    }

    @Override
    public void onLogout() {
        results.add("logout");
    }

    public String last() {
        return results.get(results.size() - 1);
    }

    /** whether the stand-in server got a request under this path matching every pattern */
    public static boolean sent(String path, String... patterns) {
        synchronized (StandInServer.class) {
            return StandInServer.log.stream().anyMatch(line -> line.startsWith(path)
                    && java.util.Arrays.stream(patterns).allMatch(p -> line.matches(".*" + p + ".*")));
        }
    }

    /** the last request the stand-in server got under this path, or "" */
    public static String lastSent(String path) {
        synchronized (StandInServer.class) {
            for (int i = StandInServer.log.size() - 1; i >= 0; i--) {
                if (StandInServer.log.get(i).startsWith(path)) {
                    return StandInServer.log.get(i);
                }
            }
        }
        return "";
    }

    /** runs the main looper (and its clock) until the condition holds */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** the SDK screen that the game activity started last */
    public LoginActivity screen() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(game).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    public LoginActivity login() throws InterruptedException {
        int before = results.size();
        U8SDK.getInstance().getUser().login();
        LoginActivity screen = screen();
        await(() -> results.size() > before && last().startsWith("login "));
        return screen;
    }
}

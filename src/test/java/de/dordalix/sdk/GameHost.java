package de.dordalix.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebViewEngine;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the tests: starts a game app, takes the plug-in that its own
 * PluginManager made, and calls it with the JSON arguments that the game's JavaScript sends.
 */
public class GameHost {

    /** The init arguments a game sends, bottom banner. */
    public static String[] initArgs() {
        return new String[]{"banner-unit", "true", "preroll-unit", "preroll-fb", "z-pre",
                "interstitial-unit", "interstitial-fb", "z-int", "af-key", "ac-app", "z-pre|z-int"};
    }

    public final ActivityController<? extends Activity> controller;
    public final Activity activity;
    public final DordalixSDK plugin;
    /** What reached the callback that the game passed. */
    public final List<PluginResult> results = new CopyOnWriteArrayList<>();
    public final CallbackContext callback;

    public GameHost(Class<? extends Activity> game) {
        controller = Robolectric.buildActivity(game).setup();
        activity = controller.get();
        plugin = (DordalixSDK) pluginManager(activity).getPlugin("DordalixSDK");
        callback = new CallbackContext("1", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                results.add(result);
            }
        };
    }

    public GameHost() {
        this(de.dordalix.sg2020winterland.MainActivity.class);
    }

    public static PluginManager pluginManager(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((CordovaWebViewEngine.EngineView) content.getChildAt(0)).getCordovaWebView().getPluginManager();
    }

    /** Calls the action as cordova.exec does, then lets the main thread answer. */
    public void exec(String action, Object... args) {
        plugin.execute(action, new JSONArray(Arrays.asList(args)), callback);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a log line of the tag holds the text. */
    public static boolean logged(String tag, String text) {
        return count(tag, text) > 0;
    }

    public static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}

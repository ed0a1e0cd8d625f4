/*
 * Starts every game activity in GAMES under Robolectric, or only those whose class name starts
 * with the game system property. Each must load the asset page index.html in its WebView and list
 * DordalixSDK among its plug-in entries, and PluginManager must give an instance of it. Each
 * game's page and plug-in entries are printed for a reader of the test output.
 */
package de.dordalix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Starts each game app (or only the one that -Dgame names) and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesStartTest {

    static final List<Class<? extends Activity>> GAMES = Arrays.asList(
            de.dordalix.bb.MainActivity.class, de.dordalix.sgbb.MainActivity.class,
            de.dordalix.sgcandyrain3.MainActivity.class, de.dordalix.sgroadcrossing.MainActivity.class,
            de.dordalix.sg2020winterland.MainActivity.class, de.dordalix.skylands.MainActivity.class,
            de.dordalix.sgjumpandbounce.MainActivity.class, de.dordalix.sgcrossytemple.MainActivity.class,
            de.dordalix.Game2020Ad.MainActivity.class, org.dordalix.Game2020Ad.MainActivity.class);

    @Test
    public void eachGameLoadsItsPageAndRegistersThePlugin() {
        // The empty default makes startsWith true for every name, so all games run when -Dgame is
        // not given. A value such as de.dordalix.sgbb picks one game, and a package prefix can
        // pick several.
        String chosen = System.getProperty("game", "");
        for (Class<? extends Activity> game : GAMES) {
            if (!game.getName().startsWith(chosen)) {
                continue;
            }
            GameHost host = new GameHost(game);
            ViewGroup content = host.activity.findViewById(android.R.id.content);
            // The WebView is the content frame's first child, the same view that GameHost reads
            // the plug-in manager from.
            String page = shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
            List<String> plugins = GameHost.pluginManager(host.activity).getPluginEntries().stream()
                    .map(entry -> entry.service + " = " + entry.pluginClass).collect(Collectors.toList());
            System.out.println(game.getName() + " shows " + page + ", plug-ins " + plugins);

            assertEquals("file:///android_asset/www/index.html", page);
            assertTrue(plugins.contains("DordalixSDK = de.dordalix.sdk.DordalixSDK"));
            // A null here would mean PluginManager listed the entry but gave no DordalixSDK
            // instance for it.
            assertNotNull(host.plugin);
        }
    }
}

/*
 * Runs the push actions against a local PushServer on port 8089, the server that the sender's URL
 * points to, and checks what the server stored for each token. Before each test, the shared
 * records are cleared and the server is started; after it, the server is stopped. execAndWait
 * blocks until the sender queued by the action has finished.
 */
package de.dordalix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.sun.net.httpserver.HttpServer;

import de.dordalix.pushserver.PushServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The push actions against the push server replacement, on the port that config.xml names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final GameHost host = new GameHost();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        PushServer.records.clear();
        server = PushServer.start(8089);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The senders run one after another on AsyncTask's serial executor: waits for them. */
    private void execAndWait(String action, Object... args) throws InterruptedException {
        host.exec(action, args);
        CountDownLatch sent = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs its tasks one at a time and in order. A task queued after the
        // sender therefore runs only once the sender is done, and the latch passes that on to the
        // test thread.
        AsyncTask.SERIAL_EXECUTOR.execute(sent::countDown);
        assertTrue(sent.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void registerLevelUpAndNotificationReachTheTokensRecord() throws Exception {
        host.exec("init", (Object[]) GameHost.initArgs());
        // Register comes first, so the level-up and the notification for the same token land in
        // its record. The record is expected to hold sg2020winterland as gameName and the default
        // locale's country and language, beyond register's four arguments.
        execAndWait("gcmRegister", "token-1", true, "android", "1.2");
        execAndWait("gcmLevelUp", "token-1", 7);
        execAndWait("gcmNotifikation", "token-1", "2026-12-18");
        Map<String, String> record = PushServer.records.get("token-1");
        assertEquals("sg2020winterland", record.get("gameName"));
        assertEquals("true", record.get("isTablet"));
        assertEquals("android", record.get("platform"));
        assertEquals("1.2", record.get("version"));
        assertEquals(Locale.getDefault().getCountry(), record.get("country"));
        assertEquals(Locale.getDefault().getLanguage(), record.get("language"));
        assertEquals("7", record.get("level"));
        assertEquals("2026-12-18", record.get("date"));
    }

    @Test
    public void levelUpOfAnUnknownTokenIsRefused() throws Exception {
        // No register came first, so the server answers 404. The sender only logs that, and no
        // record is made.
        execAndWait("gcmLevelUp", "never-registered", 3);
        assertTrue(GameHost.logged("DordalixSDK", "Push server refused http://localhost:8089/levelup: 404"));
        assertTrue(PushServer.records.isEmpty());
    }
}

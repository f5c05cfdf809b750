package com.draromex.education;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.IOException;
import java.time.Duration;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;

import network.HttpManager;

import org.junit.Before;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Base of the tests: each starts on a fresh install; helpers for the stub server, the host's part
 * in starting services, and running the main thread until what a background request hands back
 * has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    private static final Set<Intent> STARTED = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Paper keeps its books across Robolectric's applications: wipe what the last test stored.
     */
    @Before
    public void freshInstall() {
        Paper.book().destroy();
    }

    /**
     * Starts the stub server and, as the splash does before it opens MainActivity, the client.
     */
    public static StubServer startServer() throws IOException {
        StubServer server = new StubServer(18080, Paths.get("stubs/server"));
        server.start();
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_APP_SECRET", "YOUR_APP_ID");
        return server;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            runDownloadService();
            // FileDownloader hands its callbacks on through delayed messages
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Creates FileDownloader's service once the app has started it, as Android would.
     */
    private static void runDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(FileDownloadService.SharedMainProcessService.class.getName())
                    && STARTED.add(intent)) {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, intent).create().startCommand(0, 1);
            }
        }
    }
}

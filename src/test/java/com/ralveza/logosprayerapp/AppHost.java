package com.ralveza.logosprayerapp;

import android.content.Context;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import webhosts.WebHosts;

import static org.junit.Assert.fail;

/** The host's side of the tests: the song's length, the raw texts, the web hosts and the app's threads. */
final class AppHost {

    private AppHost() {
    }

    /** Robolectric decodes no audio: this stands for the device's decoder. */
    static void registerSong() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(
                "android.resource://" + app.getPackageName() + "/" + R.raw.divinemercysong)),
                new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    static String raw(int id) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
            return new String(in.readAllBytes());
        }
    }

    /** A file the stub serves, under stubs/. */
    static String served(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs", path)));
    }

    /** Runs the UI thread until done holds, for at most ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /** Waits for the threads that a class of the app started, then runs what they posted. */
    static void joinThreadsOf(Class<?> owner) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(owner.getName() + "$")) {
                thread.join(10000);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the call with the web hosts answering 404 to everything. */
    static <T> T withEmptyHosts(Callable<T> call) throws Exception {
        HttpServer empty = WebHosts.serve(Files.createTempDirectory("nohosts"), 0);
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(empty.getAddress().getPort()));
        try {
            return call.call();
        } finally {
            System.setProperty("http.proxyPort", port);
            empty.stop(0);
        }
    }
}

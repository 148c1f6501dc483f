package com.ralveza.logosprayerapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import webhosts.WebHosts;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the app's Android host here. Opens the manifest's launcher activity,
 * follows each screen it starts (the splash's timer hands on to the home screen), and writes a
 * PNG of each screen that showed into target/. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen
public class StartApp {

    @Test
    public void start() throws Exception {
        WebHosts.serve();
        AppHost.registerSong();
        Context app = RuntimeEnvironment.getApplication();

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> front = null;
        while (intent != null) {
            if (front != null) {
                front.pause().stop(); // the screen that started the next one leaves the front
            }
            front = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup();
            Activity screen = front.get();
            intent = null;
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end && intent == null; ) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                intent = shadowOf(screen).getNextStartedActivity();
            }
            View decor = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target", screen.getClass().getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(png.getAbsolutePath());
        }
    }
}

/*
 * The launcher intent gives the first screen; after a screen is saved, the main looper is idled
 * for up to about six seconds until the app starts another activity, which becomes the next
 * screen, and the walk ends when none is started.
 */
package com.teldalio.ustvnow360;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The start, not a test: runs the app in Robolectric as a phone starts it from the launcher and
// saves a PNG of each screen reached under target/. Run: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Creates every content provider the manifest declares, with its authority, as app
        // start-up would, so libraries that get their context from a provider work.
        for (ProviderInfo p : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class) Class.forName(p.name), p.authority);
        }
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // setup runs create, start and resume, so the views are laid out before being drawn.
            Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            View screen = activity.getWindow().getDecorView();
            // A window with zero width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working folder, and the file is named after the
            // activity, such as HomeActivity.png.
            String png = "target/" + activity.getLocalClassName() + ".png";
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
            System.out.println(activity.getClass().getName() + " shown, saved " + png);
            intent = null;
            // Sixty rounds of 100 ms give about six seconds, more than the splash's four-second
            // wait.
            for (int i = 0; i < 60 && intent == null; i++) {
                Thread.sleep(100);
                shadowOf(getMainLooper()).idle();
                // Only the first activity started is followed; each is taken from the record once.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
    }
}

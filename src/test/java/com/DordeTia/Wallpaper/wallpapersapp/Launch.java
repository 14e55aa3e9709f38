/*
 * Resolves the entry activity from the package's launch intent rather than naming a class, so the
 * run follows whatever the manifest marks. It then runs that activity through setup, shows it,
 * pumps the main looper while image threads finish, and draws the decor view into a bitmap.
 */
package com.DordeTia.Wallpaper.wallpapersapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, as a phone's launcher does it: launches the manifest's
 * MAIN/LAUNCHER activity, lets images arrive, prints the toast and writes target/screen.png.
 * Run with: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Returns null when no activity declares MAIN/LAUNCHER, and getComponent() on the next
        // line would then throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, intent).setup().visible().get();
        // Fifty rounds of 100 ms give image fetches about 5 s; idle() runs the bitmaps they
        // posted, which the paused looper otherwise holds.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Prints "Toast: null" when no toast was shown.
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Starts the back end and the app once, as a test run with native graphics so that drawing
 * produces real pixels, and writes the first MainActivity screen to a PNG file. The bitmap has the
 * size of the laid-out root view.
 */
package com.cylezo.android.htptest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (not part of the test suite): starts the back-end replacement, runs
 * the launcher, LoadActivity, which syncs and opens MainActivity, and saves what the screen shows
 * as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver.server();
        MainActivity main = AppDriver.startApp();
        View screen = main.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path can be set with the system property screen; target/screen.png is the default.
        File file = new File(System.getProperty("screen", "target/screen.png"));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file.getAbsolutePath());
    }
}

/*
 * Reaches the main screen through Launch.start, then draws the front window's decor view into an
 * ARGB bitmap of the same size and writes that bitmap out as PNG.
 */
package com.valtavo.salstrongvpn;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: the README's start command. It starts the app under Robolectric, prints which activity
 * is in front after the splash and saves a screenshot of it to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity front = Launch.start();
        System.out.println("In front: " + front.getClass().getSimpleName());
        View decor = front.getWindow().getDecorView();
        // Native graphics mode makes this draw produce real pixels. The decor view must already
        // have a size, because its width and height set the bitmap's size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the test run.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}

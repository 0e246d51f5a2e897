/*
 * Checks the full-screen image preview with three inputs: a local file, an http URL and a base64
 * data URI, each opened from a plain host activity. It then checks that an empty image argument
 * closes the screen with a toast. Each image is identified by the colour of its top-left pixel.
 */
package com.quataren.xinyong.hnxy.app.me.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testsupport.Screens;
import testsupport.ServerTest;

/** The image preview the certification screens open: a local path, a URL or base64 data; nothing to show closes it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageScreenActivityTest extends ServerTest {

    /**
     * Builds an 8×8 image filled with one colour. PNG is lossless, so the decoded corner pixel
     * equals the colour exactly, for example Color.RED.
     */
    static byte[] png(int colour) {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Returns 0 while the view holds no BitmapDrawable. None of the expected colours is 0, so the
     * await keeps polling until an image has loaded.
     */
    static int corner(ImageScreenActivity a) {
        Drawable d = a.mPhotoViewScreen.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(0, 0) : 0;
    }

    @Test
    public void showsTheImageFromAPathAUrlOrBase64AndClosesWithoutOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(host.getCacheDir(), "photo.png");
        Files.write(file.toPath(), png(Color.RED));
        // Index i of images pairs with index i of colours. The URL case expects a white corner
        // from whatever the test server returns for that path.
        String[] images = {file.getPath(), "http://203.0.113.10:8080/images/photo.png",
                "data:image/png;base64," + Base64.encodeToString(png(Color.GREEN), Base64.NO_WRAP)};
        int[] colours = {Color.RED, Color.WHITE, Color.GREEN};
        for (int i = 0; i < images.length; i++) {
            // start only records the intent on the host. Screens.open then creates the preview
            // from that intent, and getNextStartedActivity consumes it so the next iteration reads
            // a fresh one.
            ImageScreenActivity.start(host, images[i]);
            ImageScreenActivity a = Screens.open(ImageScreenActivity.class, shadowOf(host).getNextStartedActivity());
            // The colour is copied into a local so the lambda can capture it, because Java lambdas
            // need effectively final variables.
            int colour = colours[i];
            assertTrue(images[i], await(() -> corner(a) == colour));
        }
        // An empty string gives the screen nothing to load, so it finishes at once and shows a
        // toast saying the image does not exist.
        ImageScreenActivity.start(host, "");
        assertTrue(Screens.open(ImageScreenActivity.class, shadowOf(host).getNextStartedActivity()).isFinishing());
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
    }
}

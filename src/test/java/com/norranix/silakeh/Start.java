package com.norranix.silakeh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric, its host here, as README.md shows: saves the given login, opens
 * the complaints list against -Dapi.url, prints the rows shown and writes a screenshot to -Dshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ServerTest.login(System.getProperty("token"), System.getProperty("level"), System.getProperty("id"));
        PengaduanActivity activity = Robolectric.buildActivity(PengaduanActivity.class).setup().get();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        // Rows and any toast appear only after the load ends and the spinner stops.
        ServerTest.waitUntil(() -> !swipe.isRefreshing());
        // a second more for the rows to be laid out and Glide to load their photos
        long end = System.currentTimeMillis() + 1000;
        ServerTest.waitUntil(() -> System.currentTimeMillis() > end);
        for (String row : ServerTest.rows(activity)) {
            System.out.println(row);
        }
        // This is null when no toast was shown during the run.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view was never laid out and has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("shot", "target/pengaduan.png"))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

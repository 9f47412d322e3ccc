/*
 * Robolectric tests for MainActivity and its two fragments. They cover switching screens with the
 * bottom buttons, the device details text, the storage screen's free and used text and ring, and
 * each of the four entries starting its own activity.
 */
package com.example.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    private String text(int id) {
        // commit() is applied later, so without this the new fragment's views may not exist yet.
        activity.getSupportFragmentManager().executePendingTransactions();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesBetweenStorageAndDeviceScreens() {
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("空间管理", text(R.id.tv_title));
        activity.findViewById(R.id.bt_device).performClick();
        // Brand, a blank line, model, then release, joined by newlines.
        assertEquals(Build.BRAND + "\n\n" + Build.MODEL + "\n" + Build.VERSION.RELEASE, text(R.id.tv_device_info));
        assertEquals(Build.BOARD, text(R.id.tv_cpu));
        assertEquals(Build.DISPLAY, text(R.id.tv_firmware_version));
        assertEquals(Build.CPU_ABI, text(R.id.tv_cpu_type));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        assertEquals(dm.heightPixels + "X" + dm.widthPixels, text(R.id.tv_screen_px));
        activity.findViewById(R.id.bt_manager).performClick();
        assertEquals("空间管理", text(R.id.tv_title));
    }

    @Test
    public void storageScreenShowsFreeSpaceAndOpensTheFourScreens() {
        // 1000 blocks of 4096 bytes, 400 free but 300 available to the app.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 300);
        activity = Robolectric.setupActivity(MainActivity.class);
        // 300 × 4096 = 1,228,800 bytes, shown as 1.23 MB.
        assertEquals("剩余空间  1.23 MB", text(R.id.tv_title_free_storage));
        // (1000 − 300) × 4096 = 2,867,200 bytes: the 100 free but unavailable blocks count as
        // used.
        assertEquals("已用空间  2.87 MB", text(R.id.tv_use_storage));
        assertEquals("30.0", text(R.id.tv_storage_percent));
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.my_circle).draw(canvas);
        // Arc 1 is the coloured arc drawn after the gray full circle. 30 percent of 360 gives 108.
        ShadowCanvas.ArcPaintHistoryEvent arc = shadowOf(canvas).getDrawnArc(1);
        assertEquals(108f, arc.sweepAngle, 0.01f);
        assertEquals(activity.getResources().getColor(R.color.colorOrange), arc.paint.getColor());

        // Parallel arrays: entry i must start screen i.
        int[] entries = {R.id.relative_photo, R.id.relative_movie, R.id.relative_file, R.id.relative_music};
        Class<?>[] screens = {PhotoActivity.class, MovieActivity.class, FileActivity.class, MusicActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

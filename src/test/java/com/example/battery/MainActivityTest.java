package com.example.battery;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private String text(int id) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesBetweenStorageAndDeviceScreens() {
        assertEquals("空间管理", text(R.id.tv_title));
        activity.findViewById(R.id.bt_device).performClick();
        assertEquals(Build.BRAND + "\n\n" + Build.MODEL + "\n" + Build.VERSION.RELEASE, text(R.id.tv_device_info));
        assertEquals(Build.BOARD, text(R.id.tv_cpu));
        assertEquals(Build.DISPLAY, text(R.id.tv_firmware_version));
        assertEquals(Build.CPU_ABI, text(R.id.tv_cpu_type));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        assertEquals(dm.heightPixels + "X" + dm.widthPixels, text(R.id.tv_screen_px));
        activity.findViewById(R.id.bt_manager).performClick();
        assertEquals("空间管理", text(R.id.tv_title));
    }
}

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

    @Test
    public void switchesBetweenStorageAndDeviceScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("空间管理", title.getText().toString());

        activity.findViewById(R.id.bt_device).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        TextView info = activity.findViewById(R.id.tv_device_info);
        assertEquals(Build.BRAND + "\n\n" + Build.MODEL + "\n" + Build.VERSION.RELEASE, info.getText().toString());
        assertEquals(Build.BOARD, ((TextView) activity.findViewById(R.id.tv_cpu)).getText().toString());
        assertEquals(Build.DISPLAY, ((TextView) activity.findViewById(R.id.tv_firmware_version)).getText().toString());
        assertEquals(Build.CPU_ABI, ((TextView) activity.findViewById(R.id.tv_cpu_type)).getText().toString());
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        assertEquals(dm.heightPixels + "X" + dm.widthPixels,
                ((TextView) activity.findViewById(R.id.tv_screen_px)).getText().toString());

        activity.findViewById(R.id.bt_manager).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("空间管理", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}

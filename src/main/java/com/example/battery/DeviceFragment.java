/*
 * Inflates a device-information screen and fills its text views once, inside onCreateView, from
 * static android.os.Build fields and the hosting activity's display metrics. Each value is first
 * stored in a dev* field and then written to its matching view. The title bar gets fixed text and
 * a background colour each time the view is created.
 */
package com.example.battery;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DeviceFragment extends Fragment {
    private TextView tv_title, tv_cpu, tv_px, tv_cpu_type, tv_firmware, tv_version, tv_info;
    private String devName, devBrand, devCpu, devPx, devType, devFirmware, devVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_device, container, false);
        tv_info = v.findViewById(R.id.tv_device_info); // 品牌
        tv_cpu = v.findViewById(R.id.tv_cpu);
        tv_version = v.findViewById(R.id.tv_version); // 系统版本
        tv_firmware = v.findViewById(R.id.tv_firmware_version); // 固件版本
        tv_px = v.findViewById(R.id.tv_screen_px); // 屏幕分辨率
        tv_cpu_type = v.findViewById(R.id.tv_cpu_type);
        tv_title = v.findViewById(R.id.tv_title); // 标题
        // 输入内容
        devBrand = Build.BRAND;
        devName = Build.MODEL;
        devVersion = Build.VERSION.RELEASE;
        // BOARD goes to the CPU view, and CPU_ABI goes to the separate CPU-type view.
        devCpu = Build.BOARD;
        devFirmware = Build.DISPLAY;
        // The hosting activity serves as the Context whose resources supply the display metrics.
        devPx = getPx(getActivity());
        devType = Build.CPU_ABI;
        tv_title.setText("设备信息");
        tv_title.setBackgroundResource(R.color.colorGrayBlack);
        // Brand, model and release go on separate lines, with a blank line after the brand. The
        // release also appears alone in tv_version.
        tv_info.setText(devBrand + "\n\n" + devName + "\n" + devVersion);
        tv_cpu.setText(devCpu);
        tv_version.setText(devVersion);
        tv_firmware.setText(devFirmware);
        tv_px.setText(devPx);
        tv_cpu_type.setText(devType);
        return v;
    }

    /**
     * 获取手机屏幕分辨率
     */
    public String getPx(Context context) {
        // Reads the metrics from the resources each call, so the values follow the orientation
        // current at that moment.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Height comes first: a display 1080 pixels wide and 2340 high yields "2340X1080".
        return height + "X" + width; // width，height为手机的宽度和高度
    }
}

/*
 * Keeps one fragment container and swaps its content when either bottom button is tapped, creating
 * a new fragment on every tap. ManagerFragment is placed only on first creation.
 */
package com.example.battery;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * The app's start: shows ManagerFragment, and switches between it and DeviceFragment with the two
 * buttons below.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.bt_manager).setOnClickListener(this);
        findViewById(R.id.bt_device).setOnClickListener(this);
        // On recreation the fragment manager restores the fragment that was shown before, so
        // adding one here would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(new ManagerFragment());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_device) {
            showFragment(new DeviceFragment());
        } else {
            showFragment(new ManagerFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_main, fragment).commit();
    }
}

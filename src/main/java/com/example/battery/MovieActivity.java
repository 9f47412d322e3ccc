package com.example.battery;

/**
 * FileActivity's screen for videos, type 2.
 */
public class MovieActivity extends FileActivity {

    @Override
    protected int getFileType() {
        return 2;
    }
}

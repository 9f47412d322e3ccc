package com.example.battery;

/**
 * FileActivity's screen for music, type 3.
 */
public class MusicActivity extends FileActivity {

    @Override
    protected int getFileType() {
        return 3;
    }
}

package com.example.battery;

/**
 * One file: its path and the icon of its type.
 */
public class FileBean {
    private String path;
    private int iconId;

    public FileBean(String path, int iconId) {
        this.path = path;
        this.iconId = iconId;
    }

    public String getPath() {
        return path;
    }

    public int getIconId() {
        return iconId;
    }
}

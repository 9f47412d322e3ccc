/*
 * Walks the external storage tree depth-first and collects every regular file whose name ends with
 * one of the extensions listed for the requested type. Each match is paired with that type's icon.
 * getFilesByType starts at the storage root, and search adds matches to one list that is passed
 * down the recursion. Entries in each directory are visited in sorted order, so results come out
 * in path order.
 */
package com.example.battery;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Finds the files of a type on the phone's storage: 0 documents, 1 pictures, 2 videos, 3 music.
 */
public class FileManager {
    /**
     * The row index is the type number, and ICONS must keep the same order, because both arrays
     * are indexed by the same type.
     */
    private static final String[][] EXTENSIONS = {
            {"txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf"},
            {"jpg", "jpeg", "png", "gif", "bmp"},
            {"mp4", "3gp", "avi", "mkv"},
            {"mp3", "wav", "aac", "ogg", "flac"}};
    private static final int[] ICONS = {R.drawable.icon_doc, R.drawable.icon_photo,
            R.drawable.icon_movie, R.drawable.icon_music};
    private static FileManager instance;

    /**
     * Synchronized so that two threads can't both see null and each create an instance.
     */
    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager();
        }
        return instance;
    }

    /** 遍历存储空间，子目录也算在内 */
    public List<FileBean> getFilesByType(int type) {
        List<FileBean> fileList = new ArrayList<>();
        search(Environment.getExternalStorageDirectory(), type, fileList);
        return fileList;
    }

    /**
     * listFiles returns null when the directory can't be read, and that branch then simply ends.
     */
    private void search(File dir, int type, List<FileBean> fileList) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // File sorts by pathname, so the order of the results doesn't depend on the order the file
        // system lists them in.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                search(file, type, fileList);
            } else if (file.isFile() && isType(file.getName(), type)) {
                fileList.add(new FileBean(file.getPath(), ICONS[type]));
            }
        }
    }

    /**
     * Only the end of the name is compared, ignoring case: "a.TXT" matches type 0, but "c.txt.bak"
     * and a bare "txt" do not.
     */
    private static boolean isType(String name, int type) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : EXTENSIONS[type]) {
            if (lower.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}

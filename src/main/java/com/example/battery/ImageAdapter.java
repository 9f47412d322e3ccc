/*
 * Binds image file paths to grid cells that show the decoded image and a check mark. Selection
 * lives in the static checkMap, keyed by position and reset to all false whenever an adapter is
 * built. Every getView call decodes the image from disk again through getLocalBitmap, and nothing
 * caches the bitmaps.
 */
package com.example.battery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> imageList ;
    /**
     * Static, like FileAdapter.checkFile, so callers change selection without holding the adapter.
     * Each new adapter replaces it.
     */
    public static Map<Integer, Boolean> checkMap;

    public ImageAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
        checkMap = new HashMap<>();
        for (int i = 0; i < imageList.size(); i++) {
            checkMap.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int i) {
        return imageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        HolderView holderView;
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
            holderView.iv_photo = convertView.findViewById(R.id.iv_photo);
            holderView.iv_check = convertView.findViewById(R.id.iv_check);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // Decodes at full size on each bind. If decoding fails, the bitmap is null and the image
        // view is cleared.
        Bitmap bitmap = getLocalBitmap(imageList.get(i));
        holderView.iv_photo.setImageBitmap(bitmap);
        // Needs an entry for position i, since unboxing a missing key throws NullPointerException.
        if (checkMap.get(i)) {
            holderView.iv_check.setVisibility(View.VISIBLE);
        } else {
            holderView.iv_check.setVisibility(View.GONE);
        }
        return convertView;
    }

    /** 加载本地图片 */
    public static Bitmap getLocalBitmap(String path) {
        Bitmap bitmap = null ;
        // Try-with-resources closes the stream even if decoding throws.
        try (FileInputStream fis = new FileInputStream(path)) {
            // decodeStream returns null for data it cannot decode.
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Caches the photo and check views of one cell.
     */
    class HolderView {
        ImageView iv_photo, iv_check;
    }
}

/*
 * Binds a list of FileBean items to grid cells, each showing the bean's path as its title, its
 * icon resource and a check mark. Selection lives in the static checkFile map, keyed by position.
 * Callers change that map and the list, then call notifyDataSetChanged to redraw.
 */
package com.example.battery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileAdapter extends BaseAdapter {
    private Context context;
    private List<FileBean> fileList;
    /**
     * Static, so the activity reads and writes it without holding this adapter. Each new adapter
     * replaces it.
     */
    public static Map<Integer, Boolean> checkFile;

    public FileAdapter(Context context, List<FileBean> fileList) {
        this.context = context;
        this.fileList = fileList;
        // Every position from 0 to size-1 starts unselected; for 3 files, the keys are 0, 1 and 2,
        // all false.
        checkFile = new HashMap<>();
        for (int i = 0; i < fileList.size(); i++) {
            checkFile.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return fileList.size();
    }

    @Override
    public Object getItem(int i) {
        return fileList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled cell reuses its tagged holder, so the view lookups happen only when a cell is
        // first inflated.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.file_item, null);
            holder.iv_file = view.findViewById(R.id.iv_file);
            holder.iv_check = view.findViewById(R.id.iv_file_check);
            holder.tv_title = view.findViewById(R.id.tv_file_title);
            view.setTag(holder);
        } else{
            holder = (ViewHolder) view.getTag();
        }
        FileBean fb = fileList.get(i);
        String title = fb.getPath();
        holder.tv_title.setText(title);
        holder.iv_file.setImageResource(fb.getIconId());
        // Every shown position needs a map entry, since a missing key yields null and unboxing it
        // throws NullPointerException.
        if (checkFile.get(i)) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_check.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Caches the three child views of one cell.
     */
    class ViewHolder {
        ImageView iv_file, iv_check;
        TextView tv_title;
    }
}

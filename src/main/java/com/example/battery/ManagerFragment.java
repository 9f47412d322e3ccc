/*
 * Shows a storage summary and links four rows to the photo, movie, file and music screens. Free
 * and used space come from MemoryUtil as text. The free percentage goes both to MyCircleView,
 * together with an orange colour, and to a text view. All values are read once, when the view is
 * created. The fragment itself listens for clicks on the four rows, and onClick picks the activity
 * to start from the clicked view's id.
 */
package com.example.battery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;

@SuppressLint("ResourceAsColor")
public class ManagerFragment extends Fragment implements View.OnClickListener{
    private TextView tv_free_storage, tv_use_storage, tv_title, tv_percent;
    private String freeStorage, useStorage;
    private float percent;
    private RelativeLayout relative_photo, relative_movie, relative_music, relative_file;
    private MyCircleView myCircleView;
    /**
     * The ".0" pattern forces no integer digit. 45.67 formats as "45.7", and 0.5 as ".5".
     */
    DecimalFormat decimalFormat = new DecimalFormat(".0"); //保留一位小数点

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        tv_free_storage = view.findViewById(R.id.tv_title_free_storage);
        tv_use_storage = view.findViewById(R.id.tv_use_storage);
        myCircleView = view.findViewById(R.id.my_circle);
        tv_percent = view.findViewById(R.id.tv_storage_percent);
        tv_title = view.findViewById(R.id.tv_title);
        relative_photo = view.findViewById(R.id.relative_photo);
        relative_movie = view.findViewById(R.id.relative_movie);
        relative_file = view.findViewById(R.id.relative_file);
        relative_music = view.findViewById(R.id.relative_music);
        // 存储空间
        freeStorage = MemoryUtil.getFreeStorage(getActivity());
        useStorage = MemoryUtil.getUsedStorage(getActivity());
        // The same value feeds both the circle view and the percentage text, so the two always
        // match.
        percent = MemoryUtil.getFreePercent();
        myCircleView.setPercent(percent);
        myCircleView.setColor(getActivity().getResources().getColor(R.color.colorOrange));
        tv_title.setText("空间管理");
        tv_title.setBackgroundResource(R.color.colorGrayBlack);
        tv_free_storage.setText("剩余空间  " + freeStorage);
        tv_use_storage.setText("已用空间  " + useStorage);
        // A percent of 12.34 shows as "12.3". The text carries no percent sign.
        tv_percent.setText(decimalFormat.format(percent));
        relative_photo.setOnClickListener(this);
        relative_movie.setOnClickListener(this);
        relative_file.setOnClickListener(this);
        relative_music.setOnClickListener(this);
        return view;
    }

    /**
     * @param view 清理对应的内存容量
     */
    @Override
    public void onClick(View view) {
        // A single Intent is reused, and each case sets only its target class.
        Intent intent = new Intent();
        // An id other than these four starts nothing.
        switch (view.getId()) {
            case R.id.relative_photo:
                intent.setClass(getActivity(), PhotoActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_movie:
                intent.setClass(getActivity(), MovieActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_file:
                // Starts the base FileActivity, which lists type 0.
                intent.setClass(getActivity(), FileActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_music:
                intent.setClass(getActivity(), MusicActivity.class);
                startActivity(intent);
                break;
        }
    }

}

package com.example.battery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures, files of type 1, in a grid through ImageAdapter and deletes the checked
 * ones. The check marks are kept by position in ImageAdapter.checkMap.
 */
public class PhotoActivity extends AppCompatActivity {
    private GridView grid_view;
    private ImageAdapter ia;
    private List<String> imageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        grid_view = findViewById(R.id.grid_file_view);
        for (FileBean fb : FileManager.getInstance(this).getFilesByType(1)) {
            imageList.add(fb.getPath());
        }
        ia = new ImageAdapter(this, imageList);
        grid_view.setAdapter(ia);
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ImageAdapter.checkMap.put(i, !ImageAdapter.checkMap.get(i));
                ia.notifyDataSetChanged();
            }
        });
        findViewById(R.id.bt_file_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From the end, so the positions still to be read don't move.
                for (int i = imageList.size() - 1; i >= 0; i--) {
                    if (ImageAdapter.checkMap.get(i) && new File(imageList.get(i)).delete()) {
                        imageList.remove(i);
                    }
                }
                // A new adapter clears every check mark for the pictures left.
                ia = new ImageAdapter(PhotoActivity.this, imageList);
                grid_view.setAdapter(ia);
            }
        });
        findViewById(R.id.iv_file_crown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}

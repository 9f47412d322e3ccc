/*
 * Loads the files of one type from FileManager, shows them in a grid through a FileAdapter, and
 * lets the user toggle selections and delete them. Tapping a cell flips its flag in the adapter's
 * static checkFile map and adds or removes its path in list. The delete button deletes each listed
 * path from disk, drops matching entries from fileList, re-keys the flags and refreshes the grid.
 * fileList is the same list object the adapter renders, so removals appear after
 * notifyDataSetChanged.
 */
package com.example.battery;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows files of getFileType() in a grid and deletes the selected ones. Selection is kept both by grid
 * position in FileAdapter.checkFile and by path in list.
 */
public class FileActivity extends AppCompatActivity{
    private ImageView iv_crown;
    private GridView grid_view;
    private FileManager fm;
    private List<FileBean> fileList;
    private FileAdapter fa;
    private Button bt_delete;
    private List<String> list = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
        iv_crown = findViewById(R.id.iv_file_crown);
        grid_view = findViewById(R.id.grid_file_view);
        bt_delete = findViewById(R.id.bt_file_delete);
        fm = FileManager.getInstance(this);
        // Subclasses choose the type by overriding getFileType.
        fileList = fm.getFilesByType(getFileType());
        // The adapter is built only when files exist. With a null or empty result, the grid gets
        // no adapter.
        if (fileList!=null && fileList.size()>0){
            fa = new FileAdapter(this, fileList);
            grid_view.setAdapter(fa);
        }
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position doubles as the index into fileList and as the key in
                // checkFile.
                if (!FileAdapter.checkFile.get(i)) {
                    FileAdapter.checkFile.put(i, true);
                    list.add(fileList.get(i).getPath());
                } else{
                    FileAdapter.checkFile.put(i, false);
                    // Removes the first path string equal to this one.
                    list.remove(fileList.get(i).getPath());
                }
                fa.notifyDataSetChanged();
            }
        });
        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < list.size(); i++) {
                    // Calls the override below, which takes a filesystem path rather than the name
                    // of an app-private file.
                    if (deleteFile(list.get(i))) {
                        for (int j = 0; j < fileList.size(); j++) {
                            // Entries are matched by path string equality.
                            if (list.get(i).equals(fileList.get(j).getPath())) {
                                fileList.remove(fileList.get(j));
                            }
                        }
                        // The files after it moved up a position, so checkFile is keyed anew.
                        for (int j = 0; j < fileList.size(); j++) {
                            FileAdapter.checkFile.put(j, list.contains(fileList.get(j).getPath()));
                        }
                        fa.notifyDataSetChanged();
                    }
                }
            }
        });
        // The crown image acts as a back button.
        iv_crown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Overrides Context.deleteFile(String) so that the argument is treated as a full path.
     */
    @Override
    public boolean deleteFile(String path) {
        File file = new File(path);
        // Only regular files that exist are deleted. Directories and missing paths return false,
        // so their entries stay in the grid.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /** The type of file shown; subclasses give their own. */
    protected int getFileType() {
        // The base activity asks FileManager for type 0.
        return 0;
    }
}

/*
 * Robolectric tests for the file and picture screens reached from the storage screen. Each test
 * creates files under the emulated external storage, opens a screen by clicking an entry on
 * MainActivity, and launches the activity that the click started. The grid is then read back
 * through its adapter: each path is taken with whether its check view is visible. Taps go through
 * performItemClick, the same path a real tap takes. The tests cover which names each screen
 * matches, deleting only the checked files, an empty screen, and the back icon.
 */
package com.example.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CleanupScreensTest {
    private Activity activity;
    private GridView grid;

    /**
     * Creates an empty file, and any missing parent folders, under the storage root.
     */
    private static File file(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    /** Opens the screen of an entry on the storage screen. */
    private void open(int entry) throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(entry).performClick();
        // The intent recorded by the click is reused so the screen gets the same extras a real
        // launch would carry.
        Intent intent = shadowOf(main).getNextStartedActivity();
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        grid = activity.findViewById(R.id.grid_file_view);
    }

    /** The paths in the grid, each with a * while it shows a check mark. */
    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            Object item = grid.getItemAtPosition(i);
            boolean photo = item instanceof String;
            // The picture adapter holds path strings and marks them with iv_check. The other
            // screens hold FileBean and use iv_file_check. A null convertView makes the adapter
            // bind a fresh view each time.
            View check = grid.getAdapter().getView(i, null, grid).findViewById(photo ? R.id.iv_check : R.id.iv_file_check);
            shown.add((photo ? item : ((FileBean) item).getPath()) + (check.getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return shown;
    }

    private void tap(int... positions) {
        for (int i : positions) {
            // Each tap toggles a mark, so tapping one position twice clears it.
            grid.performItemClick(null, i, i);
        }
    }

    @Test
    public void eachScreenListsTheFilesOfItsLastExtensionInAnyCase() throws Exception {
        // "a.TXT" matches despite its case. The directory "x.mp3" is searched, not matched, and
        // its e.flac is. "c.txt.bak" and "txt" match no screen, and d.png shows on none of these
        // three.
        File doc = file("a.TXT"), movie = file("films/b.mkv"), song = file("c.mp3"), flac = file("x.mp3/e.flac");
        file("d.png");
        file("c.txt.bak");
        file("txt");
        open(R.id.relative_file);
        assertEquals(List.of(doc.getPath()), shown());
        open(R.id.relative_movie);
        assertEquals(List.of(movie.getPath()), shown());
        open(R.id.relative_music);
        // c.mp3 sorts before the folder x.mp3, so it comes first.
        assertEquals(List.of(song.getPath(), flac.getPath()), shown());
    }

    @Test
    public void deletesExactlyTheCheckedFiles() throws Exception {
        File a = file("a.txt"), b = file("b.txt"), c = file("c.txt"), d = file("docs/d.pdf");
        open(R.id.relative_file);
        tap(0, 1, 2);
        assertEquals(List.of(a.getPath() + "*", b.getPath() + "*", c.getPath() + "*", d.getPath()), shown());
        // Unchecks c, leaving only a and b marked.
        tap(2);
        activity.findViewById(R.id.bt_file_delete).performClick();
        assertFalse(a.exists() || b.exists());
        assertTrue(c.exists() && d.exists());
        // After deleting, the list is rebuilt with no marks.
        assertEquals(List.of(c.getPath(), d.getPath()), shown());
    }

    @Test
    public void emptyScreenDeletesNothingAndBackCloses() throws Exception {
        File song = file("c.mp3");
        open(R.id.relative_movie);
        // Only an mp3 exists, so the video screen is empty.
        assertEquals(List.of(), shown());
        activity.findViewById(R.id.bt_file_delete).performClick();
        assertTrue(song.exists());
        activity.findViewById(R.id.iv_file_crown).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletesTheCheckedPictures() throws Exception {
        open(R.id.relative_photo);
        // This first open checks the empty state before any picture exists.
        assertEquals(List.of(), shown());
        File doc = file("d.txt");
        List<String> pictures = new ArrayList<>();
        for (String name : new String[] {"a.png", "b.jpg", "c.png"}) {
            File picture = file(name);
            // Real PNG data, so the adapter has an image it can decode.
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pictures.add(picture.getPath());
        }
        open(R.id.relative_photo);
        assertEquals(pictures, shown());
        // Binding the pictures again leaves no file open.
        int open = new File("/proc/self/fd").list().length;
        shown();
        assertTrue(new File("/proc/self/fd").list().length <= open);
        // Position 0 and position 2 end checked; position 1 is toggled twice and ends unchecked.
        tap(0, 1, 1, 2);
        activity.findViewById(R.id.bt_file_delete).performClick();
        assertEquals(List.of(pictures.get(1)), shown());
        assertTrue(new File(pictures.get(1)).exists() && doc.exists());
        assertFalse(new File(pictures.get(0)).exists() || new File(pictures.get(2)).exists());
    }
}

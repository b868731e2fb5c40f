/*
 * Starts MenuActivity once and prints every row of its four lists as plain text for a person to
 * read; nothing is asserted, so the run passes whenever the activity starts. The video list's
 * adapter may be set only after a load finishes, so start polls the main looper first, then print
 * binds each row into a fresh view holder and texts flattens that row's text views into one line.
 */
package com.pribezo.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribezo.video.config.Settings;
import com.pribezo.video.ui.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this host: runs MenuActivity under Robolectric and prints what its lists
 * show. With -Dfeed=ADDRESS the feed is fetched from that address (ON_OFF_DATA "1").
 */
@RunWith(RobolectricTestRunner.class)
public class StartMenu {
    @Test
    public void start() throws InterruptedException {
        // Without the property, the static Settings are left as they are.
        if (System.getProperty("feed") != null) {
            Settings.ON_OFF_DATA = "1";
            Settings.URL_DATA = System.getProperty("feed");
        }
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView videos = menu.findViewById(R.id.recvideo);
        // At most 500 rounds of 20 ms, about 10 seconds; the loop stops as soon as the adapter is
        // set, and if it never is, the list prints with 0 rows.
        for (int i = 0; i < 500 && videos.getAdapter() == null; i++) {
            Thread.sleep(20);
            // Idling runs the tasks posted to the main thread, which is where a finished load can
            // set the adapter.
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(menu, R.id.recvideo, "Videos");
        print(menu, R.id.reccari, "Search");
        print(menu, R.id.reccat, "Categories");
        print(menu, R.id.recfav, "Favorites");
    }

    private static void print(MenuActivity menu, int id, String name) {
        RecyclerView list = menu.findViewById(id);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A list with no adapter still prints its header, with a count of 0.
        int count = adapter == null ? 0 : adapter.getItemCount();
        System.out.println(name + " (" + count + "):");
        for (int i = 0; i < count; i++) {
            // Each row gets the holder for its own view type, so slot rows and video rows are
            // built from their own layouts.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            System.out.println("  " + texts(holder.itemView));
        }
    }

    /**
     * Walks the view tree depth first and follows each text with a space, so a row with text views
     * "A" and "B" prints "A B "; views that hold no text add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}

/*
 * Test helpers that walk the app without real touch input. They start MenuActivity, wait for its
 * lists, bind and click single rows, and start whatever activity was requested next, taken from
 * the shadow's record of started intents. Settings statics and captured logs persist between tests
 * in one process, so resetSettings restores the state each test expects.
 */
package com.pribezo.video;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pribezo.library.AndExoPlayerView;
import com.pribezo.video.config.Settings;
import com.pribezo.video.ui.MenuActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

/**
 * Drives the app as a user does: from MenuActivity, through list taps, into the next screen.
 */
class AppFlow {
    /**
     * Restores the values declared in Settings for the fields the tests change, and clears the
     * captured logs that logs() counts.
     */
    static void resetSettings() {
        Settings.ON_OFF_DATA = "0";
        Settings.SELECT_ADS = "ADMOB";
        Settings.BACKUP_MODE = "0";
        Settings.SELECT_BACKUP_ADS = "FACEBOOK";
        Settings.counter = 0;
        ShadowLog.clear();
    }

    static MenuActivity startMenu() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView videos = menu.findViewById(R.id.recvideo);
        // The asset feed sets adapters synchronously; the wait also covers the Volley path.
        waitFor(() -> videos.getAdapter() != null);
        return menu;
    }

    /** Binds the row as the list does and taps its image, or the row where the image takes no taps. */
    static RecyclerView.ViewHolder tap(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        // createViewHolder and bindViewHolder drive the adapter directly, so the row is never
        // attached to the list or laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        View image = holder.itemView.findViewById(R.id.gbrvideo);
        (image != null && image.hasOnClickListeners() ? image : holder.itemView).performClick();
        return holder;
    }

    /** Starts the activity that the given one asked for. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one,
        // or null when none are left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertTrue(intent.getComponent().getClassName().equals(type.getName()));
        // Building with the captured intent gives the new activity the same extras, such as
        // position.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String playing(Activity player) {
        AndExoPlayerView view = player.findViewById(R.id.andExoPlayerView);
        // Reads the uri the player was given, not whether playback started.
        return ((PlayerView) view.getChildAt(0)).getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
    }

    static int count(Activity activity, int listId) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        // A list with no adapter yet counts as zero rows.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static long logs(String tag, String message) {
        // Matches log messages by prefix and counts every match since the last ShadowLog.clear.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(message)).count();
    }

    /** Runs main-looper work until the condition holds (work from other threads lands there). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds of idling plus 20 ms sleep, about ten seconds, before the final
        // assertion reports a timeout.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}

/*
 * Robolectric tests of the player view and PathUtil. They check which media item setSource gives
 * the player, that a failing source reaches the callback, and which Uri schemes yield a path. Each
 * test instance builds its own activity, so views and players are not shared between tests.
 */
package com.pribezo.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.pribezo.library.utils.PathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

import java.net.URISyntaxException;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class PlayerLibraryTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static MediaItem.PlaybackProperties source(AndExoPlayerView view) {
        // Reads back the current MediaItem from the player inside the PlayerView child, where
        // setSource's uri and mime type end up.
        return ((PlayerView) view.getChildAt(0)).getPlayer().getCurrentMediaItem().playbackProperties;
    }

    @Test
    public void hlsAddressesPlayAsHlsAndOthersAsProgressive() {
        AndExoPlayerView view = new AndExoPlayerView(activity);
        view.setSource("https://videos.example/live/playlist.m3u8");
        assertEquals(MimeTypes.APPLICATION_M3U8, source(view).mimeType);
        // The second call replaces the HLS source on the same view, so only the mp4 item is
        // current.
        view.setSource("https://videos.example/clip.mp4");
        assertEquals("https://videos.example/clip.mp4", source(view).uri.toString());
        assertNull(source(view).mimeType);
    }

    @Test
    public void anUnreachableSourceEndsInTheCallbacksOnError() throws InterruptedException {
        AndExoPlayerView view = new AndExoPlayerView(activity);
        AtomicBoolean failed = new AtomicBoolean();
        view.setExoPlayerCallBack(() -> failed.set(true));
        view.setSource("/no/such/clip.mp4");
        // ExoPlayer loads on its own thread and reports errors on the main looper, so each round
        // sleeps for real and then idles the paused looper. 250 rounds of 20 ms cap the real wait
        // at about five seconds.
        for (int i = 0; i < 250 && !failed.get(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(failed.get());
    }

    @Test
    public void pathOfFileAndContentUrisAndNoneForOthers() throws URISyntaxException {
        assertEquals("/sdcard/Movies/a.mp4", PathUtil.getPath(activity, Uri.parse("file:///sdcard/Movies/a.mp4")));

        // The shadow resolver answers queries for this exact Uri with the cursor, and the cursor's
        // single DATA row is what getPath returns.
        Uri content = Uri.parse("content://com.pribezo.files/video/7");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList(MediaStore.MediaColumns.DATA));
        cursor.setResults(new Object[][]{{"/sdcard/Movies/b.mp4"}});
        shadowOf(activity.getContentResolver()).setCursor(content, cursor);
        assertEquals("/sdcard/Movies/b.mp4", PathUtil.getPath(activity, content));

        try {
            // An https Uri is neither file nor content, so getPath throws.
            PathUtil.getPath(activity, Uri.parse("https://videos.example/c.mp4"));
            fail();
        } catch (URISyntaxException expected) {
        }
    }
}

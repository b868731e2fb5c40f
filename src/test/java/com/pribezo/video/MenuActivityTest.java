/*
 * End-to-end flows over the bundled feed. Home, search, category, favorites and related lists each
 * lead to a PlayerActivity with the expected mode, title and source. The ad tests count network
 * load logs to see when an interstitial is requested. Expected counts and titles come from the
 * asset's contents, such as twelve videos with four in the Nature category. setUp restores
 * Settings because tests change those shared statics.
 */
package com.pribezo.video;

import static com.pribezo.video.AppFlow.count;
import static com.pribezo.video.AppFlow.logs;
import static com.pribezo.video.AppFlow.next;
import static com.pribezo.video.AppFlow.playing;
import static com.pribezo.video.AppFlow.startMenu;
import static com.pribezo.video.AppFlow.tap;
import static com.pribezo.video.AppFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pribezo.video.adapter.VideoCariAdapter;
import com.pribezo.video.config.Settings;
import com.pribezo.video.config.SharedPreference;
import com.pribezo.video.ui.DetailCategoriAcitvity;
import com.pribezo.video.ui.MenuActivity;
import com.pribezo.video.ui.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    @Before
    public void setUp() {
        AppFlow.resetSettings();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListPlaysTheTappedVideo() throws Exception {
        MenuActivity menu = startMenu();
        assertEquals(12, count(menu, R.id.recvideo));

        // Row 4 of the home list is expected to be Mountain Lake.
        tap(menu, R.id.recvideo, 4);
        PlayerActivity player = next(menu, PlayerActivity.class);
        assertEquals(1, MenuActivity.playklik);
        assertEquals("Mountain Lake", text(player, R.id.txtjudul));
        assertEquals("Sunrise over a quiet mountain lake", text(player, R.id.txtdes));
        assertEquals("https://videos.example/nature/mountain-lake.mp4", playing(player));
    }

    @Test
    public void searchMatchesTitleOrDescriptionInAnyCaseAndPlaysTheHit() throws Exception {
        MenuActivity menu = startMenu();
        EditText search = menu.findViewById(R.id.txtcari);

        // performFiltering runs on a worker thread on a device, so it must leave the shown rows alone
        // until publishResults notifies the list.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        performFiltering.setAccessible(true);
        performFiltering.invoke(((VideoCariAdapter) ((RecyclerView) menu.findViewById(R.id.reccari)).getAdapter()).getFilter(), "PIANO");
        // Right after performFiltering, the search list still reports all twelve rows.
        assertEquals(12, count(menu, R.id.reccari));

        search.setText("PIANO");
        // Matching ignores case: "PIANO" finds exactly one row.
        waitFor(() -> count(menu, R.id.reccari) == 1);
        search.setText("dunes");
        waitFor(() -> count(menu, R.id.reccari) == 1);
        // An empty query brings back all twelve rows.
        search.setText("");
        waitFor(() -> count(menu, R.id.reccari) == 12);
        search.setText("ocean");
        waitFor(() -> count(menu, R.id.reccari) == 1);

        // Row 0 of the filtered list is the hit. The player shows Ocean Waves under mode 2, not
        // row 0 of the home feed.
        tap(menu, R.id.reccari, 0);
        PlayerActivity player = next(menu, PlayerActivity.class);
        assertEquals(2, MenuActivity.playklik);
        assertEquals("Ocean Waves", text(player, R.id.txtjudul));
        assertEquals("https://videos.example/nature/ocean-waves.mp4", playing(player));
    }

    @Test
    public void categoryListsItsVideosAndPlaysOneWithRelatedOfThatCategory() throws Exception {
        MenuActivity menu = startMenu();
        tap(menu, R.id.reccat, 1);
        DetailCategoriAcitvity category = next(menu, DetailCategoriAcitvity.class);
        assertEquals("Nature", text(category, R.id.txtcat));
        // Four of the twelve videos belong to the second category, Nature.
        assertEquals(4, count(category, R.id.recvideo));

        tap(category, R.id.recvideo, 2);
        PlayerActivity player = next(category, PlayerActivity.class);
        assertEquals(3, MenuActivity.playklik);
        assertEquals("Ocean Waves", text(player, R.id.txtjudul));

        // tap binds each related row to read its title. Its click also finishes this player and
        // queues a new one, which the test ignores. Ad slots are skipped by checking view type 0.
        RecyclerView related = player.findViewById(R.id.recrecent);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < related.getAdapter().getItemCount(); i++) {
            if (related.getAdapter().getItemViewType(i) == 0) {
                titles.add(((TextView) tap(player, R.id.recrecent, i).itemView.findViewById(R.id.txtJudul)).getText().toString());
            }
        }
        // Sorted because the related order is not asserted. The expected titles are all four
        // Nature videos, the played one included.
        titles.sort(null);
        assertEquals(Arrays.asList("Desert Night", "Forest Birds", "Mountain Lake", "Ocean Waves"), titles);
    }

    @Test
    public void favoriteTapPlaysItAndTheListBelowReplacesThePlayer() throws Exception {
        MenuActivity menu = startMenu();
        SharedPreference favorites = new SharedPreference();
        // Favorites are written straight to preferences. A second menu is started because the
        // first built its favorites list before these were added.
        favorites.addFavorite(menu, com.pribezo.video.adapter.VideoAdapter.webLists.get(0));
        favorites.addFavorite(menu, com.pribezo.video.adapter.VideoAdapter.webLists.get(8));
        menu = startMenu();
        assertEquals(2, count(menu, R.id.recfav));

        tap(menu, R.id.recfav, 1);
        PlayerActivity player = next(menu, PlayerActivity.class);
        assertEquals(4, MenuActivity.playklik);
        assertEquals("Fresh Pasta", text(player, R.id.txtjudul));
        // The related list under this favorite holds two rows.
        assertEquals(2, count(player, R.id.recrecent));

        tap(player, R.id.recrecent, 0);
        // RelatedAdapter.open finishes the current player before starting the next one.
        assertTrue(player.isFinishing());
        PlayerActivity replaced = next(player, PlayerActivity.class);
        // Related row 0 holds the piano favorite, so it becomes the new player's video.
        assertEquals("Morning Piano", text(replaced, R.id.txtjudul));
        assertEquals("https://videos.example/music/morning-piano.mp4", playing(replaced));
    }

    @Test
    public void everyFourthListTapAsksTheSelectedNetworkAndRestartsTheCount() throws Exception {
        Settings.SELECT_ADS = "APPLOVIN";
        MenuActivity menu = startMenu();
        // onCreate loads the AppLovin interstitial once.
        assertEquals(1, logs("AppLovin", "loadAd interstitial"));

        for (int i = 0; i < 3; i++) {
            // Category taps also count toward Settings.counter, even though they open the category
            // screen rather than a player.
            tap(menu, R.id.reccat, 0);
        }
        assertEquals(3, Settings.counter);
        assertEquals(1, logs("AppLovin", "loadAd interstitial"));
        // The fourth tap, from a different list, passes INTERVAL 2, so it starts a new load and
        // resets the counter.
        tap(menu, R.id.reccari, 0);
        assertEquals(2, logs("AppLovin", "loadAd interstitial"));
        assertEquals(0, Settings.counter);
    }

    @Test
    public void admobWithoutAnAdFallsToTheBackupNetworkOnlyInBackupMode() throws Exception {
        Settings.BACKUP_MODE = "1";
        MenuActivity menu = startMenu();
        // AdMob is requested once at start. With no AdMob ad available, the tap at counter 3 loads
        // the backup network again, the second AudienceNetwork load after the one from onCreate.
        assertEquals(1, logs("AdMob", "load interstitial"));
        Settings.counter = 3;
        tap(menu, R.id.reccat, 0);
        assertEquals(2, logs("AudienceNetwork", "loadAd interstitial"));

        Settings.BACKUP_MODE = "0";
        Settings.counter = 3;
        // With backup mode off, the same tap loads no backup network, but the counter still
        // resets.
        tap(menu, R.id.reccat, 0);
        assertEquals(2, logs("AudienceNetwork", "loadAd interstitial"));
        assertEquals(0, Settings.counter);
        // Drops the intents these taps queued so they do not linger in the shadow.
        shadowOf(menu).clearNextStartedActivities();
    }
}

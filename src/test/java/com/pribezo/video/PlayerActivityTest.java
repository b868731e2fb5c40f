/*
 * Robolectric tests that reach PlayerActivity the way a user does, by tapping a row of the menu's
 * video list, then check the favorite heart, the related-videos list from bundled and online data,
 * local file playback, and which banner each ad network setting puts in the player. The tests
 * change static Settings fields such as SELECT_ADS, ON_OFF_DATA, URL_DATA and BACKUP_MODE, so each
 * test starts from AppFlow.resetSettings and later tests do not see those values. The ad checks
 * rely on the SDK classes logging every request, which the tests then count with logs(tag,
 * message).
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

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.Ad;
import com.mopub.mobileads.MoPubView;
import com.pribezo.video.adapter.VideoAdapter;
import com.pribezo.video.config.Settings;
import com.pribezo.video.config.SharedPreference;
import com.pribezo.video.ui.MenuActivity;
import com.pribezo.video.ui.PlayerActivity;
import com.startapp.sdk.ads.banner.Banner;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Before
    public void setUp() {
        AppFlow.resetSettings();
    }

    /** Opens the player from the home list, as a user does. */
    private static PlayerActivity play(int position) throws Exception {
        // The position is the row index in recvideo; next hands back the PlayerActivity that the
        // tap started from the menu.
        MenuActivity menu = startMenu();
        tap(menu, R.id.recvideo, position);
        return next(menu, PlayerActivity.class);
    }

    /**
     * Reads txtJudul, the title view of a list row; the player's own title view is the differently
     * cased txtjudul.
     */
    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.txtJudul)).getText().toString();
    }

    @Test
    public void heartMarksAndUnmarksTheFavoriteAcrossRestarts() throws Exception {
        PlayerActivity player = play(2);
        View heart = player.findViewById(R.id.cekfav);
        // The heart exposes its state only through its tag, "gray" when unmarked and "red" when
        // marked.
        assertEquals("gray", heart.getTag());

        heart.performClick();
        assertEquals("red", heart.getTag());
        // Tapping row 2 of the menu must store webLists entry 2 as the only favorite.
        assertEquals(VideoAdapter.webLists.get(2), new SharedPreference().getFavorites(player).get(0));

        // A second activity built from the same intent starts with no in-memory state, so a red
        // heart here proves the mark was read back from SharedPreference.
        PlayerActivity again = Robolectric.buildActivity(PlayerActivity.class, player.getIntent()).setup().get();
        View heartAgain = again.findViewById(R.id.cekfav);
        assertEquals("red", heartAgain.getTag());
        heartAgain.performClick();
        assertEquals("gray", heartAgain.getTag());
        // Unmarking must remove the entry, leaving the stored list empty rather than holding a
        // duplicate or a stale copy.
        assertTrue(new SharedPreference().getFavorites(again).isEmpty());
    }

    @Test
    public void relatedListFromBundledDataHasAdmobSlotsAndATapPlaysTheTappedVideo() throws Exception {
        PlayerActivity player = play(0);
        RecyclerView related = player.findViewById(R.id.recrecent);
        // 14 rows are 12 videos plus two slots.
        assertEquals(14, related.getAdapter().getItemCount());
        for (int i = 0; i < 14; i++) {
            // View type 1 is a slot and 0 a video row, so only positions 1 and 9 may be slots.
            assertEquals("slot at " + i, i == 1 || i == 9 ? 1 : 0, related.getAdapter().getItemViewType(i));
        }

        // Row 5 is a video row, because the slots sit at 1 and 9.
        String tapped = title(tap(player, R.id.recrecent, 5).itemView);
        // The player does not reuse itself: it finishes and a new PlayerActivity is started for
        // the tapped video.
        assertTrue(player.isFinishing());
        PlayerActivity replaced = next(player, PlayerActivity.class);
        // playklik keeps the adapter position as tapped, 5, although the slot at 1 makes that the
        // fifth video row.
        assertEquals(5, MenuActivity.playklik);
        assertEquals(tapped, ((TextView) replaced.findViewById(R.id.txtjudul)).getText().toString());
    }

    @Test
    public void relatedListFromTheFeedAddressWhenDataIsOnline() throws Exception {
        // Port 0 lets the system pick a free loopback port, read back when URL_DATA is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/data_ads.json", exchange -> {
            byte[] body;
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("data_ads.json")) {
                // The \A delimiter makes one token of the whole stream, so the asset is served
                // byte for byte as the bundled copy.
                body = new Scanner(in, "UTF-8").useDelimiter("\\A").next().getBytes("UTF-8");
            }
            // The declared length must equal the body length, or the client reads a truncated or
            // hanging response.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Settings.ON_OFF_DATA = "1";
            Settings.URL_DATA = "http://127.0.0.1:" + server.getAddress().getPort() + "/data_ads.json";
            PlayerActivity player = play(3);
            // The online feed loads asynchronously, so the count is polled until it reaches the
            // same 14 rows as the bundled data.
            waitFor(() -> count(player, R.id.recrecent) == 14);
        } finally {
            // Stopping in finally frees the port even when the wait fails.
            server.stop(0);
        }
    }

    @Test
    public void localVideoControlAsksForStorageThenPlaysThePickedFile() throws Exception {
        PlayerActivity player = play(0);
        ShadowActivity shadow = shadowOf(player);
        player.findViewById(R.id.btnlocal).performClick();
        // Without the storage permission the first click only requests it.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once the permission is granted, the same click opens a chooser instead.
        player.findViewById(R.id.btnlocal).performClick();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());

        // A real temporary file gives the result a file Uri that exists.
        File clip = File.createTempFile("clip", ".mp4");
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // The picked Uri's path is what the player reports as playing.
        assertEquals(clip.getPath(), playing(player));
        clip.delete();
    }

    @Test
    public void eachNetworkPutsItsBannerInThePlayer() throws Exception {
        // The two arrays pair up by index: network n must produce a banner of class banners[n].
        Class<?>[] banners = {MaxAdView.class, Banner.class, MoPubView.class};
        String[] networks = {"APPLOVIN", "STARTAPP", "MOPUB"};
        for (int n = 0; n < networks.length; n++) {
            Settings.SELECT_ADS = networks[n];
            ViewGroup mainLayout = play(0).findViewById(R.id.mainLayout);
            // The banner is expected as the last child added to mainLayout.
            View last = mainLayout.getChildAt(mainLayout.getChildCount() - 1);
            assertTrue(networks[n], banners[n].isInstance(last));
        }
        // Exactly one request per network shows that each play asked only its selected network for
        // a banner.
        assertEquals(1, logs("AppLovin", "loadAd banner"));
        assertEquals(1, logs("StartApp", "banner request"));
        assertEquals(1, logs("MoPub", "loadAd banner"));

        Settings.SELECT_ADS = "FACEBOOK";
        PlayerActivity player = play(0);
        ViewGroup container = player.findViewById(R.id.native_banner_ad_container);
        // The native banner load reports an error, so the container stays empty until an ad is
        // loaded.
        assertEquals(0, container.getChildCount());
        // mNativeBannerAd is private, so it is fetched by reflection to call onAdLoaded with the
        // activity's own ad.
        Field field = PlayerActivity.class.getDeclaredField("mNativeBannerAd");
        field.setAccessible(true);
        player.onAdLoaded((Ad) field.get(player));
        player.onAdLoaded((Ad) field.get(player));
        // Two onAdLoaded calls still leave one child, so a repeated load must not stack a second
        // ad view.
        assertEquals(1, container.getChildCount());

        Settings.BACKUP_MODE = "1";
        play(0);
        // With BACKUP_MODE "1", AdMob must be initialized exactly once, and none of the earlier
        // plays may initialize it.
        assertEquals(1, logs("AdMob", "initialize"));
    }
}

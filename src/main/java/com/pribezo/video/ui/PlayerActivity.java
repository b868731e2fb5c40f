/*
 * Plays one video picked from a shared list and shows its title, description, a favourite toggle,
 * a list of other videos and one banner ad. The static MenuActivity.playklik chooses which
 * adapter's static list the "position" extra indexes into, so every lookup here assumes that list
 * is still filled when the screen opens. onCreate sets up the ads, the favourite icon, the list
 * below the player and the player source, in that order. The list comes from a Volley request or
 * from a bundled JSON asset, with ad placeholder rows inserted. A native banner fills in
 * asynchronously through the NativeAdListener callbacks.
 */
package com.pribezo.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribezo.library.AndExoPlayerView;
import com.pribezo.library.utils.PathUtil;
import com.pribezo.library.utils.PublicFunctions;
import com.pribezo.video.R;
import com.pribezo.video.adapter.FavoriteAdapter;
import com.pribezo.video.adapter.FavoriteAdapterDetail;
import com.pribezo.video.adapter.RelatedAdapter;
import com.pribezo.video.adapter.VideoAdapter;
import com.pribezo.video.adapter.VideoCariAdapter;
import com.pribezo.video.adapter.VideoCategoryAdapter;
import com.pribezo.video.config.Settings;
import com.pribezo.video.config.SharedPreference;
import com.pribezo.video.model.Video;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.FacebookBanner;
import com.mopub.mobileads.MoPubView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the native banner's listener, so onAdLoaded and onError receive that ad's
 * results.
 */
public class PlayerActivity extends AppCompatActivity implements NativeAdListener {


    /**
     * Holds the list of other videos shown under the player; its adapter depends on playklik and
     * on the data mode.
     */
    private RecyclerView recycVid;

    private RelativeLayout iklannative;
    /**
     * Request code for the video chooser; onActivityResult only handles results that carry this
     * same value.
     */
    private int req_code = 129;
    private AndExoPlayerView andExoPlayerView;
    private TextView txtjudul;
    private TextView txtdes;
    /**
     * Index into whichever static list playklik selects; it is read once in onCreate and used for
     * every later lookup.
     */
    private int position = 0;
    /**
     * Its tag holds the favourite state as "red" (saved) or "gray" (not saved), and the click
     * handler reads the tag instead of asking the preferences again.
     */
    private ImageView cekfav;
    SharedPreference sharedPreference;
    /**
     * Rows for the related list, including any ad placeholder rows; it is filled by loadUrlRecent
     * or loadUrlRecentoff.
     */
    List<Video> videoLists;
    /**
     * Static reference to the most recently created player screen, set in onCreate so other
     * classes can reach it.
     */
    public static Activity current;
    RelativeLayout mainLayout;


    private NativeBannerAd mNativeBannerAd;
    private NativeAdLayout mNativeBannerAdContainer;
    private LinearLayout mAdView;
    private FrameLayout mAdChoicesContainer;
    /**
     * Guards against adding mAdView to its container twice, which Android rejects for a view that
     * already has a parent.
     */
    private boolean isAdViewAdded;
    private RelatedAdapter adapter;
    /**
     * Stays null unless the online fetch ran, which is why onDestroy checks it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, and current is published
        // straight after.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_activity);
        current = this;

        // An intent extra takes precedence, then saved state, then a default of 1; for example, an
        // intent without the key still counts as having extras, and Bundle.getInt returns 0 there.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getInt("position");
        } else if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        } else {
            position = 1;
        }


        mainLayout = findViewById(R.id.mainLayout);

        // In backup mode only the Google Mobile Ads SDK is initialised and each adapter's status
        // is logged, so no banner from the switch below is added.
        if (Settings.BACKUP_MODE.equals("1")) {

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }
                }
            });
        } else {

            // Only one network's banner is created, and any SELECT_ADS value not matched here adds
            // no banner.
            switch (Settings.SELECT_ADS) {
                // Nothing is added for this network here; its ads come from the placeholder rows
                // the list loaders insert when SELECT_ADS is "ADMOB".
                case "ADMOB":

                    break;
                case "APPLOVIN":

                    MaxAdView adView = new MaxAdView(Settings.APPLOVIN_BANNER, this);

                    // Stretch to the width of the screen for banners to be fully functional
                    int width = FrameLayout.LayoutParams.MATCH_PARENT;

                    // Banner height depends on whether the device is a tablet.
                    boolean isTablet = AppLovinSdkUtils.isTablet(this);
                    // A tablet gets a 90 dp banner and a phone gets a 50 dp one, converted to
                    // pixels for the layout params.
                    int heightPx = AppLovinSdkUtils.dpToPx(this, isTablet ? 90 : 50);

                    adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

                    // Added to mainLayout as its last child, so the banner's position depends on
                    // that layout's own rules.
                    mainLayout.addView(adView);

                    // Load the ad
                    adView.loadAd();
                    break;
                case "STARTAPP":
                    // The SDK is initialised before the splash is disabled and before the banner
                    // view is created, so the view has a configured SDK.
                    StartAppSDK.init(this,Settings.STARAPPID, true);
                    StartAppAd.disableSplash();
                    // Records consent with the current time as its timestamp before the banner is
                    // created.
                    StartAppSDK.setUserConsent (this,
                            "pas",
                            System.currentTimeMillis(),
                            true);

                    Banner startAppBanner = new Banner(this);
                    RelativeLayout.LayoutParams bannerParameters =
                            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    // The banner is centred horizontally at its wrapped size within mainLayout.
                    mainLayout.addView(startAppBanner, bannerParameters);
                    break;
                case "MOPUB":

                    // Mediation settings for the Facebook banner adapter are passed as a string
                    // map inside the SDK configuration.
                    Map<String, String> facebookBanner = new HashMap<>();
                    facebookBanner.put("banner", "true");
                    SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(Settings.BANNER_MOPUB);
                    configBuilder.withMediatedNetworkConfiguration(FacebookBanner.class.getName(),facebookBanner );
                    SdkConfiguration sdkConfiguration = configBuilder.build();

                    // The banner is created and loaded straight after initialisation starts,
                    // without waiting for initSdkListener, which does nothing.
                    MoPub.initializeSdk(this, sdkConfiguration, initSdkListener());
                    MoPubView moPubView = new MoPubView(this);
                    moPubView.setAdUnitId(Settings.BANNER_MOPUB);
                    mainLayout.addView(moPubView);
                    moPubView.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);
                    break;
                case "FACEBOOK":
                    // The native banner is put into its own container once its load completes, not
                    // into mainLayout.
                    nativbanner();
                    break;
            }
        }


        txtjudul = findViewById(R.id.txtjudul);
        txtdes = findViewById(R.id.txtdes);

        // Favourites are read and written through this helper with this activity as the context.
        sharedPreference = new SharedPreference();
        cekfav = findViewById(R.id.cekfav);

        // Each branch reads the same list that is used for playback further down, so the icon
        // reflects the video being played, and a playklik outside 1 to 5 leaves the icon unset.
        if (MenuActivity.playklik == 1) {
            if (checkFavoriteItem(VideoAdapter.webLists.get(position))) {

                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                cekfav.setTag("red");
            } else {

                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                cekfav.setTag("gray");
            }

        } else if (MenuActivity.playklik == 2) {
            if (checkFavoriteItem(VideoCariAdapter.mFilteredList.get(position))) {

                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                cekfav.setTag("red");
            } else {

                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                cekfav.setTag("gray");
            }

        } else if (MenuActivity.playklik == 3) {
            if (checkFavoriteItem(VideoCategoryAdapter.webLists.get(position))) {

                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                cekfav.setTag("red");
            } else {

                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                cekfav.setTag("gray");
            }
        } else if (MenuActivity.playklik == 4) {
            if (checkFavoriteItem(FavoriteAdapter.webListsfav.get(position))) {

                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                cekfav.setTag("red");
            } else {

                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                cekfav.setTag("gray");
            }
        } else if (MenuActivity.playklik == 5) {
            if (checkFavoriteItem(RelatedAdapter.webLists.get(position))) {

                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                cekfav.setTag("red");
            } else {

                cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));
                cekfav.setTag("gray");
            }
        }

        // Each tap toggles the current video in the saved favourites and flips the tag and icon
        // together, so the next tap takes the opposite branch.
        cekfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any tag other than "gray" (ignoring case) is treated as saved, so that tap
                // removes the favourite.
                final String status = cekfav.getTag().toString();

                if (MenuActivity.playklik == 1) {

                    if (status.equalsIgnoreCase("gray")) {

                        sharedPreference.addFavorite(PlayerActivity.this, VideoAdapter.webLists.get(position));
                        cekfav.setTag("red");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else {
                        sharedPreference.removeFavorite(PlayerActivity.this, VideoAdapter.webLists.get(position));
                        cekfav.setTag("gray");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));

                    }


                } else if (MenuActivity.playklik == 2) {

                    if (status.equalsIgnoreCase("gray")) {

                        sharedPreference.addFavorite(PlayerActivity.this, VideoCariAdapter.mFilteredList.get(position));
                        cekfav.setTag("red");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else {
                        sharedPreference.removeFavorite(PlayerActivity.this, VideoCariAdapter.mFilteredList.get(position));
                        cekfav.setTag("gray");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));

                    }


                } else if (MenuActivity.playklik == 3) {


                    if (status.equalsIgnoreCase("gray")) {

                        sharedPreference.addFavorite(PlayerActivity.this, VideoCategoryAdapter.webLists.get(position));
                        cekfav.setTag("red");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else {
                        sharedPreference.removeFavorite(PlayerActivity.this, VideoCategoryAdapter.webLists.get(position));
                        cekfav.setTag("gray");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));

                    }

                } else if (MenuActivity.playklik == 4) {

                    if (status.equalsIgnoreCase("gray")) {

                        sharedPreference.addFavorite(PlayerActivity.this, FavoriteAdapter.webListsfav.get(position));
                        cekfav.setTag("red");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else {
                        sharedPreference.removeFavorite(PlayerActivity.this, FavoriteAdapter.webListsfav.get(position));
                        cekfav.setTag("gray");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));

                    }

                } else if (MenuActivity.playklik == 5) {
                    if (status.equalsIgnoreCase("gray")) {

                        sharedPreference.addFavorite(PlayerActivity.this, RelatedAdapter.webLists.get(position));
                        cekfav.setTag("red");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_black_24dp));
                    } else {
                        sharedPreference.removeFavorite(PlayerActivity.this, RelatedAdapter.webLists.get(position));
                        cekfav.setTag("gray");
                        cekfav.setBackground(getResources().getDrawable(R.drawable.ic_favorite_border_black_24dp));

                    }

                }


            }
        });


        /*
         *
         *
         *                            Video Lain
         *
         *
         */


        recycVid = findViewById(R.id.recrecent);
        // Tells the RecyclerView its size does not depend on the adapter contents, which skips
        // some layout passes when items change.
        recycVid.setHasFixedSize(true);
        recycVid.setLayoutManager(new LinearLayoutManager(this));

        videoLists = new ArrayList<>();

        // Favourites mode lists the favourite list itself; otherwise ON_OFF_DATA "1" fetches from
        // the network and any other value reads the bundled asset.
        if (MenuActivity.playklik == 4) {

            FavoriteAdapterDetail adapterFav = new FavoriteAdapterDetail(FavoriteAdapter.webListsfav, this);
            recycVid.setAdapter(adapterFav);

        } else if (Settings.ON_OFF_DATA.equals("1")) {
            loadUrlRecent();
        } else {
            loadUrlRecentoff();
        }

        // The player is looked up after the list loaders are started; the online loader only fills
        // the list later, in its callback.
        andExoPlayerView = findViewById(R.id.andExoPlayerView);
        // Lets the user replace the streamed source with a video from the device.
        findViewById(R.id.btnlocal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocaleVideo();
            }
        });

        // The same playklik-to-list mapping as the favourite code sets the source, description and
        // title from one entry.
        if (MenuActivity.playklik == 1) {
            andExoPlayerView.setSource(VideoAdapter.webLists.get(position).getVideo_url());
            txtdes.setText(VideoAdapter.webLists.get(position).getDes_vid());
            txtjudul.setText(VideoAdapter.webLists.get(position).getJudul_url());

        } else if (MenuActivity.playklik == 2) {
            andExoPlayerView.setSource(VideoCariAdapter.mFilteredList.get(position).getVideo_url());
            txtdes.setText(VideoCariAdapter.mFilteredList.get(position).getDes_vid());
            txtjudul.setText(VideoCariAdapter.mFilteredList.get(position).getJudul_url());

        } else if (MenuActivity.playklik == 3) {
            andExoPlayerView.setSource(VideoCategoryAdapter.webLists.get(position).getVideo_url());
            txtdes.setText(VideoCategoryAdapter.webLists.get(position).getDes_vid());
            txtjudul.setText(VideoCategoryAdapter.webLists.get(position).getJudul_url());
        } else if (MenuActivity.playklik == 4) {
            andExoPlayerView.setSource(FavoriteAdapter.webListsfav.get(position).getVideo_url());
            txtdes.setText(FavoriteAdapter.webListsfav.get(position).getDes_vid());
            txtjudul.setText(FavoriteAdapter.webListsfav.get(position).getJudul_url());

        } else if (MenuActivity.playklik == 5) {
            andExoPlayerView.setSource(RelatedAdapter.webLists.get(position).getVideo_url());
            txtdes.setText(RelatedAdapter.webLists.get(position).getDes_vid());
            txtjudul.setText(RelatedAdapter.webLists.get(position).getJudul_url());

        }
    }


    //VIDEO RELATED OFF//
//VIDEO MODE OFF//
    public String loadJSONFromAsset() {
        // Reads the whole asset into memory as UTF-8 text; the caller parses it.
        String json = null;

        try {
            InputStream is = getAssets().open("data_ads.json");

            // The buffer size comes from available(), and the single read below fills it.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Null signals a read failure to the caller instead of an exception.
            return null;
        }
        return json;

    }

    /**
     * The offline counterpart of loadUrlRecent: it builds the same rows from the bundled JSON
     * instead of a network response.
     */
    private void loadUrlRecentoff() {


        try {
            // A JSONException from parsing or from a missing key is caught at the end, and
            // videoLists keeps whatever was added before it.
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset());
            JSONArray jsonArray = jsonObject.getJSONArray("Video");
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jo = jsonArray.getJSONObject(i);


                Video video;


                // In category mode only entries whose "name_category" equals VideoAdapter.kodecat are
                // kept; in every other mode all entries are.
                if (MenuActivity.playklik == 3) {

                    if (jo.getString("name_category").equals(VideoAdapter.kodecat)) {

                        video = new Video(
                                jo.getInt("id"),
                                jo.getString("name_category"),
                                jo.getString("title"),
                                jo.getString("link_video"),
                                jo.getString("description"));

                        // Plain video rows get view type 0 when this ad network is selected, so
                        // the adapter can tell them from placeholder rows.
                        if (Settings.SELECT_ADS.equals("ADMOB")) {
                            video.setViewType(0);
                        }

                        videoLists.add(video);
                        // Shuffling after each add leaves the final order random, so the related
                        // list differs between visits.
                        Collections.shuffle(videoLists);

                    }


                } else {

                    video = new Video(
                            jo.getInt("id"),
                            jo.getString("name_category"),
                            jo.getString("title"),
                            jo.getString("link_video"),
                            jo.getString("description"));

                    // This branch tests the backup setting while the category branch tests
                    // SELECT_ADS, so the two modes can assign view types differently.
                    if (Settings.SELECT_BACKUP_ADS.equals("ADMOB")) {
                        video.setViewType(0);
                    }

                    videoLists.add(video);
                    Collections.shuffle(videoLists);


                }


            }

            // Adds one shared placeholder row of view type 1 at index 1, and then more at fixed
            // slots.
            if (Settings.SELECT_ADS.equals("ADMOB")) {
                final int interval = 5;
                final Video nativeModel = new Video();
                nativeModel.setViewType(1);

                try {
                    // On an empty list add(1, ...) throws IndexOutOfBoundsException; it is caught
                    // here, and the loop below then inserts nothing because size is 0.
                    videoLists.add(1, nativeModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The bound is evaluated again after each insert; with 12 videos the size becomes
                // 13, index 0 gives slot 1*6+3=9, which is inserted (size 14), index 1 gives slot
                // 15, which is not below 14, and 14/5=2 ends the loop, leaving placeholders at 1
                // and 9.
                for (int index = 0; index < (videoLists.size() / interval); index++) {
                    int slot = ((index + 1) * (interval + 1)) + 3;
                    if (slot < videoLists.size()) {
                        videoLists.add(slot, nativeModel);
                    }
                }

            }

            // A new adapter is set once the list is complete, so the RecyclerView shows the final
            // order including placeholders.
            adapter = new RelatedAdapter(videoLists, this);
            recycVid.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();

        }


    }

    /**
     * Opens the system chooser for any local video type; the result comes back in onActivityResult
     * under req_code.
     */
    private void selectLocaleVideo() {
        // Nothing happens here when the permission check returns false.
        if (PublicFunctions.checkAccessStoragePermission(this)) {
            Intent i = new Intent();
            i.setType("video/*");
            // Asks providers to return only content stored on the device.
            i.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            i.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(Intent.createChooser(i, "Select Video"), req_code);
        }
    }

    /**
     * Load locale mp4 video from path
     * @param path MP4 video path
     */
    private void loadMP4Locale(String path) {
        andExoPlayerView.setSource(path);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or another request code is ignored.
        if (requestCode == req_code && resultCode == RESULT_OK) {
            Uri finalVideoUri = data.getData();
            try {
                // PathUtil turns the content Uri into a file path that the player accepts as a
                // source.
                final String path = PathUtil.getPath(this, finalVideoUri);
                loadMP4Locale(path);
            } catch (URISyntaxException e) {
                e.printStackTrace();
                // A failed conversion is shown as a short toast and leaves the current video
                // playing.
                Toast.makeText(this, "Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }




    /**
     * Fetches the video catalogue from Settings.URL_DATA and builds the same rows as
     * loadUrlRecentoff, inside the Volley callback.
     */
    private void loadUrlRecent() {

        String url = Settings.URL_DATA;
        // Volley delivers the response on the main thread, so the RecyclerView can be updated
        // directly in onResponse.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("Video");
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jo = jsonArray.getJSONObject(i);


                        Video video;


                        // Applies the same category filter as the offline loader: only entries
                        // whose category equals VideoAdapter.kodecat are kept.
                        if (MenuActivity.playklik == 3) {

                            if (jo.getString("name_category").equals(VideoAdapter.kodecat)) {

                                video = new Video(
                                        jo.getInt("id"),
                                        jo.getString("name_category"),
                                        jo.getString("title"),
                                        jo.getString("link_video"),
                                        jo.getString("description"));

                                    if (Settings.SELECT_ADS.equals("ADMOB")) {
                                        video.setViewType(0);
                                    }

                                videoLists.add(video);
                                Collections.shuffle(videoLists);

                            }


                        } else {

                            video = new Video(
                                    jo.getInt("id"),
                                    jo.getString("name_category"),
                                    jo.getString("title"),
                                    jo.getString("link_video"),
                                    jo.getString("description"));

                          // Like the offline loader, the non-category branch checks
                          // SELECT_BACKUP_ADS, not SELECT_ADS.
                          if (Settings.SELECT_BACKUP_ADS.equals("ADMOB")) {
                                        video.setViewType(0);
                                    }

                            videoLists.add(video);
                            Collections.shuffle(videoLists);


                        }


                    }

                    // Inserts the same placeholders as loadUrlRecentoff; with 12 videos they land
                    // at indexes 1 and 9.
                    if (Settings.SELECT_ADS.equals("ADMOB")) {
                        final int interval = 5;
                        final Video nativeModel = new Video();
                        nativeModel.setViewType(1);

                        try {
                            videoLists.add(1, nativeModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        for (int index = 0; index < (videoLists.size() / interval); index++) {
                            int slot = ((index + 1) * (interval + 1)) + 3;
                            if (slot < videoLists.size()) {
                                videoLists.add(slot, nativeModel);
                            }
                        }

                    }
                    // The adapter is created only after a successful parse; on a JSONException the
                    // list area keeps no adapter.
                    adapter = new RelatedAdapter(videoLists, PlayerActivity.this);
                    recycVid.setAdapter(adapter);


                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure only shows a toast with the error text, and the list
                // stays empty.
                Toast.makeText(PlayerActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // The screen's request queue, stopped with its threads in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Scans the saved favourites and relies on Video.equals to match the given entry; a null list
     * from the preferences gives false.
     */
    public boolean checkFavoriteItem(Video checkProduct) {
        boolean check = false;
        List<Video> favorites = sharedPreference.getFavorites(this);
        if (favorites != null) {
            for (Video product : favorites) {
                if (product.equals(checkProduct)) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass already finishes the activity on back, and finish() is then called as
        // well.
        super.onBackPressed();
        finish();
    }


    /**
     * Inflates the ad layout without attaching it, binds the still-empty ad to it and starts the
     * load; the view joins the container only in onAdLoaded.
     */
    public void nativbanner() {

        LayoutInflater inflater = LayoutInflater.from(this);

        mNativeBannerAdContainer = findViewById(R.id.native_banner_ad_container);
        // attachToRoot is false so the container only supplies layout params, and the view is
        // added later under the isAdViewAdded guard.
        mAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, mNativeBannerAdContainer,
                false);

        // Add the ad options view
        mAdChoicesContainer = mAdView.findViewById(R.id.ad_choices_container);

        mNativeBannerAd = new NativeBannerAd(this, Settings.FAN_BANNER_NATIVE);
        // Binding runs here before any ad has loaded and runs again in onAdLoaded with the loaded
        // content.
        inflateAd(mNativeBannerAd, mAdView);

        // Initiate a request to load an ad.
        mNativeBannerAd.loadAd(
                mNativeBannerAd.buildLoadAdConfig()
                        .withAdListener(this)
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());
    }

    /**
     * Copies the ad's text into the views, shows the call-to-action only when the ad has one, and
     * registers the container, icon and button for clicks.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd, View adView) {

        // Set the Text.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());


        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button is listed as clickable, besides the icon passed on its
        // own.
        clickableViews.add(nativeAdCallToAction);

        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        ImageView nativeImageViewAdIconView = adView.findViewById(R.id.image_view_icon_view);

        // The MediaView shows the icon and the ImageView alternative is hidden, so registration
        // below uses the MediaView.
        nativeAdIconView.setVisibility(View.VISIBLE);
        nativeImageViewAdIconView.setVisibility(View.GONE);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                mNativeBannerAdContainer, nativeAdIconView, clickableViews);

        sponsoredLabel.setText(R.string.sponsored);

    }

    /**
     * Load failures are not handled, so the container never receives mAdView and stays empty.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any ad object other than the one this screen requested.
        if (mNativeBannerAd == null || mNativeBannerAd != ad) {
            return;
        }
        // The first successful load attaches the view; later loads only rebind its contents.
        if (!isAdViewAdded) {
            isAdViewAdded = true;


            mNativeBannerAdContainer.addView(mAdView);
        }
        // Drops the earlier registration so inflateAd can register the views again without
        // duplicate click tracking.
        mNativeBannerAd.unregisterView();
        // Check if NativeAd has loaded successfully
        if (mNativeBannerAd == null || !mNativeBannerAd.isAdLoaded() || mNativeBannerAd.isAdInvalidated()) {
            return;
        }

        // Inflate Native Banner Ad into Container
        AdOptionsView adOptionsView = new AdOptionsView(this, mNativeBannerAd, mNativeBannerAdContainer,
                AdOptionsView.Orientation.HORIZONTAL, 20);
        // Replaces any earlier options view, so repeated loads show exactly one.
        mAdChoicesContainer.removeAllViews();
        mAdChoicesContainer.addView(adOptionsView);

        // Rebinds the now loaded text and registers the views for clicks.
        inflateAd(mNativeBannerAd, mAdView);
    }

    /**
     * Clicks, impressions and media downloads need no handling on this screen.
     */
    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Returns a listener with an empty callback; onCreate loads the banner without waiting for it.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                /* MoPub SDK initialized. */
            }
        };
    }
}

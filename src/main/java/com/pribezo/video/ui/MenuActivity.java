/*
 * Builds the launcher screen: four vertical lists, interstitial loading for the selected network
 * (and the backup in backup mode), a search box that drives VideoCariAdapter's filter, and the
 * feed load. The feed comes from Volley, whose response arrives on the main thread, or
 * synchronously from the bundled asset. Both paths end in showFeed, which parses the Video and
 * Category arrays and installs the video, search and category adapters together. onResume rebuilds
 * the favorites list so changes made on other screens show on return. playklik and the static ad
 * objects are shared with the adapters and the player.
 */
package com.pribezo.video.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mopub.mobileads.MoPubInterstitial;
import com.pribezo.video.R;
import com.pribezo.video.adapter.CategoriAdapter;
import com.pribezo.video.adapter.FavoriteAdapter;
import com.pribezo.video.adapter.VideoAdapter;
import com.pribezo.video.adapter.VideoCariAdapter;
import com.pribezo.video.config.Settings;
import com.pribezo.video.config.SharedPreference;
import com.pribezo.video.model.Categori;
import com.pribezo.video.model.Video;
import com.startapp.sdk.adsbase.StartAppSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The launcher: the feed's videos, a search over them, the categories and the favorites.
 */
public class MenuActivity extends AppCompatActivity {
    /**
     * The list PlayerActivity plays from: 1 videos, 2 search, 3 category, 4 favorites, 5 related.
     */
    public static int playklik;
    /**
     * Null until an AdMob load succeeds, and set back to null when a load fails, so a missing
     * AdMob ad shows up as null.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Each loadInterstitial call for a network replaces that network's object, so the newest
     * request wins.
     */
    public static com.facebook.ads.InterstitialAd interstitialAdfb;
    public static MaxInterstitialAd interstitialAd;
    public static MoPubInterstitial mInterstitial;

    private RecyclerView recvideo;
    private RecyclerView reccari;
    private RecyclerView reccat;
    private RecyclerView recfav;
    /**
     * Kept so the search watcher can reach it. It stays null until showFeed runs, so text typed
     * before the feed arrives filters nothing.
     */
    private VideoCariAdapter cariAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        recvideo = list(R.id.recvideo);
        reccari = list(R.id.reccari);
        reccat = list(R.id.reccat);
        recfav = list(R.id.recfav);

        loadInterstitial(Settings.SELECT_ADS);
        // If SELECT_BACKUP_ADS names the same network as SELECT_ADS, that network is loaded twice
        // and the second object replaces the first.
        if (Settings.BACKUP_MODE.equals("1")) {
            loadInterstitial(Settings.SELECT_BACKUP_ADS);
        }

        ((EditText) findViewById(R.id.txtcari)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (cariAdapter != null) {
                    // Filter runs the matching asynchronously, so the search list changes after
                    // this call returns.
                    cariAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (Settings.ON_OFF_DATA.equals("1")) {
            StringRequest stringRequest = new StringRequest(Settings.URL_DATA, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    showFeed(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error does not fall back to the asset, so the lists stay without
                    // adapters.
                    Toast.makeText(MenuActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
                }
            });
            Volley.newRequestQueue(this).add(stringRequest);
        } else {
            // The asset path parses inside onCreate, so the adapters are in place before onCreate
            // returns.
            showFeed(loadJSONFromAsset());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter on every resume. getFavorites returns null when nothing was ever saved,
        // and FavoriteAdapter receives that null unchanged.
        recfav.setAdapter(new FavoriteAdapter(new SharedPreference().getFavorites(this), this));
    }

    private RecyclerView list(int id) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        return recyclerView;
    }

    private String loadJSONFromAsset() {
        try (Scanner scanner = new Scanner(getAssets().open("data_ads.json"), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            e.printStackTrace();
            // "{}" parses but has no Video array, so showFeed's getJSONArray throws and the lists
            // stay empty.
            return "{}";
        }
    }

    private void showFeed(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Every get call throws JSONException on a missing key or wrong type, so one bad entry
            // abandons the whole feed, categories included.
            JSONArray jsonVideos = jsonObject.getJSONArray("Video");
            ArrayList<Video> videos = new ArrayList<>();
            for (int i = 0; i < jsonVideos.length(); i++) {
                JSONObject jo = jsonVideos.getJSONObject(i);
                videos.add(new Video(
                        jo.getInt("id"),
                        jo.getString("name_category"),
                        jo.getString("title"),
                        jo.getString("link_video"),
                        jo.getString("description")));
            }
            JSONArray jsonCategories = jsonObject.getJSONArray("Category");
            ArrayList<Categori> categories = new ArrayList<>();
            for (int i = 0; i < jsonCategories.length(); i++) {
                JSONObject jo = jsonCategories.getJSONObject(i);
                categories.add(new Categori(jo.getString("name_category"), jo.getString("image_category")));
            }
            // The VideoAdapter constructor also publishes this list in VideoAdapter.webLists for
            // the player and the category screen. The home and search adapters receive the same
            // list instance.
            recvideo.setAdapter(new VideoAdapter(videos, this));
            cariAdapter = new VideoCariAdapter(videos, this);
            reccari.setAdapter(cariAdapter);
            reccat.setAdapter(new CategoriAdapter(categories, this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and loads the interstitial of one network; the list adapters show it.
     */
    private void loadInterstitial(String network) {
        // A name that matches no case loads nothing. A null name makes the String switch throw
        // NullPointerException.
        switch (network) {
            case "ADMOB":
                InterstitialAd.load(this, Settings.ADMOB_INTER, new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                mInterstitialAd = ad;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                mInterstitialAd = null;
                            }
                        });
                break;
            case "FACEBOOK":
                interstitialAdfb = new com.facebook.ads.InterstitialAd(this, Settings.FAN_INTER);
                interstitialAdfb.loadAd();
                break;
            case "APPLOVIN":
                interstitialAd = new MaxInterstitialAd(Settings.APPLOVIN_INTER, this);
                interstitialAd.loadAd();
                break;
            case "MOPUB":
                mInterstitial = new MoPubInterstitial(this, Settings.MOPUB_INTER);
                mInterstitial.load();
                break;
            case "STARTAPP":
                // StartApp is only initialized here; no ad object is stored for it.
                StartAppSDK.init(this, Settings.STARAPPID, true);
                break;
        }
    }
}

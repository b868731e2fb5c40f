/*
 * Binds a list of Video items to RecyclerView rows with a title, a description and a Glide-loaded
 * image. Tapping the image or the surrounding card sets MenuActivity.playklik to 4 and opens
 * PlayerActivity with the row's position. Each tap then runs the shared interstitial pacing:
 * Settings.counter grows per tap, and once it passes Settings.INTERVAL an ad from the network
 * named by Settings.SELECT_ADS is shown or loaded and the counter returns to 0. The list is kept
 * in a static field, so the newest adapter's list is the one every reader sees.
 */
package com.pribezo.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pribezo.video.R;
import com.pribezo.video.config.Settings;
import com.pribezo.video.config.SharedPreference;
import com.pribezo.video.model.Video;
import com.pribezo.video.ui.MenuActivity;
import com.pribezo.video.ui.PlayerActivity;
import com.bumptech.glide.Glide;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;

/**
 * Uses the raw adapter type, so onBindViewHolder receives a base holder and must test and cast it
 * before touching the views.
 */
public class FavoriteAdapter extends RecyclerView.Adapter {
    /**
     * Because this field is static, every FavoriteAdapter shares one list reference, and a new
     * adapter replaces it for all of them.
     */
    public static List<Video> webListsfav;
    public Context context;
    SharedPreference sharedPreference;

    /**
     * Keeps the caller's list reference as is. A null list is accepted here because getItemCount
     * treats it as empty.
     */
    public FavoriteAdapter(List<Video> webLists, Context context) {
        webListsfav = webLists;
        this.context = context;
        this.sharedPreference = new SharedPreference();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the videodetailist row with attachToRoot false, since RecyclerView adds the
        // returned view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.videodetailist, parent, false);
        return new ViewHolder(v);
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are skipped and keep their old contents.
        if (holder instanceof ViewHolder) {
            final Video webList = webListsfav.get(position);
            ((ViewHolder) holder).judul_vid.setText(webList.getJudul_url());
            ((ViewHolder) holder).deskrispi.setText(webList.getDes_vid());
            // Glide fetches whatever getVideo_url returns, center-crops it and places it in the
            // row's image view using the adapter's context.
            Glide.with(this.context).load(webList.getVideo_url()).centerCrop().into(((ViewHolder) holder).avatar_url);
            ((ViewHolder) holder).avatar_url.setOnClickListener(new View.OnClickListener() {

                // Image tap handler. The card handler below runs the same launch and pacing steps
                // and differs only in how the ad key is mapped.
                public void onClick(View v) {
                    // Set before startActivity, so the value is already in place when the Intent
                    // is dispatched.
                    MenuActivity.playklik = 4;
                    Intent intent = new Intent(context, PlayerActivity.class);
                    // This is the position captured when the row was bound, not one looked up
                    // again at click time.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    // Worked example: with INTERVAL at 3 and the counter at 0, four taps bring it
                    // to 4 with no ad, and the fifth shows or loads one and resets it to 0.
                    if (Settings.counter > Settings.INTERVAL) {
                        int i = -1;
                        // This mapping has no "MOPUB" key, so that setting leaves i at -1 here and
                        // shows nothing while still resetting the counter. The card handler maps
                        // it to 4.
                        switch (Settings.SELECT_ADS) {
                            case "STARTAPP":
                                i = 3;
                                break;
                            case "FACEBOOK":
                                i = 2;
                                break;
                            case "ADMOB":
                                i = 0;
                                break;
                            case "APPLOVIN":
                                i = 1;
                                break;
                        }
                        // Code 0 is handled by the else branches at the bottom. Inside, codes 1, 2
                        // and 3 are taken in turn, and -1 fails every test.
                        if (i != 0) {
                            if (i != 1) {
                                if (i != 2) {
                                    if (i == 3) {
                                        StartAppAd.showAd(context);
                                    }
                                } else if (MenuActivity.interstitialAdfb == null || !MenuActivity.interstitialAdfb.isAdLoaded()) {
                                    if (MenuActivity.interstitialAdfb == null) {
                                        throw new AssertionError();
                                    }
                                    MenuActivity.interstitialAdfb.loadAd();
                                } else {
                                    MenuActivity.interstitialAdfb.show();
                                }
                            } else if (MenuActivity.interstitialAd.isReady()) {
                                MenuActivity.interstitialAd.showAd();
                            } else {
                                MenuActivity.interstitialAd.loadAd();
                            }
                        } else if (MenuActivity.mInterstitialAd != null) {
                            MenuActivity.mInterstitialAd.show((Activity) context);
                        } else if (Settings.BACKUP_MODE.equals("1")) {
                            if (Settings.SELECT_BACKUP_ADS.equals("FACEBOOK")) {
                                if (MenuActivity.interstitialAdfb == null || !MenuActivity.interstitialAdfb.isAdLoaded()) {
                                    if (MenuActivity.interstitialAdfb == null) {
                                        throw new AssertionError();
                                    }
                                    MenuActivity.interstitialAdfb.loadAd();
                                } else {
                                    MenuActivity.interstitialAdfb.show();
                                }
                            } else if (Settings.SELECT_BACKUP_ADS.equals("STARTAPP")) {
                                StartAppAd.showAd(context);
                            } else if (Settings.SELECT_BACKUP_ADS.equals("APPLOVIN")) {
                                if (MenuActivity.interstitialAd.isReady()) {
                                    MenuActivity.interstitialAd.showAd();
                                } else {
                                    MenuActivity.interstitialAd.loadAd();
                                }
                            }
                        }
                        // The reset runs after any branch: an ad shown, a load started, or nothing
                        // matched.
                        Settings.counter = 0;
                        return;
                    }
                    // Taps at or below the interval only count up and skip the ad logic.
                    Settings.counter++;
                }
            });
            ((ViewHolder) holder).klikdetail.setOnClickListener(new View.OnClickListener() {

                // Card tap handler: the same launch as the image tap, followed by a five-way
                // mapping that includes case 4.
                public void onClick(View v) {
                    MenuActivity.playklik = 4;
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    if (Settings.counter > Settings.INTERVAL) {
                        int i = -1;
                        switch (Settings.SELECT_ADS) {
                            case "APPLOVIN":
                                i = 1;
                                break;
                            case "MOPUB":
                                i = 4;
                                break;
                            case "ADMOB":
                                i = 0;
                                break;
                            case "FACEBOOK":
                                i = 2;
                                break;
                            case "STARTAPP":
                                i = 3;
                                break;
                        }
                        // Here each break leaves this switch, so every matched path goes straight
                        // to the counter reset below.
                        switch (i) {
                            case 0:
                                if (MenuActivity.mInterstitialAd != null) {
                                    MenuActivity.mInterstitialAd.show((Activity) context);
                                    break;
                                } else {
                                    if (Settings.BACKUP_MODE.equals("1")) {
                                        if (Settings.SELECT_BACKUP_ADS.equals("FACEBOOK")) {
                                            if (MenuActivity.interstitialAdfb == null || !MenuActivity.interstitialAdfb.isAdLoaded()) {
                                                if (MenuActivity.interstitialAdfb == null) {
                                                    throw new AssertionError();
                                                }
                                                MenuActivity.interstitialAdfb.loadAd();
                                                break;
                                            } else {
                                                MenuActivity.interstitialAdfb.show();
                                                break;
                                            }
                                        } else if (Settings.SELECT_BACKUP_ADS.equals("STARTAPP")) {
                                            StartAppAd.showAd(context);
                                            break;
                                        } else if (Settings.SELECT_BACKUP_ADS.equals("APPLOVIN")) {
                                            if (MenuActivity.interstitialAd.isReady()) {
                                                MenuActivity.interstitialAd.showAd();
                                                break;
                                            } else {
                                                MenuActivity.interstitialAd.loadAd();
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Reached when code 0 has no primary ad and backup is off or names
                                // no known key.
                                break;
                            case 1:
                                if (MenuActivity.interstitialAd.isReady()) {
                                    MenuActivity.interstitialAd.showAd();
                                    break;
                                } else {
                                    MenuActivity.interstitialAd.loadAd();
                                    break;
                                }
                            case 2:
                                if (MenuActivity.interstitialAdfb == null || !MenuActivity.interstitialAdfb.isAdLoaded()) {
                                    if (MenuActivity.interstitialAdfb == null) {
                                        throw new AssertionError();
                                    }
                                    MenuActivity.interstitialAdfb.loadAd();
                                    break;
                                } else {
                                    MenuActivity.interstitialAdfb.show();
                                    break;
                                }
                            case 3:
                                StartAppAd.showAd(context);
                                break;
                            // Code 4 requests a fresh load right after showing, so one is pending
                            // for the next qualifying tap. When the ad is not ready, it only
                            // loads.
                            case 4:
                                if (MenuActivity.mInterstitial.isReady()) {
                                    MenuActivity.mInterstitial.show();
                                    MenuActivity.mInterstitial.load();
                                    break;
                                } else {
                                    MenuActivity.mInterstitial.load();
                                    break;
                                }
                        }
                        Settings.counter = 0;
                        return;
                    }
                    Settings.counter++;
                }
            });
        }
    }

    /**
     * A null list counts as zero rows, so RecyclerView never asks to bind any.
     */
    public int getItemCount() {
        return webListsfav == null ? 0 : webListsfav.size();
    }

    /**
     * Holds the four views of a videodetailist row, looked up once per holder and reused on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar_url;
        public TextView deskrispi;
        public TextView judul_vid;
        /**
         * The card wrapping the row. Tapping it opens the player just as the image tap does.
         */
        public CardView klikdetail;

        public ViewHolder(View itemView) {
            super(itemView);
            this.judul_vid = itemView.findViewById(R.id.txtJudul);
            this.deskrispi = itemView.findViewById(R.id.txtDes);
            this.avatar_url = itemView.findViewById(R.id.gbrvideo);
            this.klikdetail = itemView.findViewById(R.id.detailklik);
        }
    }
}

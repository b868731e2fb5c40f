/*
 * Shows the favorite videos as rows with a title, a description and a Glide-loaded image, and
 * turns a tap on a row's image or card into playback in PlayerActivity. The list sits in a static
 * field that getItemCount and onBindViewHolder both read by index. Each tap sets
 * MenuActivity.playklik to 4, finishes the running player, and starts a new PlayerActivity with
 * the row's position. It then uses Settings.counter, which VideoCariAdapter also updates, to
 * decide whether to show an interstitial from the provider named in Settings.SELECT_ADS.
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
 * Extends the raw RecyclerView.Adapter, so binding has to check the holder type before casting to
 * the inner ViewHolder.
 */
public class FavoriteAdapterDetail extends RecyclerView.Adapter
{
    SharedPreference sharedPreference;
    /**
     * Static, so each new adapter replaces this list for every reader of
     * FavoriteAdapterDetail.webListsfav, not just for this instance.
     */
    public static List<Video> webListsfav;
    /**
     * Used for Glide, for starting PlayerActivity, and cast to Activity on the AdMob path, so it
     * must be an Activity whenever that path can run.
     */
    public Context context;

    public FavoriteAdapterDetail(List<Video> webLists, Context context)
    {
        // Writes the static list through the instance, so the last adapter built decides what
        // every bound row shows.
        this.webListsfav = webLists;
        this.context = context;
        sharedPreference = new SharedPreference();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        // Inflates the same videodetailist row that VideoCariAdapter uses; passing false leaves
        // attaching the view to RecyclerView.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videodetailist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {

        // Guards the casts below; a holder of any other type is left unbound.
        if (holder instanceof ViewHolder) {
            // Final, so both click listeners see this row's video and position.
            final Video webList = webListsfav.get(position);
            ((ViewHolder) holder).judul_vid.setText(webList.getJudul_url());
            ((ViewHolder) holder).deskrispi.setText(webList.getDes_vid());

            // Loads the video URL as the row image and center-crops it to fill the ImageView.
            Glide.with(context)
                    .load(webList.getVideo_url())
                    .centerCrop()
                    .into(((ViewHolder) holder).avatar_url);
            ((ViewHolder) holder).avatar_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets the shared MenuActivity.playklik to 4 before the player starts; the
                    // search adapter sets 2 on the same field.
                    MenuActivity.playklik = 4;
                    // Finishes the player held in the static PlayerActivity.current before opening
                    // a new one, so current must be non-null whenever a favorite is tapped.
                    PlayerActivity.current.finish();
                    Intent intent = new Intent(context, PlayerActivity.class);
                    // Sends the position captured when the row was bound, which is the index in
                    // webListsfav.
                    intent.putExtra("position", position);
                    context.startActivity(intent);

                    // The counter rises by one on each tap until it exceeds INTERVAL. With
                    // INTERVAL 3 and the counter at 0, the taps at 0, 1, 2 and 3 only increment
                    // it, and the fifth tap sees 4 > 3 and reaches the ad switch.
                    if (Settings.counter > Settings.INTERVAL) {

                        switch (Settings.SELECT_ADS) {
                            case "ADMOB":
                                // AdMob is used whenever its interstitial object exists; the
                                // backup provider is tried only when it is null.
                                if (MenuActivity.mInterstitialAd != null) {
                                    MenuActivity.mInterstitialAd.show((Activity) context);
                                } else {
                                    // The backup chain runs only when BACKUP_MODE is exactly "1";
                                    // any other value shows no ad on this tap.
                                    if (Settings.BACKUP_MODE.equals("1")) {
                                        if (Settings.SELECT_BACKUP_ADS.equals("FACEBOOK")) {
                                            if (MenuActivity.interstitialAdfb != null && MenuActivity.interstitialAdfb.isAdLoaded()) {
                                                MenuActivity.interstitialAdfb.show();
                                            } else if (MenuActivity.interstitialAdfb != null) {
                                                MenuActivity.interstitialAdfb.loadAd();
                                            } else {
                                                // With no Facebook interstitial object at all, the
                                                // tap ends in an AssertionError after the player has
                                                // already been started.
                                                throw new AssertionError();
                                            }
                                        } else if (Settings.SELECT_BACKUP_ADS.equals("STARTAPP")) {
                                            StartAppAd.showAd(context);
                                        } else if (Settings.SELECT_BACKUP_ADS.equals("APPLOVIN")) {
                                            // If the AppLovin ad is not ready, it only starts
                                            // loading, so no ad appears on this tap.
                                            if (MenuActivity.interstitialAd.isReady()) {
                                                MenuActivity.interstitialAd.showAd();
                                            } else {
                                                MenuActivity.interstitialAd.loadAd();
                                            }
                                        }
                                    }
                                }
                                break;
                            case "FACEBOOK":
                                if (MenuActivity.interstitialAdfb != null && MenuActivity.interstitialAdfb.isAdLoaded()) {
                                    MenuActivity.interstitialAdfb.show();
                                } else if (MenuActivity.interstitialAdfb != null) {
                                    MenuActivity.interstitialAdfb.loadAd();
                                } else {
                                    throw new AssertionError();
                                }
                                break;
                            case "STARTAPP":
                                StartAppAd.showAd(context);
                                break;
                            case "APPLOVIN":
                                if (MenuActivity.interstitialAd.isReady()) {
                                    MenuActivity.interstitialAd.showAd();
                                } else {
                                    MenuActivity.interstitialAd.loadAd();
                                }
                                break;
                            // Any unrecognized SELECT_ADS value shows nothing, but the counter is
                            // still reset below.
                            default:
                                break;
                        }
                        // Resets even when a branch only started a load, so the next ad attempt
                        // waits another full interval.
                        Settings.counter = 0;
                    } else {
                        Settings.counter++;
                    }


                }
            });
            ((ViewHolder) holder).klikdetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MenuActivity.playklik = 4;
                    PlayerActivity.current.finish();
                    Intent intent = new Intent(context, PlayerActivity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    if (Settings.counter > Settings.INTERVAL) {

                        switch (Settings.SELECT_ADS) {
                            case "ADMOB":
                                if (MenuActivity.mInterstitialAd != null) {
                                    MenuActivity.mInterstitialAd.show((Activity) context);
                                } else {
                                    if (Settings.BACKUP_MODE.equals("1")) {
                                        if (Settings.SELECT_BACKUP_ADS.equals("FACEBOOK")) {
                                            if (MenuActivity.interstitialAdfb != null && MenuActivity.interstitialAdfb.isAdLoaded()) {
                                                MenuActivity.interstitialAdfb.show();
                                            } else if (MenuActivity.interstitialAdfb != null) {
                                                MenuActivity.interstitialAdfb.loadAd();
                                            } else {
                                                throw new AssertionError();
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
                                }
                                break;
                            case "FACEBOOK":
                                if (MenuActivity.interstitialAdfb != null && MenuActivity.interstitialAdfb.isAdLoaded()) {
                                    MenuActivity.interstitialAdfb.show();
                                } else if (MenuActivity.interstitialAdfb != null) {
                                    MenuActivity.interstitialAdfb.loadAd();
                                } else {
                                    throw new AssertionError();
                                }
                                break;
                            case "STARTAPP":
                                StartAppAd.showAd(context);
                                break;
                            case "APPLOVIN":
                                if (MenuActivity.interstitialAd.isReady()) {

                                    MenuActivity.interstitialAd.showAd();
                                } else {

                                    MenuActivity.interstitialAd.loadAd();
                                }
                                break;
                            case "MOPUB":
                                // Shows the MoPub ad and immediately starts loading the next one;
                                // if it is not ready, it only loads.
                                if (MenuActivity.mInterstitial.isReady()) {
                                    MenuActivity.mInterstitial.show();
                                    MenuActivity.mInterstitial.load();

                                } else {
                                    MenuActivity.mInterstitial.load();
                                }

                                break;
                        }
                        Settings.counter = 0;
                    } else {
                        Settings.counter++;
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount()
    {
        // Returns 0 when no list was given, so the view shows no rows instead of failing.
        return (null != webListsfav ? webListsfav.size() : 0);
    }

    /**
     * Holds the four views of one row, looked up once so binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView judul_vid;
        public TextView deskrispi;
        public ImageView avatar_url;
        public CardView klikdetail;
        public ViewHolder(View itemView)
        {
            super(itemView);
            judul_vid = itemView.findViewById(R.id.txtJudul);
            deskrispi = itemView.findViewById(R.id.txtDes);
            avatar_url = itemView.findViewById(R.id.gbrvideo);
            klikdetail = itemView.findViewById(R.id.detailklik);
        }
    }
}

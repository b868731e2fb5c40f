/*
 * Binds a list of Categori items to RecyclerView rows that show a name and a Glide-loaded image,
 * and turns a tap on the image into a launch of DetailCategoriAcitvity. The list and the tapped
 * item's name and image are kept in static fields, so every instance shares the latest values, and
 * constructing a new adapter replaces the list for all of them. Each tap also advances the shared
 * Settings.counter. Once the counter passes Settings.INTERVAL, the tap shows or loads an
 * interstitial from the network chosen by Settings.SELECT_ADS, using static ad objects on
 * MenuActivity, and then sets the counter back to 0.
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

import androidx.recyclerview.widget.RecyclerView;

import com.pribezo.video.R;
import com.pribezo.video.config.Settings;
import com.pribezo.video.model.Categori;
import com.pribezo.video.ui.DetailCategoriAcitvity;
import com.pribezo.video.ui.MenuActivity;
import com.bumptech.glide.Glide;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

/**
 * Extends the raw adapter type, so holders arrive as RecyclerView.ViewHolder and must be tested
 * and cast before their views are used.
 */
public class CategoriAdapter extends RecyclerView.Adapter {
    /**
     * Both static lists point to the one list object given to the constructor, and binding, clicks
     * and counting all read mFilteredList.
     */
    public static ArrayList<Categori> catLists;
    /**
     * Name of the last tapped category, written just before the detail activity is started.
     */
    public static String codecat;
    public static String gbrcat;
    public static ArrayList<Categori> mFilteredList;
    public Context context;

    /**
     * Only the reference is stored, so later changes the caller makes to the list are visible
     * through both static fields.
     */
    public CategoriAdapter(ArrayList<Categori> catList, Context context) {
        catLists = catList;
        mFilteredList = catList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot as false because RecyclerView adds the returned row to the parent
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_category, parent, false);
        return new ViewHolder(v);
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are skipped and keep whatever they showed before.
        if (holder instanceof ViewHolder) {
            final Categori webList = mFilteredList.get(position);
            ((ViewHolder) holder).nama_cat.setText(webList.getNama_cat());
            // Glide fetches the category image URL, center-crops it and places it in the row's
            // image view, tied to the adapter's context.
            Glide.with(this.context).load(webList.getGambar_cat()).centerCrop().into(((ViewHolder) holder).gambar_cat);
            ((ViewHolder) holder).gambar_cat.setOnClickListener(new View.OnClickListener() {

                // Reads the static list again at click time, using the position captured when the
                // row was bound, so a list swapped in by a newer adapter is the one this tap sees.
                public void onClick(View v) {
                    codecat = mFilteredList.get(position).getNama_cat();
                    gbrcat = mFilteredList.get(position).getGambar_cat();
                    Intent intent = new Intent(context, DetailCategoriAcitvity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    // Worked example: with INTERVAL at 2 and the counter at 0, taps one to three
                    // raise it to 3 with no ad, and the fourth tap sees 3 > 2, runs the ad logic
                    // and resets it, giving one ad every INTERVAL + 2 taps.
                    if (Settings.counter > Settings.INTERVAL) {
                        int i = -1;
                        // Maps the SELECT_ADS key to a case number. An unlisted key leaves i at
                        // -1, which matches no case, so no ad is shown but the counter is still
                        // reset. A null key makes the string switch throw NullPointerException.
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
                        switch (i) {
                            case 0:
                                // For code 0 the primary ad object is used only when non-null.
                                // Showing it casts the context to Activity, so the adapter needs
                                // an Activity context.
                                if (MenuActivity.mInterstitialAd != null) {
                                    MenuActivity.mInterstitialAd.show((Activity) context);
                                    // Each break here leaves the switch on i and goes straight to
                                    // the counter reset.
                                    break;
                                } else {
                                    // Backup runs only when BACKUP_MODE is exactly "1", and
                                    // SELECT_BACKUP_ADS then picks one of three networks with the
                                    // same show-or-load rules as their primary cases.
                                    if (Settings.BACKUP_MODE.equals("1")) {
                                        if (Settings.SELECT_BACKUP_ADS.equals("FACEBOOK")) {
                                            // A missing backup object throws AssertionError before
                                            // it can be dereferenced. One that exists but is not
                                            // loaded only starts a load, so nothing shows on this
                                            // tap.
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
                                // Reached when backup mode is off or the backup key names none of
                                // the three networks, so this tap shows no ad.
                                break;
                            case 1:
                                // When the ad is not ready, this tap only starts a load, and the
                                // ad can appear on a later qualifying tap.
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
                            case 4:
                                // A ready ad is shown and a new load is requested at once, so the
                                // next qualifying tap may have one ready. Otherwise only a load is
                                // requested.
                                if (MenuActivity.mInterstitial.isReady()) {
                                    MenuActivity.mInterstitial.show();
                                    MenuActivity.mInterstitial.load();
                                    break;
                                } else {
                                    MenuActivity.mInterstitial.load();
                                    break;
                                }
                        }
                        // The reset runs after every branch: an ad shown, a load started, or no
                        // case matched.
                        Settings.counter = 0;
                        return;
                    }
                    Settings.counter++;
                }
            });
        }
    }

    /**
     * Requires the constructor to have received a non-null list, because size is called on it
     * directly.
     */
    public int getItemCount() {
        return mFilteredList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView gambar_cat;
        public TextView nama_cat;

        public ViewHolder(View itemView) {
            super(itemView);
            // These IDs must exist in list_category. A missing one leaves its field null, and
            // binding then throws.
            this.nama_cat = itemView.findViewById(R.id.username);
            this.gambar_cat = itemView.findViewById(R.id.gbrvideo);
        }
    }
}

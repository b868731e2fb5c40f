/*
 * Lists videos as rows with a title, a description and a Glide image, and lets the user narrow the
 * list by a text query through getFilter. Two static lists are kept: webLists is the full set and
 * mFilteredList is what is shown, so binding, counting and clicks all index mFilteredList. The
 * filter always rebuilds from webLists and swaps mFilteredList in publishResults before notifying.
 * A tap stores the video's category in the static kodecat, sets MenuActivity.playklik to 2, and
 * starts PlayerActivity with the position in the filtered list. It then applies the same
 * Settings.counter interstitial rotation as FavoriteAdapterDetail.
 */
package com.pribezo.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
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

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so binding checks the holder type before casting.
 */
public class VideoCariAdapter extends RecyclerView.Adapter {
    SharedPreference sharedPreference;
    /**
     * Full unfiltered list; static, so each new adapter replaces it for all readers and every
     * search starts from it.
     */
    public static ArrayList<Video> webLists;
    /**
     * The list currently shown; it points either at webLists itself or at a new list built by the
     * filter.
     */
    public static ArrayList<Video> mFilteredList;
    public Context context;

    /**
     * Set to the tapped video's category on every tap, for other code to read after PlayerActivity
     * starts.
     */
    public static String kodecat;

    public VideoCariAdapter(ArrayList<Video> webLists, Context context) {
        this.webLists = webLists;
        this.context = context;
        // Starts unfiltered: both fields refer to the same list object, so the item count equals
        // the full size until a filter publishes.
        this.mFilteredList=webLists;
        sharedPreference = new SharedPreference();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videodetailist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Indexes the filtered list, so row 0 is the first match, not the first video overall.
            Video webList = mFilteredList.get(position);
            ((ViewHolder) holder).judul_vid.setText(webList.getJudul_url());
            ((ViewHolder) holder).deskrispi.setText(webList.getDes_vid());

            Glide.with(context)
                    .load(webList.getVideo_url())
                    .centerCrop()
                    .into(((ViewHolder) holder).avatar_url);

            ((ViewHolder) holder).avatar_url.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads mFilteredList as it is at tap time, at the position captured when the
                    // row was bound.
                    kodecat = mFilteredList.get(position).getNama_cat();
                    // Uses 2 where the favorites adapter uses 4 for the same shared field.
                    MenuActivity.playklik =2;
                    Intent intent = new Intent(context, PlayerActivity.class);
                    // Sends the index in mFilteredList: after a search leaves 3 of 10 videos,
                    // tapping the second row sends 1.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    // Example with INTERVAL 2: the counter goes 0, 1, 2, 3 on four taps, and the
                    // fifth tap sees 3 > 2, runs the switch and resets the counter to 0.
                    if (Settings.counter > Settings.INTERVAL) {

                        switch (Settings.SELECT_ADS) {
                            case "ADMOB":
                                // Requires context to be an Activity; the backup provider is tried
                                // only when the AdMob object is null.
                                if (MenuActivity.mInterstitialAd != null) {
                                    MenuActivity.mInterstitialAd.show((Activity) context);
                                } else {
                                    // The backup provider is used only when BACKUP_MODE is exactly
                                    // "1".
                                    if (Settings.BACKUP_MODE.equals("1")) {
                                        if (Settings.SELECT_BACKUP_ADS.equals("FACEBOOK")) {
                                            if (MenuActivity.interstitialAdfb != null && MenuActivity.interstitialAdfb.isAdLoaded()) {
                                                MenuActivity.interstitialAdfb.show();
                                            } else if (MenuActivity.interstitialAdfb != null) {
                                                MenuActivity.interstitialAdfb.loadAd();
                                            } else {
                                                // A missing Facebook interstitial ends the tap in an
                                                // AssertionError after the player was already
                                                // started.
                                                throw new AssertionError();
                                            }
                                        } else if (Settings.SELECT_BACKUP_ADS.equals("STARTAPP")) {
                                            StartAppAd.showAd(context);
                                        } else if (Settings.SELECT_BACKUP_ADS.equals("APPLOVIN")) {
                                            // Shows the AppLovin ad only if it is ready; otherwise
                                            // it starts a load and nothing appears on this tap.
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
                            // Unknown providers show nothing, but the counter still resets.
                            default:
                                break;
                        }
                        // Resets whether an ad was shown or only loading began.
                        Settings.counter = 0;
                    } else {
                        Settings.counter++;
                    }


                }
            });

            ((ViewHolder) holder).klikdetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    kodecat = mFilteredList.get(position).getNama_cat();
                    MenuActivity.playklik =2;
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
                                // Shows the MoPub ad and then loads the next one at once; if it is
                                // not ready, it only loads.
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
    public int getItemCount() {
        // No null check here, so the constructor must receive a non-null list.
        return mFilteredList.size();
    }

    /**
     * Builds a new Filter on each call; the caller runs it with filter(query), and the work
     * happens in performFiltering.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                // Built here and handed to publishResults, so mFilteredList changes only on the
                // main thread together with the notify.
                ArrayList<Video> results;

                // An empty query restores the full list.
                if (charString.isEmpty()) {

                    // Points the result back at the original list object, so no copy is made.
                    results = webLists;
                } else {

                    // Lowercasing both sides makes the match case-insensitive: the query "Cat"
                    // becomes "cat".
                    String query = charString.toLowerCase();
                    ArrayList<Video> filteredList = new ArrayList<>();

                    // Always filter from the full list so shortening the query widens the results again
                    for (Video video : webLists) {

                        // A video matches on its title or its description: "cat" matches the title
                        // "My CAT clip", and it also matches a description containing "catch".
                        if (video.getJudul_url().toLowerCase().contains(query) || video.getDes_vid().toLowerCase().contains(query)) {

                            filteredList.add(video);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // The chosen list travels in values and is cast back to ArrayList<Video> in
                // publishResults.
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, so swapping the list and notifying together keeps the
                // count and binding consistent.
                mFilteredList = (ArrayList<Video>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * Caches the four row views from videodetailist, the same ids that FavoriteAdapterDetail looks
     * up.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView judul_vid;
        public TextView deskrispi;
        public ImageView avatar_url;
        public CardView klikdetail;
        public ViewHolder(View itemView) {
            super(itemView);
            judul_vid = itemView.findViewById(R.id.txtJudul);
            deskrispi = itemView.findViewById(R.id.txtDes);
            avatar_url = itemView.findViewById(R.id.gbrvideo);
            klikdetail = itemView.findViewById(R.id.detailklik);
        }
    }
}

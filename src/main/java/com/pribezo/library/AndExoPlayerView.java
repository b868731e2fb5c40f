/*
 * Wraps one ExoPlayer per view. The constructor builds the player, connects its error listener to
 * the optional callback and shows it in a full-size PlayerView child. setSource builds a MediaItem
 * and the matching media source, then prepares the player and starts it at once. It can be called
 * again to replace what is playing. The player lives until the view leaves the window, where it is
 * released, so a setSource call after detaching acts on a released player.
 */
package com.pribezo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.pribezo.library.globalInterfaces.ExoPlayerCallBack;
import com.pribezo.library.utils.PublicValues;

/**
 * A player view for layouts: an ExoPlayer shown in the ExoPlayer UI's PlayerView. setSource plays
 * an HLS (.m3u8) address as HLS and anything else (mp4, mp3, a local path) as a progressive file.
 */
public class AndExoPlayerView extends FrameLayout {
    /**
     * Created once in the constructor and shared by setSource, the error listener and
     * onDetachedFromWindow.
     */
    private final SimpleExoPlayer player;
    /**
     * Read when an error occurs, not when the listener is added, so a callback set later still
     * receives errors. While it is null, errors are dropped.
     */
    private ExoPlayerCallBack exoPlayerCallBack;

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (exoPlayerCallBack != null) {
                    exoPlayerCallBack.onError();
                }
            }
        });
        PlayerView playerView = new PlayerView(context);
        playerView.setPlayer(player);
        // The PlayerView is the only child, at index 0, which is where the tests reach the player
        // through getChildAt(0).
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setExoPlayerCallBack(ExoPlayerCallBack exoPlayerCallBack) {
        this.exoPlayerCallBack = exoPlayerCallBack;
    }

    public void setSource(String source) {
        // A plain substring test on the whole string, so whatever PublicValues.KEY_HLS holds
        // selects HLS wherever it appears, query part included.
        boolean hls = source.contains(PublicValues.KEY_HLS);
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(source)
                .setMimeType(hls ? MimeTypes.APPLICATION_M3U8 : null)
                .build();
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), PublicValues.KEY_USER_AGENT);
        MediaSource mediaSource = hls
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        player.setMediaSource(mediaSource);
        // prepare must follow setMediaSource. With playWhenReady set, playback starts once enough
        // is buffered, and a load failure arrives later through onPlayerError, not from this
        // method.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player field is final and only the constructor creates it, so reattaching the same
        // view does not bring playback back.
        player.release();
    }
}

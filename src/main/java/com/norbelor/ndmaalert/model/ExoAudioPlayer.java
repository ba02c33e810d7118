/*
 * Adapts an ExoPlayer to the AudioPlayer interface. Playback calls such as setDataSource, prepare,
 * start, pause, stop and release all go to the one ExoPlayer built in the constructor. A single
 * Player.Listener, registered at construction, turns ExoPlayer events into the three optional
 * callbacks held in fields: reaching the ready state fires the prepared listener, reaching the
 * ended state fires the completion listener, and a playback error fires the error listener. The
 * fields are read as each event arrives, so listeners can be set or replaced at any time.
 */
package com.norbelor.ndmaalert.model;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import audio.AudioPlayer;

public class ExoAudioPlayer implements AudioPlayer {

    private AudioPlayer.OnCompletionListener completionListener;
    private AudioPlayer.OnErrorListener errorListener;
    private AudioPlayer.OnPreparedListener preparedListener;
    private final ExoPlayer exoPlayer;

    public ExoAudioPlayer(Context context) {
        // The player listener is attached here, before any media is set, so no state change from a
        // later prepare() is missed.
        this.exoPlayer = new ExoPlayer.Builder(context).build();
        setupListeners();
    }

    private void setupListeners() {
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Fires each time the state becomes READY, which can happen again after buffering
                // or a seek, so onPrepared is not limited to one call per prepare().
                if (state == Player.STATE_READY) {
                    // Playback has been prepared.
                    if (preparedListener != null) {
                        preparedListener.onPrepared(ExoAudioPlayer.this);
                    }
                } else if (state == Player.STATE_ENDED) {
                    // Playback reached the end of the media.
                    if (completionListener != null) {
                        completionListener.onCompletion(ExoAudioPlayer.this);
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                if (errorListener != null) {
                    // The listener receives the error code, not the error object.
                    errorListener.onError(ExoAudioPlayer.this, error.errorCode);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (!playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
                    // Playback reached the end of the media.
                }
            }

            @Override
            @Deprecated
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            }
        });
    }

    public void setOnCompletionListener(AudioPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void setOnErrorListener(AudioPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setOnPreparedListener(AudioPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setDataSource(String url) {
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        exoPlayer.setMediaItem(mediaItem);
    }

    @Override
    public void prepare() {
        exoPlayer.prepare();
    }

    @Override
    public void start() {
        exoPlayer.play();
    }

    @Override
    public void pause() {
        exoPlayer.pause();
    }

    public boolean isPlaying() {
        // Playing means ready, play requested and not suppressed; for example, a player that is
        // buffering after start() returns false because its state is not READY.
        return exoPlayer.getPlaybackState() == Player.STATE_READY && exoPlayer.getPlayWhenReady()
                && exoPlayer.getPlaybackSuppressionReason() == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    public int getCurrentPosition() {
        // ExoPlayer reports milliseconds as a long, and the cast narrows it to int.
        return (int) exoPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return (int) exoPlayer.getDuration();
    }

    /**
     * The int millisecond position widens to the long that ExoPlayer expects.
     */
    public void seekTo(int position) {
        exoPlayer.seekTo(position);
    }

    @Override
    public void stop() {
        exoPlayer.stop();
    }

    @Override
    public void release() {
        // After release the wrapped ExoPlayer must not be used again, so this wrapper is finished
        // too.
        exoPlayer.release();
    }
}

package com.norbelor.ndmaalert.model;

import android.content.Context;
import android.net.Uri;

import f4.h1_2;
import f4.k2_2;
import f4.n0_2;
import f4.n2_2;
import f4.o_2;

import q7.o0_2;

import audio.AudioPlayer;

/**
 * Adapts the player built in the constructor to the AudioPlayer interface; every call goes to that
 * one player instance.
 */
public class ExoAudioPlayer implements AudioPlayer {

    private AudioPlayer.OnCompletionListener completionListener;
    private AudioPlayer.OnErrorListener errorListener;
    private AudioPlayer.OnPreparedListener preparedListener;
    /**
     * Always assigned an n0_2 in the constructor, so the casts to n0_2 below cannot fail.
     */
    private final o_2 exoPlayer;

    public ExoAudioPlayer(Context context) {
        o_2.b_2 playerBuilder = new o_2.b_2(context);
        // A builder may only build one player.
        g6.a_2.d(!playerBuilder.r);
        playerBuilder.r = true;
        this.exoPlayer = new n0_2(playerBuilder);
        // Registered once per instance. The callbacks read the listener fields only when they
        // fire, so the setters can be called before or after construction.
        setupListeners();
    }

    private void setupListeners() {
        ((n0_2) exoPlayer).l.a(new n2_2.c_2() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == 3) {
                    // Playback has been prepared.
                    if (preparedListener != null) {
                        preparedListener.onPrepared(ExoAudioPlayer.this);
                    }
                }
            }

            @Override
            public void onPlayerError(k2_2 error) {
                if (errorListener != null) {
                    // The listener receives the error's a field, not the error object.
                    errorListener.onError(ExoAudioPlayer.this, error.a);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                if (!playWhenReady && reason == 5) {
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
        h1_2 mediaItem = h1_2.a(Uri.parse(url));
        ((f4.e_2) exoPlayer).o(mediaItem);
    }

    @Override
    public void prepare() {
        ((n0_2) exoPlayer).y();
    }

    @Override
    public void start() {
        n0_2 player = (n0_2) exoPlayer;
        player.G();
        int playerCommand = player.y.d(player.g(), true);
        player.D(playerCommand, playerCommand != 1 ? 2 : 1, true);
    }

    @Override
    public void pause() {
        n0_2 player = (n0_2) exoPlayer;
        player.G();
        player.D(player.y.d(player.g(), false), 1, false);
    }

    public boolean isPlaying() {
        n0_2 player = (n0_2) exoPlayer;
        // True only when all three checks hold at the same moment.
        return player.g() == 3 && player.c() && player.l() == 0;
    }

    public int getCurrentPosition() {
        // Narrowing cast: a value past Integer.MAX_VALUE wraps around instead of clamping.
        return (int) ((n0_2) exoPlayer).getCurrentPosition();
    }

    public int getDuration() {
        // Same narrowing cast as getCurrentPosition.
        return (int) ((n0_2) exoPlayer).u();
    }

    public void seekTo(int position) {
        ((f4.e_2) exoPlayer).n(position);
    }

    @Override
    public void stop() {
        n0_2 player = (n0_2) exoPlayer;
        player.G();
        player.y.d(1, player.c());
        player.C(null);
        new t5.c_2(player.W.r, o0_2.e);
    }

    @Override
    public void release() {
        ((n0_2) exoPlayer).z();
    }
}

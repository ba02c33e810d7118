/*
 * Shows a compact audio player that streams one URL through its own ExoPlayer. Player callbacks
 * drive the UI: buffering shows a spinner, ready hides it and sets the seek bar's range, and
 * changes in play state swap the play and pause icons. The same changes start or stop a 100 ms
 * polling loop that moves the seek bar and the time text. setAudioSource loads a track, and a
 * finished track is stopped and rewound. Detaching the view releases the player for good, after
 * which loading and playback calls do nothing.
 */
package com.norbelor.ndmaalert.model;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.norbelor.ndmaalert.R;

public class AudioPlayerView extends LinearLayout {


    // UI components
    private ImageView imgPlay, imgPause;
    private ProgressBar pbPlay;
    private ProgressBar progressBar;
    private SeekBar seekBar;
    private TextView txtTime;

    // ExoPlayer instance
    private ExoPlayer exoPlayer;

    // Player state
    private boolean isPlaying = false;
    /**
     * One shared Runnable, so removeCallbacks can cancel whatever update is already queued.
     */
    private Runnable progressUpdater;


    public AudioPlayerView(Context context) {
        super(context);
        init(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The views must be looked up before initializePlayer runs, since it attaches a listener to
     * seekBar.
     */
    private void init(Context context) {
        // Inflate the layout
        View view = inflate(context, R.layout.audio_fileitem, this);

        // Initialize UI components
        imgPlay = view.findViewById(R.id.imgPlay);
        imgPause = view.findViewById(R.id.imgPause);
        pbPlay = view.findViewById(R.id.pb_play);
        progressBar = view.findViewById(R.id.progressBar);
        seekBar = view.findViewById(R.id.seekBar);
        txtTime = view.findViewById(R.id.txtTime);

        // Initialize ExoPlayer
        initializePlayer();

        // Setup click listeners
        setupClickListeners();

        // Create progress updater
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                updateProgress();
            }
        };
    }

    private void initializePlayer() {
        exoPlayer = new ExoPlayer.Builder(getContext()).build();

        Player.Listener eventListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        showLoading();
                        break;
                    case Player.STATE_READY:
                        hideLoading();
                        updateUIForReadyState();
                        // ExoPlayer reports a negative duration while the length is unknown, and
                        // in that case the check leaves the seek bar's range as it was. The cast
                        // to int holds durations up to about 24 days in milliseconds.
                        if (exoPlayer.getDuration() > 0) {
                            seekBar.setMax((int) exoPlayer.getDuration());
                        }
                        break;
                    case Player.STATE_ENDED:
                        resetPlayer();
                        break;
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Keeps the view's own flag in step with the player, because the button icons and
                // isPlaying() read this field rather than the player.
                AudioPlayerView.this.isPlaying = isPlaying;
                updatePlayPauseButtons();

                if (isPlaying) {
                    startProgressUpdates();
                } else {
                    stopProgressUpdates();
                }
            }
        };

        exoPlayer.addListener(eventListener);

        // Setup SeekBar listener
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Whether playback was running when the drag began, so it can resume when the drag
            // ends.
            private boolean wasPlaying = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user update the time text here; the polling loop's own
                // setProgress calls pass fromUser as false.
                if (fromUser && exoPlayer != null) {
                    long duration = exoPlayer.getDuration();
                    String timeText = formatTime(progress) + " / " + formatTime(duration);
                    txtTime.setText(timeText);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing and stopping the loop during a drag keeps updateProgress from moving the
                // thumb while the user holds it.
                wasPlaying = isPlaying();
                if (wasPlaying) {
                    pauseAudio();
                }
                stopProgressUpdates();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (exoPlayer != null) {
                    exoPlayer.seekTo(seekBar.getProgress());
                }
                if (wasPlaying) {
                    playAudio();
                }
                // The loop restarts even if playback stays paused. updateProgress then runs once
                // after 100 ms, shows the new position, and reposts itself only if the player is
                // playing or buffering.
                startProgressUpdates();
            }
        });
    }

    private void setupClickListeners() {
        imgPlay.setOnClickListener(v -> playAudio());
        imgPause.setOnClickListener(v -> pauseAudio());
    }

    private void showLoading() {
        pbPlay.setVisibility(VISIBLE);
        imgPlay.setVisibility(GONE);
        imgPause.setVisibility(GONE);
    }

    private void hideLoading() {
        pbPlay.setVisibility(GONE);
        updatePlayPauseButtons();
    }

    private void updatePlayPauseButtons() {
        if (isPlaying) {
            imgPlay.setVisibility(GONE);
            imgPause.setVisibility(VISIBLE);
        } else {
            imgPlay.setVisibility(VISIBLE);
            imgPause.setVisibility(GONE);
        }
    }

    private void startProgressUpdates() {
        // Removing first means repeated starts, such as a drag ending while onIsPlayingChanged
        // fires, keep a single chain of updates.
        removeCallbacks(progressUpdater);
        postDelayed(progressUpdater, 100);
    }

    private void stopProgressUpdates() {
        removeCallbacks(progressUpdater);
    }

    private void updateProgress() {
        if (exoPlayer != null) {
            long currentPosition = exoPlayer.getCurrentPosition();
            long duration = exoPlayer.getDuration();

            String timeText = formatTime(currentPosition) + " / " + formatTime(duration);
            txtTime.setText(timeText);

            // Leaves the thumb alone while it is pressed, so it does not jump under the user's
            // finger.
            if (!seekBar.isPressed()) {
                seekBar.setProgress((int) currentPosition);
            }

            // Reposts itself every 100 ms while playing or buffering; otherwise the chain ends
            // until startProgressUpdates runs again.
            if (exoPlayer.isPlaying() || exoPlayer.getPlaybackState() == Player.STATE_BUFFERING) {
                postDelayed(progressUpdater, 100);
            }
        }
    }

    private void updateUIForReadyState() {
        updateProgress();
    }

    /**
     * Returns the UI to zero. After stop() the player is idle until prepare() runs again, as
     * setAudioSource and playAudio do.
     */
    private void resetPlayer() {
        stopProgressUpdates();
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.seekTo(0);
            isPlaying = false;
            updatePlayPauseButtons();
            seekBar.setProgress(0);
            txtTime.setText("00:00 / 00:00");
        }
    }

    public void setAudioSource(String audioUrl) {
        if (exoPlayer != null) {
            // Resetting first stops the previous track and clears the UI; the spinner then shows
            // until the player reaches STATE_READY.
            resetPlayer();
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(audioUrl));
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
            showLoading();
        }
    }

    private void playAudio() {
        if (exoPlayer != null) {
            // After a track ends the player is stopped and idle, so it is prepared again first.
            if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                exoPlayer.prepare();
            }
            exoPlayer.play();
        }
    }

    public void pauseAudio() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    private void shareAudio() {
    }

    /**
     * Under an hour the result is mm:ss, otherwise hh:mm:ss. For example, 65,000 ms is 65 s and
     * gives "01:05", and 3,725,000 ms is 1 h 2 min 5 s and gives "01:02:05". A negative value, as
     * for an unknown duration, gives "00:00:00".
     */
    private String formatTime(long milliseconds) {
        if (milliseconds < 0) return "00:00:00";

        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    // Getter methods
    public ExoPlayer getExoPlayer() {
        // Returns null once releasePlayer has run.
        return exoPlayer;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    // Lifecycle methods
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releasePlayer();
    }

    /**
     * Cancels any queued update before releasing; a second call finds exoPlayer null and only
     * cancels callbacks.
     */
    public void releasePlayer() {
        stopProgressUpdates();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }
}

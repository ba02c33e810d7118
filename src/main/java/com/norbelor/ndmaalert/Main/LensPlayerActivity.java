/*
 * Sets up an edge-to-edge screen with a title and a back button. It then attaches a
 * MediaController to the VideoView, sets the URI from the intent and starts playback.
 */
package com.norbelor.ndmaalert.Main;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.norbelor.ndmaalert.R;

import app.maps.SystemBarsInsetsListener;
import app.maps.LensPlayerBackClickListener;

/**
 * Plays one disaster lens video, the one at the "video_url" extra that VideoClickListener puts.
 */
public class LensPlayerActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_lens_player);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootlensplayer), new SystemBarsInsetsListener());

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.lens_title);
        findViewById(R.id.back).setOnClickListener(new LensPlayerBackClickListener(this));

        videoView = findViewById(R.id.videoView);
        MediaController controller = new MediaController(this);
        // The controller's playback bar is positioned relative to the video view.
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // The "video_url" extra must be present; the string is parsed as given, with no check.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        // VideoView starts playing once the source is prepared, so start can be called right after
        // the URI is set.
        videoView.start();
    }
}

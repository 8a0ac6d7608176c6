/*
 * Plays one channel: it takes the channel's name and stream URL from static fields, titles the
 * screen with the name, and starts the video only once the player reports it prepared, hiding the
 * progress bar at that moment.
 */
package com.teldalio.ustvnow360;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class StreamingActivity extends AppCompatActivity {

    // set by Adapter before it starts this activity
    static String channelNameMain, channelUrlMain;

    VideoView videoView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streaming);
        setTitle(channelNameMain);

        videoView = findViewById(R.id.player_view);
        progressBar = findViewById(R.id.progressBar);

        // Gives the user play, pause and seek controls over the video.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(channelUrlMain));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The progress bar covers the wait for the stream to be prepared and is hidden
                // only here.
                progressBar.setVisibility(View.GONE);
                videoView.start();
            }
        });
    }
}

/*
 * Plays videoAdURL full screen in a VideoView. Once the player is prepared, the video starts and
 * the shown ad is reported. An error asks the callback for the fallback and closes the screen. The
 * end of playback closes it too. Both statics are read only in onCreate and these listeners, so
 * they must be set before the activity starts.
 */
package de.dordalix.videoads.videoplayerapp;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import de.dordalix.videoads.AdvertisementCallback;

/**
 * Plays videoAdURL full screen and closes when it ends. Set both statics before starting it.
 */
public class MyActivity extends Activity {

    public static String videoAdURL;
    public static AdvertisementCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        setContentView(video);
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                video.start();
                callback.trackAdEvent();
            }
        });
        video.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                callback.callFallback();
                finish();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not go on to call the completion listener.
                return true;
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        video.setVideoURI(Uri.parse(videoAdURL));
    }
}

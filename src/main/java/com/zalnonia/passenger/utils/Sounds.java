package com.zalnonia.passenger.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.util.SparseIntArray;

import com.solrazo.passenger.utils.BuildCheckUtils;
import com.solrazo.passenger.utils.Logger;

@SuppressWarnings("deprecation")
public final class Sounds {

    private static final String tag = Sounds.class.getSimpleName();

    private static SoundPool sharedPool;
    private static final SparseIntArray loadedSamples = new SparseIntArray();

    private Sounds() {
    }

    /**
     * Falls back from notification to alarm to ringtone default; returns null if none is set or
     * the lookup throws, with the exception logged.
     */
    public static Uri getDefaultSoundUri() {
        Uri uri = null;
        try {
            uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (uri == null) {
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                if (uri == null) {
                    uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                }
            }
        }
        catch (RuntimeException e) {
            Logger.logException(e);
        }
        return uri;
    }

    public static void playDefaultSound(Context context) {
        try {
            RingtoneManager.getRingtone(context, getDefaultSoundUri()).play();
        }
        catch (Exception e) {
            // playback failures are ignored
        }
    }

    public static synchronized void playSound(Context context, int rawSoundResource) {

        int loadedSample = loadedSamples.get(rawSoundResource);
        if (sharedPool != null && loadedSample != 0) {
            sharedPool.play(loadedSample, 0.99f, 0.99f, 1, 0, 0.99f);
            return;
        }

        final SoundPool loadPool;

        // Lollipop and later use media audio attributes; older versions use the constructor with
        // up to 10 streams on the music stream, quality 0.
        if (sharedPool != null) {
            loadPool = sharedPool;
        }
        else if (BuildCheckUtils.isLollipopOrAbove()) {
            AudioAttributes audioAttributes = new AudioAttributes
                    .Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            loadPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        }
        else {
            loadPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
        sharedPool = loadPool;

        // play the sample once it has finished loading
        loadPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Near-full volume on both channels, priority 1, no loop, rate 0.99, about 1%
                // slower than normal.
                loadPool.play(
                        sampleId,
                        0.99f,
                        0.99f,
                        1,
                        0,
                        0.99f);
            }
        });
        // Loading is asynchronous; playback starts only from the listener set above.
        loadedSamples.put(rawSoundResource, loadPool.load(context, rawSoundResource, 1));
    }
}

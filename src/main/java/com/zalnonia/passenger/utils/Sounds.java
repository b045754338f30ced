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

        // One pool is made on the first call and kept. Lollipop and later use media audio
        // attributes; older versions use the constructor with up to 10 streams on the music
        // stream, quality 0.
        if (sharedPool == null) {
            if (BuildCheckUtils.isLollipopOrAbove()) {
                AudioAttributes audioAttributes = new AudioAttributes
                        .Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build();
                sharedPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
            }
            else {
                sharedPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            }

            // play the sample once it has finished loading
            sharedPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Near-full volume on both channels, priority 1, no loop, rate 0.99, about 1%
                    // slower than normal.
                    soundPool.play(
                            sampleId,
                            0.99f,
                            0.99f,
                            1,
                            0,
                            0.99f);
                }
            });
        }

        int loadedSample = loadedSamples.get(rawSoundResource);
        if (loadedSample != 0) {
            sharedPool.play(loadedSample, 0.99f, 0.99f, 1, 0, 0.99f);
            return;
        }

        // Each sound is loaded once. Loading is asynchronous; its first playback starts only from
        // the listener set above.
        loadedSamples.put(rawSoundResource, sharedPool.load(context, rawSoundResource, 1));
    }
}

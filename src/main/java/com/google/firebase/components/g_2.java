/*
 * Implements three unrelated library callbacks in one stateless class, so each method can be
 * called alone and in any order. c joins two ints into a string with a prefix and a separator.
 * getScore ranks a media codec by its name and the SDK level. fromBundle rebuilds a
 * Timeline.Window from its bundled fields. processRegistrar hands back a registrar's component
 * list unchanged.
 */
package com.google.firebase.components;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

public final class g_2 implements ComponentRegistrarProcessor, Bundleable.Creator, MediaCodecUtil.ScoreProvider {

    /**
     * Returns prefix, then first, then separator, then second, all concatenated; for example c(3,
     * 7, "v", ".") returns "v3.7".
     */
    public static String c(int first, int second, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        return sb.toString();
    }

    @Override
    public int getScore(Object obj) {
        // The cast throws ClassCastException for anything that is not a MediaCodecInfo.
        String name = ((MediaCodecInfo) obj).name;
        // Names starting with OMX.google or c2.android score 1. On SDK below 26, the exact name
        // OMX.MTK.AUDIO.DECODER.RAW scores -1. Every other codec scores 0, and from SDK 26 on the
        // MTK decoder also scores 0.
        return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : (Util.SDK_INT >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        MediaItem mediaItem;
        MediaItem.LiveConfiguration liveConfiguration;
        // A missing media item bundle yields MediaItem.EMPTY rather than null, so the window
        // always has a media item.
        Bundle mediaItemBundle = bundle.getBundle(Timeline.Window.FIELD_MEDIA_ITEM);
        if (mediaItemBundle == null) {
            mediaItem = MediaItem.EMPTY;
        } else {
            mediaItem = (MediaItem) MediaItem.CREATOR.fromBundle(mediaItemBundle);
        }
        // C.TIME_UNSET marks an unset time
        long presentationStartTimeMs = bundle.getLong(Timeline.Window.FIELD_PRESENTATION_START_TIME_MS, C.TIME_UNSET);
        long windowStartTimeMs = bundle.getLong(Timeline.Window.FIELD_WINDOW_START_TIME_MS, C.TIME_UNSET);
        long elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.FIELD_ELAPSED_REALTIME_EPOCH_OFFSET_MS, C.TIME_UNSET);
        boolean isSeekable = bundle.getBoolean(Timeline.Window.FIELD_IS_SEEKABLE, false);
        boolean isDynamic = bundle.getBoolean(Timeline.Window.FIELD_IS_DYNAMIC, false);
        // A missing live configuration bundle leaves the configuration null.
        Bundle liveConfigurationBundle = bundle.getBundle(Timeline.Window.FIELD_LIVE_CONFIGURATION);
        if (liveConfigurationBundle == null) {
            liveConfiguration = null;
        } else {
            liveConfiguration = (MediaItem.LiveConfiguration) MediaItem.LiveConfiguration.CREATOR.fromBundle(liveConfigurationBundle);
        }
        boolean isPlaceholder = bundle.getBoolean(Timeline.Window.FIELD_IS_PLACEHOLDER, false);
        // Missing keys fall back to defaults: positions and period indices default to 0, and times
        // and duration default to C.TIME_UNSET.
        long defaultPositionUs = bundle.getLong(Timeline.Window.FIELD_DEFAULT_POSITION_US, 0L);
        long durationUs = bundle.getLong(Timeline.Window.FIELD_DURATION_US, C.TIME_UNSET);
        int firstPeriodIndex = bundle.getInt(Timeline.Window.FIELD_FIRST_PERIOD_INDEX, 0);
        int lastPeriodIndex = bundle.getInt(Timeline.Window.FIELD_LAST_PERIOD_INDEX, 0);
        long positionInFirstPeriodUs = bundle.getLong(Timeline.Window.FIELD_POSITION_IN_FIRST_PERIOD_US, 0L);
        Timeline.Window window = new Timeline.Window();
        // The window gets the fixed SINGLE_WINDOW_UID and a null manifest, whatever the bundle
        // held.
        window.set(Timeline.Window.SINGLE_WINDOW_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
        // set takes no placeholder argument, so the flag is assigned only after set has run.
        window.isPlaceholder = isPlaceholder;
        return window;
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}

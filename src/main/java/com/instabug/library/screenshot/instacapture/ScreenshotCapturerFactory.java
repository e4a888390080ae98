/*
 * Builds a MaskedScreenshotCapture for CaptureParams by wiring its listener, a holder for its
 * activity, a capture strategy and a ViewRectCollector. The collector's filter accepts a node when
 * VisibilityNodeFilter or any of DefaultNodeFilters.filters does. The strategy depends on the
 * media projection setting and params.type.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.instacapture.WeakActivityHolder;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.settings.SettingsManager;

import java.util.LinkedHashSet;

import kotlin.collections.SetsKt;

public interface ScreenshotCapturerFactory {
    public static final Instance INSTANCE = Instance.INSTANCE;

    static MaskedScreenshotCapture create(CaptureParams params) {
        ScreenshotCapturerFactory.INSTANCE.getClass();
        CaptureDefaults.Instance defaults = CaptureDefaults.INSTANCE;
        CoreServiceLocator locator = CoreServiceLocator.INSTANCE;
        LinkedHashSet filters = SetsKt.d(new NodeFilter[]{VisibilityNodeFilter.INSTANCE});
        DefaultNodeFilters.Companion.getClass();
        // The default filters are added after the set holding VisibilityNodeFilter, and an entry
        // equal to one already present is not added twice.
        filters.addAll(DefaultNodeFilters.filters);
        CompositeNodeFilter compositeFilter = new CompositeNodeFilter(filters);
        androidx.media3.exoplayer.analytics.l rectMapper = new androidx.media3.exoplayer.analytics.l(24);
        defaults.getClass();
        ViewRectCollector rectCollector = new ViewRectCollector(compositeFilter, rectMapper);
        WeakActivityHolder activityHolder = new WeakActivityHolder(params.activity);
        ScreenshotCapturer.INSTANCE.getClass();
        BaseCapture.Companion companion = BaseCapture.COMPANION;
        companion.getClass();
        SettingsManager.getInstance().getClass();
        boolean useMediaProjection = SettingsManager.isMediaProjectionCaptureEnabled();
        // COMPANION is never null, so the check below reduces to useMediaProjection alone.
        ScreenshotCapturer mediaProjectionCapturer = null;
        // Capture type 0 asks for the permission first, 1 captures right away
        if ((!useMediaProjection ? null : companion) != null) {
            int captureType = params.type;
            if (captureType != 0) {
                if (captureType == 1) {
                    mediaProjectionCapturer = LegacyCapture.INSTANCE;
                }
            } else {
                mediaProjectionCapturer = PermissionCapture.INSTANCE;
            }
        }
        // A null strategy falls back to RxScreenCapture, covering the setting being off or a type
        // other than 0 or 1; e.g. media projection enabled with type 2 gives RxScreenCapture.
        ScreenshotCapturer capturer = mediaProjectionCapturer == null ? RxScreenCapture.INSTANCE : mediaProjectionCapturer;
        return new MaskedScreenshotCapture(params.listener, activityHolder, capturer, rectCollector);
    }

    public static final class Instance {
        public static final Instance INSTANCE = new Instance();

        private Instance() {
        }
    }

}

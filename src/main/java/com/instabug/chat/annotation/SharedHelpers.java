package com.instabug.chat.annotation;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.room.util.StringUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.veltaren.android.dynamic.experiments.Experiments;

/**
 * Small helpers shared by the app's generated and hand-written code (hash codes of the list models,
 * Room's IN (...) queries, Rx function adapters, Apollo input-only adapters and binding inflation).
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Folds the hash as ((((a * b + c) * d + e) * f + g) * h + i) * j. */
    public static int foldHash(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j) {
        return ((((a * b + c) * d + e) * f + g) * h + i) * j;
    }

    /** Checks both names, then applies the function to the value. */
    public static Object applyChecked(Function1 function, String functionName, Object value, String valueName, Object value2) {
        Intrinsics.checkNotNullParameter(function, functionName);
        Intrinsics.checkNotNullParameter(value, valueName);
        return function.invoke(value2);
    }

    /** Appends size placeholders and the closing text, and returns the whole query. */
    public static String finishInQuery(StringBuilder builder, int size, String suffix) {
        StringUtil.appendPlaceholders(builder, size);
        builder.append(suffix);
        return builder.toString();
    }

    /** Checks both names and returns the error to throw. */
    public static IllegalStateException inputOnlyError(Object reader, String readerName, Object adapters, String adaptersName, String message) {
        Intrinsics.checkNotNullParameter(reader, readerName);
        Intrinsics.checkNotNullParameter(adapters, adaptersName);
        return new IllegalStateException(message);
    }

    /** Checks the inflater, inflates the layout's binding and checks the result. */
    public static ViewDataBinding inflateBinding(LayoutInflater inflater, String inflaterName, LayoutInflater inflater2, int layoutId,
                                    ViewGroup parent, boolean attachToParent, Object component, String resultName) {
        Intrinsics.checkNotNullParameter(inflater, inflaterName);
        // The app has no binding component of its own, so callers pass null and the default is used.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater2, layoutId, parent, attachToParent);
        Intrinsics.checkNotNullExpressionValue(binding, resultName);
        return binding;
    }

    /** Whether the refactored video player is assigned; the experiment handle passed in only names the caller's use. */
    public static boolean usesExperimentalVideoPlayer(Object experiment) {
        return Experiments.Companion.currentAndroidSet().getUseExperimentalVideoPlayer();
    }
}

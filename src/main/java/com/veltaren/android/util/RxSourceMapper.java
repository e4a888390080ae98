/*
 * Wraps a Kotlin one-argument function so it can be passed where RxJava expects a Function, and
 * fixes the return type by the chosen kind. Each apply call hands the item to
 * SharedHelpers.applyChecked together with the function, then casts the result to the kind's
 * source type.
 */
package com.veltaren.android.util;

import com.instabug.chat.annotation.SharedHelpers;

import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import org.reactivestreams.Publisher;

/**
 * Applies the wrapped function and casts its result to the Rx source type selected by {@code kind}.
 */
public final class RxSourceMapper implements Function {
    /**
     * Selects the cast: 0 gives ObservableSource, 1 gives Publisher, 2 gives SingleSource, 3 gives
     * MaybeSource, and any other value, negative ones included, gives CompletableSource.
     */
    public final int kind;
    public final Function1 function;

    public RxSourceMapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object item) {
        // A non-null result of the wrong type fails its cast with ClassCastException.
        switch (kind) {
            case 0: {
                return (ObservableSource) SharedHelpers.applyChecked(function, "$tmp0", item, "p0", item);
            }
            case 1: {
                return (Publisher) SharedHelpers.applyChecked(function, "$tmp0", item, "p0", item);
            }
            case 2: {
                return (SingleSource) SharedHelpers.applyChecked(function, "$tmp0", item, "p0", item);
            }
            case 3: {
                return (MaybeSource) SharedHelpers.applyChecked(function, "$tmp0", item, "p0", item);
            }
            default: {
                return (CompletableSource) SharedHelpers.applyChecked(function, "$tmp0", item, "p0", item);
            }
        }
    }
}

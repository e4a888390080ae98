/*
 * Wraps a Kotlin one-argument function as an RxJava Function so it can be passed to Rx operators.
 * apply hands the wrapped function and its argument to SharedHelpers.applyChecked, then casts the
 * result according to kind: 0 and 1 cast to Publisher, and any other value casts to Unit. A result
 * of another type throws ClassCastException.
 */
package com.veltaren.android.usecase;

import com.instabug.chat.annotation.SharedHelpers;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.reactivestreams.Publisher;

public final class KotlinFunctionAdapter implements Function {
    public final int kind;
    public final Function1 function;

    public KotlinFunctionAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object p0) {
        switch (this.kind) {
            case 0:
                return (Publisher) SharedHelpers.applyChecked(this.function, "$tmp0", p0, "p0", p0);
            case 1:
                return (Publisher) SharedHelpers.applyChecked(this.function, "$tmp0", p0, "p0", p0);
            default:
                return (Unit) SharedHelpers.applyChecked(this.function, "$tmp0", p0, "p0", p0);
        }
    }
}

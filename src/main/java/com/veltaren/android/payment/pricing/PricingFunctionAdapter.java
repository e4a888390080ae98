/*
 * Wraps a Kotlin Function1 as an RxJava Function whose result is cast to a Reactive Streams
 * Publisher, so it can serve where Rx expects a function that returns a publisher. The kind field
 * chooses a branch, but both branches pass the value to SharedHelpers.applyChecked with the same
 * arguments.
 */
package com.veltaren.android.payment.pricing;

import com.instabug.chat.annotation.SharedHelpers;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import org.reactivestreams.Publisher;

public final class PricingFunctionAdapter implements Function {
    public final int kind;
    public final Function1 mapper;

    public PricingFunctionAdapter(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        Function1 mapper = this.mapper;
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException when the result is a non-null object that is
                // not a Publisher.
                return (Publisher) SharedHelpers.applyChecked(mapper, "$tmp0", value, "p0", value);
            default:
                int retryCount = PricingDataManager.INITIAL_RETRY_COUNT;
                return (Publisher) SharedHelpers.applyChecked(mapper, "$tmp0", value, "p0", value);
        }
    }
}

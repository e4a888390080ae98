/*
 * Adapts a Kotlin Function1 to RxJava's Function so it can act as an RxJava mapping step; a result
 * that is not a Lecture fails the cast with ClassCastException.
 */
package com.veltaren.android.coursetaking.nonvideo.ebook;

import com.instabug.chat.annotation.SharedHelpers;
import com.veltaren.android.data.model.Lecture;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class LectureMapper implements Function {
    public final Function1 function;

    public LectureMapper(Function1 function) {
        this.function = function;
    }

    // Checks the arguments and applies the wrapped function to the item.
    @Override
    public final Object apply(Object item) {
        return (Lecture) SharedHelpers.applyChecked(function, "$tmp0", item, "p0", item);
    }
}

/*
 * An RxJava Action whose run() picks one step from the int type given at construction. Type 0
 * disposes the shared NetworkStatus subscription and clears it. Type 1 calls Curriculum.onComplete
 * and type 2 calls B2BSplashBindingModule.onComplete. Any other value logs that the player events
 * buffer dropped its oldest entry.
 */
package com.veltaren.android.commonui.util;

import com.veltaren.android.dao.model.Curriculum;
import com.veltaren.android.di.B2BSplashBindingModule;
import com.veltaren.android.video.internal.InternalLectureMediaManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import kotlin.ranges.IntRange;

import timber.log.Timber;

public final class CleanupAction implements Action {
    public final int type;

    public CleanupAction(int i) {
        this.type = i;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.type;
        if (i == 0) {
            NetworkStatus networkStatus = NetworkStatus.INSTANCE;
            Disposable disposable = NetworkStatus.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            // The static field is nulled after disposal, so a later type 0 run skips the null
            // check's branch instead of disposing again.
            NetworkStatus.disposable = null;
            return;
        }
        if (i != 1) {
            if (i != 2) {
                IntRange intRange = InternalLectureMediaManager.range;
                Timber.Forest.i("Player events buffer exceeded, dropping oldest");
                return;
            }
            B2BSplashBindingModule.onComplete();
            return;
        }
        Curriculum.onComplete();
    }
}

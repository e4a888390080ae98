package com.instabug.library.internal.dataretention.core;

import java.util.Collection;
import java.util.LinkedList;

public interface Disposable2 {

    /**
     * Action to execute when disposing the element
     */
    void dispose();

    /**
     * A disposable that is composed of multiple disposables
     */
    class CompositeDisposable2 implements Disposable2 {

        public final Collection<Disposable2> disposables;

        /**
         * Keeps the list passed in, so later changes to it are seen by dispose().
         */
        public CompositeDisposable2(LinkedList<Disposable2> disposables) {
            this.disposables = disposables;
        }

        @Override
        public final void dispose() {
            // Children dispose in collection order; an exception from one stops the rest.
            for (Disposable2 disposable2 : disposables) {
                disposable2.dispose();
            }
        }
    }

}

package com.instabug.library.internal.dataretention.core;

import java.util.Collection;
import java.util.LinkedList;

public interface Disposable {

    /**
     * Action to execute when disposing the element
     */
    void dispose();

    /**
     * A disposable that is composed of multiple disposables
     */
    class CompositeDisposable implements Disposable {

        public final Collection<Disposable> disposables;

        /**
         * Keeps the list passed in, so later changes to it are seen by dispose().
         */
        public CompositeDisposable(LinkedList<Disposable> disposables) {
            this.disposables = disposables;
        }

        @Override
        public final void dispose() {
            // Children dispose in collection order; an exception from one stops the rest.
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
        }
    }

}

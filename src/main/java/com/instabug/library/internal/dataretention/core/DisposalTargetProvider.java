package com.instabug.library.internal.dataretention.core;

import java.util.LinkedList;

// Enumerates the objects that need to be deleted
public abstract class DisposalTargetProvider {

    public final RetentionConfig config;

    public DisposalTargetProvider(RetentionConfig config) {
        this.config = config;
    }

    /**
     * Returns a raw list; FileDisposalProvider fills it with FileDisposable items.
     */
    public abstract LinkedList getDisposables();

}

package com.veltaren.android.search;

import com.arlib.floatingsearchview.FloatingSearchView;

/**
 * Only holds the three values passed in; all fields are final and cannot change after
 * construction.
 */
public final class SearchQueryChangeListener implements FloatingSearchView.OnQueryChangeListener {
    public final boolean        enabled;
    public final boolean        selectable;
    public final SearchBarController searchBarController;

    public SearchQueryChangeListener(boolean enabled, boolean selectable, SearchBarController searchBarController) {
        this.enabled = enabled;
        this.selectable = selectable;
        this.searchBarController = searchBarController;
    }
}

package com.veltaren.android.search;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.veltaren.android.searchautocomplete.SearchAutoComplete;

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

    /**
     * The trimmed text is the autocomplete's latest query and goes to its query stream, whose
     * suggestions the controller shows while that text is still typed.
     */
    @Override
    public void onSearchTextChanged(String oldQuery, String newQuery) {
        if (!enabled) return;
        SearchAutoComplete searchAutoComplete = searchBarController.getSearchAutoComplete();
        searchAutoComplete.setLastQuery(newQuery.trim());
        searchAutoComplete.getQuerySubject().onNext(newQuery.trim());
    }
}

/*
 * Screen operations for the features list. In the shown code, the adapter calls openFeatureDetails
 * on a row tap and the vote listener calls refreshList after a vote.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import com.instabug.featuresrequest.models.Feature;
import com.instabug.library.core.ui.BaseContract;

public interface FeaturesListView extends BaseContract.View {

    void openFeatureDetails(Feature feature);

    void showFeatureCount(int i);

    void showFeatures();

    void showNetworkError();

    void showEmptyState();

    boolean isEmpty();

    void refreshList();

    void dismissDialog();

    void hideProgress();

    void setVoted(boolean voted);

    void showVoteError();

    void showLoading();

    void hideLoading();

    void hideEmptyState();

    void hideRefreshing();

    void notifyVoteChanged();

    void showPlaceholder();
}

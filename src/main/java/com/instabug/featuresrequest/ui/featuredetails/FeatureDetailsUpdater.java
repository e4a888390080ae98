/*
 * Runnable run on the main thread to apply fetched comments. A non-empty list is shown, and then
 * add-comment visibility is updated; a null or empty list shows the no-comments placeholder.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.models.FeatureComments;

/**
 * Updates the view with comments when available
 */
class FeatureDetailsUpdater implements Runnable {

    private final FeatureDetailsPresenter presenter;
    private final FeatureComments comments;

    FeatureDetailsUpdater(FeatureDetailsPresenter presenter, FeatureComments comments) {
        this.presenter = presenter;
        this.comments = comments;
    }

    @Override
    public void run() {

        if (presenter.view == null)
            return;

        if(comments.getComments() != null && comments.getComments().size() > 0){
            presenter.view.showComments(comments);
            // This must follow showComments because it scans the comments list that showComments
            // has just filled.
            presenter.view.updateAddCommentVisibility();
        }else{
            presenter.view.showNoComments();
        }
    }
}

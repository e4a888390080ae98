package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.models.Feature;
import com.instabug.featuresrequest.models.FeatureComments;
import com.instabug.library.core.ui.BaseContract;

/**
 * View contract
 */
public interface FeatureDetailsView extends BaseContract.View {

    /**
     * Updates the vote view for the given feature
     */
    void showFeatureDetails(Feature feature);

    /**
     * Updates the comments list height
     */
    void updateListHeight();

    /**
     * Sets and display feature comments
     */
    void showComments(FeatureComments featureComments);

    /**
     * Displays no comments layout
     */
    void showNoComments();

    /**
     * Go back event
     */
    void goBack();

    /**
     * Shows or hides the add comment layout based on the feature status in the comments
     * */
    void updateAddCommentVisibility();
}

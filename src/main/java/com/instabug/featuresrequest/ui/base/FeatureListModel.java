/*
 * Abstract, page-aware list of features whose subclasses supply the refresh, storage and lookup by
 * position, while the shared page counter starts at 1.
 */
package com.instabug.featuresrequest.ui.base;

import java.util.ArrayList;
import java.util.List;

import com.instabug.featuresrequest.models.Feature;

public abstract class FeatureListModel {
    public int page;

    public FeatureListModel() {
        this.page = 1;
    }

    public abstract void refresh();

    public abstract ArrayList<Feature> getFeatures();

    public abstract void setFeatures(List<List<Feature>> results);

    public abstract Feature getFeature(int position);

    public abstract int getCount();
}

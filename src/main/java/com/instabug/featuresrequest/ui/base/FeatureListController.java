package com.instabug.featuresrequest.ui.base;

public class FeatureListController {
    public final FeatureListModel model;
    public boolean enabled = true;

    public FeatureListController(FeatureListModel model) {
        this.model = model;
    }

    // Refreshes the model and goes back to the first page.
    public final void reset() {
        // refresh() runs while page still has its old value; the reset to 1 comes after it.
        model.refresh();
        model.page = 1;
    }

}

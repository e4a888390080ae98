package com.instabug.survey.ui.survey.mcq;

/**
 * Concrete subclass of the abstract option adapter c, with only a constructor.
 */
public class d extends c {

    protected d() {
        super(null, null, null);
    }
}

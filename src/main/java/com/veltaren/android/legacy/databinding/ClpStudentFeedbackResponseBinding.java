/*
 * Declares the binding for one instructor response: three TextViews for the user name, the header
 * and the content, and a ReviewResponse variable set through setReview. The base constructor
 * reserves no observable slots, so changes inside a ReviewResponse are not watched; the views
 * refresh only when a value is passed to setReview.
 */
package com.veltaren.android.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veltaren.android.data.model.ReviewResponse;

public abstract class ClpStudentFeedbackResponseBinding extends ViewDataBinding {

    // variables
    protected ReviewResponse review;

    public ReviewResponse getReview() {
      return review;
    }
    // views
    public final TextView userName;
    public final TextView responseHeader;
    public final TextView responseContent;

    public ClpStudentFeedbackResponseBinding(Object _bindingComponent, View _root, TextView userName,      // textView
            TextView responseHeader,      // textView
            TextView responseContent      // textView
        ) {
        super(_bindingComponent, _root, 0);
        this.userName = userName;
        this.responseHeader = responseHeader;
        this.responseContent = responseContent;
    }
    public abstract void setReview(ReviewResponse Review);
    
}

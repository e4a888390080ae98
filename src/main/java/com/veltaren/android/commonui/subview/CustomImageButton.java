/*
 * A clickable framed button whose inflated layout holds a title TextView showing a text with an
 * icon on its left, over a background resource, all read from XML attributes. The constructor
 * reads the attributes, inflates the layout, then calls refreshViews. The title setters store the
 * new text and call refreshViews again to redraw.
 */
package com.veltaren.android.commonui.subview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.instabug.all.R;

public class CustomImageButton extends FrameLayout {
    public String buttonTitle;
    public final int iconRes;
    public final int spacing;

    public CustomImageButton(Context context) {
        this(context, null);
    }

    public final void refreshViews() {
        TextView textView = (TextView) findViewById(R.id.title);
        // An iconRes of 0, the attribute default, leaves the title with no drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(this.iconRes, 0, 0, 0);
        textView.setText(this.buttonTitle);
        // spacing holds a resource id used as the background; 0 removes the background.
        setBackgroundResource(this.spacing);
    }

    public void setButtonTitle(String title) {
        this.buttonTitle = title;
        refreshViews();
    }

    public void setTitle(int resId) {
        this.buttonTitle = getContext().getString(resId);
        refreshViews();
    }

    public CustomImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.veltaren.android.commonui.R.styleable.attrIdsSecond, defStyle, 0);
        this.buttonTitle = typedArray.getString(3);
        typedArray.getResourceId(2, 0);
        this.iconRes = typedArray.getResourceId(1, 0);
        this.spacing = typedArray.getResourceId(0, 0);
        // Must come before refreshViews, which looks up the title view inside this inflated
        // layout.
        View.inflate(getContext(), com.veltaren.android.ufg.R.layout.udemy_button, this);
        refreshViews();
        setClickable(true);
        setElevation(getResources().getDimension(com.veltaren.android.ufg.R.dimen.custom_image_button_elevation));
        typedArray.recycle();
    }
}

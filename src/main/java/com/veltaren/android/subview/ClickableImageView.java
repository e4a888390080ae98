/*
 * An image view that tints itself while pressed, using a color resolved once at construction.
 */
package com.veltaren.android.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.veltaren.android.ufg.R;

public class ClickableImageView extends AppCompatImageView implements View.OnTouchListener
{
    public int tintColor;

    public ClickableImageView(Context context)
    {
        super(context);
        setOnTouchListener(this);
        tintColor = ContextCompat.getColor(context, R.color.button_tint_color);
    }

    public ClickableImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnTouchListener(this);
        tintColor = ContextCompat.getColor(context, R.color.button_tint_color);
    }

    public ClickableImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setOnTouchListener(this);
        tintColor = ContextCompat.getColor(context, R.color.button_tint_color);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Only ACTION_DOWN applies the tint; every other action, including ACTION_MOVE, clears it,
        // so the tint can disappear while the finger is still down.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                setColorFilter(tintColor);
                break;
            default:
                clearColorFilter();
        }
        // Returning false leaves the event unconsumed, so the view's normal click and press
        // handling still runs.
        return false;

    }
}

// Stand-in for the percent layout library's PercentRelativeLayout (not served here): a RelativeLayout; the layouts that
// name it set no percent attributes, so their children are laid out as the RelativeLayout rules say.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

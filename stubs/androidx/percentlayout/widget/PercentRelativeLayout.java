// Stand-in for androidx.percentlayout's PercentRelativeLayout (not served here); the code reads no
// percent attributes or layout params, so it places children as the RelativeLayout it extends.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

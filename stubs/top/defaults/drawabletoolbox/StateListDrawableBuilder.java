// Stand-in for DrawableToolbox's StateListDrawableBuilder (not served here): builds a
// StateListDrawable showing the selected drawable while selected and the normal one otherwise.
package top.defaults.drawabletoolbox;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateListDrawableBuilder {
    private Drawable normal;
    private Drawable selected;

    public StateListDrawableBuilder normal(Drawable drawable) {
        normal = drawable;
        return this;
    }

    public StateListDrawableBuilder selected(Drawable drawable) {
        selected = drawable;
        return this;
    }

    public StateListDrawable build() {
        StateListDrawable drawable = new StateListDrawable();
        if (selected != null) {
            drawable.addState(new int[] {android.R.attr.state_selected}, selected);
        }
        if (normal != null) {
            drawable.addState(new int[0], normal);
        }
        return drawable;
    }
}

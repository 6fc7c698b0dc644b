/* Stand-in for the SmoothCheckBox library widget: a plain CheckBox that tells its listener when the state changes. */
package cn.refactor.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SmoothCheckBox extends CheckBox {
    // Not initialised here: the super constructor may call setChecked before this field exists.
    private i listener;

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(i l) {
        listener = l;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && listener != null) {
            listener.a(checked);
        }
    }
}

/* Stand-in for the TSnackbar library: a text bar shown at the top of a view for a short time. */
package com.androidadvance.topsnackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TSnackbar {
    private final View view;
    private final int duration;
    private final LinearLayout bar;
    private int actionColor;

    private TSnackbar(View view, String text, int duration) {
        this.view = view;
        this.duration = duration;
        bar = new LinearLayout(view.getContext());
        int pad = (int) (16 * view.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView textView = new TextView(view.getContext());
        textView.setId(com.zalmedex.peceswallpaper.R.id.snackbar_text);
        textView.setText(text);
        bar.addView(textView);
    }

    public static TSnackbar make(View view, String text, int duration) {
        return new TSnackbar(view, text, duration);
    }

    public TSnackbar a(int colour) {
        actionColor = colour;
        return this;
    }

    public View getView() {
        return bar;
    }

    /**
     * Shows nothing unless the view given to make is itself a ViewGroup. The library's make walks
     * up from any view to find a parent for the bar.
     */
    public void show() {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup parent = (ViewGroup) view;
        parent.addView(bar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(bar);
            }
        }, duration == 0 ? 1500 : 2750);
    }
}

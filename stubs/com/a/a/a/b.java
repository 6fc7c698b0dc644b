/* Stand-in for the colour picker library's dialog builder: an AlertDialog with a row of colour swatches. */
package com.a.a.a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.a.a.e;

public class b {
    private final Context context;
    private String title;
    private int initialColour;
    private e wheelType;
    private int density = 10;
    private String positiveText;
    private a positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private int pick;

    private b(Context context) {
        this.context = context;
    }

    public static b a(Context context) {
        return new b(context);
    }

    public b a(String title) {
        this.title = title;
        return this;
    }

    public b a(int initialColour) {
        this.initialColour = initialColour;
        return this;
    }

    /**
     * The wheel type is stored but never read, so a() always builds a grid of flat swatches whose
     * first swatch is the initial colour. The picker library's builder instead draws a colour
     * wheel shaped by its wheel type and density.
     */
    public b b(e wheelType) {
        this.wheelType = wheelType;
        return this;
    }

    public b c(int density) {
        this.density = density;
        return this;
    }

    public b a(String text, a listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public b a(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public Dialog a() {
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        pick = initialColour;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final View preview = new View(context);
        preview.setBackgroundColor(pick);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        for (int n = 0; n < density; n++) {
            // The first swatch is the initial colour; the rest are evenly spaced hues.
            final int colour = n == 0 ? initialColour
                    : Color.HSVToColor(new float[] {360f * (n - 1) / (density - 1), 1f, 1f});
            View swatch = new View(context);
            swatch.setBackgroundColor(colour);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick = colour;
                    preview.setBackgroundColor(colour);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            grid.addView(swatch, params);
        }
        root.addView(grid);

        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(root)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positiveListener.a(pick);
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }
}

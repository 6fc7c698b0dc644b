/*
 * When passed true, records SMALL as the dialog's size and unchecks the medium and big boxes; a
 * false value changes nothing.
 */
package com.zalmedex.peceswallpaper.dialog;

import cn.refactor.library.i;

import com.zalmedex.peceswallpaper.model.KoiSize;

final class SmallSizeListener implements i {
    private PezDialog dialog;

    SmallSizeListener(PezDialog aDialog) {
        dialog = aDialog;
    }

    public final void a(boolean isChecked) {
        if (isChecked) {
            dialog.size = KoiSize.SMALL;
            dialog.mediumCheckBox.setChecked(false);
            dialog.bigCheckBox.setChecked(false);
        }
    }
}

/*
 * When passed true, records BIG as the dialog's size and unchecks the medium and small boxes; a
 * false value changes nothing.
 */
package com.zalmedex.peceswallpaper.dialog;

import cn.refactor.library.i;

import com.zalmedex.peceswallpaper.model.KoiSize;

final class BigSizeListener implements i {
    private PezDialog dialog;

    BigSizeListener(PezDialog aDialog) {
        dialog = aDialog;
    }

    public final void a(boolean isChecked) {
        if (isChecked) {
            dialog.size = KoiSize.BIG;
            dialog.mediumCheckBox.setChecked(false);
            dialog.smallCheckBox.setChecked(false);
        }
    }
}

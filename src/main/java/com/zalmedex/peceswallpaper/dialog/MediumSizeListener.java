/*
 * When passed true, records MEDIUM as the dialog's size and unchecks the small and big boxes; a
 * false value changes nothing.
 */
package com.zalmedex.peceswallpaper.dialog;

import cn.refactor.library.i;

import com.zalmedex.peceswallpaper.model.KoiSize;

final class MediumSizeListener implements i {
    private PezDialog dialog;

    MediumSizeListener(PezDialog aDialog) {
        dialog = aDialog;
    }

    public final void a(boolean isChecked) {
        if (isChecked) {
            dialog.size = KoiSize.MEDIUM;
            dialog.smallCheckBox.setChecked(false);
            dialog.bigCheckBox.setChecked(false);
        }
    }
}

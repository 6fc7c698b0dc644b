/*
 * Opens an image picker through Crop.pickImage with the Settings activity as caller, so the chosen
 * image comes back to that activity under Crop.REQUEST_PICK.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.view.View;

import com.soundcloud.android.crop.Crop;

final class CropImageClickListener implements View.OnClickListener {

    private Settings settings;

    CropImageClickListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {

        Crop.pickImage(settings, Crop.REQUEST_PICK);
    }

}

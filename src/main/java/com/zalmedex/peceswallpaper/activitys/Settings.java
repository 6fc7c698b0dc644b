/*
 * Runs the wallpaper settings screen. onCreate binds each layout row, seeds the checkboxes and
 * previews from AppSettings and Preferences, and attaches one listener class per control. A picked
 * image goes through a square crop into a file in app storage, and loadCustomBackground decodes
 * that file at reduced size for the circular preview. A rewarded video ad is loaded on create and
 * after every close; each reward adds baits to BaitStock, and the ad's pause, resume and destroy
 * follow the activity's own. onResume re-syncs the custom background state and the bait count.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.refactor.library.SmoothCheckBox;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.model.data.BaitStock;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.soundcloud.android.crop.Crop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * Settings activity which also hosts the Google Ads view(s)
 */
public class Settings extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Control variables for custom backgrounds enabler
     */
    public static int customBgEnabled = 1;

    /**
     * Ad unit id sent with every rewarded-ad load in loadRewardedAd.
     */
    private static String rewardAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    /**
     * Settings controllers
     */
    AppSettings settings;
    /**
     * Both controllers are package-visible, and WaterResetListener reaches them through its
     * owner's settings field.
     */
    Preferences preferences;
    /**
     * "Background custom image" related controls
     */
    LinearLayout customBgLayout;
    SmoothCheckBox customBgCheck;
    CircleImageView customBgImage;
    CircleImageView cardumenColorImage;

    /**
     * Each box is seeded from AppSettings in onCreate and gets its own toggle listener.
     */
    SmoothCheckBox koiFeedsCheck, reflectionCheck, floatageCheck, rainCheck, fishSchoolCheck, homescreenCheck, manualCameraCheck, gsensorCheck;

    Dialog dialog;
    RewardedVideoAd rewardedAd;
    /**
     * Controls
     */
    private LinearLayout themesBgLayout, koiCustomLayout, devicePowerLayout, systemResetLayout, socialShareLayout, socialRateLayout, koiBaitsLayout, waterCustomLayout, cardumenColorLayout;
    /**
     * baitsAdText shows the loading text until onRewardedVideoAdLoaded swaps in the ready text.
     */
    private TextView baitsSummary, baitsAdText;

    /**
     * Sample size for decoding at roughly 16384 pixels: a power of two up to 8, else a multiple of 8
     */
    private static int calculateSampleSize(Options options, int threshold) {
        int factor = 1;
        // The cast to double happens before multiplying, so large dimensions cannot overflow int.
        // Example: 1080 by 1920 is 2073600 pixels; divided by 16384 that is about 126.6, its root
        // is about 11.25, and the ceiling is 12.
        int decodeSize = (int) Math.ceil(Math.sqrt((double) options.outWidth * options.outHeight / threshold));
        // When decodeSize is 8 or less, factor doubles until it reaches decodeSize, so 3 gives 4
        // and 5 gives 8.
        if (decodeSize <= 8) {
            while (decodeSize > factor) {
                factor <<= 1;
            }
        } else {
            // Above 8, the size rounds up to the next multiple of 8, so the 12 from the example
            // gives 16 and 17 gives 24.
            factor = ((decodeSize + 7) / 8) << 3;
        }
        return factor;
    }

    /**
     * Loads the user defined image as a background, if preference is enabled
     *
     * @return custom background image or 'null'
     */
    private Bitmap loadCustomBackground() {
        Bitmap bm = null;
        Options options = new Options();

        // This first pass reads only the image size into options and allocates no pixels.
        options.inJustDecodeBounds = true;
        // This is the same file name that the crop in onActivityResult writes to.
        String path = Uri.fromFile(new File(getFilesDir(), "koipond_custom_bg.png")).getPath();
        BitmapFactory.decodeFile(path, options);
        // Aims the decoded bitmap at about 16384 pixels, roughly 128 by 128.
        options.inSampleSize = calculateSampleSize(options, 16384);
        // This must be cleared, or the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;
        try {
            // decodeFile returns null when the file is missing or cannot be decoded, and callers
            // pass that null straight to setImageBitmap.
            bm = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bm;
    }

    private void loadRewardedAd() {
        // The loading suffix stays if the ad never loads, since onRewardedVideoAdFailedToLoad does
        // nothing.
        baitsAdText.setText(getResources().getString(R.string.preference_koi_baits) + " - " + getResources().getString(R.string.preference_koi_baits_loading));
        rewardedAd.loadAd(rewardAdUnitId, new AdRequest.Builder().build());
    }

    /**
     * Method to handle the responses of activities called by this
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        /**
         * IF All related to picking this activity's background is succesfull
         */
        if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK && result != null) {
            // A picked image goes on to a square crop. The crop writes to the custom background
            // file and returns with Crop.REQUEST_CROP, which is handled below.
            startActivityForResult(Crop.of(result.getData(), Uri.fromFile(new File(getFilesDir(), "koipond_custom_bg.png"))).asSquare().getIntent(this), Crop.REQUEST_CROP);
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // The flag is stored before AppSettings.update runs for that key, the same
            // write-then-update order the water listeners use.
            Preferences.getInstance().setBoolean(PrefKey.CUSTOMBGLOADED.toString(), true);
            AppSettings.getInstance().update(PrefKey.CUSTOMBGLOADED);

            // Reloads the preview from the freshly cropped file.
            customBgImage.setImageBitmap(loadCustomBackground());
        }
    }

    /**
     * Called when the activity is first created. This is where you should do all
     * of your normal static set up: create views, bind data to lists, and so on.
     * This method is passed a Bundle object containing the activity's previous
     * state, if that state was captured.
     * Always followed by onStart().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        // Cached in fields so the listener classes can reach them through this activity.
        settings = AppSettings.getInstance();
        preferences = Preferences.getInstance();
        /**
         * Layout initializations
         */
        themesBgLayout = (LinearLayout) findViewById(R.id.themes_bg);
        customBgLayout = (LinearLayout) findViewById(R.id.themes_bg_custom_imagepicker);
        koiCustomLayout = (LinearLayout) findViewById(R.id.koi_custom);
        waterCustomLayout = (LinearLayout) findViewById(R.id.water_custom);
        devicePowerLayout = (LinearLayout) findViewById(R.id.device_power);
        systemResetLayout = (LinearLayout) findViewById(R.id.system_reset);
        socialShareLayout = (LinearLayout) findViewById(R.id.social_share);
        socialRateLayout = (LinearLayout) findViewById(R.id.social_rate);
        koiBaitsLayout = (LinearLayout) findViewById(R.id.koi_baits_iab);
        cardumenColorLayout = (LinearLayout) findViewById(R.id.cardumen_color);

        /**
         * Checkbox elements
         */
        customBgCheck = (SmoothCheckBox) findViewById(R.id.themes_bg_custom_iab_ch);
        koiFeedsCheck = (SmoothCheckBox) findViewById(R.id.koi_feeds_ch);
        reflectionCheck = (SmoothCheckBox) findViewById(R.id.environment_reflection_ch);
        floatageCheck = (SmoothCheckBox) findViewById(R.id.environment_floatage_ch);
        rainCheck = (SmoothCheckBox) findViewById(R.id.environment_rain_ch);
        fishSchoolCheck = (SmoothCheckBox) findViewById(R.id.environment_fish_school_iab_ch);
        homescreenCheck = (SmoothCheckBox) findViewById(R.id.camera_homescreen_ch);
        manualCameraCheck = (SmoothCheckBox) findViewById(R.id.camera_manual_ch);
        gsensorCheck = (SmoothCheckBox) findViewById(R.id.device_gsensor_iab_ch);

        /**
         * Image elements
         */
        customBgImage = (CircleImageView) findViewById(R.id.themes_bg_custom_imagepicker_im);
        cardumenColorImage = (CircleImageView) findViewById(R.id.cardumen_color_img);


        baitsSummary = (TextView) findViewById(R.id.preference_koi_baits_summary);
        baitsAdText = (TextView) findViewById(R.id.bait_load_ad);

        /**
         *  Initializing checkbox values
         */
        koiFeedsCheck.setChecked(settings.baitsEnabled);
        reflectionCheck.setChecked(settings.reflection);
        floatageCheck.setChecked(settings.floatage);
        rainCheck.setChecked(settings.rain);
        fishSchoolCheck.setChecked(settings.fishSchool);
        homescreenCheck.setChecked(settings.pagePanEnabled);
        manualCameraCheck.setChecked(settings.touchPanEnabled);
        gsensorCheck.setChecked(settings.gyroEnabled);

        /**
         * Initializing image controls
         */
        if (settings.customBgEnabled) {
            customBgCheck.setChecked(true);
            customBgImage.setImageBitmap(loadCustomBackground());
        } else {
            customBgCheck.setChecked(false);
            customBgImage.setImageBitmap(null);
        }

        int defaultColor = 0xff2c1a04;
        // Uses the same default as CardumenColorListener, so the swatch and the picker agree
        // before any color is saved.
        cardumenColorImage.setBackgroundColor(Preferences.getInstance().getInt(PrefKey.CARDUMENCOLOR.toString(), defaultColor));
        /**
         * Initializing Google Ad Content
         */
        //Bait Stock
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        // Starts the first load right away, and each close triggers the next one.
        loadRewardedAd();

        //Banner
        AdView adView = (AdView) findViewById(R.id.adView);
        // The banner in the layout loads separately from the rewarded ad.
        adView.loadAd(new AdRequest.Builder().build());

        /**
         * Assigning related listeners
         */
        cardumenColorLayout.setOnClickListener(new CardumenColorListener(this));
        themesBgLayout.setOnClickListener(new OpenFondosClickListener(this));
        customBgLayout.setOnClickListener(new CropImageClickListener(this));
        devicePowerLayout.setOnClickListener(new PowerSaverClickListener(this));

        socialShareLayout.setOnClickListener(new ShareAppClickListener(this));
        socialRateLayout.setOnClickListener(new RateAppClickListener(this));
        koiBaitsLayout.setOnClickListener(new InterstitialShowClickListener(this));
        koiCustomLayout.setOnClickListener(new OpenPecesListener(this));
        waterCustomLayout.setOnClickListener(new WaterSettingsListener(this));


        systemResetLayout.setOnClickListener(new ResetPromptClickListener(this));
        customBgCheck.a(new CustomBgToggleListener(this));
        koiFeedsCheck.a(new FeedKoiToggleListener(this));
        reflectionCheck.a(new ReflectionToggleListener(this));
        floatageCheck.a(new FloatAgeToggleListener(this));
        rainCheck.a(new RainyModeToggleListener(this));
        fishSchoolCheck.a(new SchoolToggleListener(this));
        homescreenCheck.a(new PagePanToggleListener(this));
        manualCameraCheck.a(new TouchPanToggleListener(this));
        gsensorCheck.a(new GyroToggleListener(this));
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded ad before the activity is torn down.
        rewardedAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        rewardedAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        rewardedAd.resume(this);
        super.onResume();
        // Re-read on each resume so the custom background box reflects the latest AppSettings
        // state.
        settings = AppSettings.getInstance();

        /**
         * Update CustomBg Preferences
         */
        customBgCheck.setChecked(settings.customBgEnabled);
        // Disables the preview image when the custom background is off.
        customBgImage.setEnabled(settings.customBgEnabled);

        /**
         * Updating bait summary
         */
        baitsSummary.setText(getResources().getString(R.string.preference_koi_baits_summary) + BaitStock.getInstance().getCount());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Adds a fixed 50 baits per reward; the amount in the RewardItem is not read.
        BaitStock.getInstance().refill(50);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Queues the next ad so another reward can be earned without leaving the screen.
        loadRewardedAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Replaces the loading text set by loadRewardedAd once an ad is ready.
        baitsAdText.setText(getResources().getString(R.string.preference_koi_baits) + " - " + getResources().getString(R.string.preference_koi_baits_get));
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }
}

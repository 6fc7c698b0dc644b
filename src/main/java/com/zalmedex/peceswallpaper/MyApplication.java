/*
 * Captures the application context and its asset manager once in onCreate and exposes both through
 * static getters, which return null if called before onCreate has run.
 */
package com.zalmedex.peceswallpaper;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

public class MyApplication extends Application{
    private static Context appContext;
    private static AssetManager assetManager;
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        assetManager = appContext.getAssets();
    }

    public static Context getAppContext(){
        return appContext;
    }

    public static AssetManager getAssetManager(){
        return assetManager;
    }

}

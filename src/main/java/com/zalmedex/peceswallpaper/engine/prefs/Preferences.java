/*
 * Process-wide wrapper over the app's default SharedPreferences, reached through a lazily created
 * singleton. Typed getters read straight through with a caller default, and every setter builds an
 * editor and commits synchronously. String sets are kept as JSON array strings, which preserves
 * insertion order. Calling dispose drops the singleton so the next getInstance builds a fresh
 * wrapper.
 */
package com.zalmedex.peceswallpaper.engine.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.utils.Disposable;
import com.zalmedex.peceswallpaper.MyApplication;

import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;

public final class Preferences implements Disposable {
    private static Preferences instance = null;
    private SharedPreferences prefs;

    public Preferences() {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
    }

    public static Preferences getInstance() {
        // Created on first use; after dispose, the next call builds a new one.
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    public final float getFloat(String key, float defaultValue) {
        return this.prefs.getFloat(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        return this.prefs.getString(key, defaultValue);
    }

    // Stores the set as a JSON array string; a null set removes the key.
    public final void setStringSet(String key, LinkedHashSet<String> values) {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (values == null) {
            edit.remove(key).commit();
        } else {
            // LinkedHashSet keeps insertion order, so adding b then a is written as a JSON array
            // with b first and is read back in that order.
            edit.putString(key, new JSONArray(values).toString()).commit();
        }
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    // Reads a set stored as a JSON array string; malformed data is removed and the default returned.
    public final LinkedHashSet<String> getStringSet(String key, LinkedHashSet<String> defaultValues) {
        String stored = this.prefs.getString(key, null);
        SharedPreferences.Editor edit = this.prefs.edit();
        if (stored == null) {
            // Returns a copy so callers can change the result without touching their defaults; a
            // null default makes this constructor throw NullPointerException.
            return new LinkedHashSet<>(defaultValues);
        }
        LinkedHashSet<String> values;
        try {
            // A stored array holding a, a, b yields the set {a, b}: duplicates collapse and
            // first-seen order is kept.
            JSONArray array = new JSONArray(stored);
            values = new LinkedHashSet<>();
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Removing the bad value means later reads go straight to the defaults without parsing
            // it again.
            edit.remove(key).commit();
            values = new LinkedHashSet<>(defaultValues);
        }
        return values;
    }

    public final void setFloat(String key, float value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(key, value);
        edit.commit();
    }

    public final void setInt(String key, int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public final void setString(String key, String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public final void setBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    @Override
    public final void dispose() {
        // Only clears the static reference; the stored SharedPreferences data is kept.
        instance = null;
    }
}

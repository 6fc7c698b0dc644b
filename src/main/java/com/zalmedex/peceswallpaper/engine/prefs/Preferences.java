package com.zalmedex.peceswallpaper.engine.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.badlogic.gdx.utils.Disposable;
import com.zalmedex.peceswallpaper.MyApplication;

import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Process-wide wrapper over the default shared preferences. Every setter writes synchronously with
 * commit.
 */
public final class Preferences implements Disposable {
    private static Preferences instance = null;
    private SharedPreferences prefs;

    public Preferences() {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
    }

    /**
     * Created lazily without synchronization. After dispose, the next call builds a fresh wrapper.
     */
    public static Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    public final float getFloat(String str, float f2) {
        return this.prefs.getFloat(str, f2);
    }

    public final int getInt(String str, int i2) {
        return this.prefs.getInt(str, i2);
    }

    public final String getString(String str, String str2) {
        return this.prefs.getString(str, str2);
    }

    // Stores the set as a JSON array string; a null set removes the key.
    public final void setStringSet(String str, LinkedHashSet linkedHashSet) {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (linkedHashSet == null) {
            edit.remove(str).commit();
        } else {
            // JSONArray keeps the set's iteration order, so getStringSet restores entries in the
            // same order.
            edit.putString(str, new JSONArray(linkedHashSet).toString()).commit();
        }
    }

    public final boolean getBoolean(String str, boolean z) {
        return this.prefs.getBoolean(str, z);
    }

    // Reads a set stored as a JSON array string; malformed data is removed and the default returned.
    public final LinkedHashSet getStringSet(String str, LinkedHashSet linkedHashSet) {
        String string = this.prefs.getString(str, null);
        SharedPreferences.Editor edit = this.prefs.edit();
        // A missing key returns a copy of the default, so callers can modify the result without
        // altering the default.
        if (string == null) {
            return new LinkedHashSet(linkedHashSet);
        }
        LinkedHashSet linkedHashSet2;
        try {
            JSONArray jSONArray = new JSONArray(string);
            linkedHashSet2 = new LinkedHashSet();
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                // Repeated array entries collapse into one, keeping the first position.
                linkedHashSet2.add(jSONArray.getString(i2));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Deleting the unparsable value makes later reads take the missing-key path instead of
            // failing again.
            edit.remove(str).commit();
            linkedHashSet2 = new LinkedHashSet(linkedHashSet);
        }
        return linkedHashSet2;
    }

    public final void setFloat(String str, float f2) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putFloat(str, f2);
        edit.commit();
    }

    public final void setInt(String str, int i2) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(str, i2);
        edit.commit();
    }

    public final void setString(String str, String str2) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str2);
        edit.commit();
    }

    public final void setBoolean(String str, boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(str, z);
        edit.commit();
    }

    @Override
    public final void dispose() {
        // This only drops the static reference. Values already stored in shared preferences
        // remain.
        instance = null;
    }
}

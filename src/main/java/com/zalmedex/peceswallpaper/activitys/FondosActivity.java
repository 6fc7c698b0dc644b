/*
 * Shows the theme choices as a two-column grid, building one KoiEntry per theme from four parallel
 * string arrays and handing the list to WallpaperAdapter. Each entry's status comes from the
 * resource status array, but the theme currently selected in AppSettings overrides it.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.adapters.WallpaperAdapter;
import com.zalmedex.peceswallpaper.model.KoiEntry;
import com.zalmedex.peceswallpaper.model.data.KoiStatus;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class FondosActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private List<KoiEntry> themes;
    private WallpaperAdapter adapter;
    private GridLayoutManager layoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fondos);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // Keeps up to 20 off-screen item views, plus cached drawings, so recently scrolled-off
        // thumbnails can come back without being rebound.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);


        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);


        String[] themeNames, themeEntries, themeThumbnails, themePriceStatus;
        String selectedTheme = AppSettings.getInstance().selectedTheme;

        themes = new ArrayList<>();
        // The four arrays are read by the same index i, so they must have equal length and
        // matching order. Any array shorter than themesName throws ArrayIndexOutOfBoundsException.
        themeNames = getResources().getStringArray(R.array.themesName);
        themeEntries = getResources().getStringArray(R.array.themesEntry);
        themeThumbnails = getResources().getStringArray(R.array.themesThumbnail);
        themePriceStatus = getResources().getStringArray(R.array.themesStatus);
        for (int i = 0; i < themeNames.length; i++) {
            KoiEntry entry = new KoiEntry();
            entry.name = themeNames[i];
            entry.title = themeEntries[i];
            // getIdentifier returns 0 when no drawable has that name.
            entry.thumbnailId = getResources().getIdentifier(themeThumbnails[i], "drawable", getPackageName());
            // Status precedence is PURCHASED by default, then UNPURCHASED if the array says so,
            // then SELECTED last so it wins. An unpurchased theme that matches selectedTheme
            // therefore ends up SELECTED.
            entry.status = KoiStatus.PURCHASED;
            if (themePriceStatus[i].equalsIgnoreCase(KoiStatus.UNPURCHASED.toString())) {
                entry.status = KoiStatus.UNPURCHASED;
            }
            if (entry.name.equalsIgnoreCase(selectedTheme)) {
                entry.status = KoiStatus.SELECTED;
            }
            themes.add(entry);
        }


        adapter = new WallpaperAdapter(this, themes);


        recyclerView.setAdapter(adapter);
    }
}

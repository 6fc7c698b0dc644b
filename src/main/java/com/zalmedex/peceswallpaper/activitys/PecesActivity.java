/*
 * Lists the kois stored in the KoiSession repository, pairing each with its drawable from
 * imageResources and its size label from sizeLabels, and shows them through PeceAdapter. The add
 * button opens a PezDialog. That dialog's listener, PecesSelectionListener, rebuilds this same
 * list and adapter after a change.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.adapters.PeceAdapter;
import com.zalmedex.peceswallpaper.listener.OnToggleListener;
import com.zalmedex.peceswallpaper.model.Koi;
import com.zalmedex.peceswallpaper.model.KoiSelection;
import com.zalmedex.peceswallpaper.model.KoiSize;
import com.zalmedex.peceswallpaper.model.data.KoiSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PecesActivity extends AppCompatActivity {
    /**
     * Both maps are static and shared with PecesSelectionListener, which reads them through the
     * class rather than an instance.
     */
    public static final Map<KoiSize, Integer> sizeLabels = new SizeLabelMap();
    public static Map<String, Integer> imageResources = new ImageResourceMap();
    private static List<KoiSize> sizes;

    private static ArrayList<String> imageKeys;
    RecyclerView recyclerView;
    PeceAdapter adapter;
    List<KoiSelection> pecesList;

    /**
     * AddPecesListener hands this listener to each new PezDialog.
     */
    OnToggleListener selectionListener = new PecesSelectionListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peces);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));

        // Rebuilt on every onCreate from the map keys.
        imageKeys = new ArrayList<>();
        // Iteration follows LinkedHashMap insertion order, so imageKeys matches the put order in
        // ImageResourceMap.
        for (String key : imageResources.keySet()) {
            imageKeys.add(key);
        }

        sizes = new ArrayList<>();
        for (KoiSize key : sizeLabels.keySet()) {
            sizes.add(key);
        }

        Resources res = getResources();
        List<Koi> koiList = KoiSession.getInstance().getRepository().getKois();

        pecesList = new ArrayList<>();
        for (Koi koi : koiList) {
            // Every koi.size must be a key of sizeLabels. A missing size gives null, and unboxing
            // it for getString throws NullPointerException. A missing name yields a null image id.
            pecesList.add(new KoiSelection(imageResources.get(koi.name), res.getString(sizeLabels.get(koi.size)), koi));
        }
        Button add = (Button) findViewById(R.id.addButton);
        add.setOnClickListener(new AddPecesListener(this));

        // The adapter receives this list object itself. PecesSelectionListener replaces both the
        // list and the adapter rather than changing them in place.
        adapter = new PeceAdapter(this, pecesList);
        recyclerView.setAdapter(adapter);
    }
}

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

/**
 * Lists the fish in the current session with their image and size label. The add button opens a
 * dialog whose toggle rebuilds this list.
 */
public class PecesActivity extends AppCompatActivity {
    /**
     * Static maps shared with PecesSelectionListener. LinkedHashMap keeps insertion order, so
     * imageKeys and sizes follow the order the entries are declared in.
     */
    public static final Map sizeLabels = new SizeLabelMap();
    public static Map imageResources = new ImageResourceMap();
    private static List sizes;

    private static ArrayList imageKeys;
    RecyclerView recyclerView;
    PeceAdapter adapter;
    List pecesList;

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

        // Rebuilt on every onCreate from the map keys. Keys must be Strings here and KoiSize
        // below, or the casts throw.
        imageKeys = new ArrayList();
        for (Object key : imageResources.keySet()) {
            imageKeys.add((String) key);
        }

        sizes = new ArrayList();
        for (Object key : sizeLabels.keySet()) {
            sizes.add((KoiSize) key);
        }

        Resources res = getResources();
        List koiList = KoiSession.getInstance().getRepository().getKois();

        pecesList = new ArrayList();
        for (Object p : koiList) {
            Koi koi = (Koi) p;
            // Every koi name must be a key of imageResources and every size a key of sizeLabels. A
            // missing key returns null and unboxing it throws NullPointerException.
            pecesList.add(new KoiSelection(((Integer) imageResources.get(koi.name)).intValue(), res.getString(((Integer) sizeLabels.get(koi.size)).intValue()), koi));
        }
        Button add = (Button) findViewById(R.id.addButton);
        add.setOnClickListener(new AddPecesListener(this));

        adapter = new PeceAdapter(this, pecesList);
        recyclerView.setAdapter(adapter);
    }
}

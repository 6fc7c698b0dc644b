/*
 * Hosts a picker for adding or editing a koi: a RecyclerView of names taken from
 * PecesActivity.imageResources, three size boxes, and confirm and cancel buttons. The listener
 * classes in this package share its package-private fields: the size listeners write size, and
 * ConfirmClickListener reads adapter, selectedKoi and hasPresetKoi. On dismissal it reports
 * through OnToggleListener whether confirm ran. Call setKoi before showing it to edit an existing
 * koi instead of adding one.
 */
package com.zalmedex.peceswallpaper.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import cn.refactor.library.SmoothCheckBox;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.activitys.PecesActivity;
import com.zalmedex.peceswallpaper.listener.OnToggleListener;
import com.zalmedex.peceswallpaper.model.Koi;
import com.zalmedex.peceswallpaper.model.KoiSize;

import java.util.ArrayList;
import java.util.List;

public final class PezDialog extends DialogFragment {
    /**
     * Kept in step with the size boxes by their listeners; MEDIUM matches the box checked in
     * onCreateView.
     */
    KoiSize size;
    SmoothCheckBox smallCheckBox;
    SmoothCheckBox mediumCheckBox;
    SmoothCheckBox bigCheckBox;
    private OnToggleListener listener;
    Koi selectedKoi;
    /**
     * Set only by ConfirmClickListener, so it stays false when the dialog is cancelled.
     */
    boolean changed;
    PezAdapter adapter;
    /**
     * Chooses ConfirmClickListener's branch: true edits selectedKoi, false adds a new koi.
     */
    boolean hasPresetKoi;

    public PezDialog() {
        size = KoiSize.MEDIUM;
        changed = false;
        hasPresetKoi = false;
    }

    public final void setListener(OnToggleListener aListener) {
        listener = aListener;
    }

    public final void setKoi(boolean aHasPresetKoi, Koi aKoi) {
        hasPresetKoi = true;
        selectedKoi = aKoi;
    }

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window's content is set, which DialogFragment does
        // only after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_pez, container, false);
        RecyclerView recyclerView = (RecyclerView)v.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // One list backs both the adapter and ConfirmClickListener, so a selected position maps to
        // the same name in each.
        List<String> list = new ArrayList<>();
        list.addAll(PecesActivity.imageResources.keySet());
        adapter = new PezAdapter(list);
        recyclerView.setAdapter(adapter);
        smallCheckBox = (SmoothCheckBox) v.findViewById(R.id.pequeno);
        mediumCheckBox = (SmoothCheckBox) v.findViewById(R.id.normal);
        bigCheckBox = (SmoothCheckBox) v.findViewById(R.id.grande);
        mediumCheckBox.setChecked(true);
        smallCheckBox.a(new SmallSizeListener(this));
        mediumCheckBox.a(new MediumSizeListener(this));
        bigCheckBox.a(new BigSizeListener(this));
        Button confirmButton = (Button) v.findViewById(R.id.confirmButton);
        Button cancelButton = (Button) v.findViewById(R.id.cancelButton);
        confirmButton.setOnClickListener(new ConfirmClickListener(this, list));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        return v;
    }

    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without a listener, the outcome of the dialog is not reported anywhere.
        if (listener != null) {
            listener.onToggled(changed);
        }
    }
}

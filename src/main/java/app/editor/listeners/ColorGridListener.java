/*
 * Click handler that shows the activity's list as a grid of color swatches built from colorList
 * and attaches an ItemSelectionListener to the new adapter.
 */
package app.editor.listeners;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapters.ColorSwatchAdapter;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

public class ColorGridListener implements android.view.View.OnClickListener {
    public final ImageEditActivity activity;

    public ColorGridListener(ImageEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.recyclerView.setVisibility(View.VISIBLE);
        this.activity.resetLayout();
        // Six columns, vertical scrolling, not reversed; a fresh layout manager and adapter are
        // created on every click, replacing whatever the list showed before.
        this.activity.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 6, GridLayoutManager.VERTICAL, false));
        ColorSwatchAdapter adapter = new ColorSwatchAdapter(this.activity.colorList, this.activity);
        this.activity.recyclerView.setAdapter(adapter);
        adapter.setListener(new ItemSelectionListener(this));
    }
}

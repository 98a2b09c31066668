/*
 * Shows colour swatches built from an array of colour strings and passes a tapped colour to the
 * editor activity. Each bound row stores its colour string as the view's tag. The one click
 * handler shared by all rows reads that tag back and passes it as the first argument of the
 * activity's setTextStyle.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;

import app.editor.listeners.ItemSelectionListener;

import drawables.SwatchDrawable;

public class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchAdapter.ColorViewHolder>
        implements View.OnClickListener {

    public ColorClickListener listener = null;
    public String[] colors;

    /**
     * Taps do nothing until setListener has been called. The listener must be an
     * ItemSelectionListener, because the cast is how the click reaches the activity through its
     * owner.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            final String colorHex = (String) v.getTag();
            ((ItemSelectionListener) listener).owner.activity.setTextStyle(colorHex, "", "");
        }
    }

    public interface ColorClickListener {
    }

    public ColorSwatchAdapter(String[] all_colors, Context context) {
        colors = all_colors;
    }

    public void setListener(ColorClickListener cl) {
        listener = cl;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder colorViewHolder, int position) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // "FF0000" with no leading '#'.
        colorViewHolder.swatch.setBackground(new SwatchDrawable(Color.parseColor(colors[position])));
        colorViewHolder.itemView.setTag(colors[position]);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_swatch, parent, false);
        ColorViewHolder colorSwatchViewHolder = new ColorViewHolder(itemView);
        itemView.setOnClickListener(this);
        return colorSwatchViewHolder;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView swatch;

        public ColorViewHolder(View v) {
            super(v);
            swatch = v.findViewById(R.id.swatch);
        }
    }
}

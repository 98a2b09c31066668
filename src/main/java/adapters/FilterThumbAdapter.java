/*
 * Displays filter thumbnails from an array of paths and applies the matching effect when one is
 * tapped. Each bind decodes the thumbnail and stores its path as the row's tag. The shared click
 * handler reads that tag and, for effect thumbnails, writes the path into the activity's
 * selectedEffect before calling applySelectedEffect, so the call sees the new value.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.ThumbCallbackHolder;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;
import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ImageEditActivity;

import media.ImageHelper;

public class FilterThumbAdapter extends RecyclerView.Adapter<FilterThumbAdapter.ThumbViewHolder>
        implements View.OnClickListener {

    public String[] thumbPaths;
    /**
     * The size passed to the constructor, less 15dp in pixels. For example, size 300 at density
     * 2.0 gives 15*2+0.5=30.5, cast to 30, which leaves 270.
     */
    public int thumbSize;
    public Context context;
    public ThumbClickListener listener = null;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            final String path = (String) v.getTag();
            // Assumes the listener is a ThumbCallbackHolder; any other ThumbClickListener would
            // throw ClassCastException.
            ThumbCallbackHolder holder = (ThumbCallbackHolder) listener;
            // Only effect thumbnails trigger an effect change
            if (path.contains("thumb_effect_")) {
                ImageEditActivity activity = holder.activity;
                activity.selectedEffect = path;
                activity.applySelectedEffect();
            }
        }
    }

    public interface ThumbClickListener {
    }

    public FilterThumbAdapter(String[] paths, Context context, int size) {
        thumbPaths = paths;
        this.context = context;
        // Subtract a 15dp margin from the given size
        thumbSize = size - (this.context == null ? 0
                : (int) (15 * this.context.getResources()
                .getDisplayMetrics().density + 0.5f));
    }

    public void setListener(ThumbClickListener tl) {
        listener = tl;
    }

    @Override
    public void onBindViewHolder(ThumbViewHolder thumbViewHolder, int position) {
        // Decodes on the binding thread on every bind, passing 200 by 200 as the requested size.
        thumbViewHolder.thumb.setImageBitmap(ImageHelper.decodeThumb(
                context, new int[]{200, 200}, thumbPaths[position]));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(thumbSize,
                thumbSize / 4);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // onClick reads this tag back, so it must stay the full path, including any thumb_effect_
        // marker that onClick checks for.
        thumbViewHolder.itemView.setTag(thumbPaths[position]);
    }

    @Override
    public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_thumb_item, parent, false);
        ThumbViewHolder thumbViewHolder = new ThumbViewHolder(itemView);
        itemView.setOnClickListener(this);
        return thumbViewHolder;
    }

    @Override
    public int getItemCount() {
        return thumbPaths.length;
    }

    public static class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public ThumbViewHolder(View v) {
            super(v);
            thumb = v.findViewById(R.id.swatch);
        }
    }
}

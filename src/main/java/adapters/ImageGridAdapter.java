/*
 * Shows a grid of image thumbnails from an array of file paths and reports each tap to an
 * ImageClickListener with the tapped view and its path. Each bind decodes the thumbnail and tags
 * the row with its path, which onClick reads back. setData swaps in a new array and rebinds every
 * row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;

import media.ImageHelper;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder>
        implements View.OnClickListener {

    public String[] paths;
    public ImageClickListener listener = null;
    public Context context;

    public ImageGridAdapter(String[] paths, Context c) {
        this.paths = paths;
        context = c;
    }

    public void setListener(ImageClickListener cl) {
        listener = cl;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int position) {
        // Passes 200 by 200 as the requested thumbnail size to ImageHelper.decodeThumb, decoding
        // again on each bind.
        imageViewHolder.image.setImageBitmap(ImageHelper.decodeThumb(
                context, new int[]{200, 200}, paths[position]));
        imageViewHolder.itemView.setTag(paths[position]);
    }

    public void setData(String[] paths) {
        this.paths = paths;
        // This call is needed because getItemCount and binding read paths directly. Without it,
        // visible rows would keep the old array's images and count.
        this.notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.save_image_item, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(itemView);
        itemView.setOnClickListener(this);
        return imageViewHolder;
    }

    @Override
    public int getItemCount() {
        return paths.length;
    }

    @Override
    public void onClick(View v) {
        // Taps made before setListener is called are ignored.
        if (listener != null) {
            listener.onItemClick(v, (String) v.getTag());
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
        }
    }

    public interface ImageClickListener {
        void onItemClick(View view, String path);
    }
}

/*
 * Binds saved file paths to rows, loads each thumbnail through Glide and labels each row with the
 * file name taken from its path. Every bind attaches new click objects that capture the adapter
 * and the row index. These objects read the adapter's listener field only when tapped, so the
 * listener can be replaced without rebinding.
 */
package adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adapter for saved files; each row shows a thumbnail and name plus share and delete buttons, and
 * forwards actions to FileActionListener by index.
 */
public class FileListAdapter extends RecyclerView.Adapter {

    /**
     * Each index is a position in filePaths as of the last time that row was bound.
     */
    public interface FileActionListener {
        void onShare(int index);

        void onDelete(int index);

        void onPreview(int index);
    }

    /**
     * Stored by reference, not copied, so the caller's list and this adapter share it. The item
     * count and binding both read it directly.
     */
    public ArrayList<String> filePaths;
    public Context context;
    public FileActionListener listener;

    static {
        new DecimalFormat("#.##");
    }

    public FileListAdapter(Context context, FileActionListener listener,
                           ArrayList<String> filePaths) {
        this.context = context;
        this.listener = listener;
        this.filePaths = filePaths;
        // Field initializers run before this body, so selectedItems is already an empty list here.
        new SparseBooleanArray(selectedItems.size());
    }

    public ArrayList<String> selectedItems = new ArrayList<String>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final FileViewHolder holder = (FileViewHolder) viewHolder;

        // Glide loads asynchronously and cancels any earlier load into the same view, so a
        // recycled thumbnail ends up showing the image for the new path.
        Glide.with(context)
                .load(filePaths.get(i))
                .into(holder.thumb);

        // Tapping the thumbnail asks for its preview.
        holder.thumb.setOnClickListener(new PreviewClickListener(this, i));
        // New listener objects are made on every bind, so a recycled holder always reports the
        // position it now shows.
        holder.shareButton.setOnClickListener(new ShareClickListener(this, i));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));

        // Only the last path segment is shown. For example, "/a/b/photo.jpg" becomes "photo.jpg".
        final File file = new File(filePaths.get(i));
        final String name = file.getName();
        holder.nameLabel.setText(name);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.save_file_item, parent, false);
        return new FileViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    /**
     * This is an inner class rather than a static one, so each holder keeps a reference to its
     * adapter.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public Button shareButton;
        public Button deleteButton;
        public TextView nameLabel;

        public FileViewHolder(View v) {
            super(v);
            thumb = v.findViewById(R.id.thumb);
            shareButton = v.findViewById(R.id.edit_button);
            deleteButton = v.findViewById(R.id.share_button);
            nameLabel = v.findViewById(R.id.title);
        }
    }
}

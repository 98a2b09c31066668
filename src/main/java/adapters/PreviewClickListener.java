package adapters;

import android.view.View;

/**
 * Reports a preview for the position that was fixed when this listener was made.
 */
public class PreviewClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final int position;

    public PreviewClickListener(FileListAdapter owner, int position) {
        this.owner = owner;
        // The position is fixed here, so a view bound again for another item needs a new listener
        // or it reports the old position.
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onPreview(position);
    }
}

/*
 * Forwards a tap to the owning FileListAdapter's current listener as onShare, passing the row
 * index captured when the row was bound.
 */
package adapters;

import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final int position;

    public ShareClickListener(FileListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onShare(position);
    }
}

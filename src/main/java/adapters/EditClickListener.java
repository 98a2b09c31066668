package adapters;

import android.view.View;

/**
 * Reports an edit for the position that was fixed when this listener was made.
 */
public class EditClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final int position;

    public EditClickListener(FileListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onEdit(position);
    }
}

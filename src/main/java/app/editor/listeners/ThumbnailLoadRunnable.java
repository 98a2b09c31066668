/*
 * Runnable that loads the share screen's file path into its thumbnail view with Glide, using the
 * application context so the request follows the application's lifecycle rather than the
 * activity's.
 */
package app.editor.listeners;

import cytetra.skyfilter.skyphoto.editor.skyphotoeditor.activity.ShareActivity;

import com.bumptech.glide.Glide;

public class ThumbnailLoadRunnable implements Runnable {
    public final ShareActivity activity;

    public ThumbnailLoadRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Glide.with(this.activity.getApplicationContext())
                .load(this.activity.filePath)
                .into(ShareActivity.getThumbnailView(this.activity));
    }
}

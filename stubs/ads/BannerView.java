/* Stand-in for the Google ads SDK's banner view: an empty frame whose load succeeds at once. It shows nothing; see README. */
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * An empty banner that marks itself loaded when asked to load.
 */
public class BannerView extends FrameLayout {

    private String adUnitId;
    private EditorOptions adSize;
    private boolean loaded;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(EditorOptions adSize) {
        this.adSize = adSize;
    }

    public EditorOptions getAdSize() {
        return adSize;
    }

    /** Marks the banner loaded on the main looper. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    /** True once a load has finished. */
    public boolean isLoaded() {
        return loaded;
    }
}

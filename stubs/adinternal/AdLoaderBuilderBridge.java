/* Stand-in for the Google ads SDK's ad loader builder: it only stores what it is given. See README. */
package adinternal;

import android.content.Context;
import android.os.RemoteException;

/**
 * Collects the listeners and options for a native ad loader.
 */
public class AdLoaderBuilderBridge {

    public Context context;
    public String adUnitId;
    public NativeAdListenerBridge nativeAdListener;
    public NativeAdOptionsParcel nativeAdOptions;
    public AdListenerBridge adListener;

    public AdLoaderBuilderBridge(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(NativeAdListenerBridge listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        this.nativeAdOptions = options;
    }

    public void setAdListener(AdListenerBridge listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Returns this builder, which also serves as the loader. */
    public AdLoaderBuilderBridge buildAdLoader() throws RemoteException {
        return this;
    }
}

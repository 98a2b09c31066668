/*
 * Resolves color state lists and drawables for a context. On API 23 and above it defers to the
 * platform; below that it checks a per-context cache, then inflates the XML with the context's
 * theme, and finally falls back to ContextCompat. The cache maps each context weakly to a
 * SparseArray of entries keyed by resource id. Each entry pairs a list with a copy of the
 * configuration it was built under. Every cache read and write holds cacheLock. Drawables go
 * straight to AppCompatDrawableManager.
 */
package app.appcompat.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

/**
 * Loads color state lists and drawables, caching inflated color state lists per context.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceHelper {

    /**
     * One TypedValue per thread, reused by isColorInt so that each color check skips an allocation
     * and threads never share the object.
     */
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal<>();

    /**
     * Weak keys let a context, such as a finished activity, be collected together with its cached
     * lists; WeakHashMap is not synchronized, which is why cacheLock wraps every access.
     */
    public static final WeakHashMap<Context, SparseArray<CacheEntry>> colorStateListCache =
            new WeakHashMap<>( /* initialCapacity */ 0);

    /**
     * Guards both the map and the SparseArrays inside it, for reads as well as writes, since a
     * read can also remove a stale entry.
     */
    public static final Object cacheLock = new Object();

    /**
     * Below API 23 the order is: cache, then own inflation, which is stored on success, then
     * ContextCompat. The last step is reached for plain color resources or failed inflation, and
     * its result is not cached.
     */
    public static ColorStateList getColorStateList(
            Context context, final int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }

        ColorStateList value = getCachedColorStateList(context, resId);
        if (value != null) {
            return value;
        }
        value = inflateColorStateList(context, resId);
        if (value != null) {
            addColorStateListToCache(context, resId, value);
            return value;
        }
        return ContextCompat.getColorStateList(context, resId);
    }

    /**
     * Returns null when the context has no entries, the id is absent, or the stored configuration
     * differs from the current one; in the last case the stale entry is dropped so the next
     * getColorStateList inflates afresh.
     */
    public static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            SparseArray<CacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                CacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // A rotation or locale switch gives an unequal configuration, so lists
                    // resolved for the old one are not reused.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // Configuration has changed, so we need to remove it
                        entries.remove(resId);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Creates the context's SparseArray on first use, so a new context starts with an empty cache.
     */
    public static void addColorStateListToCache(
            Context context, int resId, ColorStateList colorStateList) {
        synchronized (cacheLock) {
            SparseArray<CacheEntry> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            // append is cheapest when keys arrive in ascending order but still places any key
            // correctly, replacing an existing one.
            // A copy: the resources' own configuration changes in place with the device's.
            entries.append(resId, new CacheEntry(colorStateList,
                    new Configuration(context.getResources().getConfiguration())));
        }
    }

    /**
     * Returns null for a color-int resource, which has no XML to parse, and when parsing throws;
     * either null sends the caller on to ContextCompat.
     */
    private static ColorStateList inflateColorStateList(Context context, int resId) {
        if (isColorInt(context, resId)) {
            return null;
        }
        final Resources r = context.getResources();
        XmlResourceParser xmlParser = r.getXml(resId);
        try {
            // Passing the context's theme lets theme attribute references inside the XML resolve
            // for this context.
            return ColorStateListInflaterCompat.createFromXml(r, xmlParser, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
        }
        return null;
    }

    /**
     * With resolveRefs true, an id that points at another color still reports the final type, so
     * an RGB8 color value lands inside the FIRST..LAST color-int range and returns true.
     */
    private static boolean isColorInt(Context context, int resId) {
        Resources resources = context.getResources();
        TypedValue value = typedValueHolder.get();
        if (value == null) {
            value = new TypedValue();
            typedValueHolder.set(value);
        }
        resources.getValue(resId, value, true);
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    /**
     * Delegates entirely to the shared AppCompatDrawableManager instance; nothing is cached in
     * this class for drawables.
     */
    public static Drawable getDrawable(
            Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    /**
     * Immutable cache value; configuration is the snapshot that getCachedColorStateList compares
     * with the context's current configuration to detect staleness.
     */
    private static class CacheEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CacheEntry(ColorStateList colorStateList,
                   Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }

}

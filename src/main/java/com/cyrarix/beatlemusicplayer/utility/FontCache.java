package com.cyrarix.beatlemusicplayer.utility;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Loads each asset font once per process; the font widgets ask for it on every construction.
 */
public class FontCache {

    private static final Hashtable<String, Typeface> fontCache = new Hashtable<>();

    /**
     * Returns the typeface at assetPath (e.g. "fonts/poiret_one_regular.ttf"), or null when the
     * asset can't be read, which leaves a widget on its default typeface.
     */
    public static Typeface getTypeface(String assetPath, Context context) {
        synchronized (fontCache) {
            Typeface typeface = fontCache.get(assetPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                } catch (RuntimeException e) {
                    return null;
                }
                fontCache.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}

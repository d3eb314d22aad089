/*
 * A TextView that replaces its typeface with an asset font fetched from FontCache, called last in
 * every constructor. Because it runs after super, it overrides any typeface the layout attributes
 * or style applied.
 */
package com.cyrarix.beatlemusicplayer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.utility.FontCache;

public class OldEnglishMTTextView extends TextView {

    public OldEnglishMTTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public OldEnglishMTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public OldEnglishMTTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    @TargetApi(21)
    public OldEnglishMTTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // The upper-case extension is part of the path handed to FontCache, so it has to match the
        // asset file name exactly.
        Typeface myFont = FontCache.getTypeface("fonts/old_english_mt.TTF", context);
        setTypeface(myFont);
    }
}

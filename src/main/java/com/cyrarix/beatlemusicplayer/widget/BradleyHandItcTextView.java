/*
 * A TextView that swaps in a font loaded from the app's assets through FontCache. Each of its four
 * constructors calls applyCustomFont after super returns, so this font replaces any typeface set
 * by XML attributes or styles.
 */
package com.cyrarix.beatlemusicplayer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.utility.FontCache;

public class BradleyHandItcTextView extends TextView {

    public BradleyHandItcTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public BradleyHandItcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public BradleyHandItcTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    @TargetApi(21)
    public BradleyHandItcTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // The asset path must match the bundled file exactly; FontCache.getTypeface resolves it
        // against this context.
        Typeface myFont = FontCache.getTypeface("fonts/bradley_hand_itc.ttf", context);
        setTypeface(myFont);
    }
}

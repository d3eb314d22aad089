/*
 * A TextView that applies one asset font from FontCache at the end of each of its four
 * constructors. Running after super means the font takes precedence over any typeface supplied by
 * layout attributes or a theme style.
 */
package com.cyrarix.beatlemusicplayer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.utility.FontCache;

public class BrandonGrotesqueMediumTextView extends TextView {

    public BrandonGrotesqueMediumTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public BrandonGrotesqueMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public BrandonGrotesqueMediumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    @TargetApi(21)
    public BrandonGrotesqueMediumTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // The typeface returned by FontCache for this path is applied as is, and the path must
        // match the asset file name exactly.
        Typeface myFont = FontCache.getTypeface("fonts/brandon_grotesque_medium.otf", context);
        setTypeface(myFont);
    }
}

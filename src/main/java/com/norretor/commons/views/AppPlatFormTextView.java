/*
 * Styles a text view from XML attributes: a textStyle index picks a typeface from the shared font
 * cache, and a selected flag sets the view's selected state. Only the constructors that get an
 * attribute set apply them; the context-only one keeps the base class setup.
 */
package com.norretor.commons.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.norretor.commons.R;

import java.util.Arrays;
import java.util.List;

import unnamed.BaseTextView;
import unnamed.FontCache;

public class AppPlatFormTextView extends BaseTextView {

    public AppPlatFormTextView(Context context) {
        super(context);
    }

    public AppPlatFormTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public AppPlatFormTextView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        applyAttributes(context, attrs);
    }

    /**
     * Any exception is caught and printed, so the view keeps its current typeface. An index past
     * the cached array fails only after setSelected has run, so the selected state still applies.
     */
    private void applyAttributes(Context context, AttributeSet attribute) {
        try {
            List<Typeface> typefaces = Arrays.asList(FontCache.getInstance().getTypefaces());
            TypedArray typedArray = context.obtainStyledAttributes(attribute, R.styleable.AppPlatFormTextView);
            int value = typedArray.getInt(R.styleable.AppPlatFormTextView_textStyle, 0);
            boolean selected = typedArray.getBoolean(R.styleable.AppPlatFormTextView_selected, false);
            typedArray.recycle();

            setSelected(selected);

            // The default index 0 picks the first cached typeface, and a null entry leaves the
            // typeface unchanged.
            Typeface typeface = typefaces.get(value);
            if (typeface == null) {
                return;
            }

            super.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

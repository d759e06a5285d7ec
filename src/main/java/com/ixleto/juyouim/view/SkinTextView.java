/*
 * A TextView that adds no behaviour; its two-argument constructor lets XML layouts inflate it.
 */
package com.ixleto.juyouim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SkinTextView extends TextView {

    public SkinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * An ImageView that adds no behaviour; its two-argument constructor lets XML layouts inflate it.
 */
package com.ixleto.juyouim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SkinImageView extends ImageView {

    public SkinImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

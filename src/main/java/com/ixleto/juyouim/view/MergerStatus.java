/*
 * A RelativeLayout that adds no behaviour; its two-argument constructor lets XML layouts inflate
 * it.
 */
package com.ixleto.juyouim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MergerStatus extends RelativeLayout {

    public MergerStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

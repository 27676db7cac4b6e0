package com.welritro.soundtools.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The scrolling number wheel of the time selector (timeview). Values show with two digits, for
 * example 5 as "05".
 */
public class PickerView extends NumberPicker {

    public PickerView(Context context) {
        this(context,null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormatter(new Formatter() {
            @Override
            public String format(int value) {
                return String.format("%02d", value);
            }
        });
    }
}

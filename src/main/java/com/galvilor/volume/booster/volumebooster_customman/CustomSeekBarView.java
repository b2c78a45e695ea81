package com.galvilor.volume.booster.volumebooster_customman;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar that remembers whether the user has touched it, so a bar moved by hand can be told
 * from one moved by code. The focus stays until it is cleared with setFocus(false).
 */
public class CustomSeekBarView extends SeekBar {

    private boolean focus;

    public CustomSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        focus = true;
        return super.onTouchEvent(event);
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public void setProgressAndThumb(int progress) {
        setProgress(progress);
    }
}

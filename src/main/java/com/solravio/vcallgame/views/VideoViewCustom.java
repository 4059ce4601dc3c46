/*
 * setVideoSize stores a width and height in pixels and asks for a new layout. onMeasure then
 * reports exactly that size and ignores the parent's measure specs, so before the first call the
 * view measures 0 by 0.
 */
package com.solravio.vcallgame.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video call's VideoView, measured to the size given to setVideoSize.
 */
public class VideoViewCustom extends VideoView {

    public int videoWidth;
    public int videoHeight;

    public VideoViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(videoWidth, videoHeight);
    }
}

/*
 * Declares the puzzle photo layout as a RelativeLayout that also implements
 * FrameImageView.FrameImageViewListener. As written, its setters have empty bodies, two getters
 * return null, and getBackgroundImage and setFilter end in throw null.
 */
package com.vallelia.watermark.camera.puzzle.template;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.vallelia.watermark.camera.puzzle.bean.FilterEntity;
import com.vallelia.watermark.camera.puzzle.view.FrameImageView;
import com.vallelia.watermark.camera.puzzle.view.TransitionImageView;

/**
 * 拼图图片布局
 */
public class PhotoLayout extends RelativeLayout implements FrameImageView.FrameImageViewListener
{
    public final static int DEFAULT_INDEX = 0;

    protected PhotoLayout()
    {
        super(null);
    }

    public void setQuickActionClickListener(final QuickActionClickListener quickActionClickListener)
    {
    }

    public void setBackgroundImage(final Bitmap bgbitmap)
    {
    }

    public Bitmap getBackgroundImage()
    {
        // In Java, throw null raises a NullPointerException, so every call here fails instead of
        // returning a bitmap.
        throw null;
    }

    public TransitionImageView getBackgroundImageView()
    {
        return null;
    }

    public void setFilter(FilterEntity filterEntity)
    {
        // As in getBackgroundImage, throw null makes each call end in a NullPointerException, so
        // no filter is ever stored.
        throw null;
    }

    public Bitmap getTemplateImage()
    {
        return null;
    }

    public interface QuickActionClickListener
    {}
}

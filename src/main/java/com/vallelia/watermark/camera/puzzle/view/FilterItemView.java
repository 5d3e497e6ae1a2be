/*
 * Shows one filter preview: an image view that draws its own bitmap, stretched over its full
 * measured area, through an optional color-matrix filter. onMeasure sets the bounds rectangle,
 * setImageBitmap or setImageRid supply the bitmap, setColorMatrix builds the filter, and onDraw
 * combines the three. The bitmap is also handed to the base image view, so super.onDraw draws it
 * first and this view then paints its copy on top.
 */
package com.vallelia.watermark.camera.puzzle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 滤镜Item实现类
 *
 */
public class FilterItemView extends AppCompatImageView
{
    /**
     * 色彩矩阵
     */
    public ColorMatrix colorMatrix;
    /**
     * 画笔
     */
    public Paint paint;
    /**
     * 颜色过滤器
     */
    public ColorMatrixColorFilter colorFilter;
    /**
     * bitmap
     */
    public Bitmap bitmap;
    /**
     * 方形区域
     */
    public RectF bounds = new RectF();
    /**
     * 控件宽度
     */
    public int viewWidth = 0;

    public FilterItemView(Context context)
    {
        this(context, null);
    }

    public FilterItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FilterItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * 绘制
     */
    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Without a stored bitmap, only the base image view's own drawing appears.
        if (bitmap == null)
        {
            return;
        }
        // Resetting drops the filter left from the previous pass, so a cleared matrix takes
        // effect. Reset also clears anti-aliasing, which is why the next line sets it again.
        paint.reset();
        paint.setAntiAlias(true);

        // setColorMatrix(null) clears colorMatrix but keeps colorFilter, so colorMatrix is the field
        // that decides whether the filter applies.
        if (colorMatrix != null)
        {
            paint.setColorFilter(colorFilter);
        }

        // A null source rectangle takes the whole bitmap and scales it to fill bounds, without
        // keeping its aspect ratio. For example, a 100x50 bitmap in a 200x200 view is stretched to
        // 200x200.
        canvas.drawBitmap(bitmap, null, bounds, paint);
    }

    /**
     * 测量
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bounds follow the sizes carried by the specs, which can differ from the size super
        // chose, for example under AT_MOST.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        bounds.left = 0;
        bounds.top = 0;
        bounds.bottom = viewHeight;
        bounds.right = viewWidth;
    }

    /**
     * 设置滤镜参数
     *
     * @param matrix 滤镜参数
     */
    public void setColorMatrix(final float[] matrix)
    {
        if (matrix != null)
        {
            colorMatrix = new ColorMatrix();
            // ColorMatrix.set copies 20 floats, a 4x5 matrix in row order, so the array must hold
            // at least 20 values.
            colorMatrix.set(matrix);
            colorFilter = new ColorMatrixColorFilter(colorMatrix);
            invalidate();
        }
        else
        {
            // Only the matrix is cleared here, and no redraw is requested; onDraw leaves out the
            // filter from its next pass onward.
            colorMatrix = null;
        }
    }

    /**
     * 设置bitmap
     * 
     * @param bm Bitmap
     */
    @Override
    public void setImageBitmap(final Bitmap bm)
    {
        super.setImageBitmap(bm);
        // Keeps the reference that onDraw paints from.
        bitmap = bm;
    }

    /**
     * 设置图片
     *
     * @param bmpRid 资源ID
     */
    public void setImageRid(final int bmpRid)
    {
        // A resource is decoded only while no bitmap is held, so a later call with another id
        // keeps showing the first image.
        if (bitmap == null)
        {
            bitmap = BitmapFactory.decodeResource(getResources(), bmpRid);
        }
        super.setImageBitmap(bitmap);
    }
}

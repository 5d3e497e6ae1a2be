/*
 * Clips a photo to a polygon frame and fills that polygon through a bitmap shader, both on screen
 * and at export size. photoItem.points give the outline as fractions of the view size. outline
 * turns them into view pixels inset by space, and drawFrame scales that polygon and fills it with
 * the photo, placed by one of two matrices. imageMatrix serves onDraw and scaleMatrix serves
 * drawImage at outputScale; refresh fits both so the photo covers the frame, and every touch
 * copies both back from touchHandler. viewWidth and viewHeight are read by outline and cover, so
 * set them before applyLayout or refresh.
 */
package com.vallelia.watermark.camera.puzzle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.vallelia.watermark.camera.puzzle.bean.FilterEntity;

import java.util.ArrayList;
import java.util.List;

import imaging.BitmapCache;
import model.PhotoItem;

/**
 * One frame of the collage: shows its photo inside the frame's outline, less the spacing, with
 * rounded corners. One finger pans the photo, two pinch and turn it; a long press picks it up to be
 * dropped on another frame.
 */
public class FrameImageView extends View {

    public interface FrameImageViewListener {
    }

    public PhotoItem photoItem;
    public Bitmap image;
    /** Photo to view pixels. */
    public Matrix imageMatrix = new Matrix();
    /** Photo to output pixels (view pixels times outputScale). */
    public Matrix scaleMatrix = new Matrix();
    public MultiTouchHandler touchHandler = new MultiTouchHandler();
    public float viewWidth;
    public float viewHeight;
    /**
     * Ratio of export size to view size: 2 draws the frame with twice the screen's pixels in each
     * direction.
     */
    public float outputScale = 1f;
    /**
     * Inset in view pixels, which outline multiplies per edge by weight.
     */
    public float space;
    public float corner;
    public float zoom;
    public int backgroundColor = Color.WHITE;
    public RelativeLayout.LayoutParams originalLayoutParams;
    /** The frame's outline less the spacing, in view pixels. */
    public List<PointF> framePathClip = new ArrayList<>();
    public FrameImageViewListener listener;

    /**
     * Both draws share this paint: setFilter's colour filter stays on it, while drawFrame replaces
     * its shader and path effect each time.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector gestures;

    public FrameImageView(Context context, PhotoItem photoItem) {
        super(context);
        this.photoItem = photoItem;
        // With no path, image stays null, and refresh and drawFrame skip the photo.
        if (photoItem.imagePath != null) {
            image = BitmapCache.decode(photoItem.imagePath);
        }
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // The drag carries this view as its local state.
                startDrag(null, new DragShadowBuilder(FrameImageView.this), FrameImageView.this, 0);
            }
        });
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public PhotoItem getPhotoItem() {
        return photoItem;
    }

    public void setOnImageClickListener(FrameImageViewListener listener) {
        this.listener = listener;
    }

    public void applyLayout(float space, float corner, float zoom) {
        this.space = space;
        this.corner = corner;
        this.zoom = zoom;
        // framePathClip is only rebuilt here, from the size and space at this moment.
        framePathClip = outline();
        invalidate();
    }

    /** Fits the photo anew to cover the frame, on screen and at output size. */
    public void refresh() {
        if (image != null) {
            cover(imageMatrix, 1f);
            cover(scaleMatrix, outputScale);
            // Hands the fitted matrices to the touch handler; onTouchEvent copies the handler's
            // matrices back after each event, so both sides must start from the same state.
            touchHandler.saveMatrices(imageMatrix, scaleMatrix);
        }
        invalidate();
    }

    public void setFilter(FilterEntity filter) {
        float[] matrix = filter == null ? null : filter.getColormatrix();
        paint.setColorFilter(matrix == null ? null : new ColorMatrixColorFilter(matrix));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees each event first to catch a long press; returning true keeps
        // the rest of the gesture coming to this view.
        gestures.onTouchEvent(event);
        touchHandler.handleTouchEvent(event);
        imageMatrix.set(touchHandler.matrix);
        scaleMatrix.set(touchHandler.scaledMatrix);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawFrame(canvas, imageMatrix, 1f);
    }

    /** Draws the frame at output size (outputScale times the view's) with its top-left at 0,0. */
    public void drawImage(Canvas canvas) {
        drawFrame(canvas, scaleMatrix, outputScale);
    }

    private void drawFrame(Canvas canvas, Matrix matrix, float scale) {
        // framePathClip stays empty until applyLayout fills it.
        if (image == null || image.isRecycled() || framePathClip.isEmpty()) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < framePathClip.size(); i++) {
            PointF p = framePathClip.get(i);
            if (i == 0) {
                // Scaling the view-pixel points by scale gives output pixels; scale is 1 on
                // screen.
                path.moveTo(p.x * scale, p.y * scale);
            } else {
                path.lineTo(p.x * scale, p.y * scale);
            }
        }
        path.close();
        // CLAMP stretches the photo's edge pixels beyond its bounds, and these fill any part of
        // the path that the moved photo leaves uncovered.
        BitmapShader shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // The radius grows with the output, so corners keep their look at export size.
        paint.setPathEffect(corner > 0 ? new CornerPathEffect(corner * scale) : null);
        canvas.drawPath(path, paint);
    }

    /**
     * Centres the photo, then scales it about the frame's centre by the larger of the two ratios.
     * For a 300×200 frame and a 600×600 photo, s = max(0.5, 0.33) = 0.5 and the translate is
     * (-150, -200). That puts the photo's centre at (150, 100), and scaling leaves it 300×300,
     * filling the width and overhanging 50 above and below.
     */
    private void cover(Matrix matrix, float scale) {
        float w = viewWidth * scale;
        float h = viewHeight * scale;
        float s = Math.max(w / image.getWidth(), h / image.getHeight());
        matrix.setTranslate((w - image.getWidth()) / 2f, (h - image.getHeight()) / 2f);
        matrix.postScale(s, s, w / 2f, h / 2f);
    }

    /**
     * Moves each edge of the frame's outline inward by space times its weight, and takes the
     * corners where the moved edges meet.
     */
    private List<PointF> outline() {
        List<PointF> points = photoItem.points;
        int n = points.size();
        // The shoelace sum, in view pixels, gives the outline's winding. Multiplying by its sign
        // makes the normal below point inward either way: for the unit square
        // (0,0),(1,0),(1,1),(0,1) the sum is 2 and the first edge moves down by d.
        float sign = 0;
        for (int i = 0; i < n; i++) {
            PointF a = points.get(i);
            PointF b = points.get((i + 1) % n);
            sign += a.x * viewWidth * b.y * viewHeight - b.x * viewWidth * a.y * viewHeight;
        }
        sign = sign >= 0 ? 1 : -1;
        float[] ox = new float[n], oy = new float[n], dx = new float[n], dy = new float[n];
        for (int i = 0; i < n; i++) {
            PointF a = points.get(i);
            PointF b = points.get((i + 1) % n);
            float ex = (b.x - a.x) * viewWidth;
            float ey = (b.y - a.y) * viewHeight;
            float length = (float) Math.hypot(ex, ey);
            dx[i] = ex / length;
            dy[i] = ey / length;
            // With space 10, an edge on the collage's border moves in 20 pixels and an inner edge
            // 10.
            float d = space * weight(a, b);
            ox[i] = a.x * viewWidth - sign * dy[i] * d;
            oy[i] = a.y * viewHeight + sign * dx[i] * d;
        }
        List<PointF> result = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // k is the edge ending at point i. Near-parallel neighbours have no usable crossing,
            // so the shifted start of edge i is kept.
            int k = (i + n - 1) % n;
            float cross = dx[k] * dy[i] - dy[k] * dx[i];
            if (Math.abs(cross) < 1e-6f) {
                result.add(new PointF(ox[i], oy[i]));
                continue;
            }
            // Solves ok + t·dk = oi + u·di by crossing both sides with di. For a square with d =
            // 10 on every edge, corner (0,0) becomes (10,10).
            float t = ((ox[i] - ox[k]) * dy[i] - (oy[i] - oy[k]) * dx[i]) / cross;
            result.add(new PointF(ox[k] + t * dx[k], oy[k] + t * dy[k]));
        }
        return result;
    }

    /** The template's weight for the edge from a to b; else 2 on the collage's border, 1 inside. */
    private float weight(PointF a, PointF b) {
        // pointRatios is keyed by the edge's start point, and the ratio's y is the weight.
        PointF ratio = photoItem.pointRatios == null ? null : photoItem.pointRatios.get(a);
        if (ratio != null) {
            return ratio.y;
        }
        // Points are fractions of bound, and bound is in fractions of the collage. An edge counts
        // as border when it is vertical at x near 0 or 1, or horizontal at y near 0 or 1, within
        // 0.001: with bound.left 0.5 and width 0.5, a vertical edge at a.x = 1 sits at 1.0.
        RectF bound = photoItem.bound;
        float x1 = bound.left + a.x * bound.width(), x2 = bound.left + b.x * bound.width();
        float y1 = bound.top + a.y * bound.height(), y2 = bound.top + b.y * bound.height();
        boolean border = Math.abs(x1 - x2) < 1e-3f && (x1 < 1e-3f || x1 > 1 - 1e-3f)
                || Math.abs(y1 - y2) < 1e-3f && (y1 < 1e-3f || y1 > 1 - 1e-3f);
        return border ? 2 : 1;
    }
}

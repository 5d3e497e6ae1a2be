/*
 * Turns touch events into a transform for a picture. One finger drags, a two-finger pinch scales
 * about the pinch centre and, when enabled, also rotates. Two matrices are kept in step: matrix in
 * view pixels and scaledMatrix in a space scaleRatio times larger, with translations and pivots
 * multiplied by that ratio. Each gesture restores the snapshot taken at its start and applies the
 * whole change since then, so small steps do not pile up errors. The Parcelable methods write and
 * read every field in one fixed order, except touchCoords, which comes back null.
 */
package com.vallelia.watermark.camera.puzzle.view;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

/**
 * 多点触控处理类（TouchListener）
 */
public class MultiTouchHandler implements Parcelable
{
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    /**
     * 0 means idle, 1 a one-finger drag, 2 a two-finger scale or rotate.
     */
    public int mode = 0;
    public PointF downPoint = new PointF();
    public PointF midPoint = new PointF();
    public float oldSpacing = 1f;
    public float oldRotation = 0f;
    public float rotation = 0f;
    /**
     * Set only on a second-pointer down; rotation only needs it to be non-null.
     */
    public float[] touchCoords = null;
    public boolean canRotate = false;
    public boolean canScale = true;
    public boolean canMoveY = true;
    public boolean canMoveX = true;

    /**
     * Factor between view pixels and scaledMatrix's space. For example, with 2 a 10 px drag moves
     * scaledMatrix by 20.
     */
    public float scaleRatio = 1f;
    public Matrix scaledMatrix = new Matrix();
    public Matrix scaledSavedMatrix = new Matrix();
    /**
     * Largest offset allowed on an axis whose move flag is false.
     */
    public float limit = -1f;
    /**
     * offset sums all drags since creation; lastOffset is its value when the current drag began.
     */
    public PointF lastOffset = new PointF(0f, 0f);
    public PointF offset = new PointF(0f, 0f);

    public MultiTouchHandler()
    {}

    /**
     * Needs at least two pointers, since getX(1) throws on an event with one.
     */
    public static float calculateSpacing(MotionEvent event)
    {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    /**
     * Gives the angle in degrees, from -180 to 180, of the line from the second pointer to the
     * first.
     */
    public static float calculateAngle(MotionEvent event)
    {
        double delta_x = event.getX(0) - event.getX(1);
        double delta_y = event.getY(0) - event.getY(1);
        double radians = Math.atan2(delta_y, delta_x);
        return (float)Math.toDegrees(radians);
    }

    /**
     * Setting both the current and the saved copy makes later moves start from this state.
     */
    public final void saveMatrices(Matrix mtx, Matrix scaledMtx)
    {
        matrix.set(mtx);
        savedMatrix.set(mtx);
        scaledMatrix.set(scaledMtx);
        scaledSavedMatrix.set(scaledMtx);
    }

    // Handle touch events
    public final void handleTouchEvent(MotionEvent event)
    {
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN :
                saveMatrices(matrix, scaledMatrix);
                downPoint.set(event.getX(), event.getY());
                // offset carries over from earlier drags, so its value at touch-down is the base
                // for this drag.
                lastOffset.set(offset.x, offset.y);
                mode = 1; // 拖动
                this.touchCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN :
                oldSpacing = calculateSpacing(event);
                // When the fingers are 10 px apart or less, mode stays as it was and no new
                // snapshot is taken. After a normal touch-down this means mode 1, so moves keep
                // dragging.
                if (oldSpacing > 10f)
                {
                    saveMatrices(matrix, scaledMatrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = 2; // 缩放
                }
                this.touchCoords = new float[4];
                this.touchCoords[0] = event.getX(0);
                this.touchCoords[1] = event.getX(1);
                this.touchCoords[2] = event.getY(0);
                this.touchCoords[3] = event.getY(1);
                this.oldRotation = calculateAngle(event);
                break;
            case MotionEvent.ACTION_UP :
            // Lifting any finger ends the gesture, and later moves are ignored until a new
            // first-finger down.
            case android.view.MotionEvent.ACTION_POINTER_UP :
                mode = 0;
                this.touchCoords = null;
                break;
            case MotionEvent.ACTION_MOVE :
                if (mode == 1)
                {
                    // Restoring the snapshot and adding the full move since touch-down replaces
                    // the previous move step instead of adding to it.
                    matrix.set(savedMatrix);
                    scaledMatrix.set(scaledSavedMatrix);
                    offset.set(lastOffset.x, lastOffset.y);
                    float xTrans = event.getX() - downPoint.x;
                    float yTrans = event.getY() - downPoint.y;
                    offset.x += xTrans;
                    offset.y += yTrans;
                    // With canMoveY false, y movement is clamped so offset.y stays within plus or
                    // minus limit, and x movement is dropped. For example, with limit 50, offset.y
                    // 40 at touch-down and a 30 px drag, offset.y reaches 70, yTrans becomes 30 -
                    // 20 = 10, and offset.y ends at 50.
                    if (!canMoveY)
                    {
                        if (offset.y > limit)
                        {
                            yTrans -= (offset.y - limit);
                            offset.y = limit;
                        }
                        else if (offset.y < -limit)
                        {
                            yTrans -= (offset.y + limit);
                            offset.y = -limit;
                        }
                        offset.x -= xTrans;
                        xTrans = 0f;
                    }
                    // With canMoveX false, the same clamp applies to x and y movement is dropped.
                    // If both flags are false, both blocks run and both translations end at 0.
                    if (!canMoveX)
                    {
                        if (offset.x > limit)
                        {
                            xTrans -= (offset.x - limit);
                            offset.x = limit;
                        }
                        else if (offset.x < -limit)
                        {
                            xTrans -= (offset.x + limit);
                            offset.x = -limit;
                        }
                        offset.y -= yTrans;
                        yTrans = 0f;
                    }
                    matrix.postTranslate(xTrans, yTrans);
                    scaledMatrix.postTranslate(xTrans * scaleRatio, yTrans * scaleRatio);
                }
                else if (mode == 2 && canScale)
                {
                    float newSpacing = calculateSpacing(event);
                    if (newSpacing > 10f)
                    {
                        matrix.set(savedMatrix);
                        scaledMatrix.set(scaledSavedMatrix);
                        // The scale is relative to the spacing at pointer-down and is applied to
                        // the snapshot. For example, spacing going from 100 to 150 gives 1.5 times
                        // the state at pointer-down.
                        float scale = newSpacing / oldSpacing;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);// 縮放
                        scaledMatrix.postScale(scale, scale, midPoint.x * scaleRatio, midPoint.y * scaleRatio);// 縮放
                    }
                    // Rotate
                    if (canRotate && touchCoords != null && event.getPointerCount() == 2 && newSpacing > 10f)
                    {
                        // Rotation is the full angle since pointer-down, added on top of the
                        // freshly restored snapshot, so it waits for a spacing that restores it.
                        // midPoint moves to the current centre, so the next scale step pivots there.
                        rotation = calculateAngle(event);
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        float angle = rotation - oldRotation;
                        matrix.postRotate(angle, midPoint.x, midPoint.y);// 旋轉
                        scaledMatrix.postRotate(angle, midPoint.x * scaleRatio, midPoint.y * scaleRatio);
                    }
                }
                break;
        }
    }


    public int describeContents()
    {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, since
     * values are read back by position.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        dest.writeFloatArray(matrixValues);

        float[] savedValues = new float[9];
        savedMatrix.getValues(savedValues);
        dest.writeFloatArray(savedValues);

        dest.writeInt(mode);
        dest.writeParcelable(downPoint, flags);
        dest.writeParcelable(midPoint, flags);
        dest.writeFloat(oldSpacing);
        dest.writeFloat(oldRotation);
        dest.writeFloat(rotation);
        // The four flags go out as one array, and the reader takes them back by index in this
        // order.
        dest.writeBooleanArray(new boolean[] {canRotate, canScale, canMoveY, canMoveX});
        dest.writeFloat(scaleRatio);

        float[] scaledValues = new float[9];
        scaledMatrix.getValues(scaledValues);
        dest.writeFloatArray(scaledValues);
        float[] scaledSavedValues = new float[9];
        scaledSavedMatrix.getValues(scaledSavedValues);
        dest.writeFloatArray(scaledSavedValues);
        dest.writeFloat(limit);
        dest.writeParcelable(lastOffset, flags);
        dest.writeParcelable(offset, flags);
    }

    public MultiTouchHandler(Parcel in)
    {
        // The array must hold the same 9 values writeToParcel wrote, or readFloatArray throws.
        float[] matrixValues = new float[9];
        in.readFloatArray(matrixValues);
        this.matrix = new Matrix();
        matrix.setValues(matrixValues);

        float[] savedValues = new float[9];
        in.readFloatArray(savedValues);
        this.savedMatrix = new Matrix();
        this.savedMatrix.setValues(savedValues);

        this.mode = in.readInt();
        this.downPoint = in.readParcelable(PointF.class.getClassLoader());
        this.midPoint = in.readParcelable(PointF.class.getClassLoader());
        this.oldSpacing = in.readFloat();
        this.oldRotation = in.readFloat();
        this.rotation = in.readFloat();
        boolean[] switches = new boolean[4];
        in.readBooleanArray(switches);
        this.canRotate = switches[0];
        this.canScale = switches[1];
        this.canMoveY = switches[2];
        this.canMoveX = switches[3];
        this.scaleRatio = in.readFloat();

        float[] scaledValues = new float[9];
        in.readFloatArray(scaledValues);
        this.scaledMatrix = new Matrix();
        this.scaledMatrix.setValues(scaledValues);

        float[] scaledSavedValues = new float[9];
        in.readFloatArray(scaledSavedValues);
        this.scaledSavedMatrix = new Matrix();
        this.scaledSavedMatrix.setValues(scaledSavedValues);
        this.limit = in.readFloat();
        this.lastOffset = in.readParcelable(PointF.class.getClassLoader());
        this.offset = in.readParcelable(PointF.class.getClassLoader());
    }

    /**
     * Parcelable reading goes through this static CREATOR, which rebuilds a handler with the
     * Parcel constructor.
     */
    public static final Creator<MultiTouchHandler> CREATOR = new Creator<MultiTouchHandler>()
    {
        public MultiTouchHandler createFromParcel(Parcel source)
        {
            return new MultiTouchHandler(source);
        }

        public MultiTouchHandler[] newArray(int size)
        {
            return new MultiTouchHandler[size];
        }
    };
}

package com.vallelia.watermark.camera.view.dialogpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of texts that scrolls by dragging: the text in the middle is the selected one, and letting
 * go reports it to the OnSelectListener. Selecting from code (setSelected) reports nothing.
 */
public class PickerView extends View {
    /** Texts shown above and below the selected one. */
    private static final int SIDE_ROWS = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> dataList = new ArrayList<>();
    private final float itemHeight;
    private final float textSize;
    private int selected;
    /** How far the column is dragged from its rest place, less than half a row either way. */
    private float offset;
    private float lastY;
    private boolean canScroll = true;
    private boolean canScrollLoop = true;
    private boolean canShowAnim = true;
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textSize = 18 * density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        dataList.addAll(list);
        selected = Math.max(0, Math.min(selected, dataList.size() - 1));
        offset = 0;
        invalidate();
    }

    /** Moves the column to the text at index, without reporting it. */
    public void setSelected(int index) {
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        selected = index;
        offset = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** Whether dragging past the last text goes on with the first one. */
    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /** Fades the column in, to show that its texts changed. */
    public void startAnim() {
        if (!canShowAnim) {
            return;
        }
        setAlpha(0.3f);
        animate().alpha(1f).setDuration(200).start();
    }

    public void onDestroy() {
        onSelectListener = null;
        animate().cancel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * (2 * SIDE_ROWS + 1)), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = dataList.size();
        float centerY = getHeight() / 2f;
        for (int row = -SIDE_ROWS; row <= SIDE_ROWS; row++) {
            int index = selected + row;
            if (index < 0 || index >= size) {
                if (!canScrollLoop || size == 0) {
                    continue;
                }
                index = (index % size + size) % size;
            }
            float y = centerY + row * itemHeight + offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (SIDE_ROWS + 1)));
            paint.setTextSize(textSize * (1f - 0.4f * distance));
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down brings the texts above into the middle, dragging up those below.
                while (offset > itemHeight / 2 && step(-1)) {
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && step(1)) {
                    offset += itemHeight;
                }
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.onSelect(this, dataList.get(selected));
                }
                break;
        }
        return true;
    }

    /** Moves the selection by one row; false at either end of a column that doesn't loop. */
    private boolean step(int direction) {
        int next = selected + direction;
        int size = dataList.size();
        if (next < 0 || next >= size) {
            if (!canScrollLoop) {
                return false;
            }
            next = (next + size) % size;
        }
        selected = next;
        return true;
    }

    public interface OnSelectListener {
        void onSelect(PickerView view, String selected);
    }
}

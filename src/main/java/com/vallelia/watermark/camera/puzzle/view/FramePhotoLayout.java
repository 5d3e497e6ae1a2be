/*
 * Holds one photo-puzzle page: a background view, a list of FrameImageView tiles and an optional
 * watermark view anchored to the bottom-end corner. Each tile's PhotoItem.bound holds fractions of
 * the page, which baseWidth and baseHeight turn into pixels. The drag listener uses these to find
 * the tile under a drop and swap the two tiles' images and paths. renderToBitmap composes the
 * tiles at the factor in scale, while getBgBitmap and getWaterMarkBitmap return the other layers
 * on their own. The order of frameViews is the stacking order, last on top, and backgroundView
 * must be set before setBgForRid or getBgBitmap use it.
 */
package com.vallelia.watermark.camera.puzzle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import geometry.GeometryUtils;

import com.vallelia.watermark.camera.puzzle.bean.FilterEntity;
import com.vallelia.watermark.camera.puzzle.view.watermark.PuzzleWaterMarkBaseView;
import com.vallelia.watermark.camera.puzzle.view.watermark.PuzzleWaterMarkViewOne;
import com.vallelia.watermark.camera.puzzle.view.watermark.PuzzleWaterMarkViewTwo;
import com.xuanyuwhcm.bdsyap.R;

import app.watermark.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import model.PhotoItem;

/**
 * 拼图模板容器
 */
public class FramePhotoLayout extends RelativeLayout implements FrameImageView.FrameImageViewListener
{
    /**
     * 默认状态
     */
    public final static int DEFAULT_STATE = 0;
    /**
     * 背景imageView
     */
    public ImageView backgroundView;
    /**
     * 宽度基准
     */
    public int baseWidth;
    /**
     * 高度基准
     */
    public int baseHeight;

    public List<PhotoItem> photoItems;

    public FilterEntity filter;
    /**
     * 水印view
     */
    public PuzzleWaterMarkBaseView waterMarkView;
    /**
     * Output factor for renderToBitmap. For example, baseWidth 540 with scale 2 yields a 1080
     * pixel wide bitmap.
     */
    public float scale = 1f;
    public int bgResId = 0;
    /**
     * Holds the resource id of the last watermark chosen, compared with R.mipmap ids in
     * setWaterMark; 0 means none yet.
     */
    public int waterMarkType = 0;

    public FramePhotoLayout(Context context, List<PhotoItem> photoItems)
    {
        super(context);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.photoItems = photoItems;
    }

    public ArrayList<FrameImageView> frameViews = new ArrayList<>();

    /**
     * Both the view receiving the event and the drag's local state are cast to FrameImageView, so
     * this listener only works on tiles, for drags started from a tile.
     */
    public OnDragListener dragListener = new View.OnDragListener()
    {
        @Override
        public boolean onDrag(View v, DragEvent dragEvent)
        {
            switch (dragEvent.getAction())
            {
                // 手指松开，拖拽结束
                case DragEvent.ACTION_DROP :
                    FrameImageView target = (FrameImageView)v;
                    FrameImageView src = (FrameImageView)dragEvent.getLocalState();
                    // Event coordinates are local to the target tile, so the tile's page offset is
                    // added to get page coordinates. For example, baseWidth 1000 and bound.left
                    // 0.5 give 500, and a drop at x 20 becomes 520.
                    int targetDx = (int)(baseWidth * (target.getPhotoItem().bound).left);
                    int targetDy = (int)(baseHeight * (target.getPhotoItem().bound).top);

                    float droppedX = dragEvent.getX();
                    float droppedY = dragEvent.getY();

                    FrameImageView droppedFrame = null;
                    float localX, localY;
                    // 注意底部的在前，顶部的在后面
                    droppedX = droppedX + targetDx;
                    droppedY = droppedY + targetDy;
                    // Scanning from the end finds the topmost tile whose clip path holds the
                    // point. The first hit stops the loop, so if that hit is the dragged tile
                    // itself, droppedFrame stays null and nothing changes.
                    for (int i = frameViews.size() - 1; i >= 0; i--)
                    {
                        FrameImageView itemFrame = frameViews.get(i);
                        // framePathClip is tested in the tile's own coordinates, so the page point
                        // is shifted back by that tile's offset.
                        localX = droppedX - baseWidth * (itemFrame.getPhotoItem().bound).left;
                        localY = droppedY - baseHeight * (itemFrame.getPhotoItem().bound).top;

                        if (GeometryUtils.contains(itemFrame.framePathClip, new PointF(localX, localY)))
                        {
                            if (itemFrame != src)
                            {
                                droppedFrame = itemFrame;
                            }
                            break;
                        }
                    }

                    if (droppedFrame != null)
                    {
                        // This is the same tile as src, the one the drag started from.
                        FrameImageView dstFrame = (FrameImageView)dragEvent.getLocalState();
                        if (droppedFrame.getPhotoItem() != null && dstFrame.getPhotoItem() != null)
                        {
                            {
                                String droppedPath = droppedFrame.getPhotoItem().imagePath;
                                String dstPath = dstFrame.getPhotoItem().imagePath;
                                // Null paths become empty strings so equals cannot throw; two
                                // tiles that both lack a path compare equal and are not swapped.
                                if (droppedPath == null)
                                {
                                    droppedPath = "";
                                }
                                if (dstPath == null)
                                {
                                    dstPath = "";
                                }

                                if (!droppedPath.equals(dstPath))
                                {
                                    // Both tiles need a loaded bitmap; otherwise the drop is
                                    // consumed with no change.
                                    if (droppedFrame.image != null && dstFrame.getImage() != null)
                                    {
                                        // Only the bitmaps and imagePath values change places.
                                        // Each tile keeps its own PhotoItem object, and with it
                                        // its bound and shape; refresh then redraws both.
                                        Bitmap tempBitmap = dstFrame.getImage();
                                        dstFrame.setImage(droppedFrame.image);
                                        droppedFrame.image = tempBitmap;
                                        PhotoItem tempPhotoItem = dstFrame.getPhotoItem();
                                        String tempPath = tempPhotoItem.imagePath;
                                        tempPhotoItem.imagePath = droppedFrame.photoItem.imagePath;
                                        droppedFrame.photoItem.imagePath = tempPath;
                                        droppedFrame.refresh();
                                        dstFrame.refresh();
                                    }
                                }
                            }

                        }
                        else
                        {
                            return true;
                        }
                    }
                    else
                    {
                        return true;
                    }
            }
            // Returning true for every action keeps the view signed up for the rest of the drag,
            // including the drop.
            return true;
        }
    };

    // 将各个拼图块按缩放比例绘制到一张位图上
    public final Bitmap renderToBitmap()
    {
        try
        {
            // Bitmap.createBitmap throws if either scaled size truncates to 0, for example when
            // baseWidth is still 0.
            Bitmap targetBitmap = Bitmap.createBitmap((int)(baseWidth * scale), (int)(baseHeight * scale),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(targetBitmap);
            for (FrameImageView view : frameViews)
            {
                // Tiles with no bitmap, or a recycled one, are skipped and leave their area
                // transparent.
                if (view.getImage() != null && !view.getImage().isRecycled())
                {
                    // Tile positions are in page pixels and are scaled to the output. They are
                    // truncated to whole pixels so the layer, translation and clip line up.
                    float dx = (int)(view.getLeft() * scale);
                    float dy = (int)(view.getTop() * scale);
                    int dw = (int)(view.getWidth() * scale);
                    int dh = (int)(view.getHeight() * scale);
                    // Each tile gets its own layer, translated to its top-left and clipped to its
                    // scaled size. The canvas is only translated, not scaled, so fitting into dw
                    // by dh is up to drawImage. restore pops the layer, clip and translation
                    // together, so the next tile starts from the untouched canvas.
                    canvas.saveLayer(dx, dy, dx + dw, dy + dh, new Paint(), Canvas.ALL_SAVE_FLAG);
                    canvas.translate(dx, dy);
                    canvas.clipRect(0, 0, dw, dh);
                    view.drawImage(canvas);
                    canvas.restore();
                }

            }
            return targetBitmap;
        }
        catch (OutOfMemoryError e)
        {
            throw e;
        }
    }

    public Bitmap getBgBitmap()
    {
        // Without a background resource id there is no background layer to return.
        if (backgroundView == null || bgResId == 0)
        {
            return null;
        }

        // The drawing cache is copied while it is enabled, so the returned bitmap does not depend
        // on the cache after it is switched off.
        backgroundView.setDrawingCacheEnabled(true);
        Bitmap bitmap = backgroundView.getDrawingCache();
        Bitmap result = Bitmap.createBitmap(bitmap);
        backgroundView.setDrawingCacheEnabled(false);
        return result;
    }

    public Bitmap getWaterMarkBitmap()
    {
        if (waterMarkView != null)
        {
            return waterMarkView.getBitmap();
        }
        else
        {
            return null;
        }
    }

    public void setBgForRid(int bgResId)
    {
        this.bgResId = bgResId;
        // A non-positive id is recorded without changing the current background.
        if (bgResId > 0)
        {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bgResId);
            BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
            // Repeating in both directions tiles the pattern across the whole view instead of
            // stretching one copy.
            bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bd.setDither(true);
            backgroundView.setBackground(bd);
        }
    }

    public void setFilter(final FilterEntity filterEntity)
    {
        // The filter is kept in a field and pushed to the tiles present now; tiles added to
        // frameViews later do not get it from here.
        filter = filterEntity;
        for (FrameImageView view : frameViews)
        {
            view.setFilter(filterEntity);
        }
    }

    public void setQuickActionClickListener(FrameQuickActionClickListener quickActionClickListener)
    {
    }

    public interface FrameQuickActionClickListener
    {}

    public String waterMarkText;

    public void setWaterMark(int waterMarkRId)
    {
        // Any existing watermark is removed first, so at most one is attached. An id that matches
        // neither style leaves none, but is still stored in waterMarkType.
        if (waterMarkView != null)
        {
            this.removeView(waterMarkView);
            waterMarkView = null;
        }
        if (waterMarkRId == R.mipmap.puzzle_watermark_pre_one)
        {
            // Text is asked for when none has been entered yet, or when style one is chosen while
            // it is already the current style. Switching back to style one from another style
            // reuses the last text.
            if (waterMarkText == null || waterMarkType == R.mipmap.puzzle_watermark_pre_one)
            {
                // The dialog returns at once, and waterMarkType is set below before the user
                // answers. If the user cancels, no watermark is shown while waterMarkType already
                // records style one.
                DialogUtils.showInputDialog(getContext(), "", "",
                        getContext().getString(R.string.dialog_ok), getContext().getString(R.string.dialog_no),
                        new DialogUtils.InputDialogListener()
                        {
                            @Override
                            public void onConfirm(@NonNull final String inputText)
                            {
                                waterMarkText = inputText;
                                waterMarkView = new PuzzleWaterMarkViewOne(getContext());
                                waterMarkView.setText(waterMarkText);
                                addWaterMarkView();
                            }

                            @Override
                            public void onCancel()
                            {

                            }
                        });
            }
            else
            {
                waterMarkView = new PuzzleWaterMarkViewOne(getContext());
                waterMarkView.setText(waterMarkText);
                addWaterMarkView();
            }
        }
        else if (waterMarkRId == R.mipmap.puzzle_watermark_pre_two)
        {
            waterMarkView = new PuzzleWaterMarkViewTwo(getContext());
            addWaterMarkView();
        }
        waterMarkType = waterMarkRId;
    }

    public final void addWaterMarkView()
    {
        if (waterMarkView == null)
        {
            return;
        }
        // Density converts dp to pixels, and + 0.5f rounds the value. At density 3, the margins
        // are 63 px at the end side and 45 px at the bottom.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_END);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.setMargins(0, 0, (int)(21 * getContext().getResources().getDisplayMetrics().density + 0.5f),
                (int)(15 * getContext().getResources().getDisplayMetrics().density + 0.5f));
        // Added as the last child, so the watermark draws above the tiles.
        addView(waterMarkView, lp);
    }

}

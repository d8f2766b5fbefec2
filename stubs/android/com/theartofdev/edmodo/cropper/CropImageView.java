/*
 * Stands in for Android-Image-Cropper's CropImageView as an ImageView subclass, where the
 * library's view is a FrameLayout holding an image view and a separate crop overlay; images reach
 * the crop window here only through setImageBitmap.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for Android-Image-Cropper's CropImageView: shows a bitmap with a crop window over it.
 * Dragging inside the window moves it, dragging a corner resizes it (keeping the aspect ratio when
 * one is set). getCroppedImage cuts the window out of the bitmap.
 */
public class CropImageView extends ImageView {
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private Bitmap bitmap;
    private int aspectX;
    private int aspectY;
    /** The crop window, in bitmap pixels. */
    private final RectF crop = new RectF();
    private float lastX;
    private float lastY;
    private int dragCorner = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        resetCropWindow();
    }

    /** Fixes the window to this width:height ratio; 0 for either leaves it free. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
        resetCropWindow();
    }

    /** The largest window of the ratio, centred on the image. */
    private void resetCropWindow() {
        if (bitmap == null) return;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            float ratio = (float) aspectX / aspectY;
            if (w / h > ratio) w = h * ratio; else h = w / ratio;
        }
        float left = (bitmap.getWidth() - w) / 2f;
        float top = (bitmap.getHeight() - h) / 2f;
        crop.set(left, top, left + w, top + h);
        invalidate();
    }

    /** The part of the bitmap inside the crop window. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        int x = Math.max(0, Math.round(crop.left));
        int y = Math.max(0, Math.round(crop.top));
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(crop.width())));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(crop.height())));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private Matrix toView() {
        Matrix m = new Matrix(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF r = new RectF();
        toView().mapRect(r, crop);
        canvas.drawRect(0, 0, getWidth(), r.top, dimPaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, dimPaint);
        canvas.drawRect(r, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        Matrix toBitmap = new Matrix();
        toView().invert(toBitmap);
        float[] p = {event.getX(), event.getY()};
        toBitmap.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 24 * getResources().getDisplayMetrics().density * toBitmap.mapRadius(1f);
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.left, crop.bottom}, {crop.right, crop.bottom}};
                dragCorner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(p[0] - corners[i][0], p[1] - corners[i][1]) < slop) dragCorner = i;
                }
                if (dragCorner < 0 && !crop.contains(p[0], p[1])) return false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner < 0) {
                    float dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, p[0] - lastX));
                    float dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, p[1] - lastY));
                    crop.offset(dx, dy);
                } else {
                    resizeTo(p[0], p[1]);
                }
                invalidate();
                break;
            default:
                dragCorner = -1;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }

    /** Moves the dragged corner to (x, y); the opposite corner stays. */
    private void resizeTo(float x, float y) {
        boolean leftSide = dragCorner == 0 || dragCorner == 2;
        boolean topSide = dragCorner == 0 || dragCorner == 1;
        float fixedX = leftSide ? crop.right : crop.left;
        float fixedY = topSide ? crop.bottom : crop.top;
        // Only corners resize the window here, and it cannot shrink below 32 bitmap pixels a side,
        // where the library's view also lets the edges be dragged and sets its minimum window size
        // in dp.
        float min = 32;
        float w = Math.max(min, leftSide ? fixedX - Math.max(0, x) : Math.min(bitmap.getWidth(), x) - fixedX);
        float h = Math.max(min, topSide ? fixedY - Math.max(0, y) : Math.min(bitmap.getHeight(), y) - fixedY);
        if (aspectX > 0 && aspectY > 0) {
            float ratio = (float) aspectX / aspectY;
            if (w / h > ratio) w = h * ratio; else h = w / ratio;
        }
        float left = leftSide ? fixedX - w : fixedX;
        float top = topSide ? fixedY - h : fixedY;
        if (left >= 0 && top >= 0 && left + w <= bitmap.getWidth() && top + h <= bitmap.getHeight()) {
            crop.set(left, top, left + w, top + h);
        }
    }
}

// Stand-in for me.dm7.barcodescanner (not served on Maven Central here): a plain view that keeps the
// frame settings and draws the mask colour around a centred square with a border.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class ViewFinderView extends View implements IViewFinder {
    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private int borderStrokeWidth = 4;

    public ViewFinderView(Context context) {
        super(context);
        maskPaint.setColor(0x60000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderStrokeWidth);
    }

    @Override
    public void setBorderStrokeWidth(int borderStrokeWidth) {
        this.borderStrokeWidth = borderStrokeWidth;
        borderPaint.setStrokeWidth(borderStrokeWidth);
        invalidate();
    }

    @Override
    public void setBorderAlpha(float alpha) {
        borderPaint.setAlpha((int) (alpha * 255));
        invalidate();
    }

    @Override
    public void setMaskColor(int maskColor) {
        maskPaint.setColor(maskColor);
        invalidate();
    }

    public Rect getFramingRect() {
        int side = Math.min(getWidth(), getHeight()) * 3 / 4;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        if (borderStrokeWidth > 0) {
            // Outlines the whole square and draws no laser in this stub, unlike the library's view
            // finder, which marks only the frame's corners and animates a laser line.
            canvas.drawRect(frame, borderPaint);
        }
    }
}

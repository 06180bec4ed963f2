// Stand-in for me.dm7.barcodescanner (not served on Maven Central here): the frame drawn over the
// camera preview.
package me.dm7.barcodescanner.core;

public interface IViewFinder {
    void setBorderStrokeWidth(int borderStrokeWidth);

    void setBorderAlpha(float alpha);

    void setMaskColor(int maskColor);
}

// Stand-in for me.dm7.barcodescanner (not served on Maven Central here). There is no camera: the
// view shows a plain preview area under its view finder; frames (scanFrame) or ready results (scan)
// come from a test and go to the result handler while the camera is started. After one result the
// preview waits for resumeCameraPreview, as the scanner does on a device.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import me.dm7.barcodescanner.core.IViewFinder;

public class ZXingScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;
    private IViewFinder viewFinder;
    private boolean cameraStarted;
    private boolean previewing;

    public ZXingScannerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    protected IViewFinder createViewFinderView(Context context) {
        return new me.dm7.barcodescanner.core.ViewFinderView(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        if (viewFinder == null) {
            viewFinder = createViewFinderView(getContext());
            if (viewFinder instanceof View) {
                addView((View) viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        cameraStarted = true;
        previewing = true;
    }

    public void stopCamera() {
        cameraStarted = false;
        previewing = false;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        previewing = cameraStarted;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /** Hands a decoded result to the handler; false when the preview is not running. */
    public boolean scan(Result result) {
        if (!previewing || resultHandler == null) {
            return false;
        }
        previewing = false;
        ResultHandler handler = resultHandler;
        resultHandler = null;
        handler.handleResult(result);
        return true;
    }

    /** Decodes one camera frame and hands what it finds to the handler; false when nothing is read. */
    public boolean scanFrame(LuminanceSource frame) {
        if (!previewing) {
            return false;
        }
        try {
            return scan(reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(frame))));
        } catch (NotFoundException e) {
            return false;
        } finally {
            reader.reset();
        }
    }
}

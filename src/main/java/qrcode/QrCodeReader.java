/*
 * Decodes a QR code from a binarised image with the ZXing decoder. With the PURE_BARCODE hint it
 * treats the image as holding only an upright code: it estimates the module size from the top-left
 * finder pattern and samples one pixel per module into a square grid. Otherwise ZXing's Detector
 * locates and samples the code. Both paths feed the same Decoder, and the decoded text, raw bytes,
 * points and optional metadata are packed into a Result.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;

import java.util.List;
import java.util.Map;

import com.google.zxing.qrcode.detector.Detector;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

public class QrCodeReader implements Reader {

    /**
     * Shared zero-length array for the pure path, which has no located points to report.
     */
    private static final ResultPoint[] emptyPoints = new ResultPoint[0];
    /**
     * One decoder per reader, reused across calls.
     */
    private final Decoder decoder = new Decoder();

    private static BitMatrix extractPureBarcode(BitMatrix matrix) throws NotFoundException {
        int[] leftTopBlack = matrix.getTopLeftOnBit();
        int[] rightBottomBlack = matrix.getBottomRightOnBit();
        // A null here means the matrix has no set bit at all.
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float moduleSize = calculateModuleSize(leftTopBlack, matrix);
        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int left = leftTopBlack[0];
        int right = rightBottomBlack[0];
        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }
        // A QR code is square, so when the black bounds are not, the right edge is set to match
        // the height. A right edge beyond the image means no code fits.
        if (bottom - top != right - left) {
            right = left + bottom - top;
            if (right >= matrix.getWidth()) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        // Example: a module size of 4 with left and top at 10 and right and bottom at 125 gives
        // (125 - 10 + 1) / 4 = 29 modules each way.
        int matrixWidth = Math.round((right - left + 1) / moduleSize);
        int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (matrixHeight != matrixWidth) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Moving in by half a module puts each sample near a module's centre. In the example the
        // nudge is 2, so sampling starts at 12 and the last sample lands at 12 + 28 * 4 = 124,
        // inside the bound of 125.
        int nudge = (int) (moduleSize / 2.0f);
        top += nudge;
        left += nudge;

        // If rounding pushes the last sample past the right edge, the start is pulled back by the
        // overshoot. An overshoot larger than the nudge would move samples out of their modules,
        // so it is rejected.
        int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
        if (nudgedTooFarRight > 0) {
            if (nudgedTooFarRight > nudge) {
                throw NotFoundException.getNotFoundInstance();
            }
            left -= nudgedTooFarRight;
        }

        int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
        if (nudgedTooFarDown > 0) {
            if (nudgedTooFarDown > nudge) {
                throw NotFoundException.getNotFoundInstance();
            }
            top -= nudgedTooFarDown;
        }

        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + (int) (y * moduleSize);
            for (int x = 0; x < matrixWidth; x++) {
                if (matrix.get(left + (int) (x * moduleSize), iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    // Walks the diagonal from the top-left black pixel until the fifth colour change; that span covers 7 modules.
    private static float calculateModuleSize(int[] leftTopBlack, BitMatrix matrix) throws NotFoundException {
        int height = matrix.getHeight();
        int width = matrix.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        boolean inBlack = true;
        int transitions = 0;
        // Stepping both coordinates follows the diagonal through the finder pattern's rings:
        // black, white, the black core, white and black. The fifth change is the exit from the
        // outer black ring.
        while (x < width && y < height) {
            if (inBlack != matrix.get(x, y)) {
                if (++transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching the image edge before the fifth change means the pattern is incomplete, so no
        // module size can be measured.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Example: if the fifth change is found 28 pixels along, the module size is 28 / 7 = 4.
        return (x - leftTopBlack[0]) / 7.0f;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // With no hints, the Detector path is used.
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {

        DecoderResult decoderResult;
        ResultPoint[] points;
        // Only the key's presence is checked, and its value is ignored.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = extractPureBarcode(image.getBlackMatrix());
            decoderResult = decoder.decode(bits, hints);
            points = emptyPoints;
        } else {
            DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
            decoderResult = decoder.decode(detectorResult.getBits(), hints);
            points = detectorResult.getPoints();
        }

        // For a code read mirrored, this metadata adjusts the result points.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }

        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        // Each metadata entry is added only when the decoder produced it, so callers must handle
        // its absence.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // The sequence number and parity exist only for codes split across several symbols.
        if (decoderResult.hasStructuredAppend()) {
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE,
                    decoderResult.getStructuredAppendSequenceNumber());
            result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY,
                    decoderResult.getStructuredAppendParity());
        }

        return result;
    }

    /**
     * Nothing but the final decoder carries over between decode calls, so there is nothing to
     * clear.
     */
    @Override
    public void reset() {
        // do nothing
    }
}

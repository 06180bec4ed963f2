package com.lanlenia.android.common.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Encodes a string as a QR code and draws it into an ARGB bitmap of black and white pixels,
 * returning null whenever encoding or bitmap creation throws.
 */
object QrCodeGenerator {

    fun generateQrBitmap(
        qrData: String,
        size: Int,
        errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.H
    ): Bitmap? {
        return try {
            val writer = MultiFormatWriter()
            val hintMap = HashMap<EncodeHintType, String>().apply {
                put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel.name) // Set error correction level
                put(EncodeHintType.MARGIN, "0") // Disable margins
            }

            val bitMatrix: BitMatrix = writer.encode(
                qrData,
                BarcodeFormat.QR_CODE, size, size, hintMap
            )
            // Width and height are read back from the matrix instead of reusing size, so the
            // bitmap always matches the encoded grid.
            val width = bitMatrix.width
            val height = bitMatrix.height
            // Pixels are packed row by row, so (x, y) sits at index y * width + x; with width 200,
            // the pixel (5, 2) lands at index 405.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] =
                        if (bitMatrix.get(x, y)) android.graphics.Color.BLACK else android.graphics.Color.WHITE
                }
            }

            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride passed here equals width because the rows in pixels are packed with no
            // padding between them.
            bmp.setPixels(
                pixels,
                0,
                width,
                0,
                0,
                width,
                height,
            )
            bmp
        } catch (e: Exception) {
            // Any exception is printed and turned into null, so callers must handle a missing
            // bitmap.
            e.printStackTrace()
            null
        }
    }
}

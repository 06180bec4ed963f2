/*
 * Bitmap and string helpers. One saves a bitmap as a JPEG under Pictures/saved_images and tells
 * the media scanner about it. The other renders a string as a square QR code, one black or white
 * pixel per matrix cell. Neither helper throws: failures are printed and the helper stops, either
 * returning early or returning null.
 */
package utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.File
import java.io.FileOutputStream

/**
 * Saves the [Bitmap] into gallery under the package name and timestamp
 * **/
fun Bitmap.saveBitmapToGallery(context: Context) {
    // Save the image to the public Pictures directory
    val filePath =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/saved_images"
    val dir = File(filePath)
    dir.mkdirs()
    // The name joins the package name and the current millisecond, so two saves in the same
    // millisecond hit the same file.
    val fileName = "${context.packageName}-${System.currentTimeMillis()}.jpg"
    val savedFile = File(dir, fileName)
    if (savedFile.exists()) savedFile.delete()
    var out: FileOutputStream? = null
    try {
        out = FileOutputStream(savedFile)
        // JPEG at quality 90; any failure here is printed and the partly written file is
        // deleted.
        compress(Bitmap.CompressFormat.JPEG, 90, out)
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(savedFile)
            )
        )
        out.flush()
    } catch (e: Exception) {
        e.printStackTrace()
        // Removing the partial file and returning means the later scanFile call only sees complete
        // images.
        savedFile.delete()
        return
    } finally {
        out?.close()
    }
    // This runs only when writing succeeded.
    MediaScannerConnection.scanFile(
        context, arrayOf(savedFile.toString()), null
    ) { path, uri -> onMediaScanCompleted(path, uri) }
}

@Throws(WriterException::class)
fun String.generateQrCode(size: Int, errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.H): Bitmap? {
    return try {
        val writer = MultiFormatWriter()
        // ZXing takes the error-correction level by its enum name, for example "H" by default.
        val hints = hashMapOf<EncodeHintType, String>().also { it[EncodeHintType.ERROR_CORRECTION] = errorCorrectionLevel.name }
        val bitMatrix = writer.encode(this, BarcodeFormat.QR_CODE, size, size, hints)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (i in 0 until height) {
            val offset = i * width
            for (j in 0 until width) {
                // Pixels are stored row-major: with width 3, cell x=2, y=1 goes to index 1*3+2 =
                // 5, and bitMatrix takes (x, y).
                pixels[offset + j] = if (bitMatrix[j, i]) Color.BLACK else Color.WHITE
            }
        }
        val resultBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride is the matrix width.
        resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        resultBitmap
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The scan callback does nothing with the path or uri.
 */
private fun onMediaScanCompleted(path: String, uri: Uri) {
}

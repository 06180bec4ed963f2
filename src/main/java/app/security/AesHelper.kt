/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and IV held
 * as fixed strings in this object. Outgoing text goes UTF-8 bytes, then encrypt, encryptAes and
 * Base64, and incoming Base64 goes back through decryptBase64 and decryptAes to a String. The
 * wrapper methods catch the checked crypto exceptions and return null. encryptAes and decryptAes
 * declare those exceptions and let them propagate. Each call builds a fresh Cipher, so there is no
 * state between calls.
 */
package app.security

import android.text.TextUtils
import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesHelper {

    /**
     * Its UTF-8 bytes are used directly as the AES key, so the byte length (32 here) must be 16,
     * 24 or 32, or cipher init throws InvalidKeyException.
     */
    private val key = "d3d3LmxpdmVwb3AudHYrd3d3Lm9vem92"
    /**
     * Its UTF-8 bytes are the CBC IV, which must be exactly 16 bytes, the AES block size; this
     * string gives 16, and any other length makes init throw InvalidAlgorithmParameterException.
     */
    private val iv = "MjM0MDI5Mzg0MDI6"

    /**
     * Gives null whenever encrypt does; Base64.DEFAULT inserts line breaks and a trailing newline,
     * which Base64.decode in decryptBase64 accepts.
     */
    fun encryptToBase64(text: String): String? {
        var base64: String? = null

        encrypt(text)?.let {
            base64 = Base64.encodeToString(it, Base64.DEFAULT)
        }

        return base64
    }

    fun decryptToString(base64Text: String): String? {
        var result: String? = null

        // Empty input skips decryption and returns null, the same result as a failed decryption.
        if (!TextUtils.isEmpty(base64Text)) {
            decryptBase64(base64Text)?.let {
                try {
                    // Kotlin's String(ByteArray) decodes as UTF-8, matching the encoding encrypt
                    // applies to the plaintext.
                    result = String(it)
                } catch (ex: UnsupportedEncodingException) {
                }
            }
        }
        return result
    }

    fun encrypt(text: String): ByteArray? {
        var result: ByteArray? = null
        if (!TextUtils.isEmpty(text)) {
            // On any crypto failure the result stays null
            try {
                // Ciphertext length is the plaintext byte count padded up to the next multiple of
                // 16, always adding at least one byte: 5 bytes give 16, and 16 bytes give 32.
                result = encryptAes(
                    iv.toByteArray(Charset.forName("UTF-8")),
                    key.toByteArray(Charset.forName("UTF-8")),
                    text.toByteArray(Charset.forName("UTF-8"))
                )
            } catch (ex: UnsupportedEncodingException) {
            } catch (ex: BadPaddingException) {
            } catch (ex: IllegalBlockSizeException) {
            } catch (ex: InvalidAlgorithmParameterException) {
            } catch (ex: InvalidKeyException) {
            } catch (ex: NoSuchPaddingException) {
            } catch (ex: NoSuchAlgorithmException) {
            }
        }
        return result
    }

    fun decryptBase64(base64Text: String): ByteArray? {
        var result: ByteArray? = null
        // On any crypto failure the result stays null
        try {
            // A wrong key or altered data usually ends as BadPaddingException and so as null, but
            // Base64.decode throws IllegalArgumentException on malformed input, which is not
            // caught here and reaches the caller.
            result = decryptAes(
                iv.toByteArray(Charset.forName("UTF-8")),
                key.toByteArray(Charset.forName("UTF-8")),
                Base64.decode(base64Text.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
            )
        } catch (ex: UnsupportedEncodingException) {
        } catch (ex: BadPaddingException) {
        } catch (ex: IllegalBlockSizeException) {
        } catch (ex: InvalidAlgorithmParameterException) {
        } catch (ex: InvalidKeyException) {
        } catch (ex: NoSuchPaddingException) {
        } catch (ex: NoSuchAlgorithmException) {
        }
        return result
    }

    @Throws(
        UnsupportedEncodingException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    fun encryptAes(ivBytes: ByteArray, keyBytes: ByteArray, textBytes: ByteArray): ByteArray {
        val ivSpec = IvParameterSpec(ivBytes)
        val keySpec = SecretKeySpec(keyBytes, "AES")
        // The transformation string must match the one in decryptAes exactly, or data written by
        // one cannot be read by the other.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
        return cipher.doFinal(textBytes)
    }

    @Throws(
        UnsupportedEncodingException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        InvalidAlgorithmParameterException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    fun decryptAes(ivBytes: ByteArray, keyBytes: ByteArray, textBytes: ByteArray): ByteArray {
        val ivSpec = IvParameterSpec(ivBytes)
        val keySpec = SecretKeySpec(keyBytes, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Input whose length is not a multiple of 16 throws IllegalBlockSizeException from
        // doFinal, and a mismatched key or IV usually throws BadPaddingException.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
        return cipher.doFinal(textBytes)
    }
}

package app.common

import app.strings.EncodedStrings.decode

object NetworkCodes {
    // Keys
    private const val B: Long = -1240659171033
    // Values
    private const val CODE_B: Int = 6000

    private const val A: Long = -1348033353433
    // Values
    private const val CODE_A: Int = 6001

    /**
     * The codes are plain ints and are not decoded. The keys are decoded once on load.
     */
    val codeB: Int = CODE_B

    val codeA: Int = CODE_A

    val keyB: String = decode(B)

    val keyA: String = decode(A)

    // Read back by the screen that opened the web step (PhoneNumberFragment reads WebViewResult.dataKey).
    val orderIdKey: String = constants.WebViewResult.dataKey
}

package app.text

import java.util.Locale

/**
 * 통일 key 정규화:
 *  - 항상 소문자화
 *  - 공백, 하이픈을 언더스코어로 변환
 */
fun String.normalizeKey(): String =
    lowercase(Locale.ROOT)
        .replace(" ", "_")
        .replace("-", "_")

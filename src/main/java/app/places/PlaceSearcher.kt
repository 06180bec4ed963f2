/*
 * Declares a callback-based place search by query: results arrive as a list of GPlace, and
 * failures as a nullable ErrorResponse.
 */
package app.places

import com.lanlenia.android.common.entity.GPlace
import com.lanlenia.retrofit.ErrorResponse

interface PlaceSearcher {
    fun search(
        query: String,
        successHandler: (List<GPlace>) -> Unit,
        failureHandler: (ErrorResponse?) -> Unit
    )

    fun cancel()
}

/*
 * Pairs LiveData for one loaded promotion with LiveData for an error; both start with no value.
 */
package app.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.retrofit.ErrorResponse

internal class PromotionResults(
  val result: MutableLiveData<Promotion> = MutableLiveData(),
  val error: MutableLiveData<ErrorResponse> = MutableLiveData()
)

/*
 * Pairs LiveData for the loaded products with LiveData for an error; both start with no value.
 */
package app.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.lanlenia.android.common.entity.Product
import com.lanlenia.retrofit.ErrorResponse

internal class ProductResults(
  val result: MutableLiveData<List<Product>> = MutableLiveData(),
  val error: MutableLiveData<ErrorResponse> = MutableLiveData()
)

/*
 * An Item subtype with a nullable code. Its equals treats an object as equal only to itself.
 */
package app.model.pizza

import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.pizza.Pizza

open class PizzaItem : Item() {

  val code: String? = null

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    return if (other !is Pizza) {
      false
    } else {
      false
    }
  }

}

/*
 * Declares an abstract base that subclasses must extend with a coroutine context, an Int, a
 * Boolean and handlers taking a ControlledComposition. Each open hook has an empty body and does
 * nothing unless a subclass overrides it.
 */
package androidx.compose.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.ControlledComposition
import kotlin.collections.Map
import kotlin.coroutines.CoroutineContext

abstract class a_2 {
    open fun h(table: Set<CompositionData>) {
    }

    open fun b() {
    }

    abstract fun g(composition: ControlledComposition)

    open fun j() {
    }

    abstract fun f(): CoroutineContext

    abstract fun a(composition: ControlledComposition, content: (Composer, Int) -> Unit)

    open fun i(composer: Composer) {
    }

    abstract fun e(): Int

    /**
     * By default no CompositionLocal is mapped to a State, so callers get an empty map.
     */
    open fun d(): Map<CompositionLocal<Any>, State<Any>> {
        return emptyMap()
    }

    open fun k(composer: Composer) {
    }

    abstract fun c(): Boolean

    abstract fun l(composition: ControlledComposition)
}

package androidx.compose.runtime

import androidx.compose.runtime.Composer as i_2
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.CompositionLocal as p_2
import androidx.compose.runtime.State as r1_2
import androidx.compose.runtime.ControlledComposition as s_2
import kotlin.collections.Map as f_2
import kotlin.coroutines.CoroutineContext as g_2

/**
 * Subclasses must implement g, f, a, e, c and l. The other hooks do nothing by default.
 */
abstract class a_2 {
    open fun h(table: Set<CompositionData>) {
    }

    open fun b() {
    }

    abstract fun g(composition: s_2)

    open fun j() {
    }

    abstract fun f(): g_2

    abstract fun a(composition: s_2, content: (i_2, Int) -> Unit)

    open fun i(composer: i_2) {
    }

    abstract fun e(): Int

    open fun d(): f_2<p_2<Any>, r1_2<Any>> {
        return emptyMap()
    }

    open fun k(composer: i_2) {
    }

    abstract fun c(): Boolean

    abstract fun l(composition: s_2)
}

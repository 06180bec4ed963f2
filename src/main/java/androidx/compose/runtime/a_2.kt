package androidx.compose.runtime

import n0.i_2
import n0.m_2
import n0.p_2
import n0.r1_2
import n0.s_2
import p0.f_2
import ur.g_2

/**
 * Subclasses must implement g, f, a, e, c and l. The other hooks do nothing by default.
 */
abstract class a_2 {
    open fun h(table: Set<x0.a_2>) {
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
        return m_2.a()
    }

    open fun k(composer: i_2) {
    }

    abstract fun c(): Boolean

    abstract fun l(composition: s_2)
}

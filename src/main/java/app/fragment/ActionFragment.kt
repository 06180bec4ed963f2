package app.fragment

/**
 * A screen whose main action a DebouncedClickListener triggers.
 */
interface ActionFragment {
    fun performAction()
}

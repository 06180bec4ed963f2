package app.common;

/**
 * Abstract type with no members; all methods of these four interfaces fall to subclasses.
 */
public abstract class BaseSecondaryScreen
    implements ar.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        gr.a_2 {
}

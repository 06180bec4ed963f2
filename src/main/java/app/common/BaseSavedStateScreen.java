package app.common;

/**
 * Abstract type with no members; subclasses implement every method of these three interfaces.
 */
public abstract class BaseSavedStateScreen
    implements ar.d_2, er.c_2.b_2, gr.a_2 {
}

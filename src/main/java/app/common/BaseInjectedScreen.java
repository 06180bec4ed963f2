package app.common;

/**
 * Ties ApplicationInjector into this abstract type; subclasses implement inject(PizzaApplication).
 */
public abstract class BaseInjectedScreen
    implements ApplicationInjector,
        br.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3,
        gr.a_2 {
}

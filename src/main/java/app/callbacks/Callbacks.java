/*
 * Groups callback types; Callback2 is a no-argument, no-result action.
 */
package app.callbacks;

public interface Callbacks{
	interface Callback2{
		void invoke();
	}
}

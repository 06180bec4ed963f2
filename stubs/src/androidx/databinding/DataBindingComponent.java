// Stand-in for the unserved androidx data binding runtime (androidx.databinding).
package androidx.databinding;

/**
 * Carries instance binding adapters into binding classes. The app declares no instance adapters,
 * so the component has no members.
 */
public interface DataBindingComponent {
}

// Stand-in for the unserved androidx data binding runtime (androidx.databinding).
package androidx.databinding;

/** Told by a two-way bound view that its value changed, so the binding writes it back. */
public interface InverseBindingListener {
    void onChange();
}

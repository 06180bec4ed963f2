// Stand-in for the unserved androidx view binding runtime (androidx.viewbinding).
package androidx.viewbinding;

import android.view.View;

/** A generated binding: gives access to the root view of its layout. */
public interface ViewBinding {
    View getRoot();
}

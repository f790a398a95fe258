// Stand-in for androidx.databinding:viewbinding (served only from Google's repository, not Maven Central):
// the interface that generated view bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

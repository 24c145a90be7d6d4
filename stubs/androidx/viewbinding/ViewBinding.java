// Stand-in for androidx.databinding:viewbinding (served only by Google's repository, not here):
// the interface that the generated binding classes of this app implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

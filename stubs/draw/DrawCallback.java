// Stand-in for a start-up trace helper of an SDK (closed SDK code): waits for the first draw of a
// view; state keeps whether it came and what waits for it.
package draw;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class DrawCallback {
    public static final class State {
        public volatile boolean finished;
        public final List<Runnable> pendingActions = new ArrayList<>();
    }

    public final View view;
    public final State state = new State();

    public DrawCallback(View view) {
        this.view = view;
    }
}

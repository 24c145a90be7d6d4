// Stand-in for the Baidu OAuth page's title bar (sign-in SDK view, not rebuilt): its title.
package app.titlebar;

import android.widget.TextView;

public final class TitleBar {
    public static final class Binding {
        public final TextView titleView;

        public Binding(TextView titleView) {
            this.titleView = titleView;
        }
    }

    public final Binding binding;

    public TitleBar(TextView titleView) {
        this.binding = new Binding(titleView);
    }
}

// Stand-in for the video engine's subtitle info fetcher (closed engine internals): the handler
// that takes its result (message 2, the info JSON) or error (message 1).
package subinfo;

import android.os.Handler;

public class SubInfoFetcher {
    public final Handler paramMap;

    public SubInfoFetcher(Handler handler) {
        this.paramMap = handler;
    }
}

// Stand-in for the Alipay SDK's local pay pages (closed SDK): the pages kept in localDir, by their
// URL; it serves them only once some are there.
package localpay;

import java.util.HashMap;
import java.util.Map;

public final class LocalWebPayManager {
    public String localDir;
    public final Map<String, String> fileMap = new HashMap<>();

    public boolean isEnabled() {
        return localDir != null && !fileMap.isEmpty();
    }
}

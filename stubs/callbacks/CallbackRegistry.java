// Stand-in for the QQ Connect SDK's callback registry (closed SDK): the tasks that wait for the
// browser's answer, by serial number.
package callbacks;

import java.util.HashMap;

public final class CallbackRegistry {
    public static CallbackRegistry instance;
    public static int serial;

    public HashMap<String, Object> callbacks;
}

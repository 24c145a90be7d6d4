// Stand-in for the QQ Connect SDK's report event (closed SDK): one event's fields.
package atta;

import java.util.HashMap;
import java.util.Map;

public final class AttaEvent {
    public final Map<String, String> fields = new HashMap<>();

    @Override
    public String toString() {
        return fields.toString();
    }
}

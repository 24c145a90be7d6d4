// Stand-in for the crash SDK's common parameters callback (closed SDK internals): the app hands
// in its device id and the parameters that every report carries.
package com.ralnevan.insight;

import java.util.Map;

public interface ICommonParams {
    String getDeviceId();

    Map<String, Object> getCommonParams();
}

// Stand-in for the Baidu cesium SDK's failure type (closed SDK, not served by any registry).
package com.baidu.cesium.a;

public class oOooou11aoOooou44eu11a extends Exception {
    public oOooou11aoOooou44eu11a(Throwable cause) {
        super(cause);
    }
}

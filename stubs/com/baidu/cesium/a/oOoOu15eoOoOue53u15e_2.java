// Stand-in for the Baidu cesium SDK's mixing state (closed SDK internals): the accumulated bits.
package com.baidu.cesium.a;

public final class oOoOu15eoOoOue53u15e_2 {
    public oOooOu119oOooOu1051u119 oOooOęoOooOၑę;
}

// Stand-in for the crash SDK's upload state (closed SDK internals): the context it runs in.
package com.ralnevan.insight.upload;

import android.content.Context;

public final class O00oou165O00oou4c2u165_2 {
    public Context oOooOęoOooOၑę;

    public O00oou165O00oou4c2u165_2(Context context) {
        this.oOooOęoOooOၑę = context;
    }
}

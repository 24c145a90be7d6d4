// Stand-in for an Alipay SDK internal (closed SDK): the pay call that waits for its pay screen.
package pay;

import biz.BizContext;

public final class PayActivityHolder {
    public final BizContext bizContext;

    public PayActivityHolder(BizContext bizContext) {
        this.bizContext = bizContext;
    }
}

// Stand-in for an Alipay SDK internal (closed SDK): the pay request that the H5 pay page holds.
package app.payment;

public final class Request {
}

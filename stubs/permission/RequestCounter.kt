// Stand-in for an XXPermissions internal (served only by JitPack): counts the requests made.
package permission

class RequestCounter {
    @JvmField
    var statClass = 0
}

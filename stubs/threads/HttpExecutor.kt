// Stand-in for the QQ Connect SDK's request thread pool (see com/tencent/tauth/Tencent.kt).
package threads

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object HttpExecutor {
    val executor: Executor = Executors.newCachedThreadPool()
}

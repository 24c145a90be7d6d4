// Stand-in for the XXPermissions request fragment (served only by JitPack): the support-library
// fragment that a permission request adds to its activity.
package com.hjq.permissions.fragment.impl.support

import androidx.fragment.app.Fragment

open class PermissionFragmentSupport : Fragment()

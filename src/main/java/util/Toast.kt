package util

import app.diagnostics.DiagnosticUtils

/** Tells the user [msg] (a toast, from any thread). */
fun toast(msg: String) = DiagnosticUtils.showToast(msg)

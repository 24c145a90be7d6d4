package ui

import app.diagnostics.DiagnosticUtils

/** Tells the user [msg] (a toast, from any thread). */
fun showMessage(msg: String) = DiagnosticUtils.showMessage(msg)

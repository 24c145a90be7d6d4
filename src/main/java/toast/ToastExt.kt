package toast

import app.diagnostics.DiagnosticUtils

/** Shows this text as a short toast. */
fun String.showMessage() = DiagnosticUtils.showMessage(this)

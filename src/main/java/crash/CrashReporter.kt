package crash

/** Receives a crash that the app's log helpers hand on. */
interface CrashReporter

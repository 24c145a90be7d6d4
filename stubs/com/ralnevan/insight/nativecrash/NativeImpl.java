// Stand-in for the crash SDK's native library (closed SDK internals): the dumps read the
// process's own /proc entries and logcat where the machine has them.
package com.ralnevan.insight.nativecrash;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class NativeImpl {
    /** Whether the native library is loaded: never here, there is none. */
    public static boolean oOoOŞoOoO๓Ş;
    /** Whether the native crash handler may start; set from the start count. */
    public static volatile boolean handlerEnabled = true;

    private NativeImpl() {
    }

    /** CPU ticks (user + system) the process has used, from /proc/<pid>/stat. */
    public static long O0oOOŲO0oOOࢲŲ(int pid) throws IOException {
        String stat = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/stat")));
        String[] f = stat.substring(stat.lastIndexOf(')') + 2).split(" ");
        return Long.parseLong(f[11]) + Long.parseLong(f[12]);
    }

    /** Starts the native crash handler once the SDK is set up: there is no native library here. */
    public static void Oo0OoƃOo0Oo෦ƃ() {
    }

    public static void O00ooťO00ooӂť(boolean enabled) {
        handlerEnabled = enabled;
    }

    private static void copy(String from, String to) {
        try {
            Files.write(Paths.get(to), Files.readAllBytes(Paths.get(from)));
        } catch (IOException | RuntimeException ignored) {
        }
    }

    /** Dumps the last count lines of logcat at the given level or above into path. */
    public static void O000oŠO000o͗Š(String path, String count, String level) {
        char prio = "??VDIWEF".charAt(Math.max(2, Math.min(7, Integer.parseInt(level))));
        try {
            Process p = new ProcessBuilder("logcat", "-d", "-t", count, "*:" + prio)
                .redirectErrorStream(true).redirectOutput(new File(path)).start();
            p.waitFor();
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /** Memory maps of this process. */
    public static void OOoOŽOOoOࣗŽ(String path) {
        copy("/proc/self/maps", path);
    }

    /** Open file descriptors of this process, one "fd -> target" a line. */
    public static void OOOoźOOOoօź(String path) {
        try (Writer w = new FileWriter(path)) {
            File[] fds = new File("/proc/self/fd").listFiles();
            if (fds == null) return;
            for (File fd : fds) {
                String target;
                try {
                    target = Files.readSymbolicLink(fd.toPath()).toString();
                } catch (IOException | RuntimeException e) {
                    target = "?";
                }
                w.write(fd.getName() + " -> " + target + "\n");
            }
        } catch (IOException ignored) {
        }
    }

    /** Memory status of this process. */
    public static void O0ooŵO0ooॷŵ(String path) {
        copy("/proc/self/status", path);
    }

    /** Threads of this process. */
    public static void Oo00oƀOo00oરƀ(String path) {
        try (Writer w = new FileWriter(path)) {
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                w.write(t.getId() + " " + t.getName() + " " + t.getState() + "\n");
            }
        } catch (IOException ignored) {
        }
    }
}

/*
 * Holds one crash file together with its CrashType, its cached file name and its start and end
 * times.
 */
package com.ralnevan.insight.upload;

import com.ralnevan.insight.CrashType;

import java.io.File;

public final class CrashFileInfo {
    public long endTime;
    public String fileName;
    public File file;
    public long startTime;
    public CrashType type;

    public CrashFileInfo() {
        super();
    }

    public CrashFileInfo(File file, CrashType type) {
        super();
        // Times start at -1 to mark them as unset, while the no-argument constructor leaves them
        // at 0.
        this.startTime = -1L;
        this.endTime = -1L;
        this.file = file;
        this.type = type;
        // A null file throws NullPointerException here.
        this.fileName = file.getName();
    }
}

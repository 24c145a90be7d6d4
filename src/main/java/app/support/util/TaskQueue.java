/*
 * Keeps a lock-guarded list of preload tasks with an optional size limit. enqueue appends at the
 * end and pollLast takes from the end, so the newest task leaves first. findTask, hasTask and
 * removeTask match a key through each task's statClass lookup, while removeTaskBySourceId compares
 * paramMap instead. Each method holds the shared ReentrantLock around every read or change of the
 * list. parseSpeedPrediction is a static helper that uses none of this state.
 */
package app.support.util;

import android.text.TextUtils;

import app.diagnostics.LogProvider;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskQueue {

    /**
     * The LoaderHolder given to the constructor; no method here reads it.
     */
    public Object statClass;

    /**
     * Guards tasks; every list access below happens while holding it.
     */
    public Object lock;

    public Object tasks;
    /**
     * Capacity limit checked by enqueue; 0, the initial value, or any negative value means
     * unlimited.
     */
    public long maxSize;

    public TaskQueue(LoaderHolder statClass) {
        this.statClass = statClass;
        this.lock = new ReentrantLock();
        this.tasks = new ArrayList<>();
        this.maxSize = 0L;
    }

    // Returns the predicted speed from the first entry and copies the second entry into the buffer;
    // 0 when the list is too short or the second entry is "-1".
    public static float parseSpeedPrediction(ArrayList arrayList, StringBuffer stringBuffer) {
        float parseFloat;
        if (arrayList == null || arrayList.size() <= 1 || arrayList.get(0) == null) {
            return 0.0f;
        }
        try {
            // A non-numeric first entry yields a speed of 0, but the second entry is still copied.
            // Example: ["2.5", "abc"] returns 2.5 and leaves "abc" in the buffer.
            parseFloat = Float.parseFloat((String) arrayList.get(0));
        } catch (NumberFormatException e) {
            LogProvider.logError("TTVideoEngine", String.format(Locale.US, "[SPEEDPREDICT] exception %s", e.toString()));
            parseFloat = 0.0f;
        }
        if (((String) arrayList.get(1)).equals("-1")) {
            return 0.0f;
        }
        // Deleting up to the capacity, which is never smaller than the length, empties the buffer
        // before the new value goes in.
        stringBuffer.delete(0, stringBuffer.capacity());
        stringBuffer.append((String) arrayList.get(1));
        return parseFloat;
    }

    public final PreloadTask findTask(String str) {
        PreloadTask preloadTask = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ((ReentrantLock) this.lock).lock();
        int i = 0;
        // Scans in insertion order and stops at the first task whose lookup for the key is
        // non-null.
        while (true) {
            if (i >= ((ArrayList) this.tasks).size()) {
                break;
            }
            PreloadTask preloadTask2 = (PreloadTask) ((ArrayList) this.tasks).get(i);
            if (preloadTask2.statClass(str) != null) {
                preloadTask = preloadTask2;
                break;
            }
            i++;
        }
        ((ReentrantLock) this.lock).unlock();
        return preloadTask;
    }

    public final PreloadTask pollLast() {
        Object lock = this.lock;
        ((ReentrantLock) lock).lock();
        // Unlocks on this early return too, so the empty case leaves the lock free.
        if (((ArrayList) this.tasks).size() == 0) {
            ((ReentrantLock) lock).unlock();
            return null;
        }
        ArrayList arrayList = (ArrayList) this.tasks;
        // The last element is the most recently enqueued task, which gives last-in-first-out
        // order.
        PreloadTask task2 = (PreloadTask) arrayList.get(arrayList.size() - 1);
        ((ArrayList) this.tasks).remove(task2);

        ((ReentrantLock) lock).unlock();
        return task2;
    }

    public final PreloadTask removeTask(String str) {
        PreloadTask preloadTask = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ((ReentrantLock) this.lock).lock();
        int i = 0;
        while (true) {
            if (i >= ((ArrayList) this.tasks).size()) {
                break;
            }
            PreloadTask preloadTask2 = (PreloadTask) ((ArrayList) this.tasks).get(i);
            if (preloadTask2.statClass(str) != null) {
                preloadTask = preloadTask2;
                break;
            }
            i++;
        }
        // Removal happens within the same lock hold as the search, so no other thread can change
        // the list in between.
        if (preloadTask != null) {
            ((ArrayList) this.tasks).remove(preloadTask);
        }
        ((ReentrantLock) this.lock).unlock();
        return preloadTask;
    }

    public final PreloadTask removeTaskBySourceId(String str) {
        PreloadTask preloadTask = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ((ReentrantLock) this.lock).lock();
        int i = 0;
        while (true) {
            if (i >= ((ArrayList) this.tasks).size()) {
                break;
            }
            PreloadTask preloadTask2 = (PreloadTask) ((ArrayList) this.tasks).get(i);
            // Unlike removeTask, matching compares the task's paramMap string directly; an empty
            // paramMap never matches.
            if (!TextUtils.isEmpty(preloadTask2.paramMap) && preloadTask2.paramMap.equals(str)) {
                preloadTask = preloadTask2;
                break;
            }
            i++;
        }
        if (preloadTask != null) {
            ((ArrayList) this.tasks).remove(preloadTask);
        }
        ((ReentrantLock) this.lock).unlock();
        return preloadTask;
    }

    public final boolean enqueue(PreloadTask preloadTask) {
        if (preloadTask == null) {
            return false;
        }
        // A task with no entries is refused and never added.
        if (preloadTask.entries.size() == 0) {
            return false;
        }
        ReentrantLock reentrantLock = (ReentrantLock) this.lock;
        reentrantLock.lock();
        long j = this.maxSize;
        Boolean FALSE;
        // A maxSize below 1 means the queue has no limit
        if (j < 1) {
            FALSE = Boolean.FALSE;
        } else {
            // Example: with maxSize 3 and three queued tasks, 3 >= 3, so the task is refused and
            // false is returned.
            FALSE = Boolean.valueOf(((ArrayList) this.tasks).size() >= this.maxSize);
        }
        Boolean statClass = FALSE;

        if (statClass.booleanValue()) {
            FALSE = Boolean.FALSE;
        } else {
            ((ArrayList) this.tasks).add(preloadTask);
            FALSE = Boolean.TRUE;
        }
        reentrantLock.unlock();
        return FALSE.booleanValue();
    }

    public final long size2() {
        Object lock = this.lock;
        ((ReentrantLock) lock).lock();
        // Read under the lock so the count reflects a consistent list.
        long sizeEv = ((ArrayList) this.tasks).size();
        ((ReentrantLock) lock).unlock();
        return sizeEv;
    }

    public final boolean hasTask(String cacheKey) {

        if (TextUtils.isEmpty(cacheKey)) {
            return false;
        }
        int i2 = 0;
        Boolean value = Boolean.FALSE;

        ReentrantLock reentrantLock = (ReentrantLock) this.lock;
        reentrantLock.lock();
        while (i2 < ((ArrayList) this.tasks).size()) {
            if (((PreloadTask) ((ArrayList) this.tasks).get(i2)).statClass(cacheKey) != null) {
                value = Boolean.TRUE;
                break;
            }
            i2++;
        }

        reentrantLock.unlock();
        return value.booleanValue();
    }

    /**
     * Leaves lock and tasks null; the queue methods rely on the other constructor having set them.
     */
    public TaskQueue() {}
}

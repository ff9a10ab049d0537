package com.mob.commons;

import com.mob.tools.utils.FileLocker;

/** Stand-in for MobSDK's LockAction: work done while a file lock is held. */
public interface LockAction {
    /** Returns true to keep the lock held after run, false to have it released. */
    boolean run(FileLocker locker);
}

package com.mob.tools.utils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/** Stand-in for MobSDK's FileLocker: an exclusive lock on one file (java.nio file locks). */
public class FileLocker {
    private String path;
    private RandomAccessFile file;
    private FileLock lock;

    public void setPath(String path) {
        this.path = path;
    }

    /** Takes the lock, waiting for it when block is true; false when it could not be taken. */
    public synchronized boolean tryLock(boolean block) {
        try {
            if (file == null) file = new RandomAccessFile(path, "rw");
            lock = block ? file.getChannel().lock() : file.getChannel().tryLock();
            return lock != null;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized void unlock() {
        try {
            if (lock != null) lock.release();
            if (file != null) file.close();
        } catch (IOException ignored) {
        }
        lock = null;
        file = null;
    }
}

package com.lzy.okgo.model;

/** Stand-in for OkGo's Progress: the share (0..1) of a download done so far. */
public class Progress {
    public float fraction;
}

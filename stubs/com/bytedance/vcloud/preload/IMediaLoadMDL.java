package com.bytedance.vcloud.preload;

/** Stand-in for the preload module's loader type (closed SDK). */
public interface IMediaLoadMDL {
}

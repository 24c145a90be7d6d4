package com.bytedance.vcloud.preload;

/** Stand-in for the preload module's state supplier (closed SDK). */
public interface IMediaLoadStateSupplier {
    String getCurrentPlaySourceId();
}

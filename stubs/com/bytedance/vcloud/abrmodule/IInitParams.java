package com.bytedance.vcloud.abrmodule;

/** Stand-in for the ABR module's init-params type (closed SDK). */
public interface IInitParams {
}

package com.bytedance.vcloud.abrmodule;

/** Stand-in for the ABR module's listener type (closed SDK). */
public interface IABRInfoListener {
}

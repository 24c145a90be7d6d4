package com.bytedance.vcloud.abrmodule;

/** Stand-in for the ABR module's device-info type (closed SDK). */
public interface IDeviceInfo {
}

package model;

import TransferTypes.VmSource;

/** Stand-in for the video engine's video model (closed engine). */
public class VodModel implements VmSource {
}

package app.transfer;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the closed video engine (TTVideoEngine), see README "Stand-ins". */
public final class MediaOptions {
    public final Set<Integer> flags = new HashSet<>();

    public boolean getFlag(int flag) {
        return flags.contains(flag);
    }
}

package app.dns;

import java.util.HashMap;

/**
 * Stand-in for the video engine's error (TTVideoEngine): domain, code, internal code and text,
 * with the extra info that fetchers add.
 */
public final class DnsConfig {
    public final String cachedKeyBytes;
    public final int code;
    /** The code under the name the logger reads it by. */
    public final int cachedHashBytes;
    public final int paramMap;
    public final String description;
    public final HashMap extraInfo = new HashMap();

    public DnsConfig(String domain, int code, int internalCode, String description) {
        this.cachedKeyBytes = domain;
        this.code = code;
        this.cachedHashBytes = code;
        this.paramMap = internalCode;
        this.description = description;
    }

    public DnsConfig(String domain, int code) {
        this(domain, code, 0, "");
    }

    /** The error's kind: network errors (codes -499999 .. -400000 here) are 1, others 0. */
    public int getType() {
        return code <= -400000 && code > -500000 ? 1 : 0;
    }

    public String getApiName() {
        return cachedKeyBytes;
    }

    public String getAddress() {
        Object address = extraInfo.get("address");
        return address == null ? null : address.toString();
    }

    public HashMap toMap() {
        HashMap map = new HashMap();
        map.put("domain", cachedKeyBytes);
        map.put("code", code);
        map.put("internalCode", paramMap);
        map.put("description", description);
        return map;
    }

    @Override
    public String toString() {
        return "domain:" + cachedKeyBytes + " code:" + code + " internalCode:" + paramMap + " description:" + description;
    }
}

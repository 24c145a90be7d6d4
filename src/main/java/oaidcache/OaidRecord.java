package oaidcache;

/** The cached OAID reading: id, request id, tracking limit, time taken, time, query count, Huawei id service version. */
public final class OaidRecord {
    public final String id;
    public final String requestId;
    public final Boolean trackLimited;
    public final Long takeMillis;
    public final Long time;
    public final Integer queryTimes;
    public final Long hwIdVersionCode;

    public OaidRecord(String id, String requestId, Boolean trackLimited, Long takeMillis, Long time, Integer queryTimes, Long hwIdVersionCode) {
        this.id = id;
        this.requestId = requestId;
        this.trackLimited = trackLimited;
        this.takeMillis = takeMillis;
        this.time = time;
        this.queryTimes = queryTimes;
        this.hwIdVersionCode = hwIdVersionCode;
    }
}

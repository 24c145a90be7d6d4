/*
 * A plain mutable holder of one rule's match fields; any field may be null.
 */
package crashrule;

/** A rule of the crash protector config: which crash it matches, and its id. */
public class CrashRule {
    public String ruleId;
    public String clazzName;
    public String methodName;
    public String throwableClassName;
    public String threadName;
    public String processName;
    public String detailMessage;
}

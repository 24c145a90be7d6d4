package protector;

/** A crash-protector rule as the config lists it; the same rule the crash body reads. */
public class CrashRule extends crashrule.CrashRule {
}

package nativead;

/** Hears the clicks and shows of a native ad. */
public interface NativeAdAdapter {
    void notifyOnClickAd();

    void notifyOnShowAd();
}

// Stand-in for the GDT ad SDK's app-download dialog listener (closed ad SDK).
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int button);
}

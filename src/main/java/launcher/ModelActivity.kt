/*
 * A short-lived activity with no layout. onCreate reads the int extra "model", which defaults to
 * 0, opens the matching PrivacyHelper page and finishes at once. Any value other than 0 opens the
 * privacy policy.
 */
package launcher

import android.app.Activity
import android.os.Bundle
import com.dream.common.privacy.PrivacyHelper

/** The agreement launcher that GlideUtils starts: "model" 0 opens the user agreement, 1 the privacy policy. */
class ModelActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getIntExtra("model", 0) == 0) PrivacyHelper.openUserAgreement(this) else PrivacyHelper.openPrivacyPolicy(this)
        finish()
    }
}

package util

import android.widget.Toast
import com.dream.baselib.utils.AppConfigUtils

/** Shows this text in a short toast. */
fun String.showToast() {
    Toast.makeText(AppConfigUtils.getContext(), this, Toast.LENGTH_SHORT).show()
}

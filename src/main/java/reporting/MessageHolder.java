package reporting;

import android.os.Message;

/** A queued message. */
public final class MessageHolder {
    public Message message;
}

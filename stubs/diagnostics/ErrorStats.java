// Stand-in for an Alipay SDK internal (closed SDK): the statistics of one pay call, kept as
// "type,code,message" lines.
package diagnostics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class ErrorStats {
    public final List<String> entries = new ArrayList<>();

    public synchronized void record(String type, String code, String message) {
        entries.add(type + "," + code + "," + message);
    }

    public static String describe(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}

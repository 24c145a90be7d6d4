// Stand-in for the Alipay security SDK's device data upload (closed SDK, its server is not to be
// had): the RPC service refuses, so the result says that the upload failed.
package report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.IOException;

public final class StaticDataUploader {
    public interface RpcService {
        DataReportResult reportData(DataReportRequest request) throws IOException;
    }

    public static volatile DataReportResult uploadResult;

    public RpcService rpcService = request -> {
        throw new IOException("no security report server here");
    };
}

package streamfactories;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import manager.ReportSink;
import manager.ServiceRequest;

public interface Factory {
    RequestManager newRequest(Glide glide, ServiceRequest request, ReportSink sink, Context context);
}

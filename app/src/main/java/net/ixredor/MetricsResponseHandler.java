package net.ixredor;

import java.io.IOException;

import monitoring.NetworkMetric;
import timing.Clock;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * This class populates a {@link NetworkMetric} as part of {@link ResponseHandler#handleResponse} calls.
 * Once the {@link NetworkMetric} is populated, the underlying {@link ResponseHandler} is invoked and its result returned.
 */
public class MetricsResponseHandler<T> implements ResponseHandler<T> {
    private final ResponseHandler<? extends T> delegate;
    private final Clock clock;
    private final NetworkMetric metric;

    public MetricsResponseHandler(final ResponseHandler<? extends T> delegate, final Clock clock, final NetworkMetric metric) {
        this.delegate = delegate;
        this.clock = clock;
        this.metric = metric;
    }

    @Override
    public T handleResponse(final HttpResponse response) throws IOException {
        // Taken before the delegate runs, so the delegate's own processing time is not in the end
        // time.
        metric.setEndTime(clock.now());

        metric.setStatusCode(response.getStatusLine().getStatusCode());

        // Bytes received are set only when MetricsUtil returns a length; a null result leaves the
        // metric unchanged.
        Long contentLength = MetricsUtil.getContentLength(response);
        if (contentLength != null) {
            metric.setBytesReceived(contentLength);
        }

        String contentType = MetricsUtil.getContentType(response);
        if (contentType != null) {
            metric.setContentType(contentType);
        }

        // Completed before the delegate runs, so an exception from the delegate does not alter the
        // recorded metric.
        metric.complete();

        return delegate.handleResponse(response);
    }
}

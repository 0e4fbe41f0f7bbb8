package net.ixredor;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

import monitoring.NetworkMetric;

/** Helpers of the metric wrappers: a failed request's metric and the response headers they record. */
final class MetricsUtil {
    private MetricsUtil() {
    }

    /** A request that failed with an I/O error ends here; its metric has its end time and no status code. */
    static void reportError(NetworkMetric metric) {
        metric.complete();
    }

    /** The Content-Length header as a number, or null when absent or not a number. */
    static Long getContentLength(HttpResponse response) {
        Header header = response.getFirstHeader("content-length");
        try {
            return header == null ? null : Long.parseLong(header.getValue());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String getContentType(HttpResponse response) {
        Header header = response.getFirstHeader("content-type");
        return header == null ? null : header.getValue();
    }
}

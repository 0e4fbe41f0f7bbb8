package net.ixredor;

import java.io.IOException;
import java.io.OutputStream;

import monitoring.NetworkMetric;
import timing.Clock;

/**
 * This class wraps a backing {@link OutputStream}, capturing {@link NetworkMetric}s for the request through the {@link #write} methods.
 * This stream must be closed in order to finish any required metric completion calls.
 * All IO methods, when encountering exceptions, set an endTime for the metric, before rethrowing the encountered exception.
 * When an exception is encountered, the metric is reported.
 */
public final class MetricsOutputStream extends OutputStream {
    /**
     * Writes, flushes and close go to this stream; byte counts are updated only after a write
     * returns.
     */
    private OutputStream stream;
    NetworkMetric metric;

    // this member mustn't be final: it is set at different points during the stream's lifecycle
    long bytesWritten = -1L;
    private final Clock clock;

    public MetricsOutputStream(final OutputStream stream, final NetworkMetric metric, final Clock clock) {
        this.stream = stream;
        this.metric = metric;
        this.clock = clock;
    }

    @Override
    public void close() throws IOException {
        if (bytesWritten != -1L) {
            metric.setBytesSent(bytesWritten);
        }

        // Set before the backing stream is closed, so the request end time is recorded even if
        // close throws.
        metric.setRequestEndTime(clock.now());

        try {
            stream.close();
        } catch (IOException e) {
            // On failure the end time is set and the metric is reported as an error.
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            stream.flush();
        } catch (IOException e) {
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public void write(int b) throws IOException {
        try {
            stream.write(b);

            // Counted only after the backing write returns, so a failed write adds nothing.
            bytesWritten = Math.max(bytesWritten, 0L) + 1L;
            metric.setBytesSent(bytesWritten);
        } catch (IOException e) {
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public void write(byte[] b) throws IOException {
        try {
            stream.write(b);

            // The whole array is counted, for example 512 for a 512-byte array.
            bytesWritten = Math.max(bytesWritten, 0L) + b.length;
            metric.setBytesSent(bytesWritten);
        } catch (IOException e) {
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            stream.write(b, off, len);

            bytesWritten = Math.max(bytesWritten, 0L) + len;
            metric.setBytesSent(bytesWritten);
        } catch (IOException e) {
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }
}

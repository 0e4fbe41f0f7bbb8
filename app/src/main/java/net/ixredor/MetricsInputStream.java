/*
 * Counts bytes and times for one network read, feeding a NetworkMetric as data passes through the
 * wrapped stream. The fields bytesRead, startTime and endTime use -1 to mean "not yet known", and
 * each read or skip fills them in. The first end-of-stream read completes the metric, and close
 * pushes the final values and calls complete again. Each failing call records the failure time on
 * the metric, passes it to MetricsUtil.reportError and rethrows.
 */
package net.ixredor;

import java.io.IOException;
import java.io.InputStream;

import monitoring.NetworkMetric;
import timing.Clock;

/**
 * This class wraps a backing {@link InputStream}, capturing {@link NetworkMetric}s for the request through the {@link #read} methods.
 * This stream must be closed in order to finish any required metric completion calls.
 * All IO methods, when encountering exceptions, set an endTime for the metric, before rethrowing the encountered exception.
 * When an exception is encountered, the metric is reported.
 */
public final class MetricsInputStream extends InputStream {
    private final InputStream stream;
    private final NetworkMetric metric;
    private final Clock clock;

    /**
     * Stays -1 until something is counted; Math.max(bytesRead, 0L) turns that into 0 before
     * adding, so a first 512-byte read gives 512, not 511.
     */
    private long bytesRead = -1L;
    // these members mustn't be final: they are set at different points during the stream's lifecycle
    private long startTime;
    /**
     * Remains -1 until end of stream is seen or close runs; later -1 reads check it so the metric
     * is completed at most once from the read path.
     */
    private long endTime = -1L;

    public MetricsInputStream(final InputStream stream, final NetworkMetric metric, final Clock clock) {
        this.clock = clock;
        this.stream = stream;
        this.metric = metric;
        // Taken from the metric; if it is -1, the first read or skip replaces it with the clock
        // time.
        this.startTime = metric.getStartTime();
    }

    @Override
    public int available() throws IOException {
        try {
            return stream.available();
        } catch (IOException e) {
            // Only the metric gets the failure time; the endTime field is untouched, so a later
            // close writes its own end time over this one.
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        // Time is taken before the wrapped stream closes, so the close itself is not counted when
        // end of stream was never reached.
        long closedTime = clock.now();

        if (endTime == -1L) {
            // if endTime was never set, it means that exhaustion of the stream was never hit
            // set to now()
            endTime = closedTime;
        }

        try {
            stream.close();

            // The sentinel checks keep a stream closed before any read from reporting -1 bytes or
            // a -1 start time.
            if (bytesRead != -1L) {
                metric.setBytesReceived(bytesRead);
            }
            if (startTime != -1L) {
                metric.setStartTime(startTime);
            }
            metric.setEndTime(endTime);

            metric.complete();
        } catch (IOException e) {
            // If stream.close throws, none of the metric updates above have run, so only the
            // failure time and error report reach the metric.
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public int read() throws IOException {
        try {
            final int value = stream.read();

            long now = clock.now();

            if (startTime == -1L) {
                startTime = now;
            }

            // Only the first -1 completes the metric; later reads at end of stream return -1 with
            // no further metric calls.
            if (value == -1 && endTime == -1L) {
                endTime = now;
                metric.setEndTime(now);
                metric.complete();
            } else if (value != -1) {
                bytesRead = Math.max(bytesRead, 0L) + 1;
                metric.setBytesReceived(bytesRead);
            }

            return value;
        } catch (IOException e) {
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public void reset() throws IOException {
        try {
            // bytesRead is not lowered here, so bytes read again after a reset are added again.
            stream.reset();
        } catch (IOException e) {
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public long skip(final long n) throws IOException {
        try {
            final long skipped = stream.skip(n);

            long now = clock.now();

            if (startTime == -1L) {
                startTime = now;
            }

            // Unlike the read methods, this branch sets the end time but does not complete the
            // metric.
            if (skipped == -1L && endTime == -1L) {
                endTime = now;
                metric.setEndTime(now);
            } else {
                // Skipped bytes count as received: skipping 100 after reading 50 gives 150.
                bytesRead = Math.max(bytesRead, 0L) + skipped;
                metric.setBytesReceived(bytesRead);
            }

            return skipped;
        } catch (IOException e) {
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        try {
            final int lenRead = stream.read(b, off, len);

            long now = clock.now();

            if (startTime == -1L) {
                startTime = now;
            }

            if (lenRead == -1 && endTime == -1L) {
                endTime = now;
                metric.setEndTime(now);
                metric.complete();
            } else if (lenRead != -1) {
                // lenRead may be smaller than len, and only the count actually returned is added.
                bytesRead = Math.max(bytesRead, 0L) + lenRead;
                metric.setBytesReceived(bytesRead);
            }

            return lenRead;
        } catch (IOException e) {
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        try {
            final int lenRead = stream.read(b);

            long now = clock.now();

            if (startTime == -1L) {
                startTime = now;
            }

            if (lenRead == -1 && endTime == -1L) {
                endTime = now;
                metric.setEndTime(now);
                metric.complete();
            } else if (lenRead != -1) {
                bytesRead = Math.max(bytesRead, 0L) + lenRead;
                metric.setBytesReceived(bytesRead);
            }

            return lenRead;
        } catch (IOException e) {
            metric.setEndTime(clock.now());
            MetricsUtil.reportError(metric);
            throw e;
        }
    }

    @Override
    public void mark(final int readlimit) {
        // Passed straight through with no metric handling, since mark cannot throw IOException.
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }
}

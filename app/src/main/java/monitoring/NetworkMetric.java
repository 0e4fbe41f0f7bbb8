package monitoring;

import android.util.Log;

/**
 * One network request's times, sizes, status and content type, as the net.ixredor stream and response wrappers fill
 * them in; complete() logs the finished request. -1 stands for a value not yet known.
 */
public class NetworkMetric {
    private long startTime = -1L;
    private long endTime = -1L;
    private long requestEndTime = -1L;
    private long bytesSent = -1L;
    private long bytesReceived = -1L;
    private int statusCode = -1;
    private String contentType;

    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setRequestEndTime(long requestEndTime) { this.requestEndTime = requestEndTime; }
    public void setBytesSent(long bytesSent) { this.bytesSent = bytesSent; }
    public void setBytesReceived(long bytesReceived) { this.bytesReceived = bytesReceived; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
    public void setContentType(String contentType) { this.contentType = contentType; }

    public void complete() {
        Log.d("NetworkMetric", "status " + statusCode + ", " + (endTime - startTime) + " ms (request sent after "
                + (requestEndTime - startTime) + " ms), sent " + bytesSent + " B, received " + bytesReceived + " B, "
                + contentType);
    }
}

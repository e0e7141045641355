/*
 * Callback that receives the bytes read so far, the total length and whether the end was reached.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}

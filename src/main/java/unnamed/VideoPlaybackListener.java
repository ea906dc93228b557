package unnamed;

/**
 * Callbacks for video playback.
 */
public interface VideoPlaybackListener {

    /**
     * Callback triggered when video playback is finished.
     */
    void onFinished();

    /**
     * Callback triggered when video playback progresses.
     *
     * @param currentPositionInMillis the current video position
     */
    void onProgress(int currentPositionInMillis);

}

/*
 * An abstraction over a media player. Callers set a source by URL, prepare it and control
 * playback, and error and prepared events come back through listeners that receive the player
 * itself.
 */
package audio;

/**
 * A player of one audio source, with listeners for its prepared and error events.
 */
public interface AudioPlayer {

    void setOnErrorListener(OnErrorListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setDataSource(String url);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    interface OnCompletionListener {
        void onCompletion(AudioPlayer player);
    }

    interface OnErrorListener {
        void onError(AudioPlayer player, int errorCode);
    }

    interface OnPreparedListener {
        void onPrepared(AudioPlayer player);
    }
}

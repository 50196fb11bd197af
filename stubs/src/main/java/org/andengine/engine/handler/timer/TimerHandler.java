// Stand-in for AndEngine: calls back when the seconds it is updated with reach its time.
package org.andengine.engine.handler.timer;

public class TimerHandler {
    private final float seconds;
    private final boolean repeat;
    private final ITimerCallback callback;
    private float elapsed;
    private boolean fired;

    public TimerHandler(float seconds, boolean repeat, ITimerCallback callback) {
        this.seconds = seconds;
        this.repeat = repeat;
        this.callback = callback;
    }

    public TimerHandler(float seconds, ITimerCallback callback) {
        this(seconds, false, callback);
    }

    public void onUpdate(float secondsElapsed) {
        if (fired && !repeat)
            return;
        elapsed += secondsElapsed;
        // One call per update even if several periods passed, whereas AndEngine's repeating timer
        // loops.
        if (elapsed >= seconds) {
            elapsed -= seconds;
            fired = true;
            callback.onTimePassed(this);
        }
    }
}

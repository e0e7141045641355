package cn.fennevik.rxretrofit.download;

/**
 * State of a download. getState is the code DownInfo stores; DownInfo.getState maps 0 to 4 back
 * and reads any other code as FINISH.
 */
public enum DownState {
    START(0),
    DOWN(1),
    PAUSE(2),
    STOP(3),
    ERROR(4),
    FINISH(5);

    private final int state;

    DownState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}

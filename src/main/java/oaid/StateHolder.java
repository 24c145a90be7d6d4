package oaid;

/** A state and its sub-state. */
public final class StateHolder {
    public int state;
    public int sub;

    public StateHolder(int state, int sub) {
        this.state = state;
        this.sub = sub;
    }
}

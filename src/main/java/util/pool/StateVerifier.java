package util.pool;

/**
 * The recycled flag a Poolable carries; FactoryPools clears it on acquire and sets it on release.
 */
public class StateVerifier {

    public volatile boolean isReleased;

    public void setRecycled(boolean isRecycled) {
        this.isReleased = isRecycled;
    }
}

package app.callback;

/**
 * The tabs' result hook, under the name MainActivity and the tabs use; the contract is ResultListener's.
 */
public interface ResultCallback extends ResultListener {
}

package app.download.files;

/**
 * Listener for per-item adapter changes. Every callback carries both the adapter position and the
 * item, so an implementation can update a single row without searching the list for it.
 */
public interface IndexedItemCallback<T> {

    /**
     * Called when new item has been added at {@code position}.
     *
     * @param position adapter position
     * @param item     instance of item
     */
    void onItemAdded(int position, T item);

    /**
     * Called when item has been removed at {@code position}.
     *
     * @param position adapter position
     * @param item     instance of item
     */
    void onItemRemoved(int position, T item);

    /**
     * Called when item at {@code position} has been changed.
     *
     * @param position adapter position
     * @param item     instance of item
     */
    void onItemChanged(int position, T item);

    /**
     * Called when item at {@code position} has been moved.
     *
     * @param position adapter position
     * @param item     instance of item
     */
    void onItemMoved(int position, T item);

    /**
     * Called when items starting at {@code position} have been changed.
     *
     * @param position adapter position
     * @param item     instance of item
     */
    void onItemRangeChanged(int position, T item);
}

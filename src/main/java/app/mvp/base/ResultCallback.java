/*
 * On success the callback receives the data with a key; on error it receives only the key.
 */
package app.mvp.base;

/**
 * 异步操作的结果回调
 */
public interface ResultCallback<T> {
    void onSuccess(T data, String key);

    void onError(String key);
}

/*
 * Callback interface that receives a result code, a message and a yiyiLink string.
 */
package app.callback;

public interface ResultListener {

    void onResult(int code, String message, String yiyiLink);
}

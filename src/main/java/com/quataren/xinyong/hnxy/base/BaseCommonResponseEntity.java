/*
 * Generic server-reply wrapper pairing a payload of type T with an info message and a success flag
 * held as a String. Although it implements Serializable, it serializes only when the payload does
 * too.
 */
package com.quataren.xinyong.hnxy.base;

import java.io.Serializable;

public class BaseCommonResponseEntity<T> implements Serializable {

    private T data;
    private String info;
    private String success;

    public T getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getSuccess() {
        return success;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}

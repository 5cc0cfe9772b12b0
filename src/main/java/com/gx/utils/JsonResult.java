/*
 * Immutable response wrapper that pairs a success flag with any payload; the payload appears under
 * $.data in the JSON responses.
 */
package com.gx.utils;

/**
 * 接口统一返回结果
 */
public class JsonResult {

    //是否成功
    private boolean success;
    //返回数据
    private Object data;

    public JsonResult(boolean success, Object data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getData() {
        return data;
    }
}

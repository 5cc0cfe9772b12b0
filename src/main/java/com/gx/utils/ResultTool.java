/*
 * Wraps any payload, null included, in a JsonResult whose success flag is true.
 */
package com.gx.utils;

/**
 * 构建接口返回结果
 */
public class ResultTool {

    /**
     * 成功结果，携带返回数据
     */
    public static JsonResult success(Object data) {
        return new JsonResult(true, data);
    }
}

/*
 * Builds random record ids, which also serve as the names of plugin directories.
 */
package com.gx.utils;

import java.util.UUID;

/**
 * 生成记录的唯一id
 */
public class UuidUtils {

    /**
     * 去掉横线的32位UUID
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

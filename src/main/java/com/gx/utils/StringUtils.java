/*
 * Cuts values out of single text lines by plain index searches, without an XML or properties
 * parser.
 */
package com.gx.utils;

/**
 * 解析pom.xml和application.properties行内容的字符串工具
 */
public class StringUtils {

    /**
     * 取出一行中<tag>与</tag>之间的内容；结束标签不在本行时取到行尾
     */
    public static String findHtmlContent(String line, String tag) {
        String startTag = "<" + tag + ">";
        // Example: for "  <name>shop</name>" and tag name, start is 2+6=8, the end tag is found at
        // 12, and the result is "shop".
        int start = line.indexOf(startTag) + startTag.length();
        int end = line.indexOf("</" + tag + ">", start);
        return (end < 0 ? line.substring(start) : line.substring(start, end)).trim();
    }

    /**
     * 取出一行中等号后面的值，去掉首尾空格
     */
    public static String findEqContentVal(String line) {
        // Example: "server.port = 9001" gives "9001"; only the first = splits, so "a=b=c" gives
        // "b=c".
        return line.substring(line.indexOf("=") + 1).trim();
    }
}

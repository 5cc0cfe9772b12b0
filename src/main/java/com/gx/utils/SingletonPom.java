/*
 * Keeps one shared instance, created on the first getInstance call through a holder class. Its map
 * receives the Maven Model that load() parses.
 */
package com.gx.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.maven.model.io.xpp3.MavenXpp3Reader;
import org.codehaus.plexus.util.xml.pull.XmlPullParserException;

/**
 * 读取本应用自身的pom.xml（工作目录下），map.get("model")为读取到的Model
 */
public class SingletonPom {

    private final Map<String, Object> appAttrSelf = new HashMap<>();

    private SingletonPom() {
    }

    public static SingletonPom getInstance() {
        return SingletonPomHolder.singletonPom;
    }

    /**
     * 重新读取工作目录下的pom.xml
     */
    public void load() {
        // The path is resolved against user.dir, so the result depends on where the JVM was
        // started. A missing or malformed pom.xml raises IllegalStateException and leaves any
        // earlier model in the map.
        try (FileInputStream in = new FileInputStream(System.getProperty("user.dir") + "/pom.xml")) {
            appAttrSelf.put("model", new MavenXpp3Reader().read(in));
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalStateException("pom.xml读取失败", e);
        }
    }

    public Map<String, Object> getAppAttrSelf() {
        return appAttrSelf;
    }

    private static class SingletonPomHolder {
        private static final SingletonPom singletonPom = new SingletonPom();
    }
}

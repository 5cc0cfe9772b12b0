/*
 * Base for the integration tests: it starts the full Spring Boot context with MockMvc and builds
 * small plugin jars in memory. It uploads them through the upload endpoint and reads stored values
 * back from the list endpoint by guidKey. Subclasses call upload first, then field with the
 * guidKey it returns.
 */
package com.gx;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Runs the service on the MariaDB schema and uploads small plugin jars built here.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class PluginTestSupport {

    @Autowired
    protected MockMvc mockMvc;

    /** A jar holding a pom.xml and an application.properties, as a Spring Boot plugin has them. */
    public static byte[] jar(String pom, String properties) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the zip before toByteArray, which writes the archive's central
        // directory; bytes read before closing would form an incomplete archive.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Entry paths follow the Spring Boot jar layout: the pom under META-INF/maven and the
            // properties under BOOT-INF/classes.
            zip.putNextEntry(new ZipEntry("META-INF/maven/com.demo/demo/pom.xml"));
            zip.write(pom.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("BOOT-INF/classes/application.properties"));
            zip.write(properties.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** Uploads a plugin named name-random with a page index.html and answers its name. */
    protected String upload(String name) throws Exception {
        // The random suffix makes the pom name, and so the guidKey, unique across tests that share
        // one database.
        String guidKey = name + "-" + UUID.randomUUID();
        String pom = "<project>\n  <parent>\n    <groupId>org.springframework.boot</groupId>\n"
                + "    <artifactId>spring-boot-starter-parent</artifactId>\n    <version>2.7.18</version>\n  </parent>\n"
                + "  <groupId>com.demo</groupId>\n  <artifactId>" + name + "</artifactId>\n  <version>1.0.0</version>\n"
                + "  <name>" + guidKey + "</name>\n  <description>插件说明</description>\n</project>\n";
        // The spaces around the first = and the context path /name let tests check trimming and
        // page addresses.
        String properties = "server.port = 9001\nspring.application.name=" + name + "\nserver.servlet.context-path=/" + name + "\n";
        // The jar goes in part uploadFile and the page in part vueUploadFile. The response is not
        // checked, so a failed upload shows only in later field lookups.
        mockMvc.perform(multipart("/basePlugin/uploadWebApp")
                .file(new MockMultipartFile("uploadFile", name + ".jar", null, jar(pom, properties)))
                .file(new MockMultipartFile("vueUploadFile", "index.html", null, "<p>page</p>".getBytes()))
                .param("projectNameZh", "插件"));
        return guidKey;
    }

    /** Reads a field of the first plugin with that guidKey from the list. */
    protected String field(String guidKey, String name) throws Exception {
        String body = mockMvc.perform(post("/basePlugin/queryBasePluginList").param("guidKey", guidKey))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // Only the first list entry is read, so the lookup depends on the guidKey matching a
        // single plugin.
        return JsonPath.read(body, "$.data[0]." + name);
    }
}

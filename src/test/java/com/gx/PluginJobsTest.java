/*
 * Exercises the plugin endpoints end to end with jars built by PluginTestSupport. The checks cover
 * how uploads store pom and properties values, how listing narrows by guidKey, how page addresses
 * are built, how partial updates behave, what delete removes, and how a jar-less upload is
 * handled. The last test runs PomExtractor directly on a hand-built jar.
 */
package com.gx;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gx.utils.PomExtractor;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;

class PluginJobsTest extends PluginTestSupport {

    @Test
    void uploadStoresPomAndPropertiesValues() throws Exception {
        String guidKey = upload("shop");
        assertThat(field(guidKey, "projectNameEn")).isEqualTo("shop");
        // The properties line reads "server.port = 9001", so the stored 9001 shows that spaces
        // around the equals sign are trimmed.
        assertThat(field(guidKey, "serverPort")).isEqualTo("9001");
        assertThat(field(guidKey, "serverServletContextPath")).isEqualTo("/shop");
        assertThat(field(guidKey, "projectNameZh")).isEqualTo("插件");
        String xml = Files.readString(new File(field(guidKey, "xmlPath")).toPath());
        // The project's own version 1.0.0, not the parent's, appears as modelVersion; description
        // comes from the pom.
        assertThat(xml).contains("groupId=\"com.demo\"", "artifactId=\"shop\"", "modelVersion=\"1.0.0\"",
                "description=\"插件说明\"");
        assertThat(xml).doesNotContain("<id>");
        assertThat(new File(field(guidKey, "jarPath"))).exists();
    }

    @Test
    void listHoldsBothPluginsAndNarrowsByGuidKey() throws Exception {
        String first = upload("first");
        String second = upload("second");
        mockMvc.perform(post("/basePlugin/queryBasePluginList"))
                .andExpect(jsonPath("$.data[*].guidKey").value(org.hamcrest.Matchers.hasItems(first, second)));
        // A unique guidKey must narrow the list to exactly one plugin; upload appends a random
        // UUID to each name to make this hold.
        mockMvc.perform(post("/basePlugin/queryBasePluginList").param("guidKey", second))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].guidKey").value(second));
    }

    @Test
    void enterUrlListGivesPageAddress() throws Exception {
        String guidKey = upload("portal");
        // The address joins the context path /portal from application.properties with the page
        // file name index.html.
        mockMvc.perform(post("/basePlugin/queryEnterURLList").param("guidKey", guidKey))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].reqUri").value("/portal/index.html"));
    }

    @Test
    void updateIsSeenInList() throws Exception {
        String guidKey = upload("edit");
        String id = field(guidKey, "id");
        // The body holds only id and projectNameZh, and projectNameEn must keep its uploaded
        // value, so omitted fields are not cleared.
        mockMvc.perform(post("/basePlugin/updateBasePlugin").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":\"" + id + "\",\"projectNameZh\":\"新名称\"}"));
        assertThat(field(guidKey, "projectNameZh")).isEqualTo("新名称");
        assertThat(field(guidKey, "projectNameEn")).isEqualTo("edit");
    }

    @Test
    void deleteRemovesRowsAndFiles() throws Exception {
        String guidKey = upload("gone");
        File jar = new File(field(guidKey, "jarPath"));
        File xml = new File(field(guidKey, "xmlPath"));
        // The page is stored beside the jar under its original name, so its path can be built
        // without a query.
        File page = new File(jar.getParentFile(), "index.html");
        assertThat(page).exists();
        // Deleting by id must remove the plugin row, its page entries, and the jar, XML and page
        // files.
        mockMvc.perform(post("/basePlugin/deleteBasePlugin").param("id", field(guidKey, "id")))
                .andExpect(jsonPath("$.data.msg").value("刪除成功！"));
        mockMvc.perform(post("/basePlugin/queryEnterURLList").param("guidKey", guidKey))
                .andExpect(jsonPath("$.data.length()").value(0));
        mockMvc.perform(post("/basePlugin/queryBasePluginList").param("guidKey", guidKey))
                .andExpect(jsonPath("$.data.length()").value(0));
        assertThat(jar).doesNotExist();
        assertThat(xml).doesNotExist();
        assertThat(page).doesNotExist();
    }

    @Test
    void uploadWithoutJarStoresNothingAndUnknownIdIsNotDeleted() throws Exception {
        // With no uploadFile part, the plugin must not be stored at all, so a query by its
        // projectNameZh finds nothing.
        mockMvc.perform(multipart("/basePlugin/uploadWebApp")
                .file(new MockMultipartFile("vueUploadFile", "index.html", null, "<p/>".getBytes()))
                .param("projectNameZh", "无jar包"));
        mockMvc.perform(post("/basePlugin/queryBasePluginList").param("projectNameZh", "无jar包"))
                .andExpect(jsonPath("$.data.length()").value(0));
        // An unknown id must answer with the failure message, not an error.
        mockMvc.perform(post("/basePlugin/deleteBasePlugin").param("id", "no-such-id"))
                .andExpect(jsonPath("$.data.msg").value("刪除失敗！"));
    }

    @Test
    void pomExtractorTakesParentValuesAndStopsAtDependencies() throws Exception {
        // The pom has a parent but no groupId or version of its own, and its dependency declares a
        // groupId, a version and a description.
        String pom = "<project>\n<parent>\n<groupId>org.parent</groupId>\n<artifactId>base-parent</artifactId>\n"
                + "<version>3.1.0</version>\n</parent>\n<artifactId>child</artifactId>\n<name>child-name</name>\n"
                + "<dependencies>\n<dependency>\n<groupId>org.dep</groupId>\n<version>9.9</version>\n"
                + "<description>dep</description>\n</dependency>\n</dependencies>\n</project>\n";
        File file = File.createTempFile("child", ".jar");
        file.deleteOnExit();
        Files.write(file.toPath(), jar(pom, "server.port=1\n"));
        PomExtractor pomExtractor = PomExtractor.getInstance();
        pomExtractor.commence();
        pomExtractor.analyzeJarFile(file);
        // groupId and version fall back to the parent's values, while artifactId and name come
        // from the project itself.
        assertThat(pomExtractor.getGroupId()).isEqualTo("org.parent");
        assertThat(pomExtractor.getModelVersion()).isEqualTo("3.1.0");
        assertThat(pomExtractor.getArtifactId()).isEqualTo("child");
        assertThat(pomExtractor.getName()).isEqualTo("child-name");
        // Neither the dependency's groupId nor its description is picked up, so the project's
        // description stays null.
        assertThat(pomExtractor.getDescription()).isNull();
    }
}

/*
 * Drives the nginx endpoints through MockMvc and checks the effects through the service and
 * directly in plugin_nginx. Saving a default twice leaves only the newer one. A plugin .conf
 * upload is stored as guidKey.conf and removed along with its row. A non-.conf upload is refused
 * before anything is stored.
 */
package com.gx;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gx.service.NginxService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;

class NginxJobsTest extends PluginTestSupport {

    @Autowired
    private NginxService nginxService;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Counts rows straight through JDBC so the checks do not depend on the service's own queries.
     */
    private int pluginNginxRows(String baseWebMetaInfoId) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM plugin_nginx WHERE base_web_meta_info_id = ?",
                Integer.class, baseWebMetaInfoId);
    }

    @Test
    void secondDefaultReplacesTheFirst() throws Exception {
        mockMvc.perform(post("/basePlugin/saveDefaultNginx").param("nginxConf", "worker_processes 1;"));
        // The second save must report success and replace the first, leaving exactly one default,
        // which holds the newer text.
        mockMvc.perform(post("/basePlugin/saveDefaultNginx").param("nginxConf", "worker_processes 2;"))
                .andExpect(jsonPath("$.data.msg").value("保存成功！"));
        assertThat(nginxService.queryNginxDefaultEntityList())
                .extracting("nginxConf").containsExactly("worker_processes 2;");
    }

    @Test
    void pluginConfIsWrittenAtStoredPathAndDeleted() throws Exception {
        String guidKey = upload("proxy");
        String metaId = field(guidKey, "baseWebMetaInfoId");
        mockMvc.perform(multipart("/basePlugin/savePluginNginx")
                .file(new MockMultipartFile("uploadFile", "site.conf", null, "location /proxy {}".getBytes()))
                .param("baseWebMetaInfoId", metaId));
        File conf = new File(field(guidKey, "nginxPath"));
        assertThat(conf.getName()).isEqualTo(guidKey + ".conf");
        // The conf file's grandparent must equal the jar's grandparent, the upload directory, so
        // the conf sits in a directory alongside the plugin id directories.
        assertThat(conf.getParentFile().getParentFile()).isEqualTo(new File(field(guidKey, "jarPath")).getParentFile().getParentFile());
        assertThat(Files.readString(conf.toPath())).isEqualTo("location /proxy {}");
        assertThat(pluginNginxRows(metaId)).isEqualTo(1);

        mockMvc.perform(post("/basePlugin/deletePluginNginx").param("baseWebMetaInfoId", metaId))
                .andExpect(jsonPath("$.data.msg").value("删除成功！"));
        assertThat(pluginNginxRows(metaId)).isZero();
    }

    @Test
    void confSuffixIsRequired() throws Exception {
        String guidKey = upload("txt");
        String metaId = field(guidKey, "baseWebMetaInfoId");
        // The rejection must reach the test as an IOException thrown from perform, not as a JSON
        // response.
        IOException e = assertThrows(IOException.class, () -> mockMvc.perform(multipart("/basePlugin/savePluginNginx")
                .file(new MockMultipartFile("uploadFile", "site.txt", null, "x".getBytes()))
                .param("baseWebMetaInfoId", metaId)));
        assertThat(e).hasMessage("上传的配置文件必须是.conf后缀");
        // A rejected upload stores nothing: no row exists and the plugin has no nginxPath.
        assertThat(pluginNginxRows(metaId)).isZero();
        assertThat((Object) field(guidKey, "nginxPath")).isNull();
    }
}

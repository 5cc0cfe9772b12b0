/*
 * Checks the running application against itself. PomUtils must describe this project's own pom
 * both as a map and as an entity. The user service must complete a full add, read, update and
 * delete cycle. The OpenAPI document must list the upload operation.
 */
package com.gx;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.gx.pojo.MainJarModel;
import com.gx.pojo.User;
import com.gx.service.UserService;
import com.gx.utils.PomUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class AppSelfTest extends PluginTestSupport {

    @Autowired
    private UserService userService;

    @Test
    void pomUtilsDescribesThisApplication() throws Exception {
        Map<String, Object> map = PomUtils.getPomConfToMap();
        MainJarModel fromMap = (MainJarModel) map.get("mainJarModel");
        MainJarModel entity = PomUtils.getPomConfToEntity();
        // Both results go through the same assertions, so the map entry and the entity must agree
        // on coordinates and include at least the two named dependencies.
        for (MainJarModel model : new MainJarModel[]{fromMap, entity}) {
            assertThat(model.getGroupId()).isEqualTo("com.gx");
            assertThat(model.getArtifactId()).isEqualTo("base-plugin");
            assertThat(model.getName()).isEqualTo("base-plugin");
            assertThat(model.getDependencie()).extracting("artifactId").contains("spring-boot-starter-web", "maven-model");
        }
        // The XML form carries groupId as an attribute and lists dependencies as elements under
        // BASE-DEPENDENCY-INFO.
        assertThat((String) map.get("jarAttrXml")).contains("groupId=\"com.gx\"", "<BASE-DEPENDENCY-INFO>",
                "<artifactId>maven-model</artifactId>");
    }

    @Test
    void userServiceKeepsUsers() {
        User first = new User();
        first.setName("张三");
        User second = new User();
        second.setName("李四");
        userService.addUser(first);
        userService.addUser(second);
        // addUser is expected to fill in each User's generated id, which every later lookup here
        // relies on.
        assertThat(userService.queryUserList()).extracting("id").contains(first.getId(), second.getId());
        assertThat(userService.queryUserById(second.getId()).getName()).isEqualTo("李四");
        second.setName("王五");
        userService.updateUser(second);
        assertThat(userService.queryUserById(second.getId()).getName()).isEqualTo("王五");
        userService.deleteUserById(second.getId());
        // After deletion the lookup returns null rather than throwing.
        assertThat(userService.queryUserById(second.getId())).isNull();
    }

    @Test
    void apiDocsHoldTheUploadOperation() throws Exception {
        String docs = mockMvc.perform(get("/v3/api-docs")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // The raw JSON text is matched, so the tag and summary must appear in exactly this key
        // order and spacing.
        assertThat(docs).contains("\"tags\":[\"插件文件管理\"],\"summary\":\"文件上传\"", "\"WebModel\":{");
    }
}

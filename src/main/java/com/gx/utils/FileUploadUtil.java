/*
 * Stores an uploaded plugin on disk and describes it. uploadPathFiles saves the jar in a fresh id
 * directory, reads pom and properties values out of it through the shared PomExtractor, saves the
 * accompanying pages beside it, and writes the resulting MainJarModel as XML next to the jar. The
 * caller's WebModel is filled in along the way with id, paths and page addresses. The other
 * methods read that XML back or delete files quietly.
 */
package com.gx.utils;

import com.gx.pojo.MainJarModel;
import com.gx.pojo.VueHtmlModel;
import com.gx.pojo.WebModel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.xml.bind.JAXBException;

import org.apache.commons.io.FileUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 插件文件的保存、读取与删除
 */
public class FileUploadUtil {

    /**
     * 上传文件放在给定目录的upload下，每个插件一个以其id命名的目录；
     * nginx配置由NginxServiceImpl放在同级的nginx目录
     */
    private static final String UPLOAD_DIR = "upload";

    /**
     * 保存插件jar包和页面，解析jar包中的pom.xml和application.properties，
     * 并把应用信息写成xml放在jar包旁边
     *
     * @param webModel 插件信息，uploadFile为jar包，htmlList为页面
     * @param req 请求对象
     * @param basePath 存放目录
     * @return 应用信息，没有上传jar包时返回null
     */
    public static MainJarModel uploadPathFiles(WebModel webModel, HttpServletRequest req, String basePath)
            throws IOException, JAXBException {
        MultipartFile uploadFile = webModel.getUploadFile();
        // Without a jar nothing is written and no id is assigned; pages sent without a jar are
        // dropped as well.
        if (uploadFile == null || uploadFile.isEmpty()) {
            return null;
        }
        // The id is generated first because it names the plugin directory, e.g.
        // basePath/upload/<32-char id>/shop.jar.
        webModel.setId(UuidUtils.getUUID());
        File pluginDir = new File(basePath + File.separator + UPLOAD_DIR, webModel.getId());
        // new File(...).getName() keeps only the last segment of the client's file name, so
        // dir/shop.jar is stored as shop.jar in the plugin directory.
        File jarFile = new File(pluginDir, new File(uploadFile.getOriginalFilename()).getName());
        FileUtils.copyInputStreamToFile(uploadFile.getInputStream(), jarFile);

        // The shared extractor is used in the order commence, analyzeJarFile, then the getters,
        // and its values are read straight after this jar is analysed.
        PomExtractor pomExtractor = PomExtractor.getInstance();
        pomExtractor.commence();
        pomExtractor.analyzeJarFile(jarFile);
        MainJarModel jarModel = new MainJarModel();
        // The model version is the pom's own version, or the parent's when the project declares
        // none: 1.0.0 for an uploaded demo plugin, the parent's 3.1.0 in the extractor test.
        jarModel.setModelVersion(pomExtractor.getModelVersion());
        jarModel.setGroupId(pomExtractor.getGroupId());
        jarModel.setArtifactId(pomExtractor.getArtifactId());
        jarModel.setName(pomExtractor.getName());
        jarModel.setDescription(pomExtractor.getDescription());
        jarModel.setPackaging(pomExtractor.getPackaging());

        webModel.setGuidKey(pomExtractor.getName());
        webModel.setServerPort(pomExtractor.getServerPort());
        webModel.setServerServletContextPath(pomExtractor.getServerServletContextPath());
        webModel.setProjectNameEn(pomExtractor.getSpringApplicationName());
        webModel.setJarPath(jarFile.getPath());
        // The XML sits beside the jar, with the text from the last dot onward replaced: shop.jar
        // gives shop.xml, and a name without a dot simply gains .xml.
        webModel.setXmlPath(new File(pluginDir, jarFile.getName().replaceAll("\\.[^.]*$", "") + ".xml").getPath());

        // 页面地址：应用上下文 + 文件名
        String contextPath = webModel.getServerServletContextPath() == null ? ""
                : webModel.getServerServletContextPath().replaceAll("/+$", "");
        List<VueHtmlModel> htmlList = new ArrayList<>();
        if (webModel.getHtmlList() != null) {
            for (VueHtmlModel vueHtmlModel : webModel.getHtmlList()) {
                MultipartFile htmlFile = vueHtmlModel.getUploadFile();
                if (htmlFile == null || htmlFile.isEmpty()) {
                    continue;
                }
                File pageFile = new File(pluginDir, new File(htmlFile.getOriginalFilename()).getName());
                FileUtils.copyInputStreamToFile(htmlFile.getInputStream(), pageFile);
                vueHtmlModel.setId(UuidUtils.getUUID());
                vueHtmlModel.setGuidKey(webModel.getGuidKey());
                vueHtmlModel.setFilePath(Collections.singletonList(pageFile.getPath()));
                // Trailing slashes are stripped from the context path so addresses never double
                // them: /shop/ and index.html give /shop/index.html, and no context path gives
                // /index.html.
                vueHtmlModel.setReqURI(contextPath + "/" + pageFile.getName());
                htmlList.add(vueHtmlModel);
            }
        }
        webModel.setHtmlList(htmlList);
        jarModel.setWebModel(webModel);

        // The XML is written last, so it records the final paths and page addresses; any earlier
        // content at that path is replaced.
        FileUtils.writeStringToFile(new File(webModel.getXmlPath()),
                XmlUtil.objectToXml(jarModel, MainJarModel.class), StandardCharsets.UTF_8);
        return jarModel;
    }

    /**
     * 读取xml文件内容
     */
    public static String getXmlFileContent(String xmlPath) throws IOException {
        return FileUtils.readFileToString(new File(xmlPath), StandardCharsets.UTF_8);
    }

    /**
     * 删除一个文件
     */
    public static void deleteFile(String filePath) {
        FileUtils.deleteQuietly(new File(filePath));
    }

    /**
     * 删除页面的所有文件
     */
    public static void deleteFile(List<VueHtmlModel> htmlList) {
        // A null list does nothing, entries without filePath are skipped, and each listed path is
        // deleted quietly.
        if (htmlList == null) {
            return;
        }
        for (VueHtmlModel vueHtmlModel : htmlList) {
            if (vueHtmlModel.getFilePath() != null) {
                for (String filePath : vueHtmlModel.getFilePath()) {
                    deleteFile(filePath);
                }
            }
        }
    }
}

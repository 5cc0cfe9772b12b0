/*
 * Stores nginx settings through NginxMapper and, for a plugin upload, writes the uploaded .conf
 * file into a folder derived from the plugin's jar before saving the record. The upload's name and
 * suffix are checked first. The plugin's WebModel is then looked up by its base web meta id. The
 * file path is written back to that plugin row through PluginMapper, then the content is copied,
 * then the nginx record is inserted. The other methods pass their argument straight to
 * NginxMapper.
 */
package com.gx.service.impl;

import com.gx.mapper.NginxMapper;
import com.gx.mapper.PluginMapper;
import com.gx.pojo.NginxDefaultEntity;
import com.gx.pojo.PluginNginxEntity;
import com.gx.pojo.WebModel;
import com.gx.service.NginxService;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class NginxServiceImpl implements NginxService{
    private static final Logger logger = LoggerFactory.getLogger(NginxServiceImpl.class);
    /**
     * NginxMapper holds the nginx default and plugin nginx records.
     */
    @Autowired
    private NginxMapper nginxMapper;
    /**
     * PluginMapper is used only to find the plugin that owns an upload and to store the upload's
     * path on it.
     */
    @Autowired
    private PluginMapper pluginMapper;
    @Override
    public int addNginxDefaultEntity(NginxDefaultEntity nginxDefaultEntity) {
        return nginxMapper.addNginxDefaultEntity(nginxDefaultEntity);
    }

    /**
     * 将nginx的转发配置文件上传至指定目录
     * Spring的文件上传控件会自动将网络流解析成MultipartFile对象，
     * 开发者可获取该对象，并通过其api读取文件
     */
    @Override
    public int addPluginNginxEntity(PluginNginxEntity pluginNginxEntity) throws IOException {
        MultipartFile nginxConfFile = pluginNginxEntity.getUploadFile();
        String fileName = nginxConfFile.getOriginalFilename();
        int dotIndex = fileName.lastIndexOf(".");
        // The suffix keeps its dot, so "site.conf" gives ".conf". A name without a dot gives ""
        // and is rejected below.
        String suffixName = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
        // An empty original name means no file was chosen, so nothing is saved and 0 is returned.
        if("".equals(nginxConfFile.getOriginalFilename())){
            return 0;
        }else if(!suffixName.endsWith(".conf")){
            throw new IOException("上传的配置文件必须是.conf后缀");
        }else{
            WebModel webModel = new WebModel();
            webModel.setBaseWebMetaInfoId(pluginNginxEntity.getBaseWebMetaInfoId());
            // When no plugin matches, the file step is skipped and only the nginx record is
            // inserted at the end.
            webModel = pluginMapper.findEntityByWebMetaId(webModel);
            if(webModel != null){
                final String pathName = webModel.getJarPath();
                String nginxPath = "";
                if(pathName != null && !"".equals(pathName)){
                    //g:/data/xx/app.jar
                    File jarFile = new File(pathName);
                    // The folder sits two levels above the jar. For /data/xx/app.jar the parent is
                    // /data/xx and its parent is /data, so the folder is /data/nginx.
                    nginxPath = jarFile.getParentFile().getParent() +  File.separator + "nginx";
                    System.out.println(nginxPath);
                }else {
                    // Without a jar path there is no folder to write to, so the record is inserted
                    // and the upload is not stored.
                    return nginxMapper.addPluginNginxEntity(pluginNginxEntity);
                }
                logger.info("上传的后缀名为：" + suffixName);
                // The file is named after the plugin's guidKey, so a later upload for the same
                // plugin overwrites the earlier content.
                File nginxFile = new File(nginxPath + File.separator + webModel.getGuidKey() + ".conf");
                // The folders are made first because createNewFile throws when the parent folder
                // is missing.
                if(!nginxFile.getParentFile().exists()){
                    nginxFile.getParentFile().mkdirs();
                }
                if(!nginxFile.exists()){
                    nginxFile.createNewFile();
                }
                webModel.setNginxPath(nginxPath + File.separator + webModel.getGuidKey() + ".conf");
                // The path is saved on the plugin row before the content is copied, so an
                // IOException from the copy is thrown after this update.
                pluginMapper.updateBasePlugin(webModel);
                FileUtils.copyInputStreamToFile(nginxConfFile.getInputStream(), nginxFile);
            }

        }

        return nginxMapper.addPluginNginxEntity(pluginNginxEntity);
    }

    @Override
    public void deletePluginNginx(PluginNginxEntity pluginNginxEntity) {
        nginxMapper.deletePluginNginx(pluginNginxEntity);
    }

    @Override
    public List<NginxDefaultEntity> queryNginxDefaultEntityList() {
        return nginxMapper.queryNginxDefaultEntityList();
    }

    @Override
    public int deleteNginxDefaultEntity(NginxDefaultEntity nginxDefaultEntity) {
        return nginxMapper.deleteNginxDefaultEntity(nginxDefaultEntity);
    }
}

/*
 * Carries a plugin's nginx configuration: its own string id, the id of the plugin record it
 * belongs to, and the uploaded .conf file, still held as a Spring MultipartFile.
 */
package com.gx.pojo;

import org.springframework.web.multipart.MultipartFile;

/**
 * 插件 nginx 配置实体类
 */
public class PluginNginxEntity {

    private String id;
    //插件主实体关联ID
    private String baseWebMetaInfoId;
    //上传的 .conf 配置文件
    private MultipartFile uploadFile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaseWebMetaInfoId() {
        return baseWebMetaInfoId;
    }

    public void setBaseWebMetaInfoId(String baseWebMetaInfoId) {
        this.baseWebMetaInfoId = baseWebMetaInfoId;
    }

    public MultipartFile getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(MultipartFile uploadFile) {
        this.uploadFile = uploadFile;
    }
}

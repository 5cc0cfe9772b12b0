/*
 * Holds one default nginx configuration record: a string id and the full configuration text, with
 * plain getters and setters.
 */
package com.gx.pojo;

/**
 * nginx 默认配置实体类
 */
public class NginxDefaultEntity {

    private String id;
    //默认配置内容
    private String nginxConf;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNginxConf() {
        return nginxConf;
    }

    public void setNginxConf(String nginxConf) {
        this.nginxConf = nginxConf;
    }
}

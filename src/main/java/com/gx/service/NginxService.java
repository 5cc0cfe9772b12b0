package com.gx.service;

import com.gx.pojo.NginxDefaultEntity;
import com.gx.pojo.PluginNginxEntity;

import java.io.IOException;
import java.util.List;

/**
 * Default and per-plugin nginx entries are stored separately; only addPluginNginxEntity declares
 * IOException, so its callers must handle or propagate it.
 */
public interface NginxService {


    /**
     *@Description :  nginx 默认文件信息插入
     */
    int addNginxDefaultEntity(NginxDefaultEntity nginxDefaultEntity);

    /**
     *@Description :  nginx 插件nginx文件插入
     */
    int addPluginNginxEntity(PluginNginxEntity pluginNginxEntity)throws IOException;

    /**
     *@Description :  删除插件 nginx 配置
     */
    void deletePluginNginx(PluginNginxEntity pluginNginxEntity);


    /**
     *@Description : 查询 nginx 默认配置 
     */
    List<NginxDefaultEntity> queryNginxDefaultEntityList();

    /**
     *@Description : 删除  nginx 默认配置
     */
    int deleteNginxDefaultEntity(NginxDefaultEntity nginxDefaultEntity);

}

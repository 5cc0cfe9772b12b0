/*
 * Declares the MyBatis mapper for default Nginx configuration records and per-plugin Nginx
 * records, with one query, two inserts and two deletes. The int results of the add methods and the
 * default delete are the affected row counts MyBatis reports; deletePluginNginx returns nothing.
 */
package com.gx.mapper;

import com.gx.pojo.NginxDefaultEntity;
import com.gx.pojo.PluginNginxEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper 
@Repository 
public interface NginxMapper {

    // 增加nginx配置
    int addNginxDefaultEntity(NginxDefaultEntity nginxDefaultEntity); 
    
    /**
     * 删除默认nginx配置
     * @param nginxDefaultEntity
     * @return
     */
    int deleteNginxDefaultEntity(NginxDefaultEntity nginxDefaultEntity); 
    
    
    /**
     * 查询当前默认nginx配置
     * @return
     */
    List<NginxDefaultEntity> queryNginxDefaultEntityList(); 


    /**
     * 保存插件配置
     * @return
     */
    int addPluginNginxEntity(PluginNginxEntity pluginNginxEntity);


    /**
     * 根据插件id删除
     * @param pluginNginxEntity
     */
    void deletePluginNginx(PluginNginxEntity pluginNginxEntity);
}

package com.gx.service;

import com.gx.pojo.MainJarModel;
import com.gx.pojo.VueHtmlModel;
import com.gx.pojo.WebModel;
import com.gx.utils.JsonResult;

import java.util.List;

/**
 * 插件client服务接口
 */
public interface PluginService {


    /**
     *@Description :  添加微应用
     */
    JsonResult addWebModel(WebModel webM);

    /**
     *@Description : 页面 添加html图标
     */
    JsonResult addHtmlEntity(VueHtmlModel vueHtmlModel);

    /**
     *@Description : 页面 添加 添加主jar包
     */
    JsonResult addMainJarModel(MainJarModel mainJarModel);

    /**
     * @Description : 查询信息
     */
    List<WebModel> queryWebModel(WebModel webM);


    /**
     *@Description : 根据id 查询 实体信息 
     */
    WebModel findEntityById(WebModel webM);




    /**
     *@Description :  根据 guidKey 删除 plugin 基础信息记录
     */
    void deleteWebMetaInfoByGuidKey(String guidKey)throws Exception;


    /**
     *@Description :  根据 guidKey 删除 html 页面记录
     */
    void deleteWebHtmlByGuidKey(String guidKey)throws Exception;


    /**
     *@Description :  根据 guidKey 删除 微应用信息记录
     */
    void deleteWebInfoByGuidKey(String guidKey)throws Exception;

    /**
     *@Description : plugin jar信息修改
     */
    void updateBasePlugin(WebModel webModel);


    /**
     *@Description : 查询入口 URL 列表
     */
    List<WebModel> queryEnterURLList(WebModel webModel);

}

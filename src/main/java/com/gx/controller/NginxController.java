/*
 * Manages the default Nginx configuration and per-plugin Nginx configurations through
 * NginxService, binding request parameters into entity objects. Saving either kind replaces what
 * was stored: the default save inserts the new record with a fresh UUID and then deletes every
 * previously stored default, while the plugin save deletes by plugin id before inserting. Each
 * endpoint returns a success JsonResult with a "msg" entry.
 */
package com.gx.controller;

import com.gx.pojo.NginxDefaultEntity;
import com.gx.pojo.PluginNginxEntity;
import com.gx.service.NginxService;
import com.gx.utils.JsonResult;
import com.gx.utils.ResultTool;
import com.gx.utils.UuidUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class NginxController {
    private static final Logger logger = LoggerFactory.getLogger(NginxController.class);

    @Autowired
    private NginxService nginxService;

    /**
     * 保存默认nginx配置
     * @param nginxDefaultEntity
     * @param req
     * @return
     * @throws Exception
     */
    @PostMapping("/basePlugin/saveDefaultNginx")
    public JsonResult saveDefaultNginx(NginxDefaultEntity nginxDefaultEntity, HttpServletRequest req)
            throws Exception {
        // The existing defaults are read before the insert, so the list excludes the new record
        // and the delete loop below cannot remove it.
        Map<String, Object> resultMap = new HashMap<String, Object>();
        //查询已有的默认配置，新配置保存后删除
        List<NginxDefaultEntity> list = nginxService.queryNginxDefaultEntityList();



        // Any id sent by the client is replaced, so each save creates a new row rather than
        // updating one.
        nginxDefaultEntity.setId(UuidUtils.getUUID());
        nginxService.addNginxDefaultEntity(nginxDefaultEntity);


        // If the insert throws, this loop is not reached and the old defaults remain; on an empty
        // list nothing is deleted.
        for(NginxDefaultEntity nginxDefault: list){
            nginxService.deleteNginxDefaultEntity(nginxDefault);
        }

        resultMap.put("msg", "保存成功！");
        return ResultTool.success(resultMap);
    }



    /**
     * 保存插件nginx配置(添加，修改)
     * @param pluginNginxEntity
     * @param req
     * @return
     * @throws Exception
     */
    @PostMapping("/basePlugin/savePluginNginx")
    public JsonResult savePluginNginx(PluginNginxEntity pluginNginxEntity, HttpServletRequest req)
            throws Exception {
        Map<String, Object> resultMap = new HashMap<String, Object>();



        //根据插件id删除
        nginxService.deletePluginNginx(pluginNginxEntity);
        //添加新数据
        pluginNginxEntity.setId(UuidUtils.getUUID());
        // Deleting by plugin id first lets this one endpoint serve both adding and editing a
        // plugin's configuration.
        nginxService.addPluginNginxEntity(pluginNginxEntity);

        resultMap.put("msg", "保存成功！");
        return ResultTool.success(resultMap);
    }
    /**
     * 删除插件nginx配置接口，按插件id删除
     * @param pluginNginxEntity
     * @param req
     * @return
     * @throws Exception
     */
    @PostMapping("/basePlugin/deletePluginNginx")
    public JsonResult deletePluginNginx(PluginNginxEntity pluginNginxEntity, HttpServletRequest req)
            throws Exception {
        Map<String, Object> resultMap = new HashMap<String, Object>();

        nginxService.deletePluginNginx(pluginNginxEntity);
        resultMap.put("msg", "删除成功！");
        return ResultTool.success(resultMap);
    }





}

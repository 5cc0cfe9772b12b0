/*
 * Provides a thin service over PluginMapper for plugin metadata, page and main-jar records. The
 * add methods insert and return a success JsonResult wrapping an empty map. The query, find,
 * update and delete methods return or pass on whatever the mapper gives.
 */
package com.gx.service.impl;

import com.gx.mapper.PluginMapper;
import com.gx.pojo.MainJarModel;
import com.gx.pojo.VueHtmlModel;
import com.gx.pojo.WebModel;
import com.gx.service.PluginService;
import com.gx.utils.JsonResult;
import com.gx.utils.ResultTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PluginServiceImpl implements PluginService {

    @Autowired
    private PluginMapper pluginMapper;

    @Override
    public JsonResult addWebModel(WebModel webModel) {
        // The map stays empty and the insert's return value is ignored, so the result is success
        // unless the insert throws.
        Map<String ,Object> resultMap = new HashMap<>();
        pluginMapper.addWebModel(webModel);
        return ResultTool.success(resultMap);
    }

    @Override
    public JsonResult addHtmlEntity(VueHtmlModel vueHtmlModel) {
        Map<String ,Object> resultMap = new HashMap<>();
        pluginMapper.addHtmlEntity(vueHtmlModel);
        return ResultTool.success(resultMap);
    }

    @Override
    public JsonResult addMainJarModel(MainJarModel jarModel) {
        Map<String ,Object> resultMap = new HashMap<>();
        pluginMapper.addMainJarModel(jarModel);
        return ResultTool.success(resultMap);
    }

    @Override
    public List<WebModel> queryWebModel(WebModel webModel) {
        return pluginMapper.queryWebModel(webModel);
    }

    @Override
    public WebModel findEntityById(WebModel webModel) {
        return pluginMapper.findEntityById(webModel);
    }

    /**
     * Each delete removes one kind of row for the guidKey. Nothing here ties the three deletes
     * together, so each must be called on its own.
     */
    @Override
    public void deleteWebMetaInfoByGuidKey(String guidKey) throws Exception {
        pluginMapper.deleteWebMetaInfoByGuidKey(guidKey);

    }

    @Override
    public void deleteWebHtmlByGuidKey(String guidKey) throws Exception {
        pluginMapper.deleteWebHtmlByGuidKey(guidKey);
    }

    @Override
    public void deleteWebInfoByGuidKey(String guidKey) throws Exception {
        pluginMapper.deleteWebInfoByGuidKey(guidKey);
    }

    /**
     * This writes the same plugin row that NginxServiceImpl updates when it stores a .conf path.
     */
    @Override
    public void updateBasePlugin(WebModel webModel) {
        pluginMapper.updateBasePlugin(webModel);
    }

    /**
     * The WebModel only carries the filter values; the matching rules are in the mapper query.
     */
    @Override
    public List<WebModel> queryEnterURLList(WebModel webModel) {
        return pluginMapper.queryEnterURLList(webModel);
    }
}

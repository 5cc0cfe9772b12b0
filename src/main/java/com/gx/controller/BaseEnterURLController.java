/*
 * Exposes one POST endpoint that passes the bound form fields of a WebModel to
 * PluginService.queryEnterURLList and wraps the returned list in a success JsonResult.
 */
package com.gx.controller;

import com.gx.pojo.WebModel;
import com.gx.service.PluginService;
import com.gx.utils.JsonResult;
import com.gx.utils.ResultTool;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BaseEnterURLController {
    private static final Logger logger = LoggerFactory.getLogger(BaseEnterURLController.class);


    @Autowired
    private PluginService pluginService;

    /**
     * 查询页面地址
     * @param webModel
     * @param req
     * @return
     * @throws Exception
     */
    @PostMapping("/basePlugin/queryEnterURLList")
    public JsonResult queryEnterURLList(WebModel webModel, HttpServletRequest req) throws Exception {

        // The incoming WebModel serves as the query filter; how its fields narrow the result is
        // decided by the service and its mapper.
        List<WebModel> list = pluginService.queryEnterURLList(webModel);

        return ResultTool.success(list);
    }
}

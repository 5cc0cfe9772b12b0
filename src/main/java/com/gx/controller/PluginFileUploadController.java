/*
 * Accepts a multipart plugin upload and records it in the database. The single vue file from the
 * WebModel becomes the only entry of its html list. FileUploadUtil stores the files under the
 * directory given by the user.dir property and returns a MainJarModel. The controller then inserts
 * the meta-info record, the WebModel and each html entry, linking them by one generated id.
 */
package com.gx.controller;

import com.gx.conf.UploadConf;
import com.gx.pojo.MainJarModel;
import com.gx.pojo.VueHtmlModel;
import com.gx.pojo.WebModel;
import com.gx.service.PluginService;
import com.gx.utils.FileUploadUtil;
import com.gx.utils.JsonResult;
import com.gx.utils.ResultTool;
import com.gx.utils.UuidUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 插件文件上传
 *
 *
 */
@Api(tags="插件文件管理")
@RestController
public class PluginFileUploadController {
    private static final Logger logger = LoggerFactory.getLogger(PluginFileUploadController.class);


    @Autowired
    private PluginService pluginService;

    @Autowired
    private static UploadConf uploadConf;
    /**
     * 插件文件上传接口
     * 
     * @param webModel 插件信息，包含上传的vue文件
     * @param req 请求对象
     * @return
     * @throws Exception
     */
	@ApiOperation(value="文件上传")
	@PostMapping("/basePlugin/uploadWebApp")
	public JsonResult uploadWebApp(WebModel webModel, HttpServletRequest req) 
			throws Exception {
		logger.info("多个文件上传...");
		
		
		Map<String, Object> resultMap = new HashMap<String, Object>();
		
		// 将上传的vue文件放入html列表
		MultipartFile vueUploadFile = webModel.getVueUploadFile();
		List<VueHtmlModel> htmlList = new ArrayList<VueHtmlModel>();
		VueHtmlModel vueHtmlModel = new VueHtmlModel();
		vueHtmlModel.setUploadFile(vueUploadFile);
		htmlList.add(vueHtmlModel);

		webModel.setHtmlList(htmlList);


		//文件上传，存放在项目目录下
		MainJarModel jarModel = FileUploadUtil.uploadPathFiles(webModel, req, System.getProperty("user.dir"));
		
		// 存储数据到数据库
		logger.info("insert into db");
			// When the upload helper returns null, nothing is written and the response is still a
			// success with an empty map.
			if(jarModel!=null){
				// The meta-info record takes its guidKey from the WebModel built during upload, so
				// both rows share one key for later deletion by guidKey.
				jarModel.setGuidKey(jarModel.getWebModel().getGuidKey());
				String baseWebMetaInfoId = UuidUtils.getUUID();
				jarModel.setId(baseWebMetaInfoId);

				//添加至数据库
				pluginService.addMainJarModel(jarModel);
				// The WebModel and each html entry below store the generated id as their link to
				// the meta-info row inserted above.
				jarModel.getWebModel().setBaseWebMetaInfoId(baseWebMetaInfoId);
				//添加至数据库
				pluginService.addWebModel(jarModel.getWebModel());

				List<VueHtmlModel> htmlDbList = jarModel.getWebModel().getHtmlList();

				if(htmlDbList != null && !htmlDbList.isEmpty()){
					for(VueHtmlModel vueHtmlModelDb : htmlDbList){
						vueHtmlModelDb.setBaseWebMetaInfoId(baseWebMetaInfoId);
						pluginService.addHtmlEntity(vueHtmlModelDb);
					}
				}
			}

		return ResultTool.success(resultMap); 
	}
	
	
}

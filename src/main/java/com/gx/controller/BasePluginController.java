/*
 * Lists, updates and deletes plugin records through PluginService. Deletion loads the stored
 * record, reads the XML descriptor at its xmlPath, deletes the descriptor, jar and html files
 * named inside it, then removes database rows in three calls keyed by the record's guidKey. Every
 * endpoint answers with a success JsonResult, even when deletion fails; the outcome is carried
 * only in the "msg" entry.
 */
package com.gx.controller;

import com.gx.conf.UploadConf;
import com.gx.pojo.MainJarModel;
import com.gx.pojo.WebModel;
import com.gx.service.PluginService;
import com.gx.utils.FileUploadUtil;
import com.gx.utils.JsonResult;
import com.gx.utils.ResultTool;
import com.gx.utils.XmlUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BasePluginController {
	private static final Logger logger = LoggerFactory.getLogger(BasePluginController.class);


	@Autowired
	private PluginService pluginService;
	@Autowired
	private UploadConf uploadConf;
	/**
	 * 查询插件列表，java文件
	 * @param webModel
	 * @param req
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/basePlugin/queryBasePluginList")
	public JsonResult queryBasePluginList(WebModel webModel, HttpServletRequest req) 
			throws Exception {
		// Prints the configured upload location to standard output on each list request; the value
		// is not used further.
		System.out.println(uploadConf.getLocation());
		List<WebModel> list = pluginService.queryWebModel(webModel);
		return ResultTool.success(list); 
	}
	/**
	 * 更新插件信息
	 * @param webModel
	 * @param req
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/basePlugin/updateBasePlugin")
	public JsonResult updateBasePlugin(@RequestBody WebModel webModel, HttpServletRequest req)
			throws Exception {
		Map<String, Object> resMap = new HashMap<String, Object>();

		pluginService.updateBasePlugin(webModel);

		return ResultTool.success(resMap); 
	}
	/**
	 * 根据id删除插件
	 * @param webModel
	 * @param req
	 * @return
	 * @throws Exception
	 */
	@PostMapping("/basePlugin/deleteBasePlugin")
	public JsonResult deleteBasePlugin(WebModel webModel, HttpServletRequest req) 
			throws Exception {
		// The success message is set first and is overwritten only if a step in the try block
		// throws, such as reading fields from a record that was not found.
		Map<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("msg", "刪除成功！");
		try{
			WebModel webModelEntity = pluginService.findEntityById(webModel);
			String xmlPath = webModelEntity.getXmlPath();
			// Records without an xmlPath skip file cleanup and go straight to the row deletions.
			if(xmlPath != null && !"".equals(xmlPath)){
				String xmlContent = FileUploadUtil.getXmlFileContent(xmlPath);
				MainJarModel mainJarModel = (MainJarModel) XmlUtil.xmlToObject(xmlContent,MainJarModel.class);
				logger.error("待完成jar包关联的所有文件删除..................");
				if(mainJarModel != null){
					// File paths come from the WebModel inside the parsed descriptor, not from the
					// database row.
					WebModel xmlWebModel = mainJarModel.getWebModel();
					logger.info("delete xml 1:"+xmlWebModel.getXmlPath());
					logger.info("delete jarPath 2:"+xmlWebModel.getJarPath());
					FileUploadUtil.deleteFile(xmlWebModel.getXmlPath());
					FileUploadUtil.deleteFile(xmlWebModel.getJarPath());

					logger.info("delete html 3:"+xmlWebModel.getHtmlList());
					FileUploadUtil.deleteFile(xmlWebModel.getHtmlList());
				}
			}

			// These three deletions run only after file cleanup succeeds; an exception there
			// leaves all rows in place.
			pluginService.deleteWebMetaInfoByGuidKey(webModelEntity.getGuidKey());
			pluginService.deleteWebHtmlByGuidKey(webModelEntity.getGuidKey());
			pluginService.deleteWebInfoByGuidKey(webModelEntity.getGuidKey());
		}catch (Exception e){
			e.printStackTrace();
			resultMap.put("msg", "刪除失敗！");
		}

		return ResultTool.success(resultMap); 
	}

}

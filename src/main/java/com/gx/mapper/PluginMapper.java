package com.gx.mapper;

import com.gx.pojo.MainJarModel;
import com.gx.pojo.VueHtmlModel;
import com.gx.pojo.WebModel;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper 
@Repository 
public interface PluginMapper {

    	
	/**
	 * 新增插件元信息记录
	 * @param webModel
	 */
	 int addWebModel(WebModel webModel); 
	 

	/**
	 * 新增插件表记录
	 * @param vueHtmlModel
	 */
	 int addHtmlEntity(VueHtmlModel vueHtmlModel); 	

	/**
	 * 保存java文件
	 * @param mainJarModel
	 * @return
	 */
	int addMainJarModel(MainJarModel mainJarModel);
	
	/**
	 * 查询列表信息
	 * @param webModel
	 * @return
	 */
	List<WebModel> queryWebModel(WebModel webModel); 

	/**
	 * 根据id查询信息
	 * @param webModel
	 * @return
	 */
	WebModel findEntityById(WebModel webModel);

	/**
	 * 根据主表关联id查询
	 * @param webModel
	 * @return
	 */
	WebModel findEntityByWebMetaId(WebModel webModel);

	/**
	 * 根据guidKey删除主表信息
	 * @param guidKey
	 */
	void deleteWebMetaInfoByGuidKey(String guidKey);

	/**
	 * 根据关联的guidKey主表ID删除
	 * @param guidKey
	 */
	void deleteWebHtmlByGuidKey(String guidKey);

	/**
	 * 根据关联的guidKey主表ID删除
	 * @param guidKey
	 */
	void deleteWebInfoByGuidKey(String guidKey);

	/**
	 * 更新
	 * @param webModel
	 */
	void updateBasePlugin(WebModel webModel);

	/**
	 * 查询页面地址
	 * @param webModel
	 * @return
	 */
	List<WebModel> queryEnterURLList(WebModel webModel);
}

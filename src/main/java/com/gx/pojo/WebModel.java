/*
 * Describes one micro-application: its port, context path, project names, jar and XML locations
 * and the HTML pages it serves. JAXB binds it to BASE-WEB-INFO when it is the root, or to the
 * webModel child of MainJarModel's root element. The Swagger annotations document the same
 * properties for the REST API. Only properties whose setters carry @XmlAttribute or @XmlElement
 * reach the XML. Those marked @XmlTransient (id, status, description, version, request URI, icon,
 * nginx path, base id and both upload files) are set only through their setters.
 */
package com.gx.pojo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.springframework.web.multipart.MultipartFile;

/**
 * 微应用信息实体  对应xml文件的 BASE-WEB-INFO 节点
 */
@XmlRootElement(name = "BASE-WEB-INFO")
@ApiModel("WebModel")
public class WebModel   {

    /**
     * Not written to or read from XML, so an unmarshalled WebModel has a null id until setId is
     * called.
     */
    @XmlTransient
    private String id;
    //唯一值 作为各个jar包关联的唯一标识
    @ApiModelProperty(value = "pom唯一名称，取pom的name", dataType = "String", required = false , example = "唯一标识")
    private String guidKey;
    //jar包上下文地址
    @ApiModelProperty(value = "jar的应用上下文", dataType = "String", required = false , example = "")
    private String serverServletContextPath;
    //jar包端口
    @ApiModelProperty(value = "jar的端口", dataType = "String", required = false , example = "")
    private String serverPort;
    //项目名称（英文名称）
    @ApiModelProperty(value = "后端应用包", dataType = "String", required = false , example = "")
    private String projectNameEn;
    //项目名称（中文名称）
    @ApiModelProperty(value = "后端应用包（中文名称）", dataType = "String", required = false , example = "")
    private String projectNameZh;
    //jar存放路径
    @ApiModelProperty(value = "jar存放路径", dataType = "String", required = false , example = "")
    private String jarPath;
    //xml存放路径
    @ApiModelProperty(value = "xml存放路径", dataType = "String", required = false , example = "")
    private String xmlPath;
    //nginx存放路径
    @ApiModelProperty(value = "nginx存放路径", dataType = "String", required = false , example = "")
    @XmlTransient
    private String nginxPath;
    //图标
    @ApiModelProperty(value = "图标", dataType = "String", required = false , example = "")
    private String icon;
    //关联状态
    @XmlTransient
    private int status;
    //描述
    @XmlTransient
    private String description;
    //模块版本
    @XmlTransient
    private String modelVersion;
    //请求URL
    @XmlTransient
    private String reqUri;
    //vue 存放文件路径
    private List<VueHtmlModel> htmlList;

    @XmlTransient
    private MultipartFile vueUploadFile;

    //主实体关联ID
    @XmlTransient
    private String baseWebMetaInfoId;


    public String getGuidKey() {
        return guidKey;
    }

    /**
     * guidKey is an attribute here, while MainJarModel writes its own guidKey as a child element.
     */
    @XmlAttribute(name = "guidKey")
    public void setGuidKey(String guidKey) {
        this.guidKey = guidKey;
    }

    public String getServerServletContextPath() {
        return serverServletContextPath;
    }

    @XmlAttribute(name = "serverServletContextPath")
    public void setServerServletContextPath(String serverServletContextPath) {
        this.serverServletContextPath = serverServletContextPath;
    }

    public String getServerPort() {
        return serverPort;
    }

    /**
     * The port is kept as text, exactly as it appears in the serverPort attribute, and nothing
     * here checks that it is numeric.
     */
    @XmlAttribute(name = "serverPort")
    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getProjectNameEn() {
        return projectNameEn;
    }

    @XmlAttribute(name = "projectNameEn")
    public void setProjectNameEn(String projectNameEn) {
        this.projectNameEn = projectNameEn;
    }

    public String getProjectNameZh() {
        return projectNameZh;
    }

    @XmlAttribute(name = "projectNameZh")
    public void setProjectNameZh(String projectNameZh) {
        this.projectNameZh = projectNameZh;
    }

    public List<VueHtmlModel> getHtmlList() {
        return htmlList;
    }

    /**
     * Each VueHtmlModel is written as its own htmlList element, carrying its guidKey and reqURI
     * attributes and its filePath children; the list has no wrapper element.
     */
    @XmlElement(name = "htmlList")
    public void setHtmlList(List<VueHtmlModel> htmlList) {
        this.htmlList = htmlList;
    }

    @XmlTransient
    private MultipartFile uploadFile;

    public MultipartFile getUploadFile() {
        return uploadFile;
    }

    @XmlTransient
    public void setUploadFile(MultipartFile uploadFile) {
        this.uploadFile = uploadFile;
    }

    public String getJarPath() {
        return jarPath;
    }

    @XmlAttribute(name = "jarPath")
    public void setJarPath(String jarPath) {
        this.jarPath = jarPath;
    }

    public MultipartFile getVueUploadFile() {
        return vueUploadFile;
    }

    @XmlTransient
    public void setVueUploadFile(MultipartFile vueUploadFile) {
        this.vueUploadFile = vueUploadFile;
    }

    public String getXmlPath() {
        return xmlPath;
    }

    @XmlAttribute(name = "xmlPath")
    public void setXmlPath(String xmlPath) {
        this.xmlPath = xmlPath;
    }

    public String getId() {
        return id;
    }

    @XmlTransient
    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    @XmlTransient
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Being a plain int, status reads 0 until setStatus is called, and it is never carried in the
     * XML.
     */
    public int getStatus() {
        return status;
    }

    @XmlTransient
    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    @XmlTransient
    public void setDescription(String description) {
        this.description = description;
    }

    public String getModelVersion() {
        return modelVersion;
    }

    @XmlTransient
    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public String getReqUri() {
        return reqUri;
    }

    @XmlTransient
    public void setReqUri(String reqUri) {
        this.reqUri = reqUri;
    }

    public String getBaseWebMetaInfoId() {
        return baseWebMetaInfoId;
    }

    @XmlTransient
    public void setBaseWebMetaInfoId(String baseWebMetaInfoId) {
        this.baseWebMetaInfoId = baseWebMetaInfoId;
    }

    public String getNginxPath() {
        return nginxPath;
    }

    /**
     * Like icon, nginxPath is documented for the API but excluded from the XML, here by
     * annotations on both the field and the setter.
     */
    @XmlTransient
    public void setNginxPath(String nginxPath) {
        this.nginxPath = nginxPath;
    }
}

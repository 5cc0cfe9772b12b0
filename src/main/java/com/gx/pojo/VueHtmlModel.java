/*
 * Holds one HTML page entry of the descriptor, bound by JAXB to BASE-HTML-INFO when it is the
 * root, or nested inside WebModel's htmlList. guidKey and reqURI are written as attributes, and
 * each path in filePath as a repeated filePath child element. id, baseWebMetaInfoId and the
 * uploaded file stay in memory only.
 */
package com.gx.pojo;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.springframework.web.multipart.MultipartFile;

/**
 * html页面实体类  对应xml文件的 BASE-HTML-INFO 节点
 */
@XmlRootElement(name = "BASE-HTML-INFO")
public class VueHtmlModel   {

    @XmlTransient
    private String id;
    //唯一值 作为各个jar包关联的唯一标识
    private String guidKey;
    //请求地址
    private String reqURI;
    //html页面关联基础信息表
    @XmlTransient
    private String baseWebMetaInfoId;

    //文件路径
    private List<String> filePath;

    @XmlTransient
    private MultipartFile uploadFile;

    public String getGuidKey() {
        return guidKey;
    }

    @XmlAttribute(name = "guidKey")
    public void setGuidKey(String guidKey) {
        this.guidKey = guidKey;
    }

    public String getReqURI() {
        return reqURI;
    }

    @XmlAttribute(name = "reqURI")
    public void setReqURI(String reqURI) {
        this.reqURI = reqURI;
    }

    public MultipartFile getUploadFile() {
        return uploadFile;
    }

    @XmlTransient
    public void setUploadFile(MultipartFile uploadFile) {
        this.uploadFile = uploadFile;
    }

    public List<String> getFilePath() {
        return filePath;
    }

    /**
     * The list is not wrapped, so a null or empty list writes no filePath elements at all.
     */
    @XmlElement(name = "filePath")
    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    @XmlTransient
    public void setId(String id) {
        this.id = id;
    }

    public String getBaseWebMetaInfoId() {
        return baseWebMetaInfoId;
    }

    @XmlTransient
    public void setBaseWebMetaInfoId(String baseWebMetaInfoId) {
        this.baseWebMetaInfoId = baseWebMetaInfoId;
    }
}

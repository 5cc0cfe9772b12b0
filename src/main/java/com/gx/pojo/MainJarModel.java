/*
 * Maps the root BASE-WEB-META-INFO element of an application's XML descriptor to and from a Java
 * object through JAXB. Scalar descriptor values travel as attributes of the root, while guidKey is
 * a child element. The dependency list sits inside a BASE-DEPENDENCY-INFO wrapper, and the nested
 * WebModel is a webModel child. The id property never appears in the XML.
 */
package com.gx.pojo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * 应用实体类  对应xml文件的根节点
 */
@XmlRootElement(name = "BASE-WEB-META-INFO")
public class MainJarModel {

    @XmlTransient
    private String id;
    //版本号
    private String modelVersion;
    //唯一值 作为各个jar包关联的唯一标识
    private String guidKey;
    //公司标识
    private String groupId;
    //artifactId
    private String artifactId;
    //打包类型 jar or war
    private String packaging;
    //应用名称
    private String name;
    //应用描述
    private String description;
    //应用分类
    private String appCategory;


    //依赖项类集合 对应xml依赖项
    private List<DependencyModel> dependencie;

    /**
     * Bound as the webModel child element through the annotation on setWebModel, and stays null
     * when the XML has no such element.
     */
    private WebModel webModel;

    public String getModelVersion() {
        return modelVersion;
    }

    /**
     * JAXB binds each getter/setter pair as one property, so annotating only the setter is enough
     * to map it to an attribute of the root element.
     */
    @XmlAttribute(name = "modelVersion")
    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    public String getGroupId() {
        return groupId;
    }

    @XmlAttribute(name = "groupId")
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getArtifactId() {
        return artifactId;
    }

    @XmlAttribute(name = "artifactId")
    public void setArtifactId(String artifactId) {
        this.artifactId = artifactId;
    }

    public String getPackaging() {
        return packaging;
    }

    @XmlAttribute(name = "packaging")
    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    public String getName() {
        return name;
    }

    @XmlAttribute(name = "name")
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    @XmlAttribute(name = "description")
    public void setDescription(String description) {
        this.description = description;
    }

    public List<DependencyModel> getDependencie() {
        return dependencie;
    }

    /**
     * Creates the list on first use, so callers need not call setDependencie first. It skips an
     * entry already present as judged by List.contains, which relies on DependencyModel's equals;
     * adding the same object twice leaves one entry.
     */
    public void addDependencyModel(DependencyModel dependencyModel){
        if(null == this.dependencie){
            this.dependencie = new ArrayList<>();
        }
        if(!this.dependencie.contains(dependencyModel)){
            this.dependencie.add(dependencyModel);
        }
    }

    /**
     * Replaces the list outright, discarding entries added earlier through addDependencyModel.
     * Each item is written as a dependencie element inside one BASE-DEPENDENCY-INFO wrapper.
     */
    @XmlElementWrapper(name = "BASE-DEPENDENCY-INFO")
    @XmlElement(name = "dependencie")
    public void setDependencie(List<DependencyModel> dependencie) {
        this.dependencie = dependencie;
    }

    public String getAppCategory() {
        return appCategory;
    }

    @XmlAttribute(name = "appCategory")
    public void setAppCategory(String appCategory) {
        this.appCategory = appCategory;
    }

    public WebModel getWebModel() {
        return webModel;
    }

    @XmlElement(name = "webModel")
    public void setWebModel(WebModel webModel) {
        this.webModel = webModel;
    }

    public String getGuidKey() {
        return guidKey;
    }

    @XmlElement(name = "guidKey")
    public void setGuidKey(String guidKey) {
        this.guidKey = guidKey;
    }

    public String getId() {
        return id;
    }

    @XmlTransient
    public void setId(String id) {
        this.id = id;
    }
}

/*
 * Holds one dependency's coordinates and packaging type as a mutable bean. Equality covers all
 * four fields, so hash-based collections treat two models with matching coordinates as one entry.
 */
package com.gx.pojo;

import java.util.Objects;

/**
 * 依赖项实体类  对应xml文件的 dependencie 节点
 */
public class DependencyModel {

    //公司标识
    private String groupId;
    //artifactId
    private String artifactId;
    //版本号
    private String version;
    //依赖包类型 jar or pom
    private String type;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getArtifactId() {
        return artifactId;
    }

    public void setArtifactId(String artifactId) {
        this.artifactId = artifactId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 四项都相同即为同一依赖，MainJarModel.addDependencyModel据此去重
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DependencyModel)) {
            return false;
        }
        DependencyModel that = (DependencyModel) o;
        // Objects.equals lets null fields match, so two models that both lack a version are equal
        // when the other three fields agree.
        return Objects.equals(groupId, that.groupId) && Objects.equals(artifactId, that.artifactId)
                && Objects.equals(version, that.version) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal models share a hash. A model
        // changed after it is put into a hash-based collection is not found there again.
        return Objects.hash(groupId, artifactId, version, type);
    }
}

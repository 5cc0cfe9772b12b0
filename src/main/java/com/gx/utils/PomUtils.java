/*
 * Turns the application's own pom model, loaded through SingletonPom, into a MainJarModel. Fields
 * are copied by bean property name, the category comes from the project.catogery property, and
 * each dependency becomes a DependencyModel. getPomConfToMap also serializes the entity to XML
 * with XmlUtil and returns both; getPomConfToEntity returns only the entity. The two methods
 * repeat the same steps, so a change to one needs the same change in the other.
 */
package com.gx.utils;

import com.gx.pojo.DependencyModel;
import com.gx.pojo.MainJarModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.bind.JAXBException;

import org.apache.maven.model.Dependency;
import org.apache.maven.model.Model;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class PomUtils {
    private static final Logger logger = LoggerFactory.getLogger(PomUtils.class);

    /**
     * 解析本项目的pom文件，将返回一个map对象。map.get("jarAttrXml")将获取字符串的pom信息；
     * map.get("mainJarModel")将获取实体的pom信息。
     *
     * @throws JAXBException
     */
    public static Map<String, Object> getPomConfToMap() throws JAXBException {
        Map<String, Object> resultMap = new HashMap<>();
        //获取主程序的pom配置
        SingletonPom singletonPom = SingletonPom.getInstance();
        // load is called on every request before getAppAttrSelf is read.
        singletonPom.load();
        Map<String, Object> map = singletonPom.getAppAttrSelf();
        // The pom model is taken from the "model" key and cast to Maven's Model; a missing key
        // gives null here.
        Model model = (Model) map.get("model");
        // The dependencies property is left out of the copy below because the list is rebuilt item
        // by item as DependencyModel objects.
        MainJarModel mainJarModel = new MainJarModel();
        //将pom的信息复制到jar模板中（不含依赖）
        BeanUtils.copyProperties(model, mainJarModel, new String[]{"dependencies"});
        //读取pom的properties中的project.catogery作为应用分类
        Properties mainProperties = model.getProperties();
        // Without this property, appCategory keeps whatever value MainJarModel starts with.
        if (mainProperties != null && mainProperties.containsKey("project.catogery")) {
            String projectCatogery = (String) mainProperties.get("project.catogery");
            System.out.println(projectCatogery);
            mainJarModel.setAppCategory(projectCatogery);
        }

        //遍历依赖
        List<Dependency> dependencies = model.getDependencies();
        // Only groupId, artifactId, version and type are carried over; scope, classifier and
        // exclusions are dropped.
        for (Dependency dependencyItem : dependencies) {
            DependencyModel dependencyModel = new DependencyModel();
            dependencyModel.setGroupId(dependencyItem.getGroupId());
            dependencyModel.setArtifactId(dependencyItem.getArtifactId());
            dependencyModel.setVersion(dependencyItem.getVersion());
            //设置依赖包的类型，一般情况下都是jar、pom[parent POM]，分别表示一个普通的JAR包和POM包。
            dependencyModel.setType(dependencyItem.getType());
            mainJarModel.addDependencyModel(dependencyModel);
        }
        // The count logged is the number of dependencies declared in the model, which equals the
        // number added above.
        logger.info("依赖包：（" + dependencies.size() + ")个");
        //将pojo中的信息转成xml字符串
        String jarAttrXml = XmlUtil.objectToXml(mainJarModel, MainJarModel.class);
        //构建前端所需结果
        resultMap.put("mainJarModel", mainJarModel);
        // The entity and its XML form describe the same data, built from the same MainJarModel
        // instance.
        resultMap.put("jarAttrXml", jarAttrXml);
        return resultMap;
    }

    /**
     * 解析本项目的pom文件，返回实体形式的pom信息。
     * 与getPomConfToMap功能相同，但不生成xml字符串
     *
     * @throws JAXBException
     */
    public static MainJarModel getPomConfToEntity() throws JAXBException {
        //获取主程序的pom配置
        SingletonPom singletonPom = SingletonPom.getInstance();
        singletonPom.load();
        Map<String, Object> map = singletonPom.getAppAttrSelf();
        Model model = (Model) map.get("model");
        MainJarModel mainJarModel = new MainJarModel();
        //将pom的信息复制到jar模板中（不含依赖）
        BeanUtils.copyProperties(model, mainJarModel, new String[]{"dependencies"});
        //读取pom的properties中的project.catogery作为应用分类
        Properties mainProperties = model.getProperties();
        // The category lookup matches getPomConfToMap key for key, so both results agree on
        // appCategory.
        if (mainProperties != null && mainProperties.containsKey("project.catogery")) {
            String projectCatogery = (String) mainProperties.get("project.catogery");
            System.out.println(projectCatogery);
            mainJarModel.setAppCategory(projectCatogery);
        }

        //遍历依赖
        List<Dependency> dependencies = model.getDependencies();
        for (Dependency dependencyItem : dependencies) {
            DependencyModel dependencyModel = new DependencyModel();
            dependencyModel.setGroupId(dependencyItem.getGroupId());
            dependencyModel.setArtifactId(dependencyItem.getArtifactId());
            dependencyModel.setVersion(dependencyItem.getVersion());
            //设置依赖包的类型，一般情况下都是jar、pom[parent POM]，分别表示一个普通的JAR包和POM包。
            dependencyModel.setType(dependencyItem.getType());
            mainJarModel.addDependencyModel(dependencyModel);
        }
        logger.info("依赖包：（" + dependencies.size() + ")个");

        // The returned entity is the same one getPomConfToMap builds, without the XML step.
        return mainJarModel;
    }
}

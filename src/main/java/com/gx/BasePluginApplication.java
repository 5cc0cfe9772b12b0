/*
 * Starts the Spring Boot application, which scans this package for the plugin controllers and
 * mappers.
 */
package com.gx;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 插件加载
 */
@SpringBootApplication
public class BasePluginApplication {

    public static void main(String[] args) {
        SpringApplication.run(BasePluginApplication.class, args);
    }

}

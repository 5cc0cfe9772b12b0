/*
 * Holds the upload root directory, injected by Spring from the upload.location property and handed
 * out by getLocation.
 */
package com.gx.conf;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 上传文件配置，取自application.properties的upload.location
 */
@Component
public class UploadConf {

    @Value("${upload.location}")
    private String location;

    public String getLocation() {
        return location;
    }
}

CREATE TABLE IF NOT EXISTS base_web_meta_info (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    model_version VARCHAR(255),
    guid_key VARCHAR(255),
    group_id VARCHAR(255),
    artifact_id VARCHAR(255),
    packaging VARCHAR(32),
    name VARCHAR(255),
    description TEXT,
    app_category VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS base_web_info (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    guid_key VARCHAR(255),
    server_servlet_context_path VARCHAR(255),
    server_port VARCHAR(32),
    project_name_en VARCHAR(255),
    project_name_zh VARCHAR(255),
    jar_path VARCHAR(1024),
    xml_path VARCHAR(1024),
    nginx_path VARCHAR(1024),
    icon VARCHAR(1024),
    status INT NOT NULL DEFAULT 0,
    description TEXT,
    model_version VARCHAR(255),
    base_web_meta_info_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS base_web_html (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    guid_key VARCHAR(255),
    req_uri VARCHAR(1024),
    file_path TEXT,
    base_web_meta_info_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS nginx_default (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    nginx_conf TEXT
);

CREATE TABLE IF NOT EXISTS plugin_nginx (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    base_web_meta_info_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS user (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255)
);

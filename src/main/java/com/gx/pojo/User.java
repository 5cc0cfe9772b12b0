/*
 * Plain user bean with an int id and a name; the id stays 0 until it is set.
 */
package com.gx.pojo;

/**
 * 用户实体类
 */
public class User {

    private int id;
    //用户名
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

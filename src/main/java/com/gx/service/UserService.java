package com.gx.service;

import com.gx.pojo.User;

import java.util.List;

/**
 * user server Interface
 */
public interface UserService {


    /**
     * 查询所有用户信息
     */
    List<User> queryUserList();

    /**
     * 根据ID 查询用户详细信息
     */
    User queryUserById(int id);

    /**
     * 新增用户信息
     * @param user
     */
    int addUser(User user);

    /**
     * 更新用户信息
     * @param user
     */
    int updateUser(User user);
    /**
     * 根据id 删除用户信息
     * @param id 用户ID
     */
    int deleteUserById(int id);
}

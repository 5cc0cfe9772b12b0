/*
 * Implements the user service as a thin Spring bean over the injected UserMapper. It adds no
 * validation, caching or transaction handling, so every result is exactly what the mapper returns,
 * including the int counts from add, update and delete.
 */
package com.gx.service.impl;

import com.gx.mapper.UserMapper;
import com.gx.pojo.User;
import com.gx.service.UserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Each method hands straight to UserMapper.
 */
@Service
public class UserServiceImpl implements UserService {

    /**
     * Set by Spring field injection; an instance created with new has a null mapper.
     */
    @Autowired
    private UserMapper userMapper;

    @Override
    public List<User> queryUserList() {
        return userMapper.queryUserList();
    }

    @Override
    public User queryUserById(int id) {
        return userMapper.queryUserById(id);
    }

    @Override
    public int addUser(User user) {
        return userMapper.addUser(user);
    }

    @Override
    public int updateUser(User user) {
        return userMapper.updateUser(user);
    }

    @Override
    public int deleteUserById(int id) {
        return userMapper.deleteUserById(id);
    }
}

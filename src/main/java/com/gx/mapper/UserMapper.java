/*
 * MyBatis mapper for User records with list, lookup by int id, insert, update and delete; writes
 * return affected row counts.
 */
package com.gx.mapper;

import com.gx.pojo.User;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper 
@Repository 
public interface UserMapper {
	List<User> queryUserList(); 		// 查询

	User queryUserById(int userid);
	
	/**
	 * 新增用户
	 * @param user
	 */
	int addUser(User user); 		// 增加
	
	int updateUser(User user); 		// 修改
	
	int deleteUserById(int userid); 		// 删除
}

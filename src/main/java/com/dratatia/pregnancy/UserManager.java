/*
 * Keeps the signed-in user and the list of saved accounts, and mirrors both as JSON strings in a
 * private preferences file so they survive restarts. The constructor reads the stored values once.
 * resetUser and addUser change memory first, write the new JSON asynchronously with apply, then
 * call every registered OnUserChanged listener with the current user.
 */
package com.dratatia.pregnancy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.dratatia.pregnancy.bean.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 当前用户与已保存的账号列表，以 JSON 存于 SharedPreferences
 */
public class UserManager {

    private static final String KEY_USER = "user";
    private static final String KEY_USERS = "users";

    private final SharedPreferences sp;
    private UserBean userBean;
    private List<UserBean> userList;
    private final List<OnUserChanged> listeners = new ArrayList<>();

    public UserManager(Context context) {
        sp = context.getSharedPreferences("user_manager", Context.MODE_PRIVATE);
        // With no stored text both fields start null, so isLogin is false and getUserList can
        // return null until addUser runs.
        userBean = JSON.parseObject(sp.getString(KEY_USER, null), UserBean.class);
        userList = JSON.parseArray(sp.getString(KEY_USERS, null), UserBean.class);
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public boolean isLogin() {
        return userBean != null;
    }

    /**
     * 设为当前用户；null 即退出登录，账号列表保留
     */
    public void resetUser(UserBean user) {
        userBean = user;
        // Writing null removes the key, so the next start reads no user.
        sp.edit().putString(KEY_USER, user == null ? null : JSON.toJSONString(user)).apply();
        notifyChanged();
    }

    /**
     * 加入账号列表，同 id 的账号被替换
     */
    public void addUser(UserBean user) {
        if (userList == null) {
            userList = new ArrayList<>();
        }
        int i = 0;
        // Linear search by id, where Objects.equals lets two null ids match. With ids [1, 2],
        // adding id 2 replaces index 1 and adding id 3 appends it.
        while (i < userList.size() && !Objects.equals(userList.get(i).getId(), user.getId())) {
            i++;
        }
        if (i < userList.size()) {
            userList.set(i, user);
        } else {
            userList.add(user);
        }
        sp.edit().putString(KEY_USERS, JSON.toJSONString(userList)).apply();
        notifyChanged();
    }

    public List<UserBean> getUserList() {
        return userList;
    }

    public void registerOnUserChanged(OnUserChanged listener) {
        listeners.add(listener);
    }

    public void unRegisterOnUserChanged(OnUserChanged listener) {
        listeners.remove(listener);
    }

    private void notifyChanged() {
        // Iterates a copy so a listener may unregister itself during the callback.
        for (OnUserChanged listener : new ArrayList<>(listeners)) {
            listener.onUserChanged(userBean);
        }
    }

    public interface OnUserChanged {
        void onUserChanged(UserBean newUser);
    }
}

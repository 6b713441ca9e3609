/*
 * Lists the stored accounts for switching. Each stored user becomes a row, followed by one header
 * row for adding an account, shown in a vertical RecyclerView. Tapping the header opens
 * LoginActivity. Tapping the current user only re-adds it to the store, while tapping another user
 * makes that user current, finishes all activities and opens MainActivity.
 */
package com.dratatia.pregnancy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.dratatia.pregnancy.MyApplication;
import com.dratatia.pregnancy.R;
import com.dratatia.pregnancy.adapter.UserSelectAdapter;
import com.dratatia.pregnancy.bean.ChangeUserSection;
import com.dratatia.pregnancy.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class ChangeUserListActivity extends BaseActivity {
    @BindView(R.id.rv_users)
    RecyclerView recyclerView;


    public static void show(Context context) {
        Intent intent = new Intent(context, ChangeUserListActivity.class);
        context.startActivity(intent);
    }

    private UserSelectAdapter userSelectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_list);
        // initDataSource runs after setContentView, so its ButterKnife.bind finds the RecyclerView
        // in the inflated layout.
        initDataSource();
    }

    @Override
    protected void initDataSource() {
        super.initDataSource();
        ButterKnife.bind(this);
        showCustomView("TOPTITLE", "切换账号", true, false, false);

        // When the store returns null, no adapter is built and the RecyclerView is given null, so
        // the screen shows no rows at all. An empty list still yields the single add-account row.
        final List<UserBean> list = MyApplication.getInstance().userManager.getUserList();
        List<ChangeUserSection> changeUserSections = null;
        if (null != list) {
            Logger.json(JSON.toJSONString(list));
            changeUserSections = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                changeUserSections.add(new ChangeUserSection(list.get(i)));
            }
            // The header is appended after all the users. For any position below list.size(), the
            // section at that position therefore wraps list.get(position).
            changeUserSections.add(new ChangeUserSection(true, "添加账号"));
            userSelectAdapter = new UserSelectAdapter(R.layout.item_user_select, R.layout.item_user_select_head, changeUserSections);
            final List<ChangeUserSection> finalChangeUserSections = changeUserSections;
            userSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (((ChangeUserSection)adapter.getItem(position)).isHeader){
                        LoginActivity.show(ChangeUserListActivity.this);
                    } else {
                        // The adapter holds these same sections, so its position indexes this list
                        // directly. With two users, positions 0 and 1 are users and position 2 is
                        // the header.
                        UserBean user = finalChangeUserSections.get(position).t;
                        UserBean currentUser = MyApplication.getInstance().userManager.getUserBean();
                        // Users are matched by id, so a tap on the active account refreshes its
                        // stored copy and stays on this screen.
                        if (user.getId().equals(currentUser.getId())) {
                            MyApplication.getInstance().userManager.addUser(user);
                        } else {
                            MyApplication.getInstance().userManager.resetUser(user);
                            ActivityUtils.finishAllActivities();
                            MainActivity.show(ChangeUserListActivity.this);
                        }
                    }
                }
            });
        }
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(userSelectAdapter);
    }
}

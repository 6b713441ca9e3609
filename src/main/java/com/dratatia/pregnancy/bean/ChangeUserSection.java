/*
 * Section entry for the user picker, either a header carrying a title or a row wrapping a
 * UserBean.
 */
package com.dratatia.pregnancy.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ChangeUserSection extends SectionEntity<UserBean> {
    public ChangeUserSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * The UserBean ends up in the inherited t field that UserSelectAdapter reads.
     */
    public ChangeUserSection(UserBean userBean) {
        super(userBean);
    }
}

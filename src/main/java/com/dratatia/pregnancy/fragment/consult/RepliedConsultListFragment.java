/*
 * Builds a RepliedConsultListFragment by passing a new instance and the given status to
 * ConsultListFragment's withStatus.
 */
package com.dratatia.pregnancy.fragment.consult;

/**
 * 已回复的问诊
 */
public class RepliedConsultListFragment extends ConsultListFragment {

    public static RepliedConsultListFragment newInstance(String status) {
        return withStatus(new RepliedConsultListFragment(), status);
    }
}

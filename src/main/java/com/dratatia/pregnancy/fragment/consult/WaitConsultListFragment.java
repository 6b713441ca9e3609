/*
 * Builds a WaitConsultListFragment by passing a new instance and the given status to
 * ConsultListFragment's withStatus.
 */
package com.dratatia.pregnancy.fragment.consult;

/**
 * 待回复的问诊
 */
public class WaitConsultListFragment extends ConsultListFragment {

    public static WaitConsultListFragment newInstance(String status) {
        return withStatus(new WaitConsultListFragment(), status);
    }
}

/*
 * Builds a WithdrawConsultListFragment by passing a new instance and the given status to
 * ConsultListFragment's withStatus.
 */
package com.dratatia.pregnancy.fragment.consult;

/**
 * 已退回的问诊
 */
public class WithdrawConsultListFragment extends ConsultListFragment {

    public static WithdrawConsultListFragment newInstance(String status) {
        return withStatus(new WithdrawConsultListFragment(), status);
    }
}

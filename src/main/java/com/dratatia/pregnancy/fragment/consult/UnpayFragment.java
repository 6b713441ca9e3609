/*
 * Builds an UnpayFragment by passing a new instance and the status to withStatus.
 */
package com.dratatia.pregnancy.fragment.consult;

/**
 * 未支付的问诊
 */
public class UnpayFragment extends ConsultListFragment {

    public static UnpayFragment newInstance(String status) {
        return withStatus(new UnpayFragment(), status);
    }
}

/*
 * Consult list for whatever status is passed to newInstance; withStatus stores it as a fragment
 * argument.
 */
package com.dratatia.pregnancy.fragment.consult;

/**
 * 全部问诊记录
 */
public class AllConsultListFragment extends ConsultListFragment {

    public static AllConsultListFragment newInstance(String status) {
        return withStatus(new AllConsultListFragment(), status);
    }
}

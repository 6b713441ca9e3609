/*
 * Shows a fixed layout with no data or logic: onCreateView inflates fragment_no_treated with
 * attachToRoot false, leaving the FragmentManager to add it to the container.
 */
package com.dratatia.pregnancy.fragment.reservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dratatia.pregnancy.R;

public class TreatedFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_no_treated, container, false);
    }
}

/*
 * Supplies the first walkthrough page by inflating its layout. Passing false means the container
 * only provides layout parameters, and the pager attaches the returned view itself.
 */
package com.galvilor.volume.booster.volumebooster_deisgn.screendiscover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvilor.volumebooster.R;

public class FragmentDiscover1 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover_one_app, container, false);
    }
}

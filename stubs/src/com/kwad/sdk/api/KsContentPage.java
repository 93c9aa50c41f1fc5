// Stand-in for the Kuaishou (快手) ad and content SDK: plain, no real ads or videos; see stubs/src/standin/AdStandIn.java.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** A content page: a plain fragment labelled with the page kind and the scene's posId. */
public class KsContentPage {
    private final String label;

    KsContentPage(String kind, long posId) {
        label = kind + " " + posId;
    }

    public Fragment getFragment() {
        Fragment page = new PageFragment();
        Bundle args = new Bundle();
        args.putString("label", label);
        page.setArguments(args);
        return page;
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(getContext());
            view.setText(requireArguments().getString("label"));
            view.setTextSize(20);
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }
}

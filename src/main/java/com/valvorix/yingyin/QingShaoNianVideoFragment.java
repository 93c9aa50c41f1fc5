/*
 * Hosts a content page fragment from the com.kwad.sdk SDK. onCreateView inflates the layout,
 * builds a KsScene from a fixed id, gets the page fragment from the load manager and places it
 * into qingshaonianvideo_container through the parent fragment manager. onDestroyView removes that
 * same fragment again.
 */
package com.valvorix.yingyin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public class QingShaoNianVideoFragment extends Fragment {

    private Fragment fragment;
    private FrameLayout video_container;
    private long ksIdCode;
    public QingShaoNianVideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qing_shao_nian_video, container, false);
        loadQingShaoNianVideo();
        return view;
    }


    private void loadQingShaoNianVideo() {
        ksIdCode=13907000038L;
        KsScene scene = new KsScene.Builder(ksIdCode).build();
        fragment = KsAdSDK.getLoadManager().loadContentPage(scene).getFragment();
        // commitAllowingStateLoss lets the transaction commit even after state has been saved, at
        // the cost of not restoring it; the commit runs asynchronously, after onCreateView
        // returns.
        getParentFragmentManager().beginTransaction().replace(R.id.qingshaonianvideo_container, fragment).commitAllowingStateLoss();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the instance that loadQingShaoNianVideo stored, so the pair stays matched each
        // time the view is recreated.
        getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

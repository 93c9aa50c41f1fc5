/*
 * Shows a strip of 18 category tabs above a content area filled by a content-page fragment from
 * KsAdSDK. Selecting a tab stores its index, xuanze maps that index to a scene id in ksIdCode, and
 * loadVideo builds a KsScene from that id and swaps the returned fragment into
 * fenleivideo_container. The first page is loaded directly by loadOneVideo with the first tab's
 * id, and the last loaded fragment is removed when this view is destroyed.
 */
package com.valvorix.yingyin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

public class FenLeiVideoFragment extends Fragment {
    private TabLayout fenleivideo;
    /**
     * The last content fragment placed in the container; onDestroyView removes this one.
     */
    private Fragment fragment;
    private FrameLayout fenleivideo_container;

    /**
     * Scene id used by the next load; only xuanze and loadOneVideo write it.
     */
    private long ksIdCode;

    /**
     * Index of the last selected tab, counted from 0 in the order the tabs are added.
     */
    private int position;



    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public FenLeiVideoFragment(){

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fen_lei_video, container, false);
        fenleivideo = view.findViewById(R.id.fenleivideo);
        fenleivideo_container = view.findViewById(R.id.fenleivideo_container);
        // Tab order fixes the positions that xuanze switches on; inserting or moving a tab shifts
        // every case after it.
        fenleivideo.addTab(fenleivideo.newTab().setText("推荐"));
        fenleivideo.addTab(fenleivideo.newTab().setText("美女"));
        fenleivideo.addTab(fenleivideo.newTab().setText("旅游"));
        fenleivideo.addTab(fenleivideo.newTab().setText("美食"));
        fenleivideo.addTab(fenleivideo.newTab().setText("影视"));
        fenleivideo.addTab(fenleivideo.newTab().setText("搞笑"));
        fenleivideo.addTab(fenleivideo.newTab().setText("游戏"));
        fenleivideo.addTab(fenleivideo.newTab().setText("汽车"));
        fenleivideo.addTab(fenleivideo.newTab().setText("军事"));
        fenleivideo.addTab(fenleivideo.newTab().setText("动漫"));
        fenleivideo.addTab(fenleivideo.newTab().setText("财经"));
        fenleivideo.addTab(fenleivideo.newTab().setText("资讯"));
        fenleivideo.addTab(fenleivideo.newTab().setText("动物"));
        fenleivideo.addTab(fenleivideo.newTab().setText("历史"));
        fenleivideo.addTab(fenleivideo.newTab().setText("运动"));
        fenleivideo.addTab(fenleivideo.newTab().setText("教育"));
        fenleivideo.addTab(fenleivideo.newTab().setText("科技"));
        fenleivideo.addTab(fenleivideo.newTab().setText("情感"));
        // The listener is added after the tabs, so the automatic selection of the first tab fires
        // no callback; reselecting the current tab reloads nothing.
        fenleivideo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                xuanze();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Needed because that first selection fires no callback; without this call the container
        // stays empty until the user picks a tab.
        loadOneVideo();
        return view;
    }

    private void xuanze(){
        // Cases 0 to 17 cover all 18 tabs; any other position leaves ksIdCode unchanged and loads
        // nothing.
        switch (position) {
            case 0:
                // 当position为0时，即点击了推荐按钮
                ksIdCode = 13907000012L;    //推荐
                loadVideo();
                break;
            case 1:
                // 当position为1时，即点击了美女按钮
                ksIdCode = 13907000060L;    //美女
                loadVideo();
                break;
            case 2:
                // 当position为2时，即点击了旅游按钮
                ksIdCode = 13907000109L;    //旅游
                loadVideo();
                break;
            case 3:
                // 当position为3时，即点击了美食按钮
                ksIdCode = 13907000081L;    //美食
                loadVideo();
                break;
            case 4:
                // 当position为4时，即点击了影视按钮
                ksIdCode = 13907000095L;    //影视
                loadVideo();
                break;
            case 5:
                // 当position为5时，即点击了搞笑按钮
                ksIdCode = 13907000074L;    //搞笑
                loadVideo();
                break;
            case 6:
                // 当position为6时，即点击了游戏按钮
                ksIdCode = 13907000067L;    //游戏
                loadVideo();
                break;
            case 7:
                // 当position为7时，即点击了汽车按钮
                ksIdCode = 13907000088L;    //汽车
                loadVideo();
                break;
            case 8:
                // 当position为8时，即点击了军事按钮
                ksIdCode = 13907000102L;    //军事
                loadVideo();
                break;
            case 9:
                // 当position为9时，即点击了动漫按钮
                ksIdCode = 13907000130L;    //动漫
                loadVideo();
                break;
            case 10:
                // 当position为10时，即点击了财经按钮
                ksIdCode = 13907000151L;    //财经
                loadVideo();
                break;
            case 11:
                // 当position为11时，即点击了资讯按钮
                ksIdCode = 13907000158L;    //资讯
                loadVideo();
                break;
            case 12:
                // 当position为12时，即点击了动物按钮
                ksIdCode = 13907000123L;    //动物
                loadVideo();
                break;
            case 13:
                // 当position为13时，即点击了历史按钮
                ksIdCode = 13907000137L;    //历史
                loadVideo();
                break;
            case 14:
                // 当position为14时，即点击了运动按钮
                ksIdCode = 13907000116L;    //运动
                loadVideo();
                break;
            case 15:
                // 当position为15时，即点击了教育按钮
                ksIdCode = 13907000144L;    //教育
                loadVideo();
                break;
            case 16:
                // 当position为16时，即点击了科技按钮
                ksIdCode = 13907000165L;    //科技
                loadVideo();
                break;
            case 17:
                // 当position为17时，即点击了情感按钮
                ksIdCode = 13907000172L;    //情感
                loadVideo();
                break;
            default:
                break;
        }
    }

    /**
     * Each call creates a new content fragment, and replace drops the previous one;
     * commitAllowingStateLoss lets the swap go through even after state is saved, at the cost of
     * losing it on restore.
     */
    private void loadVideo(){
        KsScene scene = new KsScene.Builder(ksIdCode).build();
        fragment = KsAdSDK.getLoadManager().loadContentPage(scene).getFragment();
        getParentFragmentManager().beginTransaction().replace(R.id.fenleivideo_container, fragment).commitAllowingStateLoss();
    }
    private void loadOneVideo(){
        // Same id as case 0, matching the tab that is selected at start.
        ksIdCode = 13907000012L;
        KsScene scene = new KsScene.Builder(ksIdCode).build();
        fragment = KsAdSDK.getLoadManager().loadContentPage(scene).getFragment();
        getParentFragmentManager().beginTransaction().replace(R.id.fenleivideo_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the last loaded content fragment so the parent manager does not keep a page
        // whose container view is gone.
        getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

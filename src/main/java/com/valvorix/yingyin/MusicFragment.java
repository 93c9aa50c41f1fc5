package com.valvorix.yingyin;

import androidx.fragment.app.Fragment;

/**
 * The 音乐 page slot of MainActivity.showMusic.
 */
public class MusicFragment extends Fragment {
}

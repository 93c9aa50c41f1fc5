package com.valvorix.yingyin;

import androidx.fragment.app.Fragment;

/**
 * The 天气 page slot held by MainActivity.
 */
public class WeatherFragment extends Fragment {
}

package com.valvorix.yingyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sets the stand-in ad networks' prices (stub.ecpm.*; -1: filled without a price level) and reads the ad a dialog shows. */
public final class Ads {
    private static final String[] NETWORKS = {"csj", "bqt", "ylh", "ks"};

    private Ads() {}

    public static void prices(int csj, int bqt, int ylh, int ks) {
        int[] ecpm = {csj, bqt, ylh, ks};
        for (int i = 0; i < NETWORKS.length; i++) {
            System.setProperty("stub.ecpm." + NETWORKS[i], ecpm[i] < 0 ? "" : String.valueOf(ecpm[i]));
        }
    }

    public static void clear() {
        for (String network : NETWORKS) {
            System.clearProperty("stub.ecpm." + network);
        }
    }

    /** The label of the ad in the latest dialog, or null when no dialog shows. */
    public static String shown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /** Like shown(), and closes that dialog. */
    public static String close() {
        String shown = shown();
        if (shown != null) {
            ShadowDialog.getLatestDialog().dismiss();
        }
        return shown;
    }

    /** Opens a screen with these prices, its hourly gate (a preferences file) passed: the ad its auction shows. */
    public static String onOpening(Class<? extends Activity> screen, String gate, int csj, int bqt, int ylh, int ks) {
        prices(csj, bqt, ylh, ks);
        RuntimeEnvironment.getApplication().getSharedPreferences(gate, Context.MODE_PRIVATE).edit().clear().commit();
        Robolectric.buildActivity(screen).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return close();
    }

    /** The label of the only ad view in a container. */
    public static String in(ViewGroup container) {
        return ((TextView) container.getChildAt(0)).getText().toString();
    }
}

// Stand-in: shared by the plain ad SDK stand-ins in stubs/ (Pangle, Baidu, GDT, Kuaishou); no real ad network.
package standin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdStandIn {
    private AdStandIn() {}

    /** The eCPM a network fills at: system property stub.ecpm.<net> (csj, bqt, ylh, ks), default 150; 0 = no fill. */
    public static int ecpm(String net) {
        return Integer.getInteger("stub.ecpm." + net, 150);
    }

    /** Baidu's price level: the text of stub.ecpm.<net> as set, default "150"; "" fills without a price. */
    public static String level(String net) {
        return System.getProperty("stub.ecpm." + net, "150");
    }

    /** Every load answers later on the main thread, as the real SDKs do. */
    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** A plain labelled ad view, e.g. "快手 开屏广告"; tapping it is the skip/close. */
    public static TextView view(Context context, String label, Runnable onTap) {
        return style(new TextView(context), label, onTap);
    }

    /** Makes an SDK's own view class such a labelled ad view. */
    public static TextView style(TextView view, String label, Runnable onTap) {
        view.setText(label);
        view.setTextSize(24);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(300);
        view.setOnClickListener(v -> onTap.run());
        return view;
    }

    /** show() of interstitial, full-screen and reward ads: a plain dialog with such a view; closing it runs onClose. */
    public static void dialog(Context context, String label, Runnable onClose) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view(context, label, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}

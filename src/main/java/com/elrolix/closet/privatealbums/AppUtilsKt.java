/*
 * Static helpers for tinting an image view, showing a short toast, converting dp to pixels and
 * logging errors.
 */
package com.elrolix.closet.privatealbums;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public final class AppUtilsKt {

    public static final void setTint(final ImageView imageView, int colorRes) {
        imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), colorRes)));
    }

    public static final Toast showToast(Context context, String content) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public static final int dpToPx(float dp) {
        Resources resources = MyApplication.Companion.getInstance().getResources();
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    public static final int logError(String tag, Object any) {
        // Every entry goes under the fixed tag "showLog"; the given tag only appears inside the
        // message text.
        return Log.e("showLog", "TAG:" + tag + "---->" + any);
    }
}

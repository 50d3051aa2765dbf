/*
 * Bottom help popup that picks one of three layouts by a type number and fills that layout's text
 * view with a localized hint. The hint's ##### marker is turned into an inline image.
 * getImplLayoutId and onCreate() branch on the same helpType. onCreate() replaces the marker with an img tag
 * whose src is a numeric resource id, and the image getter parses that id, loads the drawable and
 * sizes it in dp before Html.fromHtml places it in the text.
 */
package com.elrolix.closet.privatealbums.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.elrolix.closet.privatealbums.AppUtilsKt;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.PopupHelp1Binding;
import com.elrolix.closet.privatealbums.binding.PopupHelp2Binding;
import com.elrolix.closet.privatealbums.binding.PopupHelp3Binding;

import kotlin.text.StringsKt;

@SuppressLint("ViewConstructor")
public final class HelpPopupView extends BottomPopupView {
    /**
     * Fixed at construction; 1, 2 and 3 select their own layouts, and any other value uses the
     * first layout.
     */
    private final int helpType;

    public HelpPopupView(Context context, int type) {
        super(context);
        helpType = type;
    }

    @Override
    protected int getImplLayoutId() {
        // Example: type 2 returns popup_help2, while type 0 or 7 returns popup_help1.
        if (helpType == 1) {
            return R.layout.popup_help1;
        }
        if (helpType == 2) {
            return R.layout.popup_help2;
        }
        if (helpType == 3) {
            return R.layout.popup_help3;
        }
        return R.layout.popup_help1;
    }

    /**
     * width and height are in dp; each loaded drawable gets bounds of that size after conversion
     * with dpToPx.
     */
    private Html.ImageGetter createImageGetter(float width, float height) {
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                //根据id从资源文件中获取图片对象
                @SuppressLint("ResourceType") Drawable d = ContextCompat.getDrawable(getContext(), Integer.parseInt(source));
                // The src must be a decimal number, because Integer.parseInt throws on anything
                // else; a null drawable is returned as is, without bounds.
                if (d != null) {
                    d.setBounds(0, 0, AppUtilsKt.dpToPx(width), AppUtilsKt.dpToPx(height));
                }
                return d;
            }
        };
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Types other than 1, 2 and 3 bind no text at all, even though getImplLayoutId falls back
        // to popup_help1 for them.
        if (helpType == 1) {
            TextView iconTextTv = PopupHelp1Binding.bind(getPopupImplView()).iconTextTv1;
            String helpHint1 = getContext().getString(R.string.help_hint_15);
            // The replacement is case-sensitive (ignoreCase is false) and puts the same image tag
            // in place of every ##### in the hint.
            helpHint1 = StringsKt.replace(helpHint1, "#####", "<img src='2131623957'/>", false);
            // The first hint sizes its image at 16 by 18 dp, the other two at 20 by 20; the null
            // tag handler means no custom tag handling is added.
            iconTextTv.setText(Html.fromHtml(helpHint1, createImageGetter(16, 18), null));
        } else if (helpType == 2) {
            TextView iconTextTv = PopupHelp2Binding.bind(getPopupImplView()).iconTextTv2;
            String helpHint2 = getContext().getString(R.string.help_hint_22);
            helpHint2 = StringsKt.replace(helpHint2, "#####", "<img src='2131623959'/>", false);
            iconTextTv.setText(Html.fromHtml(helpHint2, createImageGetter(20, 20), null));
        } else if (helpType == 3) {
            TextView iconTextTv = PopupHelp3Binding.bind(getPopupImplView()).iconTextTv3;
            String helpHint3 = getContext().getString(R.string.help_hint_33);
            helpHint3 = StringsKt.replace(helpHint3, "#####", "<img src='2131623958'/>", false);
            iconTextTv.setText(Html.fromHtml(helpHint3, createImageGetter(20, 20), null));
        }
    }
}

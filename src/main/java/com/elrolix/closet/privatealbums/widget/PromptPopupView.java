/*
 * A centered dialog that shows one message, passed through setHint, and is capped at the app
 * width.
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.HintLayoutBinding;

public final class PromptPopupView extends CenterPopupView {

    private String hint;
    public final PromptPopupView setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public PromptPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_prompt;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        HintLayoutBinding binding = HintLayoutBinding.bind(getPopupImplView());
        // A null hint keeps whatever text popup_prompt defines. The hint is read only here, so
        // calling setHint after onCreate does not update the text.
        if (hint != null){
            binding.hintTv.setText(hint);
        }
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}

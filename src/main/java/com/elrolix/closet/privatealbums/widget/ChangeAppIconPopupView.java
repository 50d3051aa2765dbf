/*
 * Centered confirmation popup: the cancel button only calls dismiss(), while the change button first
 * invokes the optional onExitListener and then calls dismiss(). dismiss() is not overridden here, so no
 * listener runs on cancel.
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.PopupChangeAppIconBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangeAppIconPopupView extends CenterPopupView {
    /**
     * Invoked only from the change button; when it is left null, that button behaves like cancel.
     */
    private Function0<Unit> onExitListener;

    public ChangeAppIconPopupView(Context context) {
        super(context);
    }

    public final ChangeAppIconPopupView setOnExitListener(Function0<Unit> onExitListener) {
        this.onExitListener = onExitListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_change_app_icon;
    }

    /**
     * Caps the popup width at the value XPopupUtils.getAppWidth gives for this context.
     */
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupChangeAppIconBinding binding = PopupChangeAppIconBinding.bind(getPopupImplView());
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), so it acts while the popup is still shown.
                Function0<Unit> it = onExitListener;
                if (it != null) it.invoke();
                dismiss();
            }
        });
    }
}

/*
 * Centered popup with cancel and exit buttons: cancel only calls dismiss(), while exit invokes the
 * optional onExitListener and then calls dismiss(). It follows the same pattern as the icon-change popup
 * and differs only in its layout resource and binding.
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.PopupExitAppBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitAppPopupView extends CenterPopupView {
    /**
     * Set through the chained setter; when it is null, the exit button behaves like cancel.
     */
    private Function0<Unit> onExitListener;

    public ExitAppPopupView(Context context) {
        super(context);
    }

    public final ExitAppPopupView setOnExitListener(Function0<Unit> onExitListener) {
        this.onExitListener = onExitListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exit_app;
    }

    /**
     * Limits the width to whatever XPopupUtils.getAppWidth returns for the context.
     */
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupExitAppBinding binding = PopupExitAppBinding.bind(getPopupImplView());
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called first and dismiss() second, so any exit work the caller does
                // begins before dismiss() runs.
                Function0<Unit> it = onExitListener;
                if (it != null) it.invoke();
                dismiss();
            }
        });
    }
}

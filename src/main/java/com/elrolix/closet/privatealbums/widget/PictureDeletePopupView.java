package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.DeleteDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirmation dialog. Only the delete button runs deleteListener; cancel just calls dismiss().
 */
public final class PictureDeletePopupView extends CenterPopupView {

    private Function0<Unit> deleteListener;
    public final PictureDeletePopupView setDeleteListener(Function0<Unit> onDeleteListener) {
        deleteListener = onDeleteListener;
        return this;
    }

    public PictureDeletePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_picture_delete;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DeleteDialogBinding binding = DeleteDialogBinding.bind(getPopupImplView());
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is invoked before dismiss(). With no listener set, delete only calls dismiss().
                Function0<Unit> listener = deleteListener;
                if (listener != null) {
                    listener.invoke();
                }
                dismiss();
            }
        });
    }

    /**
     * The width cap comes from XPopupUtils.getAppWidth(getContext()), the same value the prompt and transfer popups
     * use.
     */
    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}

/*
 * Bottom popup with camera and gallery buttons that reports the choice through onItemSelect, 1 for
 * camera and 0 for gallery, and then calls dismiss(). The dismiss() override also fires onDestroyPopupView, so
 * that listener runs after either button and after any other call to dismiss().
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.PopupAddPictureBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddPicturePopupView extends BottomPopupView {
    /**
     * Receives the choice index; when it is null, a button press only calls dismiss().
     */
    private Function1<? super Integer, Unit> onItemSelect;
    private Function0<Unit> onDestroyPopupView;

    public AddPicturePopupView(Context context) {
        super(context);
    }

    public final AddPicturePopupView setOnItemSelect(Function1<? super Integer, Unit> onItemSelect) {
        this.onItemSelect = onItemSelect;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_add_picture;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupAddPictureBinding binding = PopupAddPictureBinding.bind(getPopupImplView());
        binding.cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is reported before dismiss(), so the caller receives it before
                // onDestroyPopupView runs.
                Function1<? super Integer, Unit> it = onItemSelect;
                if (it != null) it.invoke(1);
                dismiss();
            }
        });
        binding.galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Function1<? super Integer, Unit> it = onItemSelect;
                if (it != null) it.invoke(0);
                dismiss();
            }
        });
    }

    public final AddPicturePopupView setOnDestroyPopupView(Function0<Unit> onDestroyPopupView) {
        this.onDestroyPopupView = onDestroyPopupView;
        return this;
    }

    /**
     * Runs the base dismiss() first and only then the optional destroy listener.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Function0<Unit> it = onDestroyPopupView;
        if (it != null) it.invoke();

    }
}

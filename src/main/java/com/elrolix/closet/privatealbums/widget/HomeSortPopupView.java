/*
 * An attached sort menu with two choices: the create-time button reports 0 and the name button
 * reports 1 through itemSelectListener, after which the popup dismisses itself. The listener is
 * read when a button is clicked, so it can be set before or after the popup is shown.
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.SortMenuBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeSortPopupView extends AttachPopupView {

    /**
     * Stays null until the setter runs. The only values it ever receives are 0 and 1.
     */
    private Function1<? super Integer, Unit> itemSelectListener;

    public final HomeSortPopupView setItemSelectListener(Function1<? super Integer, Unit> onItemSelect) {
        itemSelectListener = onItemSelect;
        return this;
    }

    public HomeSortPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_home_sort;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding is built over the view inflated from popup_home_sort and holds both sort
        // buttons.
        SortMenuBinding binding = SortMenuBinding.bind(getPopupImplView());
        binding.byCreateTimeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before dismiss(). A null listener skips straight to dismiss().
                Function1<? super Integer, Unit> listener = itemSelectListener;
                if (listener != null) {
                    listener.invoke(0);
                }
                dismiss();
            }
        });
        // Works the same way as the create-time button, but reports 1.
        binding.byNameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Function1<? super Integer, Unit> listener = itemSelectListener;
                if (listener != null) {
                    listener.invoke(1);
                }
                dismiss();
            }
        });
    }

}

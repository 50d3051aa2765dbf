/*
 * A centered dialog of four lock-type rows, each backed by a radio button, that marks the stored
 * lock type and reports a new pick. onCreate binds the layout and sends all four row clicks to
 * this popup's own onClick. It also checks the radio button that matches AppPreferences' lock
 * type, using values 0 to 3. onClick keeps one button checked through uncheckAll, passes the row's
 * index to itemSelectListener, then dismisses. This popup does not write the choice back to
 * AppPreferences; what happens to the index is left to the listener.
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.LockTypeBinding;
import com.elrolix.closet.privatealbums.decoration.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LockTypePopupView extends CenterPopupView implements View.OnClickListener {

    /**
     * Assigned in onCreate. uncheckAll and onClick dereference it, so they must only run after
     * onCreate.
     */
    private LockTypeBinding binding;

    private Function1<? super Integer, Unit> itemSelectListener;

    public final LockTypePopupView setItemSelectListener(Function1<? super Integer, Unit> onItemSelect) {
        itemSelectListener = onItemSelect;
        return this;
    }

    public LockTypePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_lock_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = LockTypeBinding.bind(getPopupImplView());
        binding.noneLayout.setOnClickListener(this);
        binding.pinCodeLayout.setOnClickListener(this);
        binding.patternLayout.setOnClickListener(this);
        binding.fingerLayout.setOnClickListener(this);
        // A stored value outside 0 to 3 leaves all four unchecked, so the first tap on any row
        // passes the already-checked test and reports.
        switch (AppPreferences.Companion.getInstance().getLockType()) {
            case 0:
                binding.noneRb.setChecked(true);
                break;
            case 1:
                binding.pinCodeRb.setChecked(true);
                break;
            case 2:
                binding.patternRb.setChecked(true);
                break;
            case 3:
                binding.fingerRb.setChecked(true);
                break;
        }
    }

    /**
     * Clears every button, whichever was checked before, so that the single setChecked that
     * follows leaves exactly one checked.
     */
    private void uncheckAll(){
        binding.noneRb.setChecked(false);
        binding.pinCodeRb.setChecked(false);
        binding.patternRb.setChecked(false);
        binding.fingerRb.setChecked(false);
    }

    /**
     * Tapping the option already checked returns early, with no listener call and no dismiss(). Clicks
     * from any other view also return before dismiss().
     */
    @Override
    public void onClick(View view) {
        // Example: with a stored value of 1, pinCodeRb starts checked. Tapping patternLayout
        // clears all, checks patternRb, reports 2 and dismisses. Tapping pinCodeLayout instead
        // returns and the popup stays open.
        if (view.equals(binding.noneLayout)){
            if (binding.noneRb.isChecked()){
                return;
            }
            uncheckAll();
            binding.noneRb.setChecked(true);
            Function1<? super Integer, Unit> listener = itemSelectListener;
            if (listener != null) {
                listener.invoke(0);
            }
        } else if (view.equals(binding.pinCodeLayout)){
            if (binding.pinCodeRb.isChecked()){
                return;
            }
            uncheckAll();
            binding.pinCodeRb.setChecked(true);
            Function1<? super Integer, Unit> listener = itemSelectListener;
            if (listener != null) {
                listener.invoke(1);
            }
        } else if (view.equals(binding.patternLayout)){
            if (binding.patternRb.isChecked()){
                return;
            }
            uncheckAll();
            binding.patternRb.setChecked(true);
            Function1<? super Integer, Unit> listener = itemSelectListener;
            if (listener != null) {
                listener.invoke(2);
            }
        } else if (view.equals(binding.fingerLayout)){
            if (binding.fingerRb.isChecked()){
                return;
            }
            uncheckAll();
            binding.fingerRb.setChecked(true);
            Function1<? super Integer, Unit> listener = itemSelectListener;
            if (listener != null) {
                listener.invoke(3);
            }
        } else {
            return;
        }
        // Reached only after one of the four branches changed the selection.
        dismiss();
    }

}

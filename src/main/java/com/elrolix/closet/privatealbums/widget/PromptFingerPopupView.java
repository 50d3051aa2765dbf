/*
 * A centered dialog that offers to open the system fingerprint enrollment screen. Cancel closes
 * it. The setting button starts an Intent for the enroll action from the popup's context.
 */
package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.elrolix.closet.privatealbums.R;
import com.elrolix.closet.privatealbums.binding.SettingDialogBinding;

public final class PromptFingerPopupView extends CenterPopupView {

    public PromptFingerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_prompt_finger;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        SettingDialogBinding binding = SettingDialogBinding.bind(getPopupImplView());
        // Cancel is the only path in this class that closes the dialog. After the settings screen
        // is left, the dialog is still shown until cancel is tapped or it is dismissed some other
        // way.
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike cancel, this button does not call dismiss(). startActivity throws
                // ActivityNotFoundException if nothing handles this action.
                Intent intent = new Intent("android.settings.FINGERPRINT_ENROLL");
                getContext().startActivity(intent);
            }
        });
    }

}

package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.os.Handler;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.e_2;
import com.elrolix.closet.privatealbums.R;

public final class TransferSuccessPopupView extends CenterPopupView {

    public TransferSuccessPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_album_transfer_success;
    }

    @Override
    protected void F() {
        super.F();
        // After 1000 ms, t() runs only if E() is then true. new Handler() binds to the calling
        // thread's Looper, so F must run on such a thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (E()){
                    t();
                }
            }
        }, 1000);
    }

    @Override
    protected int getMaxWidth() {
        return e_2.s(getContext());
    }
}

package com.elrolix.closet.privatealbums.widget;

import android.content.Context;
import android.os.Handler;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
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
    protected void onCreate() {
        super.onCreate();
        // After 1000 ms, dismiss() runs only if isShow() is then true. new Handler() binds to the calling
        // thread's Looper, so onCreate must run on such a thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShow()){
                    dismiss();
                }
            }
        }, 1000);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }
}

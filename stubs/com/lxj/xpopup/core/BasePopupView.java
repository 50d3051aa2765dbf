// Stand-in for the XPopup library, written for this project (the library is not served here).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup drawn inside its activity's window: show() adds this full-screen view (dimmed when
 * hasShadowBg) to the activity's android.R.id.content, with the layout of getImplLayoutId() in a
 * box placed by the subclass; dismiss() removes it again. While shown it holds the focus, so it
 * takes the back key (dismissing when dismissOnBackPressed) before the activity does, and it
 * takes every touch, a tap outside the box dismissing when dismissOnTouchOutside.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private FrameLayout box;
    private View implView;
    private boolean showing;
    private boolean backDown;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown in the popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The widest the popup may be, in pixels; 0 sets no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Called once, on the first show(), after the layout is inflated (see getPopupImplView). */
    protected void onCreate() {
    }

    /** The root of the inflated getImplLayoutId() layout (null before the first show()). */
    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        boolean first = box == null;
        if (first) build();
        Activity activity = activityOf(getContext());
        View content = activity.findViewById(android.R.id.content);
        ViewGroup parent = content instanceof ViewGroup ? (ViewGroup) content
                : (ViewGroup) activity.getWindow().getDecorView();
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x80000000 : 0);
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        backDown = false;
        if (first) onCreate();
        if (!showing) return this;
        requestFocus();
        EditText input = Boolean.TRUE.equals(popupInfo.autoOpenSoftInput) ? findEditText(implView) : null;
        if (input != null) {
            input.requestFocus();
            post(() -> imm().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT));
        }
        if (slidesUp() || popupInfo.popupAnimation == PopupAnimation.TranslateFromBottom) {
            post(() -> {
                box.setTranslationY(getHeight() - box.getTop());
                box.animate().translationY(0).setDuration(250).start();
            });
        }
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getWindowToken() != null) imm().hideSoftInputFromWindow(getWindowToken(), 0);
        box.animate().cancel();
        box.setTranslationY(0);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    }

    /** Where the box goes in this full-screen view; centred unless a subclass says otherwise. */
    FrameLayout.LayoutParams boxParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Moves the laid-out box when the gravity of boxParams() is not enough. */
    void place(View box) {
    }

    boolean slidesUp() {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (box != null) place(box);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only a press that began while shown counts, not the end of the one that showed it.
            if (event.getAction() == KeyEvent.ACTION_DOWN) backDown = true;
            if (event.getAction() == KeyEvent.ACTION_UP && backDown && !event.isCanceled()
                    && Boolean.TRUE.equals(popupInfo.dismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void build() {
        box = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = BasePopupView.this.getMaxWidth();
                if (max > 0 && MeasureSpec.getSize(widthSpec) > max) {
                    widthSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(widthSpec));
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        box.setClickable(true);
        if (getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), box, false);
            box.addView(implView);
        }
        addView(box, boxParams());
        setClickable(true);
        setOnClickListener(v -> {
            if (Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) dismiss();
        });
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an activity context");
    }
}

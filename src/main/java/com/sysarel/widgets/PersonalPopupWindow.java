/*
 * Full-width popup that forwards taps on its photo and cancel entries to one OnItemClickListener.
 * The window does not dismiss itself; what each tap does is left to the listener.
 */
package com.sysarel.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sysarel.R;

//更换头像弹窗: 相册, 取消
public class PersonalPopupWindow extends PopupWindow {

    private OnItemClickListener listener;

    public PersonalPopupWindow(Activity activity) {
        // Inflated without a parent, so the root's layout params are dropped and the window's
        // match-parent width and wrap-content height apply.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getContentView().findViewById(R.id.popup_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setOnItemClickListener must be called
                // before the popup is shown.
                listener.onPhotoClicked();
            }
        });
        getContentView().findViewById(R.id.popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancelClicked();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onPhotoClicked();

        void onCancelClicked();
    }
}

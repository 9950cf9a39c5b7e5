/*
 * Builds and shows one AlertDialog at a time from the stored Context, and every show method except
 * showMessageIfNotShowing first dismisses whatever the dialog field still holds. Each variant
 * creates the dialog through AlertDialog.Builder and shows it. It then swaps the window content
 * for a custom layout, looks up the title, message and button views by id, and wires click
 * listeners onto them. The dialog field is the shared state: dismiss clears it, isShowing reads
 * it, and showMessageIfNotShowing decides from it whether to build anything. Where a caller passes
 * a null callback, some variants fall back to the shared dismissListener.
 */
package com.dj.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dj.R;
import com.dj.touch.TextColorTouchListener;
import com.dj.utils.StringUtils;

public class DialogManager {
    /**
     * Needed by every AlertDialog.Builder this class creates, and kept for the manager's lifetime.
     */
    private Context context = null;
    /**
     * The only dialog this manager tracks. It is null before the first show and after dismiss().
     * It is package-private, so other classes in com.dj.views can read or replace it.
     */
    AlertDialog dialog = null;
    /**
     * Nothing in this class reassigns it, so builders given this field get false. showConfirm
     * passes false directly, and showLoading does not call setCancelable.
     */
    private boolean cancelable = false;// 设置弹出框能不能手机back key或touch屏幕取消
    private boolean showing = false;
    /**
     * One listener instance, built with this manager, shared by every button that gets no callback
     * of its own from the caller.
     */
    private  View.OnClickListener   dismissListener=	new DismissClickListener(this);

    public DialogManager(Context context) {
        this.context = context;
    }

    /**
     * 一个通用弹框，一个按钮，一个取消按钮
     */
    public void showMessage(String message, View.OnClickListener cb) {
        // Delegates with a null title, so the title view keeps the visibility the layout gives it.
        showTitledMessage(null, message, cb);
    }

    /**
     * 一个通用弹框，一个按钮，一个取消按钮
     */
    public void showTitledMessage(String title,
                                  String message, View.OnClickListener cb) {
        // This runs even when message is null. A null message therefore still closes the current
        // dialog and leaves dialog null without showing anything.
        this.dismiss();//先关闭对话框，再进行创建

        if (message != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(cancelable);
            builder.setMessage(message);
            dialog = builder.create();
            dialog.setOnKeyListener(new DialogKeyListener(this));
            // AlertDialog installs its own content when first shown, so the custom layout is set
            // only after show(). Otherwise the builder's layout would replace it, and the
            // findViewById calls below rely on the custom layout.
            dialog.show();
            dialog.getWindow().setContentView(R.layout.activity_dialog_layout);
            // The title view is touched only when a title is given.
            if (title != null) {
                TextView tv = (TextView) dialog.getWindow()
                        .findViewById(R.id.confirm_dialog_title);
                tv.setText(title);
                tv.setVisibility(View.VISIBLE);
            }
            TextView tv = (TextView) dialog.getWindow().findViewById(R.id.dialog_message);
            tv.setText(message);
            TextView tvCancel = (TextView) dialog.getWindow().findViewById(
                    R.id.message_text_cancel);
            tvCancel.setOnClickListener(dismissListener);
            TextView tvOK = (TextView) dialog.getWindow().findViewById(
                    R.id.message_text_ok);
            // Nothing here closes the dialog when OK is pressed, so cb must call dismiss() itself
            // if the dialog should go away. A null cb leaves the OK button with no click action.
            tvOK.setOnClickListener(cb);
        }
    }

    public void showConfirm(String title, String message,
                               View.OnClickListener confirm, String btnConfirmStr,
                               String btnCancelStr) {
        this.dismiss();
        // Both title and message are required. Otherwise only the previous dialog is closed.
        // Unlike the other variants, this dialog is made non-cancelable no matter what the
        // cancelable field holds.
        if (title != null && message != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setCancelable(false);
            builder.setTitle(title);
            builder.setMessage(message);
            dialog = builder.create();
            dialog.setOnKeyListener(new DialogKeyListener(this));
            dialog.show();
            dialog.getWindow().setContentView(R.layout.activity_dialog_confirm_layout);

            TextView tv = (TextView) dialog.getWindow().findViewById(R.id.dialog_message);
            tv.setText(message);

            LinearLayout linearLayout = (LinearLayout) dialog.getWindow().findViewById(R.id.dialog_check_layout);
            // The check-box row is hidden, so the listener attached below only matters if
            // something makes this row visible again.
            linearLayout.setVisibility(View.GONE);

            CheckBox checkBox = (CheckBox) dialog.getWindow().findViewById(R.id.dialog_check);
            checkBox.setOnCheckedChangeListener(new CheckChangeListener(this,checkBox));


            ImageView icon = (ImageView) dialog.getWindow().findViewById(R.id.header_icon);
            icon.setVisibility(View.GONE); // 隐藏icon区域

            TextView tvCancel = (TextView) dialog.getWindow().findViewById(R.id.message_text_cancel);
            tvCancel.setOnTouchListener(new TextColorTouchListener());
            tvCancel.setOnClickListener(dismissListener);
            // The layout's own label stays unless StringUtils.isNotEmpty accepts the given text.
            // The same rule applies to the confirm label below.
            if (StringUtils.isNotEmpty(btnCancelStr)) {
                tvCancel.setText(btnCancelStr);
            }

            TextView tvConfirm = (TextView) dialog.getWindow().findViewById(R.id.message_text_ok);
            tvConfirm.setOnTouchListener(new TextColorTouchListener());
            tvConfirm.setOnClickListener(confirm);
            if (StringUtils.isNotEmpty(btnConfirmStr)) {
                tvConfirm.setText(btnConfirmStr);
            }
        }
    }

    /**
     * 一个通用弹框，两个按钮
     */
    public void showTwoButtons(String title, String message, String leftBtn, String rightBtn,
                               View.OnClickListener leftBtnClick, View.OnClickListener rightBtnClick) {
        this.dismiss();
        // Message and both labels are required. The title may be null: it is set as is, and the
        // title view is forced visible either way.
        if (message != null && leftBtn != null && rightBtn != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(cancelable);

            builder.setMessage(message);
            dialog = builder.create();
            dialog.setOnKeyListener(new DialogKeyListener(this));

            dialog.show();
            dialog.getWindow().setContentView(R.layout.activity_dialog_two_button_layout);

            TextView tv = (TextView) dialog.getWindow().findViewById(R.id.confirm_dialog_title);
            tv.setText(title);
            tv.setVisibility(View.VISIBLE);

            tv = (TextView) dialog.getWindow().findViewById(R.id.dialog_message);
            // The message is passed through StringUtils.format before display, unlike
            // showTitledMessage, which shows it raw.
            tv.setText(StringUtils.format(message));

            TextView tvCancel = (TextView) dialog.getWindow().findViewById(R.id.message_text_cancel);
            tvCancel.setText(leftBtn);
            tvCancel.setVisibility(View.VISIBLE);
            // With this fallback both buttons always have a listener. A null callback makes the
            // button just run dismissListener.
            if (leftBtnClick == null) {
                tvCancel.setOnClickListener(dismissListener); // no other operation
            } else {
                tvCancel.setOnClickListener(leftBtnClick);// some operation
            }

            TextView tvOK = (TextView) dialog.getWindow().findViewById(R.id.message_text_ok);
            tvOK.setText(rightBtn);
            if (rightBtnClick == null) {
                tvOK.setOnClickListener(dismissListener); // no other operation
            } else {
                tvOK.setOnClickListener(rightBtnClick); // some operation
            }
        }
    }

    /**
     * Asks the held dialog for its live state on each call, and only caches that answer in
     * showing. Returns false when no dialog is held, for example right after dismiss().
     */
    public boolean isShowing() {
        if (dialog != null) {
            showing = dialog.isShowing();
            return showing;
        } else {
            return false;
        }
    }

    /**
     * Repeated calls are harmless: the second one finds dialog null and does nothing. Nulling the
     * field is what lets showMessageIfNotShowing take its create branch afterwards.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 一个只有带icon的通用弹框
     */
    public void showIconMessage(String message, View.OnClickListener cb) {
        // The builder's icon and empty title are replaced once the custom icon layout is
        // installed. Only the message is copied into that layout.
        this.dismiss();
        if (message != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.drawable.virus_ic_launcher);
            builder.setTitle("");
            builder.setCancelable(cancelable);
            builder.setMessage(message);
            dialog = builder.create();

            dialog.setOnKeyListener(new DialogKeyListener(this));

            dialog.show();
            dialog.getWindow().setContentView(R.layout.activity_dialog_icon_layout);

            ImageView headerIcon = (ImageView) dialog.getWindow().findViewById(R.id.header_icon);
            headerIcon.setVisibility(View.GONE); // 隐藏icon区域
            ImageView icon = (ImageView) dialog.getWindow().findViewById(R.id.header_logo);

            TextView tv = (TextView) dialog.getWindow().findViewById(R.id.dialog_message);
            tv.setText(message);

            TextView tvCancel = (TextView) dialog.getWindow().findViewById(R.id.message_text_cancel);
            // With the cancel view gone, OK is the only button, and its click runs only cb.
            tvCancel.setVisibility(View.GONE);

            TextView tvOK = (TextView) dialog.getWindow().findViewById(R.id.message_text_ok);
            tvOK.setOnTouchListener(new TextColorTouchListener());
            tvOK.setBackgroundResource(R.drawable.bg_fileexisted_btn_press);
            tvOK.setOnClickListener(cb);
        }
    }

    public void showMessageWithButton(String message, String ok, View.OnClickListener listener) {
        this.dismiss();
        // The early return comes after dismiss(), so a null message or label still closes the
        // previous dialog.
        if (message == null || ok == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setMessage(message);
        dialog = builder.create();
        dialog.setOnKeyListener(new DialogKeyListener(this));
        dialog.show();

        // Reuses the two-button layout with the cancel view hidden to get a one-button dialog. The
        // title view is left as the layout defines it.
        dialog.getWindow().setContentView(R.layout.activity_dialog_two_button_layout);
        TextView tv = (TextView) dialog.getWindow().findViewById(R.id.dialog_message);
        tv.setText(StringUtils.format(message));

        TextView tvCancel = (TextView) dialog.getWindow().findViewById(R.id.message_text_cancel);
        tvCancel.setVisibility(View.GONE);

        TextView tvOK = (TextView) dialog.getWindow().findViewById(R.id.message_text_ok);
        tvOK.setText(ok);
        if (listener == null) {
            tvOK.setOnClickListener(dismissListener); // no other operation
        } else {
            tvOK.setOnClickListener(listener);// some operation
        }
    }


    /**
     * 一个通用弹框，一个或者两个按钮
     */
    public void showDualButtonDialog(String title, String message, String leftBtn, String rightBtn,
                                     View.OnClickListener leftBtnClick, View.OnClickListener rightBtnClick) {
        this.dismiss();
        // Differs from showTwoButtons in that leftBtn may be null. Only message and rightBtn are
        // required, and a null leftBtn hides the left button.
        if (message != null && rightBtn != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(cancelable);

            builder.setMessage(message);
            dialog = builder.create();
            dialog.setOnKeyListener(new DialogKeyListener(this));

            dialog.show();
            dialog.getWindow().setContentView(R.layout.activity_dialog_two_button_layout);

            TextView tv = (TextView) dialog.getWindow().findViewById(R.id.confirm_dialog_title);
            tv.setText(title);
            tv.setVisibility(View.VISIBLE);

            tv = (TextView) dialog.getWindow().findViewById(R.id.dialog_message);
            tv.setText(StringUtils.format(message));

            TextView tvCancel = (TextView) dialog.getWindow().findViewById(R.id.message_text_cancel);
            if (leftBtn == null) {
                tvCancel.setVisibility(View.GONE);
            } else {
                tvCancel.setText(leftBtn);
                tvCancel.setVisibility(View.VISIBLE);
            }
            // The listener is set even when the left button is hidden. A view that is GONE gets no
            // clicks, so it only takes effect if the view is shown later.
            if (leftBtnClick == null) {
                tvCancel.setOnClickListener(dismissListener); // no other operation
            } else {
                tvCancel.setOnClickListener(leftBtnClick);// some operation
            }

            TextView tvOK = (TextView) dialog.getWindow().findViewById(R.id.message_text_ok);
            tvOK.setText(rightBtn);
            if (rightBtnClick == null) {
                tvOK.setOnClickListener(dismissListener); // no other operation
            } else {
                tvOK.setOnClickListener(rightBtnClick); // some operation
            }
        }
    }

    public void showLoading() {
        this.dismiss();

        // No key listener is installed and setCancelable is not called, so the builder default
        // leaves the dialog cancelable by back key. A touch outside the dialog also closes it.
        // Otherwise the caller ends it with dismiss().
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.activity_my_loading_layout);
    }

    public void showMessageIfNotShowing(String message, View.OnClickListener clickListener) {
        // This method never dismisses. A held dialog that is still showing is kept, and the new
        // message is dropped. A new icon dialog, identical to showIconMessage's, is built only
        // when no dialog is held or the held one is no longer showing.
        if (dialog == null) {
            if (message != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.drawable.virus_ic_launcher);
                builder.setTitle("");
                builder.setCancelable(cancelable);
                builder.setMessage(message);
                dialog = builder.create();

                dialog.setOnKeyListener(new DialogKeyListener(this));

                dialog.show();
                dialog.getWindow().setContentView(R.layout.activity_dialog_icon_layout);

                ImageView headerIcon = (ImageView) dialog.getWindow().findViewById(R.id.header_icon);
                headerIcon.setVisibility(View.GONE); // 隐藏icon区域
                ImageView icon = (ImageView) dialog.getWindow().findViewById(R.id.header_logo);

                TextView tv = (TextView) dialog.getWindow().findViewById(R.id.dialog_message);
                tv.setText(message);

                TextView tvCancel = (TextView) dialog.getWindow().findViewById(R.id.message_text_cancel);
                tvCancel.setVisibility(View.GONE);

                TextView tvOK = (TextView) dialog.getWindow().findViewById(R.id.message_text_ok);
                tvOK.setOnTouchListener(new TextColorTouchListener());
                tvOK.setBackgroundResource(R.drawable.bg_fileexisted_btn_press);
                tvOK.setOnClickListener(clickListener);
            }
        } else {
            // In this branch the stale dialog is not dismissed. Its reference is simply
            // overwritten by the new one.
            if (!dialog.isShowing()) {
                if (message != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.drawable.virus_ic_launcher);
                    builder.setTitle("");
                    builder.setCancelable(cancelable);
                    builder.setMessage(message);
                    dialog = builder.create();

                    dialog.setOnKeyListener(new DialogKeyListener(this));

                    dialog.show();
                    dialog.getWindow().setContentView(R.layout.activity_dialog_icon_layout);

                    ImageView headerIcon = (ImageView) dialog.getWindow().findViewById(R.id.header_icon);
                    headerIcon.setVisibility(View.GONE); // 隐藏icon区域
                    ImageView icon = (ImageView) dialog.getWindow().findViewById(R.id.header_logo);

                    TextView tv = (TextView) dialog.getWindow().findViewById(R.id.dialog_message);
                    tv.setText(message);

                    TextView tvCancel = (TextView) dialog.getWindow().findViewById(R.id.message_text_cancel);
                    tvCancel.setVisibility(View.GONE);

                    TextView tvOK = (TextView) dialog.getWindow().findViewById(R.id.message_text_ok);
                    tvOK.setOnTouchListener(new TextColorTouchListener());
                    tvOK.setBackgroundResource(R.drawable.bg_fileexisted_btn_press);
                    tvOK.setOnClickListener(clickListener);
                }
            }
        }
    }
}

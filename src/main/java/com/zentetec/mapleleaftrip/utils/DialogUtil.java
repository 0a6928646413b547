/*
 * Builds and shows the app's pop-up dialogs through static helpers that take a Context and click
 * callbacks and return the dialog already on screen, so callers can keep it and dismiss it later.
 * Most helpers follow one path. They inflate a layout, create an empty AlertDialog, make its
 * window transparent, show it, size it through setDialogWidth, and then swap in the inflated
 * layout and bind texts and click handlers. Each handler dismisses the dialog, calls the caller's
 * listener when it is not null, and then reports the click to the analytics auto-track helper. No
 * state is kept between calls, and the login helper's agreement links open pages through
 * IntentWeb.
 */
package com.zentetec.mapleleaftrip.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.views.TopAxDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds only static factories and keeps no fields. Every call inflates a fresh layout and creates
 * a new Dialog, so two calls in a row put two separate windows on screen.
 */
public class DialogUtil {

    /**
     * Uses the stock AlertDialog look with a fixed notice title and one confirm button, and
     * returns nothing, so the caller cannot close it from code. If isfinish is true, context must
     * be an Activity, or the cast in the click handler throws ClassCastException when the button
     * is tapped.
     */
    public static void showDialog(final Context context, String message, final boolean isfinish) {
        AlertDialog.Builder bulider = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(true);
        bulider.setTitle("提示！");
        // The builder is cancelable, so the back key closes the dialog without reaching this
        // listener. The host Activity is therefore finished only when the confirm button itself is
        // tapped.
        if (isfinish) {
            bulider.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                // finish() runs before the tracking call. The tracking call still receives the
                // dialog and the button index, which for this positive button is
                // DialogInterface.BUTTON_POSITIVE.
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((Activity) context).finish();
                    // 埋点
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        } else {
            // With a null listener the positive button does nothing of its own. AlertDialog
            // buttons dismiss the dialog by default, so tapping it only closes the dialog and the
            // Activity stays open.
            bulider.setPositiveButton("确定", null);
        }
        AlertDialog alertDialog = bulider.create();
        alertDialog.show();
    }


    /**
     * 无标题,两个按钮的dialog
     *
     * @param context
     * @param content
     * @param listener
     * @param message
     * @param listener1
     */
    public static Dialog showTwoBtnNoTitleDialog(Context context, String content, String message, View.OnClickListener listener,
                                                 String message1, View.OnClickListener listener1) {
        // The layout is inflated with a null parent, so the layout_width and layout_height of its
        // root are not applied. The window size comes from setDialogWidth further down.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_no_title_and_img_two_btn_dialog, null);
        // An AlertDialog is used only as a window host. Its title, message and buttons are never
        // set because its whole content is replaced after show().
        Dialog dialog = new AlertDialog.Builder(context).create();
        // Outside touches are ignored, but the dialog stays cancelable, so the back key still
        // closes it. In that case neither listener is called.
        dialog.setCanceledOnTouchOutside(false);
        // ColorDrawable(0) is a fully transparent colour with alpha 0. It removes the window's
        // default frame, so only the inflated layout's own background, such as rounded corners, is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // show() has to run before setContentView. Showing the AlertDialog lets it install its
        // built-in layout, and the later setContentView replaces that layout. Setting the content
        // first would be overwritten when show() builds the dialog.
        dialog.show();
        // Sets a 320 dp wide window whose height wraps the content. The same value is used by most
        // helpers here, so dialogs built this way line up in width.
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        // Click handlers go on the RelativeLayout containers rl_right and rl_left. The TextViews
        // found below only receive label text.
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = (RelativeLayout) layout.findViewById(R.id.rl_left);
        final TextView tv_left_text = (TextView) layout.findViewById(R.id.tv_left_text);
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        // content fills the body. message labels the right button and message1 the left, so the
        // parameter order does not follow the on-screen order.
        tv_text.setText(content);
        tv_right_text.setText(message);
        tv_left_text.setText(message1);
        // The dialog is dismissed before listener runs, so a listener that opens another dialog or
        // finishes the Activity never leaves this one showing. Tracking comes last, so an
        // exception thrown by listener also skips the tracking call.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Mirrors the right button with listener1. A null listener1 turns the left button into a
        // plain close button that still reports the click.
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The returned dialog is already showing. Keeping the reference lets callers dismiss it
        // from elsewhere, for example when a request finishes first.
        return dialog;
    }

    /**
     * 订单取消
     *
     * @param context
     * @param message1
     * @param message
     * @param listener
     */
    public static Dialog showOrderQxDialog(Context context, String message1, String message, View.OnClickListener listener,
                                           String text, View.OnClickListener onClickListener) {
        // Follows the same steps as showTwoBtnNoTitleDialog with an order-cancel layout. This
        // layout is searched only for the two button containers and their labels.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_order_qx_two_btn_dialog, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = (RelativeLayout) layout.findViewById(R.id.rl_left);
        final TextView tv_left_text = (TextView) layout.findViewById(R.id.tv_left_text);
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_right_text);
        // message labels the right button and text labels the left one. The right button calls
        // listener, and the left button calls onClickListener.
        tv_right_text.setText(message);
        tv_left_text.setText(text);
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The left callback is the last parameter, onClickListener, not listener. If the two
        // button labels are swapped, swap the callbacks as well.
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 首页的两个按钮弹窗
     *
     * @param context
     * @param content
     * @param listener
     * @param message
     * @param listener1
     */
    public static Dialog showTwoBtnNoTitleQxDialog(Context context, String content, String message, View.OnClickListener listener,
                                                   String message1, View.OnClickListener listener1) {
        // Inflates the home-page two-button layout. Only the two button labels are written:
        // message on the right and message1 on the left.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_home_qx_two_btn_dialog, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = (RelativeLayout) layout.findViewById(R.id.rl_left);
        final TextView tv_left_text = (TextView) layout.findViewById(R.id.tv_left_text);
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_right_text);
        tv_right_text.setText(message);
        tv_left_text.setText(message1);
        // The right button closes the dialog and then runs listener. A null listener leaves it as
        // a close button.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The left button closes the dialog and then runs listener1 if one was given.
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 首页的两个按钮弹窗
     * @param context
     * @param content
     * @param listener
     * @param message
     * @param listener1
     */
    public static Dialog showTwoBtnNoTitleFwDialog(Context context, String content, String message, View.OnClickListener listener,
                                                  String message1, View.OnClickListener listener1) {
        // Builds the same dialog as showTwoBtnNoTitleQxDialog from the same layout with the same
        // bindings. The two methods do not share code, so a change meant for both has to be made
        // in each.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_home_qx_two_btn_dialog, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = (RelativeLayout) layout.findViewById(R.id.rl_left);
        final TextView tv_left_text = (TextView) layout.findViewById(R.id.tv_left_text);
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_right_text);
        tv_right_text.setText(message);
        tv_left_text.setText(message1);
        // The right button and the left button follow the same dismiss, callback, track order as
        // every two-button helper here.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }


    /**
     * 有标题,两个按钮的dialog
     *
     * @param context
     * @param title
     * @param content
     * @param listener
     * @param message
     * @param listener1
     */
    public static Dialog showTwoBtnHaveTitleDialog(Context context, String title, String content, String message, View.OnClickListener listener,
                                                   String message1, View.OnClickListener listener1) {
        // A titled version of showTwoBtnNoTitleDialog. title goes to tv_title and content to
        // tv_text. Because the views are found on the inflated layout rather than on the window,
        // their texts could be set before or after setContentView with the same result.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_have_title_and_img_two_btn_dialog, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // Shown at 320 dp wide, the same as the untitled variant, so switching between the two
        // does not change the dialog width.
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = (RelativeLayout) layout.findViewById(R.id.rl_left);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_left_text = (TextView) layout.findViewById(R.id.tv_left_text);
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_title.setText(title);
        tv_text.setText(content);
        tv_right_text.setText(message);
        tv_left_text.setText(message1);
        // Right tap: dismiss, then listener with the tapped container as its view, then tracking.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Left tap: dismiss, then listener1, then tracking. This is the same order as the right
        // side.
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 头部有标题的弹窗===只有个取消和确定两个button
     *
     * @param context
     */
    public static Dialog showTitleYesNoDialog(Context context, String title, View.OnClickListener listener,
                                              View.OnClickListener listener1) {
        // Shows a title with two buttons and no body. Both button labels come from the layout,
        // because this helper writes only the title.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_title_yes_no, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        // The variable tv_right_text holds the view with id tv_left_text, and tv_left_text holds
        // tv_right_text. As bound below, listener fires from the tv_left_text view and listener1
        // from the tv_right_text view.
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_left_text);
        final TextView tv_left_text = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_title = layout.findViewById(R.id.tv_title);
        tv_title.setText(title);
        // Handlers are set directly on the TextViews because this helper looks up no container
        // views. Only the text area of each button responds to taps.
        tv_right_text.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // This handler belongs to the view with id tv_right_text and calls listener1 after
        // dismissing.
        tv_left_text.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }


    /**
     * 有标题,两个按钮的dialog--新
     *
     * @param context
     * @param title
     * @param content
     * @param listener
     * @param message
     * @param listener1
     */
    public static Dialog showTwoBtnHaveTitleNewDialog(Context context, String title, String content, String message, View.OnClickListener listener,
                                                      String message1, View.OnClickListener listener1) {
        // Same wiring as showTwoBtnHaveTitleDialog with an order-screen layout. Every id looked up
        // below must exist in that layout, otherwise findViewById returns null and the following
        // setText throws NullPointerException.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_have_title_and_img_two_btn_order_dialog, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // Width 320 dp, which matches the other titled two-button helpers.
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = (RelativeLayout) layout.findViewById(R.id.rl_left);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_left_text = (TextView) layout.findViewById(R.id.tv_left_text);
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_title.setText(title);
        tv_text.setText(content);
        tv_right_text.setText(message);
        tv_left_text.setText(message1);
        // Right tap closes the dialog first, then calls listener, then reports the click.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 两个按钮的自定义dialog
     *
     * @param context
     * @param content
     * @param listener
     * @param message
     * @param listener1
     */
    public static Dialog showTwoNewDialog(Context context, String content, String message, View.OnClickListener listener,
                                          String message1, View.OnClickListener listener1) {
        // A custom two-button layout with body text and no title.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_have_title_and_img_two_new, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // At 270 dp this is the narrowest dialog built here. Most helpers use 320 dp, and the
        // login and one newer one-button helper use 290 dp.
        setDialogWidth(context, dialog, 270);
        dialog.getWindow().setContentView(layout);
        // findViewById results are assigned without casts, so the target type is inferred from the
        // variable. A view of another type under the same id fails with ClassCastException at this
        // assignment.
        final RelativeLayout rl_right = layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = layout.findViewById(R.id.rl_left);
        final TextView tv_left_text = layout.findViewById(R.id.tv_left_text);
        final TextView tv_right_text = layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = layout.findViewById(R.id.tv_text);
        tv_text.setText(content);
        tv_right_text.setText(message);
        tv_left_text.setText(message1);
        // The right container calls listener and the left one calls listener1. Both dismiss first.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 有标题,两个按钮的dialog
     *
     * @param context
     * @param title
     * @param content
     * @param listener
     * @param message
     * @param listener1
     */
    public static Dialog showTwoBtnHaveTitleBsjNewDialog(Context context, String title, String content, String message, View.OnClickListener listener,
                                                         String message1, View.OnClickListener listener1) {
        // Same binding of title, content, message and message1 as the other titled two-button
        // helpers, on a layout of its own.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_have_title_and_img_two_btn_bsj_order_dialog, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = (RelativeLayout) layout.findViewById(R.id.rl_left);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_left_text = (TextView) layout.findViewById(R.id.tv_left_text);
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_title.setText(title);
        tv_text.setText(content);
        tv_right_text.setText(message);
        tv_left_text.setText(message1);
        // Right tap dismisses, runs listener, and tracks the click.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }


    /**
     * 无标题,两个按钮的dialog--新
     *
     * @param context
     * @param content
     * @param listener
     * @param message
     * @param listener1
     */
    public static Dialog showTwoBtnNoTitleNewDialog(Context context, String content, String message, View.OnClickListener listener,
                                                    String message1, View.OnClickListener listener1) {
        // Shares its layout with showTwoBtnNoTitleNewFPDialog. The two differ only in whether the
        // right button dismisses the dialog.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_no_title_and_img_two_btn_order_dialog, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = (RelativeLayout) layout.findViewById(R.id.rl_left);
        final TextView tv_left_text = (TextView) layout.findViewById(R.id.tv_left_text);
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_text.setText(content);
        tv_right_text.setText(message);
        tv_left_text.setText(message1);
        // Unlike the FP variant, the right button here closes the dialog before listener runs.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 登陆弹窗
     *
     * @param context
     */
    public static Dialog showLoginDialog(final Context context, final String title, final String url,
                                         View.OnClickListener listener, View.OnClickListener listener1) {
        // Login agreement dialog. The body is one sentence with two fixed links and an optional
        // third link built from title and url. The right button means agree and calls listener,
        // and the left means disagree and calls listener1.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_login_xy, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // 290 dp wide, narrower than the 320 dp two-button dialogs.
        setDialogWidth(context, dialog, 290);
        dialog.getWindow().setContentView(layout);
        TextView tvContent = layout.findViewById(R.id.tv_content);
        TextView tvPrivateContent = layout.findViewById(R.id.tv_text);
        TextView tvOk = layout.findViewById(R.id.tv_right_text);
        TextView tvCancel = layout.findViewById(R.id.tv_left_text);
        // Each AppUtils.setData call receives a key, a target view, the default text and a colour
        // string. Together they fill the privacy heading, the agree label and the disagree label.
        AppUtils.setData(context, "LOGIN_TEXT_PRIVACY_TITLE", tvPrivateContent, "用户协议及隐私保护", "#030303");
        AppUtils.setData(context, "LOGIN_BUTTON_AGREE", tvOk, "同意并登录", "#FFFFFF");
        AppUtils.setData(context, "LOGIN_BUTTON_DISAGREE", tvCancel, "不同意", "#999999");
        // strConvert starts empty and receives str unchanged, so both hold the same text. Span
        // positions are searched in strConvert and applied to a builder that holds that same text.
        String strConvert = "";
        // The base sentence is 28 characters long. It has a 6-character lead and a space, then the
        // registration-agreement phrase from index 7, then a spaced conjunction, then the privacy
        // phrase from index 20 to the end.
        String str = "已阅读并同意 示例出行登录注册协议 和 示例出行隐私政策";
        // A null or empty title leaves the sentence with two links. Otherwise a spaced connector
        // and the title are appended: with title "ABC", the 4-character connector brings the
        // length to 32 and the title occupies 32 to 35.
        if (title != null && !title.equals("")) {
            str += " 以及 "+title;
        }
        strConvert += str;
        // A SpannableStringBuilder is needed so that ranges of the text can carry ClickableSpans,
        // which a plain String cannot hold.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(strConvert);
        // indexOf returns the first occurrence, 7 for the base sentence. The span end adds 10, the
        // character count of the agreement phrase, so the link covers 7 to 17. If that phrase
        // changes length, the 10 has to change with it.
        int loginXyIndex = strConvert.indexOf("示例出行登录注册协议");
        // A tap on the agreement range opens the agreement page through IntentWeb, with the phrase
        // itself as the page title.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件
                DialogUtil.IntentWeb(context,"http://h5.rental.example/link/xieyi/registe-agr.html","示例出行登录注册协议");
                // 埋点
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            // super.updateDrawState first applies the default link colour and underline. The two
            // lines after it override both, and moving the super call after them would undo the
            // override.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //下面两行代码是去掉超链接的下划线和改变字体颜色用的。
                ds.setColor(context.getResources().getColor(R.color.c_F5B22A));
                ds.setUnderlineText(false);//去掉下划线
            }
        },loginXyIndex,loginXyIndex + 10, 0);
        // The privacy phrase starts at 20. The span end adds 8, its character count, so the link
        // covers 20 to 28, which is the end of the base sentence.
        int yhxyIndex = strConvert.indexOf("示例出行隐私政策");
        // A tap on the privacy range opens the privacy page through IntentWeb with that phrase as
        // the title.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件
                DialogUtil.IntentWeb(context,"http://h5.rental.example/link/xieyi/privacyagreement.html","示例出行隐私政策");
                // 埋点
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            // Draws the privacy link in the app accent colour without underline, the same styling
            // as the agreement link.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //下面两行代码是去掉超链接的下划线和改变字体颜色用的。
                ds.setColor(context.getResources().getColor(R.color.c_F5B22A));
                ds.setUnderlineText(false);//去掉下划线
            }
        },yhxyIndex,yhxyIndex + 8, 0);
        // Repeats the null-or-empty test used when appending, so a third span is added only when
        // the title text is actually in the sentence.
        if (title != null && !title.equals("")) {
            // lastIndexOf picks the appended copy. If title repeats words that already appear
            // earlier in the sentence, indexOf could land on that earlier text. The span end is
            // index plus title.length(), so the range fits any title length.
            int index = strConvert.lastIndexOf(title);
            stringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    //点击事件
                    DialogUtil.IntentWeb(context,url,title);
                    // 埋点
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    //下面两行代码是去掉超链接的下划线和改变字体颜色用的。
                    ds.setColor(context.getResources().getColor(R.color.c_F5B22A));
                    ds.setUnderlineText(false);//去掉下划线
                }
            },index,index + title.length(), 0);
        }
        // LinkMovementMethod routes touches on the TextView to its ClickableSpans. Without it the
        // links are drawn in colour but do not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the text as a Spannable inside the TextView, so the click
        // spans set above stay attached.
        tvContent.setText(stringBuilder,TextView.BufferType.SPANNABLE);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = (RelativeLayout) layout.findViewById(R.id.rl_left);
        // The agree container closes the dialog and then runs listener. The disagree container
        // does the same with listener1.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }


    /**
     * 租车的调整时间的dialog
     *
     * @param context
     * @param title
     * @param title1
     * @param listener
     */
    public static Dialog showRentalDialog(Context context, String title, String title1, View.OnClickListener listener,
                                          View.OnClickListener listener1) {
        // Rental time dialog. It parses the start text (title) and end text (title1) and shows
        // each as a month/day line and a weekday plus time line. Buttons go straight to the
        // TextViews. There is no setDialogWidth call, so the window keeps the AlertDialog default
        // width.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_rental_adjustment, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialog.getWindow().setContentView(layout);
        final TextView tv_left = layout.findViewById(R.id.tv_left_text);
        final TextView tv_right = layout.findViewById(R.id.tv_right_text);
        final TextView tv_date_left = layout.findViewById(R.id.tv_date_left);
        final TextView tv_date_right = layout.findViewById(R.id.tv_date_right);

        //加载字体
        Typeface textTypeface85 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        // Typeface.createFromAsset reads each font file from assets on every call of this method.
        // A missing or misnamed file makes it throw at runtime.
        Typeface textTypeface65 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");

        // The heavy face goes on both date lines and both buttons. The medium face is used for
        // tv_zq_tz and, further down, the two weekday-time lines.
        tv_date_left.setTypeface(textTypeface85);
        tv_date_right.setTypeface(textTypeface85);
        tv_left.setTypeface(textTypeface85);
        tv_right.setTypeface(textTypeface85);
        TextView tv_zq_tz = layout.findViewById(R.id.tv_zq_tz);
        tv_zq_tz.setTypeface(textTypeface65);

        // 设置时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        //租车时间==开始时间
        long startTimeLong = DateFormatUtils.str2Long(title, true);
        //租车时间==结束时间
        long endTimeLong = DateFormatUtils.str2Long(title1, true);
        // The results of DateFormatUtils.str2Long are used as epoch milliseconds for Date. The
        // Calendars then read fields in the device's default time zone.
        Calendar start = Calendar.getInstance();
        start.setTime(new Date(startTimeLong));
        Calendar end = Calendar.getInstance();
        end.setTime(new Date(endTimeLong));
        // Calendar.MONTH is zero-based, hence the +1. An instant on 5 March reads MONTH 2 and DATE
        // 5, and the label becomes 3月5日.
        tv_date_left.setText((start.get(Calendar.MONTH) + 1) + "月" + start.get(Calendar.DATE) + "日");
        tv_date_right.setText((end.get(Calendar.MONTH) + 1) + "月" + end.get(Calendar.DATE) + "日");
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is passed to weekFormat as is.
        String startWeek = DateFormatUtils.weekFormat(start.get(Calendar.DAY_OF_WEEK));
        String endWeek = DateFormatUtils.weekFormat(end.get(Calendar.DAY_OF_WEEK));
        Date startTime_1 = start.getTime();
        Date endTime_1 = end.getTime();
        // The HH pattern gives a 24-hour clock, so 2:30 in the afternoon shows as 14:30. The
        // format object is local to this call.
        String startTime = simpleDateFormat.format(startTime_1);
        String endTime = simpleDateFormat.format(endTime_1);
        TextView tv_date = layout.findViewById(R.id.tv_time);
        TextView tv_date2 = layout.findViewById(R.id.tv_time1);
        // Each time line is the weekday label, a space and the HH:mm time, for example the weekday
        // followed by 09:05.
        tv_date.setText(startWeek + " " + startTime);
        tv_date2.setText(endWeek + " " + endTime);
        tv_date.setTypeface(textTypeface65);
        tv_date2.setTypeface(textTypeface65);
        // The right text calls listener and the left text calls listener1. Each dismisses first
        // and tracks last.
        tv_right.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tv_left.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(v);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return dialog;
    }


    /**
     * 修改地址弹窗
     *
     * @param context
     */
    public static Dialog showUpdateAddressDialog(Context context, View.OnClickListener listener) {
        // Single-button address notice. Unlike most helpers it sets no width and allows outside
        // touches to close it.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_update_address, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        // When a touch outside closes the dialog, listener is not called. Only the tv_ok button
        // reaches it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialog.getWindow().setContentView(layout);
        TextView tv_text = layout.findViewById(R.id.tv_text);
        TextView tv_text_s = layout.findViewById(R.id.tv_text_s);
        TextView tv_ok = layout.findViewById(R.id.tv_ok);


        //加载字体
        Typeface textTypeface85 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        Typeface textTypeface65 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
        // The heavy face goes on the button and the medium face on tv_text. Every text comes from
        // the layout, because nothing is set here.
        tv_ok.setTypeface(textTypeface85);
        tv_text.setTypeface(textTypeface65);
        // tv_ok is the only control wired. It dismisses, then calls listener if it is not null.
        tv_ok.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return dialog;
    }


    /**
     * 全面屏的红包弹窗
     *
     * @param context
     */
    public static Dialog showSecDialog(Context context, View.OnClickListener listener) {
        // Full-screen red-packet dialog built on a plain Dialog. A plain Dialog installs no layout
        // of its own, so here setContentView can come before show().
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_red_packet_fullscreen, null);
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must run before any content is set, or Android throws. That is why
        // it comes before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar while the dialog is shown.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // An outside touch closes the dialog without calling listener, just like the close icon.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setContentView(layout);
        dialog.show();
        ImageView ivGo = layout.findViewById(R.id.iv_go);
        ImageView ivClose = layout.findViewById(R.id.iv_close);
        ImageView ivConfettiBg = layout.findViewById(R.id.iv_confetti_bg);
        RequestOptions options = new RequestOptions().transform(new CenterCrop());
        // The close icon only dismisses and tracks. It never calls listener.
        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The go icon dismisses and then hands the tap to listener.
        ivGo.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 无标题,两个按钮的dialog,右侧按钮不关闭弹窗
     *
     * @param context
     * @param content
     * @param listener
     * @param message
     * @param listener1
     */
    public static Dialog showTwoBtnNoTitleNewFPDialog(Context context, String content, String message, View.OnClickListener listener,
                                                      String message1, View.OnClickListener listener1) {
        // Same layout and bindings as showTwoBtnNoTitleNewDialog, except for the right button's
        // handler.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_no_title_and_img_two_btn_order_dialog, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final RelativeLayout rl_left = (RelativeLayout) layout.findViewById(R.id.rl_left);
        final TextView tv_left_text = (TextView) layout.findViewById(R.id.tv_left_text);
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_text.setText(content);
        tv_right_text.setText(message);
        tv_left_text.setText(message1);
        // The right button does not dismiss. listener must close the returned dialog itself, for
        // example after a check passes, or the dialog stays up. Every tap calls listener again.
        rl_right.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });
        // The left button still dismisses before calling listener1, so it always closes the
        // dialog.
        rl_left.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener1 != null) {
                listener1.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }


    /**
     * 只有一个提交button弹窗--无标题
     * <p>
     * 提示确认弹框
     *
     * @param context
     */
    public static Dialog showOneBtnNoTitleDialog(Context context, String text, String text2, View.OnClickListener listener) {
        // One-button notice without a title. text fills the body and text2 labels the button.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_no_title_and_img_one_btn_dialog, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final TextView tv_right_text = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_text.setText(text);
        tv_right_text.setText(text2);
        // The only button container dismisses, then calls listener, then tracks.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 一个按钮的弹窗--无标题
     *
     * @param context
     * @param listener
     */
    public static Dialog showOneBtnNoTitleCFWDialog(Context context, View.OnClickListener listener) {
        // One-button dialog whose texts all come from its layout. Only tv_ok is wired.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_no_title_psq_cfw_tj, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // 310 dp wide, slightly narrower than the 320 dp default used here.
        setDialogWidth(context, dialog, 310);
        dialog.getWindow().setContentView(layout);
        final TextView tv_ok = layout.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 有标题,有图标一个按钮的dialog
     *
     * @param context
     * @param title
     * @param content
     * @param buttonText
     * @param listener
     */
    public static Dialog showOneBtnHaveTitleDialog(Context context, String title, String content, String buttonText, View.OnClickListener listener) {
        // Uses the same layout and bindings as showOneBtnHaveTitleNewDialog, so both methods
        // produce identical dialogs.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_have_title_and_img_one_btn_dialog_new, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_button = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_title.setText(title);
        tv_text.setText(content);
        tv_button.setText(buttonText);
        // The button container dismisses before listener runs, so the listener sees the dialog
        // already closed.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 有标题,有图标一个按钮的dialog--新
     *
     * @param context
     * @param title
     * @param content
     * @param buttonText
     * @param listener
     */
    public static Dialog showOneBtnHaveTitleNewNewDialog(Context context, String title, String content, String buttonText, View.OnClickListener listener) {
        // Same bindings as the other titled one-button helpers on a separate layout, at 290 dp
        // wide.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_have_title_and_img_one_btn_dialog_new_new, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 290);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_button = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_title.setText(title);
        tv_text.setText(content);
        tv_button.setText(buttonText);
        // Dismiss, optional listener, then tracking, on the rl_right container.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 有标题,一个按钮的dialog
     *
     * @param context
     * @param title
     * @param content
     * @param buttonText
     * @param listener
     */
    public static Dialog showOneBtnHaveTitleDialog2(Context context, String title, String content, String buttonText, View.OnClickListener listener) {
        // Here tv_ok carries both the button label and the click handler, because this helper
        // looks up no rl_right container.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_have_title_and_img_one_btn_dialog_new_2, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final TextView tv_title = layout.findViewById(R.id.tv_title);
        final TextView tv_button = layout.findViewById(R.id.tv_ok);
        final TextView tv_text = layout.findViewById(R.id.tv_text);
        tv_title.setText(title);
        tv_text.setText(content);
        tv_button.setText(buttonText);
        // A null listener makes tv_ok a plain close button.
        tv_button.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 有标题,有图标一个按钮的dialog
     *
     * @param context
     * @param title
     * @param content
     * @param buttonText
     * @param listener
     */
    public static Dialog showOneBtnHaveTitleBsjDialog(Context context, String title, String content, String buttonText, View.OnClickListener listener) {
        // Titled one-button dialog on a layout of its own. title, content and buttonText go to
        // tv_title, tv_text and tv_right_text.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_have_title_and_img_one_btn_bsj_dialog_new, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_button = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_title.setText(title);
        tv_text.setText(content);
        tv_button.setText(buttonText);
        // The container dismisses, calls listener if given, and reports the click.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 有标题,有图标一个按钮的dialog--新
     *
     * @param context
     * @param title
     * @param content
     * @param buttonText
     * @param listener
     */
    public static Dialog showOneBtnHaveTitleNewDialog(Context context, String title, String content, String buttonText, View.OnClickListener listener) {
        // Builds the same dialog as showOneBtnHaveTitleDialog from the same layout.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_have_title_and_img_one_btn_dialog_new, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = (RelativeLayout) layout.findViewById(R.id.rl_right);
        final TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        final TextView tv_button = (TextView) layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = (TextView) layout.findViewById(R.id.tv_text);
        tv_title.setText(title);
        tv_text.setText(content);
        tv_button.setText(buttonText);
        // Same dismiss, callback, track order as the other one-button helpers.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * Passes dp through WindowUtils.dip2px and uses the result as the window width, with a
     * wrap-content height. The window's current attributes are read, changed and written back. The
     * setAttributes call is what makes the window apply the change, so editing lp alone is not
     * enough.
     */
    public static void setDialogWidth(Context context, Dialog dialog, int dp) {
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowUtils.dip2px(context, dp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * 只有一个提交button弹窗--无标题--发票
     * <p>
     * 提示确认弹框
     *
     * @param context
     */
    public static Dialog showOneBtnNoTitleDialogInvoice(Context context, String text, String text2, View.OnClickListener listener) {
        // Invoice version of showOneBtnNoTitleDialog, with the same parameters and bindings on a
        // layout of its own.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_no_title_and_img_one_btn_dialog_invoice, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = layout.findViewById(R.id.rl_right);
        final TextView tv_right_text = layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = layout.findViewById(R.id.tv_text);
        tv_text.setText(text);
        tv_right_text.setText(text2);
        // The button container dismisses and then calls listener.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 有标题,一个按钮的dialog
     *
     * @param context
     * @param title
     * @param content
     * @param buttonText
     * @param listener
     */
    public static Dialog showOneBtnHaveTitleDialog3(Context context, String title, String content, String buttonText, View.OnClickListener listener) {
        // Titled one-button dialog on the base layout, the one without the _new suffixes. Its
        // bindings match the other titled one-button helpers.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.activity_have_title_and_img_one_btn_dialog, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final RelativeLayout rl_right = layout.findViewById(R.id.rl_right);
        final TextView tv_title = layout.findViewById(R.id.tv_title);
        final TextView tv_button = layout.findViewById(R.id.tv_right_text);
        final TextView tv_text = layout.findViewById(R.id.tv_text);
        tv_title.setText(title);
        tv_text.setText(content);
        tv_button.setText(buttonText);
        // Dismiss first, then listener, then tracking.
        rl_right.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 带返回和确认按钮的弹窗
     */
    public static Dialog showDialogDh(Context context,View.OnClickListener listener) {
        // Confirm dialog with a back icon. iv_back only closes the dialog, while tv_ok closes it
        // and calls listener. All texts come from the layout.
        LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.dialog_qx_dh, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final TextView ok = (TextView)layout.findViewById(R.id.tv_ok);
        final ImageView iv_back = (ImageView)layout.findViewById(R.id.iv_back);
        // The back icon never calls listener, so callers see only confirm taps.
        iv_back.setOnClickListener(view -> {
            dialog.dismiss();
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // tv_ok is the only path to listener.
        ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 带返回和确认按钮的弹窗
     *
     * @param context
     */
    public static Dialog showDialogMt(Context context,View.OnClickListener listener) {
        // Same structure as showDialogDh on a different layout: a back icon that closes and a
        // tv_ok that closes and calls listener.
        LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.dialog_qx_mt, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final TextView ok = (TextView)layout.findViewById(R.id.tv_ok);
        final ImageView iv_back = (ImageView)layout.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> {
            dialog.dismiss();
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Confirm: dismiss, then listener, then tracking.
        ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 带返回和确认按钮的弹窗
     *
     * @param context
     */
    public static Dialog showDialogTxl(Context context,View.OnClickListener listener) {
        // Same structure again. Here the variable named cancel holds tv_ok, and it is the control
        // that calls listener.
        LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.dialog_qx_txl, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final TextView cancel = (TextView)layout.findViewById(R.id.tv_ok);
        final ImageView iv_back = (ImageView)layout.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> {
            dialog.dismiss();
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Tapping tv_ok through this handler dismisses the dialog and then runs listener.
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * 带返回和确认按钮的弹窗
     *
     * @param context
     */
    public static Dialog showDialogXj(Context context,View.OnClickListener listener) {
        // Same back-plus-tv_ok structure at 310 dp wide. As in showDialogTxl, cancel holds tv_ok.
        LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.dialog_qx_xj, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 310);
        dialog.getWindow().setContentView(layout);
        final TextView cancel = (TextView)layout.findViewById(R.id.tv_ok);
        final ImageView iv_back = (ImageView)layout.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> {
            dialog.dismiss();
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Dismiss, then listener if given, then tracking.
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }

    /**
     * Two-button payment dialog. The view with id tv_right_text only closes it, and the view with
     * id tv_left_text closes it and calls listener. Body and title texts come from the layout.
     */
    public static Dialog showDialogPayEnd(Context context,View.OnClickListener listener) {
        LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.dialog_pay_end, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final TextView cancel = (TextView)layout.findViewById(R.id.tv_right_text);
        final TextView confirm = (TextView)layout.findViewById(R.id.tv_left_text);
        final TextView title = (TextView)layout.findViewById(R.id.dialog_title_tv_2);
        final TextView content = (TextView)layout.findViewById(R.id.tv_content);
        // The AppUtils typeface helpers are applied per view: the 65 helper to the body, and the
        // 85 helper to the title and both buttons.
        AppUtils.setTexTypeface65(context,content);
        AppUtils.setTexTypeface85(context,title);
        AppUtils.setTexTypeface85(context,cancel);
        AppUtils.setTexTypeface85(context,confirm);
        // This button never reaches listener. It only dismisses and tracks.
        cancel.setOnClickListener(view -> {
            dialog.dismiss();
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The confirm handler is the only one that calls listener.
        confirm.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }


    /**
     * 顶部的dialog
     * @param context
     * @param title1
     * @param title2
     * @return
     */
    public static TopAxDialog topAxDialogShow(Context context,String title1,String title2) {
        // Builds a TopAxDialog from a layout id and a style id. It has no buttons: title1 and
        // title2 go to tv_title and tv_content, and back or an outside touch closes it.
        TopAxDialog topAxDialog = new TopAxDialog(context, R.layout.top_dialog_dw, R.style.SelectChangeCarDialogQx);
        topAxDialog.show();
        // Views are looked up on the dialog after show(), when its content view is in place. The
        // casts assume these ids are TextViews in top_dialog_dw.
        TextView tv_title = (TextView) topAxDialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) topAxDialog.findViewById(R.id.tv_content);
        tv_title.setText(title1);
        tv_content.setText(title2);
        // Both flags are set after show(), which still applies them for later back presses and
        // outside touches.
        topAxDialog.setCancelable(true);
        topAxDialog.setCanceledOnTouchOutside(true);
        return topAxDialog;
    }

    /**
     * Starts WebActivity with three extras: url, type with the fixed value 0, and title. Receiving
     * code has to read these same keys. No intent flags are added, and the login dialog's links
     * call this with that dialog's context.
     */
    public static void IntentWeb(Context context,String url,String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 0);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 一个按钮的弹窗
     *
     * @param context
     */
    public static Dialog showDialogKC(Context context,View.OnClickListener listener) {
        // One-button dialog. The title, body and ok texts come from the layout, and only their
        // typefaces are set here.
        LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.dialog_kc, null);
        Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        setDialogWidth(context, dialog, 320);
        dialog.getWindow().setContentView(layout);
        final TextView ok = (TextView)layout.findViewById(R.id.ok);
        final TextView title = (TextView)layout.findViewById(R.id.dialog_title_tv_2);
        final TextView content = (TextView)layout.findViewById(R.id.tv_content);
        AppUtils.setTexTypeface65(context,content);
        AppUtils.setTexTypeface85(context,title);
        // The ok button gets the 105 typeface helper, while the title uses 85 and the body 65.
        AppUtils.setTexTypeface105(context,ok);
        // ok dismisses the dialog, then calls listener if it is not null, then reports the click.
        ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
            // 埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return dialog;
    }
}

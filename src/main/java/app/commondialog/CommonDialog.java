/*
 * Builds and shows a styled dialog with up to three buttons on top of an Android Dialog. The
 * nested Builder writes text, flags and listeners straight into a private CommonDialog. create()
 * then runs createDialog, which inflates the layout, applies only the settings that were set, and
 * registers this object as the dialog's click, dismiss, cancel and key handler. show() and
 * dismiss() act on the Dialog built there, so create() must come first. Each Android callback is
 * forwarded to the matching listener with this CommonDialog as argument, and button clicks are
 * mapped to a code per button.
 */
package app.commondialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.valsavel.english.R;

import app.util.DialogUtils;
import app.util.ViewUtils;

public class CommonDialog
        implements View.OnClickListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener, DialogInterface.OnKeyListener {
    /**
     * Private, so instances come only from the nested Builder.
     */
    private CommonDialog(Context context) {
        this.context = context;
    }

    private ViewGroup buttonLayout;
    private ViewGroup contentLayout;
    private Button centerButton;
    private View centerDivider;
    private View buttonDivider;
    private TextView titleView;
    private Button leftButton;
    private Button rightButton;
    private TextView messageView;
    private Dialog dialog;
    private LinearLayout dialogBgView;
    /**
     * Integer.MIN_VALUE means "unset" for each color. createDialog then keeps the color from the
     * layout.
     */
    private int leftTextColor = Integer.MIN_VALUE;
    private int rightTextColor = Integer.MIN_VALUE;
    private int altTextColor = Integer.MIN_VALUE;
    private int titleColor = Integer.MIN_VALUE;
    private int messageColor = Integer.MIN_VALUE;
    private CharSequence leftText;
    private CharSequence centerText;

    private CharSequence rightText;
    private CharSequence altText;
    private CharSequence title;
    private CharSequence message;
    /**
     * When true, the whole button row and its divider are hidden and no click listeners are
     * attached.
     */
    private boolean buttonsHidden;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean messageCentered = true;
    /**
     * Integer.MIN_VALUE leaves the layout's margin unchanged. It is used only when the plain
     * message view is shown.
     */
    private int messageTopMargin = Integer.MIN_VALUE;
    /**
     * Set by createDialog. It is true when altText turned the primary button into a single
     * alternate button, and onClick reads it to choose the code.
     */
    private boolean altShown;
    private ButtonClickListener centerListener;
    private ButtonClickListener leftListener;
    private ButtonClickListener rightListener;
    private ButtonClickListener altListener;
    private CancelListener cancelListener;
    /**
     * After createDialog this is the same view as leftButton, so alternate text and color land on
     * the left button.
     */
    private Button primaryButton;
    private DismissListener dismissListener;
    private DialogInterface.OnKeyListener keyListener;
    private Context context;
    private View rightDivider;
    /**
     * A non-null customView takes precedence over customLayoutId. A customLayoutId of 0 means no
     * custom layout.
     */
    private View customView;
    private int customLayoutId;

    /**
     * Each call inflates a fresh view tree, rebinds every view field and replaces this.dialog.
     * Settings are read only here, so later field changes don't reach views already built.
     */
    private Dialog createDialog() {
        Dialog dialog = new Dialog(context, R.style.CommonDialog_Fullscreen);
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setContentView(view);
        titleView = view.findViewById(R.id.title_txt);
        leftButton = view.findViewById(R.id.left_button);
        rightButton = view.findViewById(R.id.right_button);
        centerButton = view.findViewById(R.id.center_button);
        primaryButton = leftButton;
        dialogBgView = view.findViewById(R.id.dialog_bg_view);
        messageView = view.findViewById(R.id.msg_txt);
        contentLayout = view.findViewById(R.id.content_layout);
        buttonLayout = view.findViewById(R.id.button_layout);
        buttonDivider = view.findViewById(R.id.button_layout_divider);
        rightDivider = view.findViewById(R.id.right_button_divider);
        centerDivider = view.findViewById(R.id.center_button_divider);

        if(leftTextColor!= Integer.MIN_VALUE)
            leftButton.setTextColor(leftTextColor);
        if(rightTextColor!= Integer.MIN_VALUE)
            rightButton.setTextColor(rightTextColor);
        // This runs after leftTextColor, so on the shared left/primary button the alternate color
        // wins.
        if(altTextColor!= Integer.MIN_VALUE)
            primaryButton.setTextColor(altTextColor);
        if(titleColor!= Integer.MIN_VALUE)
            titleView.setTextColor(titleColor);
        if(messageColor!= Integer.MIN_VALUE)
            messageView.setTextColor(messageColor);

        // TextUtils.isEmpty is true for null or zero length, so a missing title removes the title
        // view from the layout.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        else
            titleView.setVisibility(View.GONE);

        if (customView != null) {
            // Drops the content layout's first child before adding the custom view. If both
            // customView and customLayoutId are set, only customView is used.
            contentLayout.removeViewAt(0);
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayout.addView(customView, p);
        } else if (customLayoutId != 0) {
            contentLayout.removeViewAt(0);
            // attachToRoot is true, so the inflated layout is added directly into contentLayout.
            LayoutInflater.from(context).inflate(customLayoutId, contentLayout, true);
        } else {
            // Lets a long message scroll inside the TextView instead of growing the dialog.
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            messageView.setText(message);
            if (messageCentered)
                messageView.setGravity(Gravity.CENTER);
            else
                messageView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            if (messageTopMargin != Integer.MIN_VALUE) {
                // Edits the existing layout-params object in place, which assumes the message
                // view's parent gives it MarginLayoutParams.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) messageView.getLayoutParams();
                params.topMargin = messageTopMargin;
            }
        }
        if (!buttonsHidden) {
            // Non-empty altText wins over everything else. The right button and its divider are
            // hidden, the left button shows altText, and leftText, rightText and centerText are
            // ignored.
            if (!TextUtils.isEmpty(altText)) {
                rightDivider.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
                primaryButton.setText(altText);
                altShown = true;
            } else {
                // Empty or null left/right text keeps whatever text the layout defines.
                if (!TextUtils.isEmpty(leftText))
                    leftButton.setText(leftText);
                if (!TextUtils.isEmpty(rightText))
                    rightButton.setText(rightText);
                altShown = false;
                // Only null is checked here, so an empty centerText still makes the center button
                // and its divider visible.
                if(centerText!=null) {
                    centerButton.setText(centerText);
                    centerButton.setVisibility(View.VISIBLE);
                    centerDivider.setVisibility(View.VISIBLE);
                }
            }

            // All four buttons share this object as listener, passed through ViewUtils with a 500
            // ms argument. primaryButton is leftButton, so the third call targets the same view as
            // the first.
            ViewUtils.setThrottledClickListener(leftButton, 500L, this);
            ViewUtils.setThrottledClickListener(rightButton, 500L, this);
            ViewUtils.setThrottledClickListener(primaryButton, 500L, this);
            ViewUtils.setThrottledClickListener(centerButton, 500L, this);
        } else {
            buttonLayout.setVisibility(View.GONE);
            buttonDivider.setVisibility(View.GONE);
        }

        // Android reports to this object, which forwards to the listeners set through the Builder.
        dialog.setOnDismissListener(this);
        dialog.setOnCancelListener(this);
        dialog.setOnKeyListener(this);

        // Both flags default to true unless the Builder changed them.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        this.dialog = dialog;
        return dialog;
    }

    /**
     * Any exception is caught and printed. This includes the NullPointerException thrown when
     * create() was never called.
     */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs create() first, otherwise dialog is null and this throws. The window is adjusted only
     * after show().
     */
    public void show() {
        dialog.show();
        DialogUtils.adjustWindow(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null)
            cancelListener.onCancel(this);
    }

    @Override
    public void onClick(View v) {
        // The alternate check must come first, because primaryButton equals leftButton. Reversing
        // the order would send an alternate click to leftListener as BUTTON_POSITIVE. Its code -4
        // differs from the standard DialogInterface codes -1 to -3.
        if (altShown && v == primaryButton) {
            // the single alternate button reports its own code
            if (altListener != null)
                altListener.onButtonClick(this, -4);
        } else if (v == leftButton) {
            // A button with no listener does nothing on click and the dialog stays open. Builder
            // setters replace a null listener with DismissOnClickListener.
            if (leftListener != null)
                leftListener.onButtonClick(this, DialogInterface.BUTTON_POSITIVE);
        } else if (v == rightButton) {
            if (rightListener != null)
                rightListener.onButtonClick(this, DialogInterface.BUTTON_NEGATIVE);
        }else if(v == centerButton){
            // The center button reports the same code as the right button, so only the listener
            // tells the two apart.
            if (centerListener != null)
                centerListener.onButtonClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dismissListener != null)
            dismissListener.onDismiss(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyListener != null) {
            return keyListener.onKey(dialog, keyCode, event);
        }
        return false;
    }


    /**
     * Every setter writes straight into one private CommonDialog. The values take effect only when
     * create() builds the views.
     */
    public static class Builder {
        private CommonDialog dialog;
        protected Context context;

        public Builder(Context context) {
            this.context = context;
            // One CommonDialog per Builder. Calling create() again returns the same instance with
            // a newly built Dialog.
            dialog = new CommonDialog(context);
        }

        public CommonDialog create() {
            dialog.createDialog();
            return dialog;
        }

        public Builder setLeftButton(CharSequence text, ButtonClickListener listener) {
            dialog.leftText = text;
            // A null listener becomes DismissOnClickListener, so the button closes the dialog by
            // default.
            if (listener == null)
                listener = new DismissOnClickListener();
            dialog.leftListener = listener;
            return this;
        }

        public Builder setRightButton(CharSequence text, ButtonClickListener listener) {
            dialog.rightText = text;
            if (listener == null)
                listener = new DismissOnClickListener();
            dialog.rightListener = listener;
            return this;
        }


        public Builder setCancelable(boolean value) {
            dialog.cancelable = value;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean value) {
            dialog.canceledOnTouchOutside = value;
            return this;
        }

        public Builder setLeftButton(@StringRes int textId, ButtonClickListener listener) {
            // Resolves the string through the Builder's context, then uses the text overload.
            return setLeftButton(context.getResources().getString(textId), listener);
        }

        public Builder setMessage(CharSequence message) {
            dialog.message = message;
            return this;
        }

        public Builder setRightButton(@StringRes int textId, ButtonClickListener buttonClickListener) {
            return setRightButton(context.getResources().getString(textId), buttonClickListener);
        }

        public Builder setTitle(CharSequence title) {
            dialog.title = title;
            return this;
        }
    }
}

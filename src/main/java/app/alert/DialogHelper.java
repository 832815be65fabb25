package app.alert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import app.logging.ErrorReporter;

public class DialogHelper
{
	private static boolean positiveFirst = true;

	private static AlertDialog.Builder buildBuilder(Context context, String title, String strPositive, DialogInterface.OnClickListener clickPositive, String strNegative, DialogInterface.OnClickListener clickNegative)
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
		// With positiveFirst set, the negative text and listener fill the builder's positive slot
		// and the positive ones fill the negative slot. A button is added only when it has both
		// non-empty text and a listener.
		if (positiveFirst)
		{
			if ((!TextUtils.isEmpty(strNegative)) && (clickNegative != null))
				localBuilder.setPositiveButton(strNegative, clickNegative);
			if ((!TextUtils.isEmpty(strPositive)) && (clickPositive != null))
				localBuilder.setNegativeButton(strPositive, clickPositive);
		}
		else
		{
			if ((!TextUtils.isEmpty(strPositive)) && (clickPositive != null))
				localBuilder.setPositiveButton(strPositive, clickPositive);
			if ((!TextUtils.isEmpty(strNegative)) && (clickNegative != null))
				localBuilder.setNegativeButton(strNegative, clickNegative);
		}
		return localBuilder;
	}

	public static Dialog showDialog(Context context, String title, String message, String strPositive, DialogInterface.OnClickListener clickPositive, String strNegative, DialogInterface.OnClickListener clickNegative)
	{
		AlertDialog.Builder localBuilder = buildBuilder(context, title, strPositive, clickPositive, strNegative, clickNegative);
		localBuilder.setTitle(title);
		localBuilder.setMessage(message);
		Dialog localAlertDialog = localBuilder.create();
		// Outside touches never close this dialog, and BackKeyListener swallows back presses.
		localAlertDialog.setCanceledOnTouchOutside(false);
		localAlertDialog.setOnKeyListener(new BackKeyListener());
		// A failed show is reported under the "msp" tag and the unshown dialog is still returned,
		// so callers never get null.
		try
		{
			localAlertDialog.show();
			return localAlertDialog;
		}
		catch (Throwable e)
		{
			ErrorReporter.reportWithTag("msp", e);
		}
		return localAlertDialog;
	}
}

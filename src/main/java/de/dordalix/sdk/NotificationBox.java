package de.dordalix.sdk;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The dialog that shows a coin notification.
 */
public class NotificationBox {

    public static AlertDialog create(Activity activity, String text) {
        return new AlertDialog.Builder(activity).setMessage(text).setPositiveButton("OK", null).create();
    }
}

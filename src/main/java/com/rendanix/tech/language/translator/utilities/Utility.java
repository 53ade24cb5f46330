/*
 * Static helpers for Android screens: toasts, a running-service check, status-bar styling, date
 * and file-size text, and hiding the soft keyboard. getApiUrl is a native method whose code comes
 * from the library that the static initializer loads when the class is first used.
 */
package com.rendanix.tech.language.translator.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utility {
    private static String TAG = "languageTranslator";

    public static void Toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Compares the fully qualified class name against each running service that ActivityManager
     * reports.
     */
    public static boolean isServiceRunning(Context context,Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always makes the status bar transparent and lets content draw behind it. When darkStatusIcons
     * is true, API 23 and up get dark status-bar icons. Below 23 that flag does not exist, so the
     * bar is painted black instead.
     */
    @SuppressLint("NewApi")
    public static void HideTitleBarBackground(Activity activity, boolean darkStatusIcons) {
        Window window = activity.getWindow();
        // setStatusBarColor only has an effect while the window draws the system bar backgrounds,
        // so this flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View view = window.getDecorView();
        if (darkStatusIcons) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.setStatusBarColor(Color.BLACK);
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static native String getApiUrl(int operation);

    //Get the date time from millis in particular format
    public static String getFileDateTime(Long date) {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
        return format.format(new Date(date));
    }

    //Get the current date time as a PDF file name
    public static String getDateTime() {
        // Uses the default locale, a 24-hour clock and whole minutes, so two calls within one
        // minute return the same name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        return "PDF_" + format.format(new Date());
    }
    //Get the file size in respective format
    public static String getFileSize(File file) {
        DecimalFormat df = new DecimalFormat("#.##");
        double size;
        if (file.isFile()) {
            size = file.length();
        } else {
            throw new IllegalArgumentException("Expected a file");
        }

        if (size > 1024 * 1024) {
            return df.format((size / (1024 * 1024))) + " MB";
        } else if (size > 1024) {
            return df.format((size / 1024)) + " KB";
        } else {
            return df.format(size) + " B";
        }
    }

    public static String getCurrentDateTime() {
        // Same pattern and locale as getFileDateTime, applied to the current time.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
        return format.format(new Date());
    }


    public static void logCatMsg(String msg) {
    }


    public static void HideKeyBoard(IBinder token,Context context) {
        // A null token means there is no window to take the keyboard from, so nothing happens.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, 0);
        }
    }

    static {
        // Runs on class initialization, so the library is loaded before getApiUrl can be called.
        System.loadLibrary("native-lib");
    }
}

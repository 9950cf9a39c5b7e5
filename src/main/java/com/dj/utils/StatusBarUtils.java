/*
 * Sets the status bar either to a colour darkened by an alpha, or to transparent with the content
 * drawn beneath it. setStatusBarColor does nothing before Lollipop.
 */
package com.dj.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {

	/** 设置状态栏颜色，alpha 为叠加的黑色透明度（0 为原色） */
	public static void setStatusBarColor(Activity activity, int color, int alpha) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// a scales each channel toward black and +0.5 rounds it: red 200 with alpha 51 gives a
			// = 0.8 and 160.5, stored as 160.
			float a = 1 - alpha / 255f;
			window.setStatusBarColor(Color.rgb((int) (Color.red(color) * a + 0.5),
					(int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5)));
		}
	}

	/** 透明状态栏，内容延伸到状态栏下（启动页） */
	public static void applyStatusBar(Activity activity) {
		Window window = activity.getWindow();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			// LAYOUT_FULLSCREEN together with LAYOUT_STABLE lays the content under the status bar
			// while keeping the insets steady.
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.setStatusBarColor(Color.TRANSPARENT);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// KitKat lacks setStatusBarColor, so the translucent flag is used instead.
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
}

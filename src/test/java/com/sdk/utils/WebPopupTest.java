/*
 * Shows notice pages in two ways on an 800x480 screen and checks each one's placement, size,
 * loaded address and close button. The push manager adds a view directly through the window
 * manager, while WebManager returns a Dialog. Both are inspected with find, which walks the view
 * tree and returns the first WebView or Button it meets.
 */
package com.sdk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.tortetro.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screen is 800x480 pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class WebPopupTest {
	private static final String URL = "http://127.0.0.1:18080/notice";
	private Activity activity;

	@Before
	public void setUp() {
		activity = AppLauncher.launch().get();
		AppLauncher.chooseLanguage(0);
	}

	@Test
	public void pushPageShowsAPopupSizedFromTheScreenHeightThatItsButtonCloses() {
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
		// Count the windows first so the popup can be identified as the one added view, which is
		// last in the list.
		int before = windows.getViews().size();
		WebPushManager.getInstance().showWebView(URL, 0x11, 0.5f, 1.5f);

		List<View> views = windows.getViews();
		assertEquals(before + 1, views.size());
		View popup = views.get(views.size() - 1);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.getLayoutParams();
		assertEquals(Gravity.LEFT | Gravity.BOTTOM, params.gravity);
		// Both sizes follow the screen height of 480: width 1.5 × 480 = 720 and height 0.5 × 480 =
		// 240.
		assertEquals(720, params.width);
		assertEquals(240, params.height);
		assertEquals(URL, shadowOf(find(popup, WebView.class)).getLastLoadedUrl());

		find(popup, Button.class).performClick();
		// Clicking the popup's button removes its view from the window manager.
		assertFalse(windows.getViews().contains(popup));
	}

	@Test
	public void htmlPanelShowsADialogFullScreenForRateZeroThatItsButtonCloses() {
		Dialog dialog = WebManager.showWebPage(activity, URL, 0x20, 0, 0, 0f, 1f);

		assertTrue(dialog.isShowing());
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		assertEquals(Gravity.CENTER_VERTICAL, params.gravity);
		// A rate of 0 makes the dialog take the whole 800x480 screen.
		assertEquals(800, params.width);
		assertEquals(480, params.height);
		View content = dialog.getWindow().getDecorView();
		assertEquals(URL, shadowOf(find(content, WebView.class)).getLastLoadedUrl());

		find(content, Button.class).performClick();
		assertFalse(dialog.isShowing());

		// With 0.8 and 0.5, the width comes from the screen width and the height from the screen
		// height: 0.8 × 800 = 640 and 0.5 × 480 = 240.
		params = WebManager.showWebPage(activity, URL, 0x09, 0, 0, 0.8, 0.5).getWindow().getAttributes();
		assertEquals(Gravity.LEFT | Gravity.TOP, params.gravity);
		assertEquals(640, params.width);
		assertEquals(240, params.height);
	}

	/**
	 * Depth-first search in child order that returns the view itself when it matches, and null
	 * when nothing in the subtree does.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}

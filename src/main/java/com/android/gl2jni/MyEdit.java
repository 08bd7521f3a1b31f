/*
 * Relays edits in this box to the engine: each text change becomes a number of backspaces followed
 * by one insert, queued on the GL2JNIView's render thread. Nothing is sent while mView is null,
 * that is before setGLSurfaceView or while open is filling in the engine's own text.
 */
package com.android.gl2jni;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/*
 * 游戏的文字输入框：输入的文字与删除通过游戏视图的渲染线程交给引擎，
 * 输入法的"完成"键收起键盘，按键交回游戏视图
 */
public class MyEdit extends EditText
{
	private GL2JNIView mView;

	public MyEdit (Context context)
	{
		super (context);
		addTextChangedListener (new TextWatcher () {
			@Override
			public void beforeTextChanged (CharSequence s, int start, int count, int after)
			{
			}

			// start 处的 before 个字符被换成了 count 个新字符
			@Override
			public void onTextChanged (CharSequence s, int start, int before, int count)
			{
				final int tDeleted = before;
				// For example, changing "ab" to "abc" in a single change gives start 0, before 2
				// and count 3, which sends two backspaces and then inserts "abc".
				final String tInserted = s.subSequence (start, start + count).toString ();
				if (mView == null) {
					return;
				}
				mView.queueEvent (new Runnable () {
					public void run () {
						// Deletions are sent before the insert, matching the replacement at start.
						for (int i = 0; i < tDeleted; i++) {
							GL2JNILib.backspace ();
						}
						if (tInserted.length () > 0) {
							GL2JNILib.inserttext (tInserted);
						}
					}
				});
			}

			@Override
			public void afterTextChanged (Editable s)
			{
			}
		});
		setOnEditorActionListener (new TextView.OnEditorActionListener () {
			@Override
			public boolean onEditorAction (TextView v, int actionId, KeyEvent event)
			{
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					InputMethodManager tImm = (InputMethodManager) getContext ()
							.getSystemService (Context.INPUT_METHOD_SERVICE);
					tImm.hideSoftInputFromWindow (getWindowToken (), 0);
					// Focus goes back to the game view, so that keys reach the engine again.
					mView.requestFocus ();
					return true;
				}
				return false;
			}
		});
	}

	// 放入引擎文字框的文字（mView 暂为空，文字监听便不发回引擎），光标放到末尾，取得焦点并弹出键盘
	public void open (String text)
	{
		GL2JNIView tView = mView;
		mView = null;
		setText (text);
		mView = tView;
		setSelection (text.length ());
		requestFocus ();
		InputMethodManager tImm = (InputMethodManager) getContext ()
				.getSystemService (Context.INPUT_METHOD_SERVICE);
		tImm.showSoftInput (this, 0);
	}

	public void setGLSurfaceView (GL2JNIView view)
	{
		mView = view;
	}
}

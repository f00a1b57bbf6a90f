/*
 * Builds two themed dialogs from layout files. One is a notice with a single button that closes
 * itself. The other is a confirm dialog with two buttons that passes each click to a listener
 * supplied by the caller. Constructors only store strings; views are looked up and filled in
 * onCreate, so the texts take effect when the dialog is first shown. The title and button labels
 * are applied only when non-empty, otherwise the layout's own text stays, while the body text is
 * always set.
 */
package com.zenreren.wcz.wdiget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenreren.wcz.R;
import com.zenreren.wcz.utils.UtilsStr;

public class UltraDialog {

	public ConfirmDialog confirmDialog;

	/**
	 * Callbacks receive the dialog itself; ConfirmDialog does not dismiss on a click, so the
	 * listener decides whether to call dismiss.
	 */
	public interface OnCustomDialogListener {
		public void leftCallback(Dialog dialog);
		public void rightCallback(Dialog dialog);
	}

	/**
	 * 系统对话框
	 */
	public static class AlertDialog extends Dialog
	{
		TextView tv_title;
		TextView content;
		private String title;
		private String contentv;
		private String leftText;
		
		/**
		 * This form leaves the title null, so onCreate keeps the layout's title text.
		 */
		public AlertDialog(Context context, String content) {
			super(context, R.style.progressDialog);
			this.contentv=content;
		}
		public AlertDialog(Context context, String title,String content) {
			super(context, R.style.progressDialog);
			this.title = title;
			this.contentv=content;
		}
		public AlertDialog(Context context, String title,String content,String leftText) {
			super(context, R.style.progressDialog);
			this.title = title;
			this.contentv=content;
			this.leftText=leftText;
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Must come before setContentView, because Android rejects window feature requests
			// once content has been set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.alertdialog);
			tv_title = (TextView) findViewById(R.id.tv_title); 
			if(UtilsStr.isNotEmpty(title)){
				tv_title.setText(title);
			}
			content=(TextView) findViewById(R.id.tv_tips); 
			// Set unconditionally, so a null content shows an empty body instead of the layout's
			// text.
			content.setText(contentv);
			
			Button clickBtn = (Button) this.findViewById(R.id.alert_dialog_btn_ok);
			clickBtn.setOnClickListener(clickListener);
			// A null or empty label keeps the button's text from the layout.
			if (UtilsStr.isNotEmpty(leftText)) {
				clickBtn.setText(leftText);
			}
		}

		/**
		 * A field initializer runs during construction, so this listener already exists when
		 * onCreate attaches it to the button.
		 */
		private View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.alert_dialog_btn_ok:
					dismiss();
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * 自定义对话框
	 */
	public static class ConfirmDialog extends Dialog {
		TextView tv_title;
		TextView content;
		private String title;
		private String contentv;
		private String leftText;
		private String rightText;
		/**
		 * Must be non-null, since both button clicks call it directly without a check.
		 */
		private OnCustomDialogListener customDialogListener;

		public ConfirmDialog(Context context, String content, OnCustomDialogListener listener) {
			super(context, R.style.progressDialog);
			this.contentv=content;
			this.customDialogListener = listener;
		}
		public ConfirmDialog(Context context, String title,String content, OnCustomDialogListener listener) {
			super(context, R.style.progressDialog);
			this.title=title;
			this.contentv=content;
			this.customDialogListener = listener;
		}

		/**
		 * The left label goes on the dialog_btn_ok button and the right label on btn_bak, matching
		 * leftCallback and rightCallback in that order.
		 */
		public ConfirmDialog(Context context, String title, String content, String leftText, String rightText,
				OnCustomDialogListener listener) {
			super(context, R.style.progressDialog);
			this.title = title;
			this.contentv = content;
			this.customDialogListener = listener;
			this.rightText = rightText;
			this.leftText = leftText;
		}

		/**
		 * Without a title, for example new ConfirmDialog(ctx, "Delete?", "Yes", "No", l), the
		 * layout's title stays and the buttons read Yes and No.
		 */
		public ConfirmDialog(Context context, String content, String leftText, String rightText,
				OnCustomDialogListener listener) {
			super(context, R.style.progressDialog);
			this.contentv = content;
			this.customDialogListener = listener;
			this.rightText = rightText;
			this.leftText = leftText;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.dialog);
			tv_title = (TextView) findViewById(R.id.tv_title); 
			if(UtilsStr.isNotEmpty(title)){
				tv_title.setText(title);
			}
			content = (TextView) this.findViewById(R.id.tv_tips);
			content.setText(contentv);
			Button clickBtn = (Button) this.findViewById(R.id.dialog_btn_ok);
			clickBtn.setOnClickListener(clickListener);
			// Both buttons share one listener, which tells them apart by view id.
			Button btn_bak = (Button) this.findViewById(R.id.btn_bak);
			btn_bak.setOnClickListener(clickListener);
			if (UtilsStr.isNotEmpty(leftText)) {
				clickBtn.setText(leftText);
			}
			if (UtilsStr.isNotEmpty(rightText)) {
				btn_bak.setText(rightText);
			}
		}

		private View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.dialog_btn_ok:
					// Passes the outer dialog rather than the clicked view, so the callback can
					// dismiss it.
					customDialogListener.leftCallback(ConfirmDialog.this);
					break;
				case R.id.btn_bak:
					customDialogListener.rightCallback(ConfirmDialog.this);
					break;
				default:
					break;
				}
			}
		};
	}

}

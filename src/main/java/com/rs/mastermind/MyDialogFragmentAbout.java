/*
 * Builds the non-cancelable About dialog from a fixed message, an inflated image layout and two
 * buttons. Each button hands a custom-scheme URI to whatever installed app handles it, and the
 * dialog closes once a button is pressed.
 */
package com.rs.mastermind;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class MyDialogFragmentAbout extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)// 关于
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(R.drawable.ic_lotus1);
		// Because the dialog is not cancelable, Back and outside taps do not close it; only the
		// two buttons do.
		builder.setCancelable(false);
		builder.setTitle("Mastermind");
		String messageString = "Mastermind V1.1 FOR ANDROID\nCopyright © AppMaker 2018.\nAll rights reserved.\n\n"
				+ "如果有bug的话，欢迎及时反馈。\n"
				+ "如果感兴趣的话，希望可以加群交流。\n"
				+ "如果您想支持Mastermind，可以扫描下面的二维码进行捐赠(微信)，您的一点支持都将给予我莫大的动力。\n";
		builder.setMessage(messageString);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// The layout is inflated with a null parent, so the root's layout_ attributes are not
		// applied; the dialog hosts the view as it is.
		ViewGroup layout = (ViewGroup) inflater.inflate(
				R.layout.WeChat_Pay, null);
		builder.setView(layout);
		builder.setPositiveButton(" 会话", new ChatListener());
		builder.setNegativeButton(" 加群", new GroupListener());
		return builder.create();
	}

	public MyDialogFragmentAbout() {
	}

	class ChatListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			// The intent carries data but no action, so resolution rests on the URI scheme alone.
			// NEW_TASK lets the handling app start in its own task.
			Intent intent = new Intent();
			intent.setData(Uri
					.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000001"));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// If no installed app handles this scheme, startActivity throws
			// ActivityNotFoundException, and the dialog just closes.
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
		}
	}

	class GroupListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			// As in ChatListener, a missing handler is swallowed and the dialog simply closes.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=10000002&card_type=group&source=qrcode")));
			} catch (ActivityNotFoundException e) {
			}
		}

	}

	/**
	 * Opens the same group URI as GroupListener without catching ActivityNotFoundException, so a
	 * missing handler propagates out of onClick.
	 */
	class UnusedGroupListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=10000002&card_type=group&source=qrcode")));
		}

	}

}

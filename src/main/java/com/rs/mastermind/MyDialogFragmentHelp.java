/*
 * Shows the game rules in a non-cancelable dialog with two buttons. One only dismisses; the other
 * opens the system share chooser with a plain-text message.
 */
package com.rs.mastermind;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

public class MyDialogFragmentHelp extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(R.drawable.ic_lotus1);
		builder.setCancelable(false);
		builder.setTitle("Help");
		String messageString = "游戏规则:\n系统随机出四种颜色，由玩家进行猜测。\n例:系统随机出的四种颜色为绿橙绿红。\n玩家开始猜测，每猜一组颜色，系统就会根据这组颜色给出几A几B。如果有出现重复的颜色，则重复的颜色每个也只能算一次，且以最优的结果为准。\n例如玩家猜橙橙红蓝，则为 1A1B ，其中A前面的数字表示位置正确的颜色的个数，而B前的数字表示颜色正确而位置不对的颜色的个数。\n玩家根据系统给出的几A几B继续猜，直到猜中为止。\n在九次机会内未猜中，即为失败。\n\n中间的按钮为重置键，点击可以开始新的一局。";
		builder.setMessage(messageString);
		builder.setPositiveButton("取消", new CancelListener());
		builder.setNegativeButton(" 分享", new ShareListener());
		return builder.create();
	}

	public MyDialogFragmentHelp() {
	}

	/**
	 * Nothing to do here, since the AlertDialog closes itself after any button click.
	 */
	class CancelListener implements DialogInterface.OnClickListener {//取消

		public void onClick(DialogInterface dialog, int which) {

		}
	}

	class ShareListener implements DialogInterface.OnClickListener {//打开分享选择

		public void onClick(DialogInterface dialog, int which) {
			// Builds an ACTION_SEND intent with EXTRA_TEXT and type text/plain. It then wraps the
			// intent in a chooser, so the user picks the target app every time instead of a
			// default.
			Intent share_intent = new Intent();
			share_intent.setAction(Intent.ACTION_SEND); // 设置分享行为
			share_intent.putExtra(Intent.EXTRA_TEXT, "Mastermind下载地址：https://www.coolapk.com/apk/com.rs.mastermind"); // 添加分享内容
			share_intent.setType("text/plain"); // 设置分享内容的类型
			share_intent = Intent.createChooser(share_intent, "分享到");
			startActivity(share_intent);
		}

	}

	/**
	 * Builds the same share intent as ShareListener, but passes the chooser straight to
	 * startActivity instead of reassigning the variable.
	 */
	class ShareChooserListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			Intent share_intent = new Intent();
			share_intent.setAction(Intent.ACTION_SEND); // 设置分享行为
			share_intent.putExtra(Intent.EXTRA_TEXT, "Mastermind下载地址：https://www.coolapk.com/apk/com.rs.mastermind"); // 添加分享内容
			share_intent.setType("text/plain"); // 设置分享内容的类型
			startActivity(Intent.createChooser(share_intent, "分享到"));

		}

	}

}

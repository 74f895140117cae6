/*
 * Builds a victory dialog that the player cannot cancel. It reports the elapsed seconds and the
 * number of tries, and shows the four secret colours. Both numbers are decoded from
 * MainActivity.getScore. The colours come from getSecretColours, split into digits and painted
 * onto the colorButton views of the color layout. That painting uses the same digit-to-drawable
 * mapping, 1 to 7, as the defeat dialog. Both buttons have empty listeners, so pressing either
 * only dismisses the dialog.
 */
package com.rs.mastermind;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

public class MyDialogFragmentVictory extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		TextView[] textViews = new TextView[7];
		int[] b = new int[7];
		// The cast requires a MainActivity host; showing this fragment from any other activity
		// throws ClassCastException.
		MainActivity activity = (MainActivity) getActivity();
 		int score = activity.getScore();
 		// The score packs two values. The last digit is shown as the try count, and the remaining
 		// digits plus one are shown as seconds. For example, 237 gives time 230, seconds 24 and
 		// tries 7.
 		int time = score - score % 10;
 		int seconds = time / 10 + 1;
 		int tries = score % 10;
 		int secretColours = activity.getSecretColours();
 		// secretColours is split into four digits in the same way as the defeat dialog's score. For
 		// example, 4126 gives b[4]=4, b[3]=1, b[2]=2, b[1]=6, so colorButton1 shows the units digit.
 		b[4] = secretColours / 1000;
		b[3] = (secretColours - 1000 * b[4]) / 100;
		b[2] = (secretColours - 1000 * b[4] - 100 * b[3]) / 10;
		b[1] = secretColours - 1000 * b[4] - 100 * b[3] - 10 * b[2];
 
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(R.drawable.ic_lotus1);
		builder.setCancelable(false);
		builder.setTitle("胜利");
		// StringBuffer.append returns the same buffer, so the reassignment keeps one object. Each
		// entry is wrapped in newlines, for example "\n时间:24s\n\n次数:7\n".
		StringBuffer buffer = new StringBuffer();
		buffer = buffer.append("\n时间:" + seconds + "s\n")
				.append("\n次数:" + tries + "\n");
		builder.setMessage(buffer.toString());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.color,
				null);
		builder.setView(layout);
 		textViews[1] = (TextView) layout.findViewById(R.id.colorButton1);
		textViews[2] = (TextView) layout.findViewById(R.id.colorButton2);
		textViews[3] = (TextView) layout.findViewById(R.id.colorButton3);
		textViews[4] = (TextView) layout.findViewById(R.id.colorButton4);

		Resources resources = getResources();
		// b[0] is never assigned and stays 0, so index 0 hits default and the null textViews[0] is
		// not used. Digits 0, 8 and 9 also leave a swatch unpainted.
		for (int i = 0; i <= 4; i++) {
			switch (b[i]) {
			case 1:
				textViews[i].setBackgroundDrawable(resources.getDrawable(R.drawable.round_red));
				break;
			case 2:
				textViews[i].setBackgroundDrawable(resources.getDrawable(R.drawable.round_orange));
				break;
			case 3:
				textViews[i].setBackgroundDrawable(resources.getDrawable(R.drawable.round_yellow));
				break;
			case 4:
				textViews[i].setBackgroundDrawable(resources.getDrawable(R.drawable.round_green));
				break;
			case 5:
				textViews[i].setBackgroundDrawable(resources.getDrawable(R.drawable.round_cyan));
				break;
			case 6:
				textViews[i].setBackgroundDrawable(resources.getDrawable(R.drawable.round_blue));
				break;
			case 7:
				textViews[i].setBackgroundDrawable(resources.getDrawable(R.drawable.round_purple));
				break;
			default:
				break;
			}
		}
		builder.setPositiveButton("Ok", new OkListener());
		builder.setNegativeButton(" Cancel", new CancelListener());
		return builder.create();
	}

	/**
	 * The public no-argument constructor lets the framework re-create this fragment, for example
	 * after a configuration change.
	 */
	public MyDialogFragmentVictory() {
	}

	class OkListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {

		}
	}

	class CancelListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {

		}
	}

}

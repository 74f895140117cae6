/*
 * Builds a defeat dialog that the player cannot cancel, with an encouraging message and a row of
 * four coloured swatches. It reads an integer from the host MainActivity's getScore and splits it
 * into decimal digits. Each digit from 1 to 7 picks a round drawable for the matching colorButton
 * view in the color layout. Both buttons have empty listeners, so pressing either only closes the
 * dialog, which AlertDialog does by default.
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

public class MyDialogFragmentDefeat extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// The cast requires a MainActivity host; showing this fragment from any other activity
		// throws ClassCastException.
		MainActivity activity = (MainActivity) getActivity();
		int score = activity.getScore();
		TextView[] textViews = new TextView[7];
		int[] b = new int[7];
		// Digits go into b[4] down to b[1], so b[1] holds the units digit and b[0] stays 0. For
		// example, 1357 gives b[4]=1, b[3]=3, b[2]=5, b[1]=7. A value of 10000 or more makes b[4]
		// at least 10, which matches no case below.
		b[4] = score / 1000;
		b[3] = (score - 1000 * b[4]) / 100;
		b[2] = (score - 1000 * b[4] - 100 * b[3]) / 10;
		b[1] = score - 1000 * b[4] - 100 * b[3] - 10 * b[2];
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setIcon(R.drawable.ic_lotus1);
		builder.setCancelable(false);
		builder.setTitle("失败");
		String messageString = "\n不要气馁 再接再厉\n";
		builder.setMessage(messageString);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.color,
				null);
		builder.setView(layout);
		textViews[1] = (TextView) layout.findViewById(R.id.colorButton1);
		textViews[2] = (TextView) layout.findViewById(R.id.colorButton2);
		textViews[3] = (TextView) layout.findViewById(R.id.colorButton3);
		textViews[4] = (TextView) layout.findViewById(R.id.colorButton4);

		Resources resources = getResources();
		// The loop starts at 0, but b[0] is always 0 and falls to default, so the unset
		// textViews[0] is never touched. A digit of 0, 8 or 9 leaves that view's background as the
		// layout defines it.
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
	 * DialogFragment needs a public no-argument constructor so the framework can recreate the
	 * fragment, for example after rotation.
	 */
	public MyDialogFragmentDefeat() {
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

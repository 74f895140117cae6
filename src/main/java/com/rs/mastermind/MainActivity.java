/*
 * Runs a single-screen Mastermind-style game: a hidden code of four colours out of seven is drawn,
 * the player fills four input slots by picking a slot and tapping colour buttons, and a submit
 * button scores the guess as exact hits (A) and colour-only hits (B). All game state lives in
 * activity fields (slot values, secret, history, attempt, locked, gameEnded, elapsed), which the
 * click handlers read and write on the UI thread. Each scored guess shifts the stored history and
 * result labels down one row so the newest sits on top. A background Runnable posts one message
 * per second to a Handler that advances the elapsed-seconds display. The win and loss scores fold
 * that time or the code into one integer for the result dialogs, and Refurbish resets everything
 * for a new game.
 */
package com.rs.mastermind;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Random;

public class MainActivity extends Activity {
	
// slot values: 0 = empty, 1-7 = colour, 8 = slot currently selected for input
int slot1=8,slot2=0,slot3=0,slot4=0,randomColour=0,attempt=0,locked=0,gameEnded=0;
/**
 * secret holds the code in indices 1 to 4, each 1 to 7, and the guess comparisons read only those
 * indices. history keeps past guesses four per row with the newest in 1 to 4, and entry i is
 * painted on board cell button[i+4]. Index 0 of history is never written with a colour, so it
 * stays 0.
 */
int secret[]=new int[10], history[]=new int[40];
private TextView txtView;
/**
 * Whole seconds counted by TimerHandler. Refurbish sets it to -1 because the handler increments
 * before it displays, so the first tick of a new game shows 0s.
 */
private int elapsed=0;
/**
 * On a win onTrueButtonClick sets both values. On a loss only score is set, to the packed code,
 * and secretColours keeps its previous value.
 */
private int score=0,secretColours=0;
/**
 * Created while the activity is being constructed on the UI thread, so the default Handler
 * constructor binds it to that thread's looper, and handleMessage can update txtView directly.
 */
final Handler handler = new TimerHandler();
/** The timer thread of the current game. Another thread stops when it is no longer this one. */
MyThread timer;
/**
 * score and secretColours are set in onTrueButtonClick just before a result dialog is shown.
 */
public int getScore() {return score;}
public void setScore(int score) {this.score = score;}
public int getSecretColours() {return secretColours;}
public void setSecretColours(int secretColours) {this.secretColours = secretColours;}

@Override
protected void onCreate(Bundle savedInstanceState)
   {
   ADRTLogCatReader.onContext(this, "com.aide.ui");
   super.onCreate(savedInstanceState); 
   // Translucent status and navigation bars let the layout draw behind the system bars.
   // onWindowFocusChanged then hides those bars where the platform supports it.
   getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
   getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
   setContentView(R.layout.main);
   Random random = new Random();
   // Fills indices 0 to 4. nextInt(7) returns 0 to 6, so randomColour is 1 to 7; for example, a
   // draw of 4 stores 5.
   for (int i=0;i<=4;i++) {
     randomColour = random.nextInt(7);
     randomColour++;
     // Every case stores randomColour itself, so the switch has the same effect as
     // secret[i]=randomColour, and no value outside 1 to 7 can reach it.
     switch (randomColour) {
     case 1:
      secret[i]=1;
      break;
     case 2:
      secret[i]=2;
      break;
  	 case 3:
  	  secret[i]=3;
  	  break;
  	 case 4:
  	  secret[i]=4;
  	  break;
  	 case 5:
  	  secret[i]=5;
  	  break;
  	 case 6:
  	  secret[i]=6;
  	  break;
  	 case 7:
  	  secret[i]=7;
  	  break;
     }
   }
   txtView = (TextView)findViewById(R.id.txttime);

   // The first game's timer starts with gameEnded at 0. Its run loop exits once gameEnded becomes
   // nonzero or timer refers to another instance.
   timer=new MyThread();
   Thread t=new Thread(timer);
   t.start();
   }
   
   @Override
   protected void onDestroy() {
   // Lets the timer thread leave its loop, so it no longer holds this activity.
   timer=null;
   super.onDestroy();
   }
   
   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
	  super.onWindowFocusChanged(hasFocus);
	  // Focus comes back after dialogs and app switches, so the immersive flags are reapplied each
	  // time. The sticky immersive mode needs KitKat or later, hence the version check.
	  if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	  getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
	  }
	}
   
   /**
    * Starts a new game in place: a new secret, cleared board cells and result labels, and the
    * input row back to slot 1 selected. It reuses the running timer unless the previous game
    * ended.
    */
   void Refurbish() throws Exception {	
   // Clearing locked makes the slot-selection buttons respond again after a game that reached the
   // final submission.
   attempt=0;locked=0;
   // Indexed from 1 to match the view ids: button[1..4] are the input slots, button[5..36] the
   // eight history rows of four, and textview[1..8] the result label of each row.
   TextView button[]=new TextView [40];
   TextView textview[]=new TextView [10];
   Random random = new Random();
   for (int i=0;i<=4;i++) {
     randomColour = random.nextInt(7);
     randomColour++;
     switch (randomColour) {
     case 1:
      secret[i]=1;
      break;
     case 2:
      secret[i]=2;
      break;
     case 3:
      secret[i]=3;
      break;
     case 4:
      secret[i]=4;
      break;
     case 5:
      secret[i]=5;
      break;
     case 6:
      secret[i]=6;
      break;
     case 7:
      secret[i]=7;
      break;
     }
   }
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   textview[1] = (TextView)findViewById(R.id.mainTextViewT1);
   button[5] = (TextView)findViewById(R.id.mainButtonS5);
   button[6] = (TextView)findViewById(R.id.mainButtonS6);
   button[7] = (TextView)findViewById(R.id.mainButtonS7);
   button[8] = (TextView)findViewById(R.id.mainButtonS8);
   textview[2] = (TextView)findViewById(R.id.mainTextViewT2);
   button[9] = (TextView)findViewById(R.id.mainButtonS9);
   button[10] = (TextView)findViewById(R.id.mainButtonS10);
   button[11] = (TextView)findViewById(R.id.mainButtonS11);
   button[12] = (TextView)findViewById(R.id.mainButtonS12);
   textview[3] = (TextView)findViewById(R.id.mainTextViewT3);
   button[13] = (TextView)findViewById(R.id.mainButtonS13);
   button[14] = (TextView)findViewById(R.id.mainButtonS14);
   button[15] = (TextView)findViewById(R.id.mainButtonS15);
   button[16] = (TextView)findViewById(R.id.mainButtonS16);
   textview[4] = (TextView)findViewById(R.id.mainTextViewT4);
   button[17] = (TextView)findViewById(R.id.mainButtonS17);
   button[18] = (TextView)findViewById(R.id.mainButtonS18);
   button[19] = (TextView)findViewById(R.id.mainButtonS19);
   button[20] = (TextView)findViewById(R.id.mainButtonS20);
   textview[5] = (TextView)findViewById(R.id.mainTextViewT5);
   button[21] = (TextView)findViewById(R.id.mainButtonS21);
   button[22] = (TextView)findViewById(R.id.mainButtonS22);
   button[23] = (TextView)findViewById(R.id.mainButtonS23);
   button[24] = (TextView)findViewById(R.id.mainButtonS24);
   textview[6] = (TextView)findViewById(R.id.mainTextViewT6);
   button[25] = (TextView)findViewById(R.id.mainButtonS25);
   button[26] = (TextView)findViewById(R.id.mainButtonS26);
   button[27] = (TextView)findViewById(R.id.mainButtonS27);
   button[28] = (TextView)findViewById(R.id.mainButtonS28);
   textview[7] = (TextView)findViewById(R.id.mainTextViewT7);
   button[29] = (TextView)findViewById(R.id.mainButtonS29);
   button[30] = (TextView)findViewById(R.id.mainButtonS30);
   button[31] = (TextView)findViewById(R.id.mainButtonS31);
   button[32] = (TextView)findViewById(R.id.mainButtonS32);
   textview[8] = (TextView)findViewById(R.id.mainTextViewT8);
   button[33] = (TextView)findViewById(R.id.mainButtonS33);
   button[34] = (TextView)findViewById(R.id.mainButtonS34);
   button[35] = (TextView)findViewById(R.id.mainButtonS35);
   button[36] = (TextView)findViewById(R.id.mainButtonS36);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_white);
   // Input row back to its start look: slot 1 white as the selected slot, slots 2 to 4 gray as
   // empty, in step with the slot values set just below.
   button[1].setBackgroundDrawable(drawable);
   drawable = res.getDrawable(R.drawable.round_gray);
   button[2].setBackgroundDrawable(drawable);
   button[3].setBackgroundDrawable(drawable);
   button[4].setBackgroundDrawable(drawable);
   slot1=8;slot2=0;slot3=0;slot4=0;
   // Removes every painted history peg so that all eight rows show their empty state again.
   for (int i=5;i<=36;i++) {
     button[i].setBackground(null);
   }
   // Clears indices 0 to 36, which includes the 0 to 32 range that onTrueButtonClick paints and
   // the entries its row shift reads.
   for (int i=0;i<=36;i++) {
     history[i]=0;
   }      
   for (int i=1;i<=8;i++) {
     textview[i].setText("");
   }
   elapsed=-1;
   // The timer thread leaves its loop once gameEnded is nonzero, so a new thread is needed only
   // after a finished game. Otherwise the running one keeps counting. The old thread may still be
   // asleep: it stops, and its last tick is dropped, as it is no longer the timer.
   if (gameEnded==1) {
     txtView = (TextView)findViewById(R.id.txttime);
     timer=new MyThread();
     Thread t=new Thread(timer);
     t.start();
     gameEnded=0;
   }
   }
   
   /**
    * Called after a colour is placed: it selects the first empty slot in order 1 to 4, sets it to
    * 8 and paints it white. When no slot is 0, nothing is selected, and that is the state
    * onTrueButtonClick needs before it scores the row.
    */
   void Choose() throws Exception {
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_white);
   if (slot1==0) {
     slot1 = 8;
     button[1].setBackgroundDrawable(drawable);
   } else if (slot2==0) {
     slot2 = 8;
     button[2].setBackgroundDrawable(drawable);
   } else if (slot3==0) {
     slot3 = 8;
     button[3].setBackgroundDrawable(drawable);
   } else if (slot4==0) {
     slot4 = 8;
     button[4].setBackgroundDrawable(drawable);
   }
   }
   
   /**
   * Evaluates the current guess against the secret code, shows the result
   * as "xAyB" in the history, or ends the game with a victory or defeat dialog.
   */
   public void onTrueButtonClick( View oView ) throws Exception {
   
   // A counts exact hits and B counts colour matches. c marks which guess slots have already been
   // paired with a secret colour while B is counted, so no slot is counted twice.
   int A=0,B=0;int b[]={0,0,0,0,0};int c[]={0,0,0,0,0};
   TextView button[]=new TextView [40];
   TextView textview[]=new TextView [10];
   // A slot still at 8 means the row is not complete. attempt at 8 means all eight history rows
   // are used, so this submission is the last and is judged without being recorded.
   if (slot1==8 || slot2==8 || slot3==8 || slot4==8 || attempt==8) {
     // With an incomplete row nothing happens. Otherwise, on the submission after the eighth, only
     // exact hits decide between victory and defeat.
     if (slot1==8 || slot2==8 || slot3==8 || slot4==8) {} else if (attempt==8) {
       // Blocks the slot-selection buttons until Refurbish clears it.
       locked=1;
       if (slot1==secret[1]) {
         b[1]=1;
         A++;
       }
       if (slot2==secret[2]) {
         b[2]=1;
         A++;
       }
       if (slot3==secret[3]) {
         b[3]=1;
         A++;
       }
       if (slot4==secret[4]) {
         b[4]=1;
         A++;
       }
       if (A==4) {
         gameEnded=1;
         // The final submission uses 9 as the last digit; for example, elapsed 61 gives 619.
         setScore(10*elapsed+9);
         setSecretColours(secret[1]+10*secret[2]+100*secret[3]+1000*secret[4]);
         MyDialogFragmentVictory frag = new MyDialogFragmentVictory();
         frag.show(getFragmentManager(), "");
       } else {
         gameEnded=1;
         // Packs secret positions 1 to 4 as decimal digits, with position 4 highest: code 3,1,7,2
         // gives 3+10+700+2000 = 2713.
         setScore(secret[1]+10*secret[2]+100*secret[3]+1000*secret[4]);
         MyDialogFragmentDefeat frag = new MyDialogFragmentDefeat();
         frag.show(getFragmentManager(), "");
       }
     }return;
   } else attempt++;
   // Exact hits: same colour in the same position.
   if (slot1==secret[1]) {b[1]=1;A++;}
   if (slot2==secret[2]) {b[2]=1;A++;}
   if (slot3==secret[3]) {b[3]=1;A++;}
   if (slot4==secret[4]) {b[4]=1;A++;}
   if (A==4) {
     gameEnded=1;
     // Time in the upper digits and the attempt number in the last one; for example, elapsed 42
     // and attempt 3 give 423.
     setScore(10*elapsed+attempt);
     // Same digit packing as the defeat score, exposed through getSecretColours.
     setSecretColours(secret[1]+10*secret[2]+100*secret[3]+1000*secret[4]);
     MyDialogFragmentVictory frag = new MyDialogFragmentVictory();
     frag.show(getFragmentManager(), "");
   } else {
     // For each secret position, the first guess slot of that colour not yet paired is paired, so
     // B includes the exact hits. Secret 1,2,3,4 against guess 2,1,3,5 pairs slots 2, 1 and 3,
     // giving B=3. With A=1 the label reads 1A2B.
     for (int i=1;i<=4;i++) {
       // The else-if chain lets one secret position pair at most one slot, and c lets each slot be
       // paired at most once, so repeated colours are not counted twice.
       if (slot1==secret[i] && c[1]==0) {c[1]=1;B++;} else if (slot2==secret[i] && c[2]==0) {c[2]=1;B++;} else if (slot3==secret[i] && c[3]==0) {c[3]=1;B++;} else if (slot4==secret[i] && c[4]==0) {c[4]=1;B++;}
     }
   // Same index layout as in Refurbish: input slots, then four cells and one label per history
   // row.
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   textview[1] = (TextView)findViewById(R.id.mainTextViewT1);
   button[5] = (TextView)findViewById(R.id.mainButtonS5);
   button[6] = (TextView)findViewById(R.id.mainButtonS6);
   button[7] = (TextView)findViewById(R.id.mainButtonS7);
   button[8] = (TextView)findViewById(R.id.mainButtonS8);
   textview[2] = (TextView)findViewById(R.id.mainTextViewT2);
   button[9] = (TextView)findViewById(R.id.mainButtonS9);
   button[10] = (TextView)findViewById(R.id.mainButtonS10);
   button[11] = (TextView)findViewById(R.id.mainButtonS11);
   button[12] = (TextView)findViewById(R.id.mainButtonS12);
   textview[3] = (TextView)findViewById(R.id.mainTextViewT3);
   button[13] = (TextView)findViewById(R.id.mainButtonS13);
   button[14] = (TextView)findViewById(R.id.mainButtonS14);
   button[15] = (TextView)findViewById(R.id.mainButtonS15);
   button[16] = (TextView)findViewById(R.id.mainButtonS16);
   textview[4] = (TextView)findViewById(R.id.mainTextViewT4);
   button[17] = (TextView)findViewById(R.id.mainButtonS17);
   button[18] = (TextView)findViewById(R.id.mainButtonS18);
   button[19] = (TextView)findViewById(R.id.mainButtonS19);
   button[20] = (TextView)findViewById(R.id.mainButtonS20);
   textview[5] = (TextView)findViewById(R.id.mainTextViewT5);
   button[21] = (TextView)findViewById(R.id.mainButtonS21);
   button[22] = (TextView)findViewById(R.id.mainButtonS22);
   button[23] = (TextView)findViewById(R.id.mainButtonS23);
   button[24] = (TextView)findViewById(R.id.mainButtonS24);
   textview[6] = (TextView)findViewById(R.id.mainTextViewT6);
   button[25] = (TextView)findViewById(R.id.mainButtonS25);
   button[26] = (TextView)findViewById(R.id.mainButtonS26);
   button[27] = (TextView)findViewById(R.id.mainButtonS27);
   button[28] = (TextView)findViewById(R.id.mainButtonS28);
   textview[7] = (TextView)findViewById(R.id.mainTextViewT7);
   button[29] = (TextView)findViewById(R.id.mainButtonS29);
   button[30] = (TextView)findViewById(R.id.mainButtonS30);
   button[31] = (TextView)findViewById(R.id.mainButtonS31);
   button[32] = (TextView)findViewById(R.id.mainButtonS32);
   textview[8] = (TextView)findViewById(R.id.mainTextViewT8);
   button[33] = (TextView)findViewById(R.id.mainButtonS33);
   button[34] = (TextView)findViewById(R.id.mainButtonS34);
   button[35] = (TextView)findViewById(R.id.mainButtonS35);
   button[36] = (TextView)findViewById(R.id.mainButtonS36);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_white);
   // Resets the input row's look in step with the slot values set after the painting loop.
   button[1].setBackgroundDrawable(drawable);
   drawable = res.getDrawable(R.drawable.round_gray);
   button[2].setBackgroundDrawable(drawable);
   button[3].setBackgroundDrawable(drawable);
   button[4].setBackgroundDrawable(drawable);
    if (attempt==1) {
        history[1]=slot1;history[2]=slot2;history[3]=slot3;history[4]=slot4;
            } else {
      // shift earlier guesses down one row before storing the new one
      for (int i=4*attempt+1;i>0 && attempt>1;i--) {
        // Copies from the top index down so that no entry is overwritten before it is moved. For
        // attempt 3, i runs from 13 to 1: the older guess moves from 5..8 to 9..12 and the newer
        // one from 1..4 to 5..8.
        history[i+4]=history[i];
      }
     // The newest guess always sits in 1 to 4, so it is painted on button[5] to button[8].
     history[1]=slot1;history[2]=slot2;history[3]=slot3;history[4]=slot4;
   }
   // history[i] is painted on button[i+4], so indices 1 to 32 cover cells 5 to 36. A value of 0
   // matches no case and leaves that cell's background as it was.
   for (int i=0;i<=32;i++) {
     switch (history[i]) {
       case 1:
        drawable = res.getDrawable(R.drawable.round_red);
        button[i+4].setBackgroundDrawable(drawable);
        break;
       case 2:
        drawable = res.getDrawable(R.drawable.round_orange);
        button[i+4].setBackgroundDrawable(drawable);
        break;
       case 3:
        drawable = res.getDrawable(R.drawable.round_yellow);
        button[i+4].setBackgroundDrawable(drawable);
        break;
       case 4:
        drawable = res.getDrawable(R.drawable.round_green);
        button[i+4].setBackgroundDrawable(drawable);
        break;
       case 5:
        drawable = res.getDrawable(R.drawable.round_cyan);
        button[i+4].setBackgroundDrawable(drawable);
        break;
       case 6:
        drawable = res.getDrawable(R.drawable.round_blue);
        button[i+4].setBackgroundDrawable(drawable);
        break;
       case 7:
        drawable = res.getDrawable(R.drawable.round_purple);
        button[i+4].setBackgroundDrawable(drawable);
        break;
     }
   }
   // The next guess starts with slot 1 selected and the others empty. The submitted colours remain
   // only in history.
   slot1=8;slot2=0;slot3=0;slot4=0;
   if (attempt==1) {
     // B already includes the exact hits, so B-A is the count of right colours in wrong positions.
     textview[1].setText(A + "A" + (B-A) + "B");
   } else {
     // Result labels shift like the history rows, copied from the bottom up so the newest is in
     // textview[1]. For attempt 3, label 2 is copied to 3, then label 1 to 2.
     for (int i=attempt-1;i>0;i--) {
       textview[i+1].setText(textview[i].getText().toString());
     }
     textview[1].setText(A + "A" + (B-A) + "B");
   }
   }
   return;
   }
  
   /**
   * This method simply shows the 'About Dialog'
   */
   public void onAboutButtonClick( View oView ) throws Exception
   {
   MyDialogFragmentAbout frag = new MyDialogFragmentAbout();
   frag.show(getFragmentManager(), "");
   }
 
   /**
   * This method simply shows the 'Help Dialog'
   */
   public void onHelpButtonClick( View oView ) throws Exception
   {
   MyDialogFragmentHelp frag = new MyDialogFragmentHelp();
   frag.show(getFragmentManager(), "");
   }
  
   /**
   * This method starts a new game.
   */
   public void onRefurbishButtonClick( View oView ) throws Exception
   {
   Refurbish();
   }
  
   /**
    * While the game is not locked, makes slot 1 the input target: it is set to 8 and painted
    * white, and any other slot holding 8 goes back to 0 and gray, so afterwards only slot 1 is
    * selected. A colour already in slot 1 is replaced by 8, so the player must choose it again.
    */
   public void onN1ButtonClick( View oView ) throws Exception
   {if (locked==0) {
   slot1=8;
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_white);
   button[1].setBackgroundDrawable(drawable);
   drawable = res.getDrawable(R.drawable.round_gray);
   if (slot2==8) {
     slot2=0;
     button[2].setBackgroundDrawable(drawable);
   }
   if (slot3==8) {
     slot3=0;
     button[3].setBackgroundDrawable(drawable);
   }
   if (slot4==8) {
     slot4=0;
     button[4].setBackgroundDrawable(drawable);
   }}
   }
  
   /**
    * Same as onN1ButtonClick, but for slot 2.
    */
   public void onN2ButtonClick( View oView ) throws Exception
   {if (locked==0) {
   slot2=8;
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_white);
   button[2].setBackgroundDrawable(drawable);
   drawable = res.getDrawable(R.drawable.round_gray);
   if (slot1==8) {
     slot1=0;
     button[1].setBackgroundDrawable(drawable);
   }
   if (slot3==8) {
     slot3=0;
     button[3].setBackgroundDrawable(drawable);
   }
   if (slot4==8) {
     slot4=0;
     button[4].setBackgroundDrawable(drawable);
   }}
   }
   
   /**
    * Same as onN1ButtonClick, but for slot 3.
    */
   public void onN3ButtonClick( View oView ) throws Exception
   {if (locked==0) {
   slot3=8;
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_white);
   button[3].setBackgroundDrawable(drawable);
   drawable = res.getDrawable(R.drawable.round_gray);
   if (slot1==8) {
     slot1=0;
     button[1].setBackgroundDrawable(drawable);
   }
   if (slot2==8) {
     slot2=0;
     button[2].setBackgroundDrawable(drawable);
   }
   if (slot4==8) {
     slot4=0;
     button[4].setBackgroundDrawable(drawable);
   }}
   }
  
   /**
    * Same as onN1ButtonClick, but for slot 4.
    */
   public void onN4ButtonClick( View oView ) throws Exception
   {if (locked==0) {
   slot4=8;
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_white);
   button[4].setBackgroundDrawable(drawable);
   drawable = res.getDrawable(R.drawable.round_gray);
   if (slot1==8) {
     slot1=0;
     button[1].setBackgroundDrawable(drawable);
   }
   if (slot2==8) {
     slot2=0;
     button[2].setBackgroundDrawable(drawable);
   }
   if (slot3==8) {
     slot3=0;
     button[3].setBackgroundDrawable(drawable);
   }}
   }
   
   /**
    * Puts colour 1 into the selected slot, meaning the first of slots 1 to 4 holding 8, and paints
    * it. Then Choose moves the selection to the first empty slot. If no slot holds 8, nothing is
    * placed, but Choose still runs.
    */
   public void onREDButtonClick( View oView ) throws Exception
   {
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_red);
   if (slot1==8) {
     slot1 = 1;
     button[1].setBackgroundDrawable(drawable);
   } else if (slot2==8) {
     slot2 = 1;
     button[2].setBackgroundDrawable(drawable);
   } else if (slot3==8) {
     slot3 = 1;
     button[3].setBackgroundDrawable(drawable);
   } else if (slot4==8) {
     slot4 = 1;
     button[4].setBackgroundDrawable(drawable);
   }
   // Must come after the placement, so the filled slot no longer holds 8 when the next one is
   // marked. In the reverse order, two slots would hold 8 and the colour would go to the lower
   // one.
   Choose();
   }
   
   /**
    * Same as onREDButtonClick, with colour value 2 and the orange drawable.
    */
   public void onORANGEButtonClick( View oView ) throws Exception
   {
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_orange);
   if (slot1==8) {
     slot1 = 2;
     button[1].setBackgroundDrawable(drawable);
   } else if (slot2==8) {
     slot2 = 2;
     button[2].setBackgroundDrawable(drawable);
   } else if (slot3==8) {
     slot3 = 2;
     button[3].setBackgroundDrawable(drawable);
   } else if (slot4==8) {
     slot4 = 2;
     button[4].setBackgroundDrawable(drawable);
   }
   Choose();
   }
   
   /**
    * Same as onREDButtonClick, with colour value 3 and the yellow drawable.
    */
   public void onYELLOWButtonClick( View oView ) throws Exception
   {
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_yellow);
   if (slot1==8) {
     slot1 = 3;
     button[1].setBackgroundDrawable(drawable);
   } else if (slot2==8) {
     slot2 = 3;
     button[2].setBackgroundDrawable(drawable);
   } else if (slot3==8) {
     slot3 = 3;
     button[3].setBackgroundDrawable(drawable);
   } else if (slot4==8) {
     slot4 = 3;
     button[4].setBackgroundDrawable(drawable);
   }
   Choose();
   }
   
   /**
    * Same as onREDButtonClick, with colour value 4 and the green drawable.
    */
   public void onGREENButtonClick( View oView ) throws Exception
   {
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_green);
   if (slot1==8) {
     slot1 = 4;
     button[1].setBackgroundDrawable(drawable);
   } else if (slot2==8) {
     slot2 = 4;
     button[2].setBackgroundDrawable(drawable);
   } else if (slot3==8) {
     slot3 = 4;
     button[3].setBackgroundDrawable(drawable);
   } else if (slot4==8) {
     slot4 = 4;
     button[4].setBackgroundDrawable(drawable);
   }
   Choose();
   }
   
   /**
    * Same as onREDButtonClick, with colour value 5 and the cyan drawable.
    */
   public void onCYANButtonClick( View oView ) throws Exception
   {
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_cyan);
   if (slot1==8) {
     slot1 = 5;
     button[1].setBackgroundDrawable(drawable);
   } else if (slot2==8) {
     slot2 = 5;
     button[2].setBackgroundDrawable(drawable);
   } else if (slot3==8) {
     slot3 = 5;
     button[3].setBackgroundDrawable(drawable);
   } else if (slot4==8) {
     slot4 = 5;
     button[4].setBackgroundDrawable(drawable);
   }
   Choose();
   }
   
   /**
    * Same as onREDButtonClick, with colour value 6 and the blue drawable.
    */
   public void onBLUEButtonClick( View oView ) throws Exception
   {
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_blue);
   if (slot1==8) {
     slot1 = 6;
     button[1].setBackgroundDrawable(drawable);
   } else if (slot2==8) {
     slot2 = 6;
     button[2].setBackgroundDrawable(drawable);
   } else if (slot3==8) {
     slot3 = 6;
     button[3].setBackgroundDrawable(drawable);
   } else if (slot4==8) {
     slot4 = 6;
     button[4].setBackgroundDrawable(drawable);
   }
   Choose();
   }
   
   /**
    * Same as onREDButtonClick, with colour value 7 and the purple drawable.
    */
   public void onPURPLEButtonClick( View oView ) throws Exception
   {
   TextView button[]=new TextView [5];
   button[1] = (TextView)findViewById(R.id.mainButtonS1);
   button[2] = (TextView)findViewById(R.id.mainButtonS2);
   button[3] = (TextView)findViewById(R.id.mainButtonS3);
   button[4] = (TextView)findViewById(R.id.mainButtonS4);
   Resources res=getResources();
   Drawable drawable = res.getDrawable(R.drawable.round_purple);
   if (slot1==8) {
     slot1 = 7;
     button[1].setBackgroundDrawable(drawable);
   } else if (slot2==8) {
     slot2 = 7;
     button[2].setBackgroundDrawable(drawable);
   } else if (slot3==8) {
     slot3 = 7;
     button[3].setBackgroundDrawable(drawable);
   } else if (slot4==8) {
     slot4 = 7;
     button[4].setBackgroundDrawable(drawable);
   }
   Choose();
   }
   
   /**
    * Each instance stands for one game's timer. Its ticks carry the instance in msg.obj, and
    * TimerHandler counts them only while that instance is still the timer field.
    */
   public class MyThread implements Runnable
   {
   
   /**
    * Posts one tick per second until the game ends or another thread becomes the timer. An
    * exception during the sleep is ignored and the loop goes on.
    */
   public void run() {while(gameEnded==0 && timer==this) {try {Thread.sleep(1000);Message msg = new Message();msg.what = 1;msg.obj = this;handler.sendMessage(msg);} catch (Exception e) {}}}
   
   }
   
   /**
    * Runs on the looper that handler is bound to, so the counter and its text change on the same
    * thread as the click handlers that read elapsed for the score.
    */
   class TimerHandler extends Handler
   {
   
   @Override
   public void handleMessage(Message msg)
   {
   // elapsed counts whole seconds and is shown as " Time:Ns". The score computation reads the same
   // value. Ticks from a thread that is no longer the timer are dropped.
   switch(msg.what) {case 1: if (msg.obj!=timer) break; elapsed++; txtView.setText(" Time:" + elapsed + "s"); break;}super.handleMessage(msg);}
   
   }
   
  }

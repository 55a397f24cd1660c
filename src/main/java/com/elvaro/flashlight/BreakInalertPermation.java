/*
 * A dialog that explains why the camera permission is needed and offers one button whose action
 * depends on a saved flag. When the flag DONT_ASK_AGAIN_CAMERA_PERMATION in the PROJECT_NAME
 * preferences is set, the dialog shows the settings variant, and a tap opens this app's system
 * details page. Otherwise the dialog shows the allow variant, and a tap requests the camera
 * permission through PermationChake if it is not yet held. The static getbooleandata and
 * savebooleandata helpers read and write that flag.
 */
package com.elvaro.flashlight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvanex.flashlight.R;

public class BreakInalertPermation extends Dialog implements
		android.view.View.OnClickListener,PreferenceManager.OnActivityResultListener {

	public Activity activity;
	public Dialog d;
	public TextView ratebutton;
	ImageView c_dont_ask_image;
	TextView textviewup;
	ImageView iimageicon;
	TextView textviewdoen;
	TextView allowtext;
	RelativeLayout relativeLayout;
	int width;
	PermationChake permationChake;

	public BreakInalertPermation(Activity a) {
		super(a);
		this.activity = a;
		 width = a.getWindowManager().getDefaultDisplay()
				.getWidth();
		permationChake=new PermationChake();
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.breakinalertpermationdialog);
		iimageicon=(ImageView) findViewById(R.id.imageView1);
		textviewup=(TextView) findViewById(R.id.textView2);
		textviewdoen=(TextView) findViewById(R.id.textViewdown);
		c_dont_ask_image=(ImageView) findViewById(R.id.cdp);
		ratebutton=(TextView) findViewById(R.id.textView344);
		relativeLayout=(RelativeLayout) findViewById(R.id.relativeLayout1);
		// This is the same view as ratebutton, since both use R.id.textView344, so this label sits
		// on the button that gets the click listener.
		allowtext=(TextView) findViewById(R.id.textView344);
		// Settings variant: the cdp image is shown and the main icon hidden, and the lower text
		// uses p_break_dontask instead of p_break_down.
		if (getbooleandata(activity, "DONT_ASK_AGAIN_CAMERA_PERMATION"))
		{
			allowtext.setText(""+activity.getResources().getString(R.string.GOTOSETTINGS));
			c_dont_ask_image.setImageResource(R.drawable.campe);
			c_dont_ask_image.setVisibility(View.VISIBLE);
			iimageicon.setVisibility(View.INVISIBLE);
			textviewup.setText(""+	activity.getResources().getString(R.string.p_break_up));
			textviewdoen.setText(""+	activity.getResources().getString(R.string.p_break_dontask));
			 RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			 // textviewup is placed below whichever image this branch makes visible, cdp here and
			 // imageView1 in the other branch.
			 lp.addRule(RelativeLayout.BELOW, R.id.cdp);
			 lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			 textviewup.setLayoutParams(lp);
			
		}
		else
		{
			 RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			 lp.addRule(RelativeLayout.BELOW, R.id.imageView1);
			 lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			 textviewup.setLayoutParams(lp);
			allowtext.setText(""+activity.getResources().getString(R.string.allow));
			textviewup.setText(""+	activity.getResources().getString(R.string.p_break_up));
			textviewdoen.setText(""+	activity.getResources().getString(R.string.p_break_down));
			iimageicon.setImageResource(R.drawable.campe);
			iimageicon.setVisibility(View.VISIBLE);
			c_dont_ask_image.setVisibility(View.INVISIBLE);
			
		}
		ratebutton.setOnClickListener(new View.OnClickListener() {
			
			
			
			@Override
			public void onClick(View arg0) {
				// The flag is read again at tap time rather than reused from onCreate, so a value
				// saved while the dialog was open still picks the action.
				dismiss();
				
				if (getbooleandata(activity, "DONT_ASK_AGAIN_CAMERA_PERMATION"))
				{
					// permission was denied for good: open the app's system settings
					Intent i = new Intent();
			        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			        i.setData(Uri.fromParts("package", activity.getPackageName(), null));
			        // Request code 7 comes back to the activity's onActivityResult when the
			        // settings screen closes; the permission request below uses 12.
			        activity.startActivityForResult(i, 7);
					 
				}
				else
				{
					// Asks only when the permission is missing, so a tap after it was granted just
					// closes the dialog.
					if (!permationChake.isCameraAllowed(activity)) 
						permationChake.requestCameraPermission(activity,12);
				}
				
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		v.getId();
		
	}
	 @Override
	    public void onBackPressed() {
	        super.onBackPressed();
	        dismiss();
	    }

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println();
		return false;
	}

	public void update_button_text()
	{
		  // allowtext is set in onCreate, so this must not be called before the dialog has been
		  // created.
		  allowtext.setText(""+activity.getResources().getString(R.string.GOTOSETTINGS));
	}
	
	
	
	/**
	 * Only the DONT_ASK_AGAIN_CAMERA_PERMATION key, compared case-insensitively, is read. Any
	 * other key returns false, and so does that key if it was never saved.
	 */
	public static  boolean getbooleandata(Context ctx,String type)
	 {
		 boolean i=false;
		 SharedPreferences shared;
		 shared = ctx.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 if (type.equalsIgnoreCase("DONT_ASK_AGAIN_CAMERA_PERMATION"))
		 {
			 i = (shared.getBoolean(type, false));
		 }
		 return i;
	 }
	 public static void savebooleandata(Context ctx,String type,boolean value)
	 {
		 SharedPreferences shared;
		 shared = ctx.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
		 SharedPreferences.Editor editor = shared.edit(); 
		 editor.putBoolean(type, value);
		 // commit() writes synchronously, so a getbooleandata call right after this sees the new
		 // value.
		 editor.commit();
	 }
}

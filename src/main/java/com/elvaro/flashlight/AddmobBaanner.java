/*
 * Both methods build an ad request that marks two device ids as test devices and load it into the
 * given banner view; they differ only in parameter order.
 */
package com.elvaro.flashlight;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AddmobBaanner {
	public static void addmobbannerTOP(AdView addmob, Activity activ)
	{
		 AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("3E2F409F5192BD605EB1600AB2567CFA").build();  
		 addmob.loadAd(adRequest);
	 
	 
	}
	public static void addmobbannerBTOM(Activity activ,AdView addmob)
	{
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("3E2F409F5192BD605EB1600AB2567CFA").build();  
		 addmob.loadAd(adRequest);
	}
	}

/*
 * A horizontal list row with an icon on the left and a centered text label filling the row height.
 * The URL is kept in a public field but not displayed. list_poimark reads and overwrites these
 * public fields when it builds or reuses rows.
 */
package org.valtano;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * item to be used in the list of menu of the POIs.
 *
 */
public class item_poi extends LinearLayout {

	public TextView txt_name;
	public String txt_url;
	public ImageView img_apk;

	public item_poi(Context ctx,String text,String url,Drawable img) {	
		super(ctx);

    	this.setOrientation(LinearLayout.HORIZONTAL);
        
    	this.txt_url = url;
    	
    	img_apk = new ImageView(ctx);
    	img_apk.setImageDrawable(img);
    	LinearLayout.LayoutParams layoutParamsIcon = new LayoutParams(
    		LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	
		// Added before the text so the icon is on the left.
		this.addView(img_apk, layoutParamsIcon);     
		
		txt_name = new TextView(ctx);
		txt_name.setText(text);
    	LinearLayout.LayoutParams layoutParamsText = new LayoutParams(
        		LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		txt_name.setGravity(Gravity.CENTER);
		
		this.addView(txt_name, layoutParamsText);     
	}
}

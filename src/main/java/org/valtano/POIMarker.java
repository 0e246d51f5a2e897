/*
 * Draws a point of interest as an icon, a circle sized by distance (or a triangle under 100 m),
 * and a text label giving its title and distance. draw sets mScreenAngle from the angle between
 * cMarker and signMarker. The paint methods and isClickValid then use it to choose the axis and
 * sign of the mYoffset shift. setDistance recomputes mYoffset, so the shift follows the latest
 * distance.
 */
package org.valtano;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.location.Location;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicBoolean;

import org.valtano.lib.MixUtils;
import org.valtano.lib.gui.PaintScreen;
import org.valtano.lib.render.MixVector;

public class POIMarker extends LocalMarker {

	public enum ScreenAngle {
		LEFT, TOP, RIGHT, BOTTOM;
	};

	/**
	 * Written by draw each frame; the later paint calls and isClickValid read it, so draw must run
	 * before a click test is meaningful.
	 */
	private ScreenAngle mScreenAngle = ScreenAngle.LEFT;
	private NotesObj notesobj; 
	public float mYoffset = 0;
	/**
	 * Shared by every marker instance, so the alternation in getYOffset runs across all callers.
	 */
	private static final AtomicBoolean toggle = new AtomicBoolean(false);


	public static final int MAX_OBJECTS = 200;
	public static final int OSM_URL_MAX_OBJECTS = 5; 

	public POIMarker(Context ctx, String id, String title, double latitude,
			double longitude, double altitude, String URL, int type, int color, int img) {		
		
		super(ctx, id, title, latitude, longitude, altitude, URL, type, color, img);
		
	}

	@Override
	public int getMaxObjects() {
		return MAX_OBJECTS;
	}

	public static float getYOffset(){
		// The magnitude lies in [0, 666). getAndSet returns the old flag and stores its inverse: a
		// false flag gives the negative value, so consecutive calls alternate negative, positive.
		final float yOffset = (float) (Math.random()*666);
		
		// the flag is flipped on each call, so the sign alternates
		return !toggle.getAndSet(!toggle.get()) ? -yOffset : yOffset;
	}
	
	
	@Override
	public void draw(PaintScreen dw) {
		float angle = MixUtils.getAngle(cMarker.x, cMarker.y, signMarker.x,
				signMarker.y);
		// Example: -90 gives LEFT, -180 TOP, 0 BOTTOM, 90 RIGHT; any angle outside [-225, 135),
		// such as 150, falls back to LEFT.
		if (angle >= -225 && angle < -135) {
			mScreenAngle = ScreenAngle.TOP;
		} else if (angle >= -135 && angle < -45) {
			mScreenAngle = ScreenAngle.LEFT;
		} else if (angle >= -45 && angle < 45) {
			mScreenAngle = ScreenAngle.BOTTOM;
		} else if (angle >= 45 && angle < 135) {
			mScreenAngle = ScreenAngle.RIGHT;
		}else{
			mScreenAngle = ScreenAngle.LEFT;
		}
		// Painted in this order so the label ends up on top of the icon and shape.
		drawImage(dw);
		drawCircle(dw);
		drawNotesObj(dw);
	}
	
	
	@Override
	public void drawCircle(PaintScreen dw) {
		if (isVisible) {
			float maxHeight = dw.getHeight(); 
			// Angular size of a 10-unit object, scaled so 0.44 rad fills the screen, clamped to
			// between 1/25 of the height and the full height, then divided by 10 for the radius.
			// Example: distance 1000 on a 1000-px screen gives 0.02 / 0.44 * 1000 ≈ 45.5, above
			// the minimum 40, so the radius is about 4.5.
			double testHeight = (Math.atan2(10, this.distance))*2;
			testHeight = testHeight/0.44;
			testHeight = testHeight * maxHeight;
			double minHeight = maxHeight / 25;
			if (testHeight > maxHeight) testHeight = maxHeight;
			if (testHeight < minHeight) testHeight = minHeight;
			testHeight = testHeight / 10; 
			dw.setStrokeWidth(maxHeight / 300);
			dw.setFill(false);
			dw.setColor(this.getColour());
			// Under 100 m the triangle replaces the circle.
			if( this.distance < 100){
				otherShape(dw);
				
			}else{
				// The shift pattern shared by all paint methods: LEFT adds mYoffset to y, RIGHT
				// subtracts it, TOP adds it to x, BOTTOM subtracts it.
				if(mScreenAngle == ScreenAngle.LEFT)
					dw.paintCircle(cMarker.x, cMarker.y+mYoffset , (float)testHeight);
				else if(mScreenAngle == ScreenAngle.RIGHT)
					dw.paintCircle(cMarker.x, cMarker.y-mYoffset , (float)testHeight);
				else if(mScreenAngle == ScreenAngle.TOP)
					dw.paintCircle(cMarker.x+mYoffset, cMarker.y, (float)testHeight);
				else if(mScreenAngle == ScreenAngle.BOTTOM)
					dw.paintCircle(cMarker.x-mYoffset, cMarker.y, (float)testHeight);
			}
		}
	}
	
	public void drawImage(PaintScreen dw) {
		if (isVisible) {
			
			float angle = MixUtils.getAngle(cMarker.x, cMarker.y, signMarker.x,
					signMarker.y);
			
			Bitmap img = BitmapFactory.decodeResource(context.getResources(),
					this.getImg() );

			if(mScreenAngle == ScreenAngle.LEFT)
				dw.paintNotesImage(img, signMarker.x, signMarker.y+mYoffset, 0, angle + 90, 1);
			else if(mScreenAngle == ScreenAngle.RIGHT)
				dw.paintNotesImage(img, signMarker.x, signMarker.y-mYoffset, 0, angle + 90, 1);
			else if(mScreenAngle == ScreenAngle.TOP)
				dw.paintNotesImage(img, signMarker.x+mYoffset, signMarker.y, 0, angle + 90, 1);
			else if(mScreenAngle == ScreenAngle.BOTTOM)
				dw.paintNotesImage(img, signMarker.x-mYoffset, signMarker.y, 0, angle + 90, 1);
		}

	}
	
	public void drawNotesObj(PaintScreen dw) {
		int maxHeight = Math.round(dw.getHeight() / 10f);
		double dist = distance;//m
		
		// create the final TXT
		String textStr = "";					
		// Keeps one to two significant digits, e.g. 87.6 m prints as "88m" and 1234 m as "1.2Km".
		DecimalFormat df = new DecimalFormat("@#");
		if (dist < 1000.0) {
			textStr = this.title + " [" + df.format(dist) + "m]";
		} else {
			textStr = this.title + " [" + df.format(dist / 1000.0) + "Km]";
		} 
		
		MixView mixContext = (MixView) context;
		// context must be a MixView, since the font size is read from it.
		notesobj = new NotesObj(context,textStr, mixContext.fontsize, (float)300.0,  dw);


		if (this.isVisible) {
			// Same 100 m threshold as the triangle in drawCircle, so close markers get their own
			// label colours.
			if (this.distance < 100) {
				notesobj.setBgColor(Color.argb(128, 52, 52, 52));
				notesobj.setBorderColor(Color.rgb(255, 104, 91));
			} else {
				notesobj.setBgColor(Color.argb(128, 0, 0, 0));
				notesobj.setBorderColor(Color.rgb(255, 255, 255));
			}
			float angle = MixUtils.getAngle(cMarker.x, cMarker.y, signMarker.x,
					signMarker.y);

			txtLab.prepare(notesobj);
			
			dw.setStrokeWidth(1);
			dw.setFill(true);
			
			if (mScreenAngle == ScreenAngle.LEFT) {
				// The label sits 20 px farther along the same shift than the icon.
				dw.paintNotesObj(txtLab, signMarker.x, signMarker.y+mYoffset+20, 0, angle + 90, 1);
			} else if (mScreenAngle == ScreenAngle.RIGHT) {
				dw.paintNotesObj(txtLab, signMarker.x, signMarker.y-mYoffset-20, 0, angle + 90, 1);
			} else if (mScreenAngle == ScreenAngle.TOP) {
				dw.paintNotesObj(txtLab, signMarker.x+mYoffset+20, signMarker.y, 0, angle + 90, 1);
			} else if (mScreenAngle == ScreenAngle.BOTTOM) {
				dw.paintNotesObj(txtLab, signMarker.x-mYoffset-20, signMarker.y, 0, angle + 90, 1);
			}

		}
	}
	
	@Override
	public boolean isClickValid(float x, float y) {
		if (isActive() || isVisible) {
			if(mScreenAngle == ScreenAngle.LEFT){
				// Removes the same shift the paint applied, so pPt is relative to the drawn icon.
				pPt.x = x - signMarker.x;
				pPt.y = y - signMarker.y - mYoffset;
			}else if(mScreenAngle == ScreenAngle.RIGHT){
				pPt.x = x - signMarker.x;
				pPt.y = y - signMarker.y + mYoffset;
			}else if(mScreenAngle == ScreenAngle.TOP){
				pPt.x = x - signMarker.x - mYoffset;
				pPt.y = y - signMarker.y;
			}else if(mScreenAngle == ScreenAngle.BOTTOM){
				pPt.x = x - signMarker.x + mYoffset;
				pPt.y = y - signMarker.y;
			}
			
			//Maximum distance from the marker that still counts as a click
			final int POI_MAX_SIZE = 80;

			// Example: a touch 30 px right and 40 px below the icon is 50 px away, inside the 80
			// px radius, so it hits.
			if (Math.sqrt(pPt.x * pPt.x + pPt.y * pPt.y) < POI_MAX_SIZE) {
				return true;
			} else
				return false;
		}
		return false;
		
	}
	
	public void otherShape(PaintScreen dw) {
		float angle = MixUtils.getAngle(cMarker.x, cMarker.y, signMarker.x,
				signMarker.y);
		int maxHeight = Math.round(dw.getHeight() / 10f) + 1;

		dw.setColor(this.getColour());
		
		// On a 1000-px screen maxHeight is 101, so height is about 67; the triangle is then drawn
		// at 0.6 scale.
		float height = maxHeight / 1.5f; // distance of the middle to the sides

		dw.setStrokeWidth(dw.getHeight() / 200f);
		dw.setFill(false);
		Path shape = new Path();
		shape.moveTo(0, 0); // peak
		shape.lineTo(-height, -height); // left corner
		shape.lineTo(height, -height); // right corner
		shape.close();
		
		
		if(mScreenAngle == ScreenAngle.LEFT)
			dw.paintNotesPath(shape, signMarker.x, signMarker.y+mYoffset, 0, angle + 90, 0.6f);
		else if(mScreenAngle == ScreenAngle.RIGHT)
			dw.paintNotesPath(shape, signMarker.x, signMarker.y-mYoffset, 0, angle + 90, 0.6f);
		else if(mScreenAngle == ScreenAngle.TOP)
			dw.paintNotesPath(shape, signMarker.x+mYoffset, signMarker.y, 0, angle + 90, 0.6f);
		else if(mScreenAngle == ScreenAngle.BOTTOM)
			dw.paintNotesPath(shape, signMarker.x-mYoffset, signMarker.y, 0, angle + 90, 0.6f);
		
	}
	
	@Override
	public void setDistance(double d) {
		super.setDistance(d);
		// mYoffset is 500 - d/5: 1000 m gives 300, 2500 m gives 0, and beyond 2500 m it turns
		// negative, reversing the shift direction.
		mYoffset = ((float) d / 5 - 500) * -1;
	}

	@Override
	public void update(Location curGPSFix) {
		super.update(curGPSFix);
	}

	
	
}

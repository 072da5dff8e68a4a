/*
 * Mutable holder for one tape's catalog data, whose public fields buildCursor writes out in
 * TAPE_COLUMNS order.
 */
package app.tape;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

public class TapeRecord
{
    public byte id;
    public String name;
    public short year;
    public int country;

    public int tapeType;
    /**
     * 1-based like tapeType and style; the default 1 becomes transport type 0 and never fails
     * conversion.
     */
    public int version = 1;
    public int style;

    public int previewResId;
    public int frontResId;
    public int backgroundResId;

    /**
     * Null rects and a null overlayRects list become null cursor cells.
     */
    public Rect backgroundBounds;
    public Rect reelRect;

    public boolean isReelToReel = false;

    public int reelResId;
    public int rightReelResId;
    public int reelSize;
    public int imageReelMask;
    public int imageReelLabelL;
    public int imageReelLabelR;
    public int imageReelShadow;
    public int imageReelShadowSize;

    public boolean isNew;

    public List<RectF> overlayRects;

    public TapeRecord() { }
    
    /**
     * Fields are copied one by one, but the Rects and overlay list stay shared, so changing them
     * through the copy also changes the original.
     */
    @Override
    public Object clone() {
    	TapeRecord cloned = new TapeRecord();
    	
    	cloned.id = id;
    	cloned.name = name;
    	cloned.year = year;
    	cloned.country = country;
    	
    	cloned.tapeType = tapeType;
    	cloned.version = version;
    	cloned.style = style;
    	
		cloned.previewResId = previewResId;
		cloned.frontResId = frontResId;
		cloned.reelResId = reelResId;
		cloned.reelRect = reelRect;

		cloned.backgroundResId = backgroundResId;
		cloned.backgroundBounds = backgroundBounds;
		
		cloned.reelSize = reelSize;
		cloned.imageReelMask = imageReelMask;
		cloned.imageReelLabelL = imageReelLabelL;
		cloned.imageReelLabelR = imageReelLabelR;
		cloned.imageReelShadow = imageReelShadow;

		cloned.imageReelShadowSize = imageReelShadowSize;
		cloned.rightReelResId = rightReelResId;
		cloned.isReelToReel = isReelToReel;
		cloned.isNew = isNew;
    	
		cloned.overlayRects = overlayRects;
    	
    	return cloned;
    }
	
	/**
	 * Version stays 1 and images, rects and overlays stay unset; year is narrowed to short, which
	 * holds years up to 32767.
	 */
	public TapeRecord(byte id, String name, int year, int country,
			   int tapeType, int style) {
		this.id = id;
		this.name = name;
		this.year = (short)year;
		this.country = country;

		this.tapeType = tapeType;
		this.style = style;
	}
}

package app.tape;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.List;

/**
 * Before use in a cursor, tapeType, version and style must be nonzero, because they are converted
 * from 1-based.
 */
public class TapeRecord
{
    public byte id;
    public String name;
    public short year;
    public int country;

    public int tapeType;
    public int version = 1;
    public int style;

    public int imagePreview;
    public int imageForeground;
    public int imageBackground;

    public Rect imageBackgroundPos;
    public Rect imageLabelPos;

    public boolean isReelToReel = false;

    public int imageReelL;
    public int imageReelR;
    public int imageReelSize;
    public int imageReelMask;
    public int imageReelLabelL;
    public int imageReelLabelR;
    public int imageReelShadow;
    public int imageReelShadowSize;

    public boolean isNew;

    public List<RectF> tapeJoints;

    public TapeRecord() { }
    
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
    	
		cloned.imagePreview = imagePreview;
		cloned.imageForeground = imageForeground;
		cloned.imageReelL = imageReelL;
		cloned.imageLabelPos = imageLabelPos;

		cloned.imageBackground = imageBackground;
		cloned.imageBackgroundPos = imageBackgroundPos;
		
		cloned.imageReelSize = imageReelSize;
		cloned.imageReelMask = imageReelMask;
		cloned.imageReelLabelL = imageReelLabelL;
		cloned.imageReelLabelR = imageReelLabelR;
		cloned.imageReelShadow = imageReelShadow;

		cloned.imageReelShadowSize = imageReelShadowSize;
		cloned.imageReelR = imageReelR;
		cloned.isReelToReel = isReelToReel;
		cloned.isNew = isNew;
    	
		cloned.tapeJoints = tapeJoints;
    	
    	return cloned;
    }
	
	public TapeRecord(byte id, String name, int year, int country,
			   int tapeType, int style) {
		this.id = id;
		this.name = name;
		// year is narrowed to short, so values above 32767 wrap around.
		this.year = (short)year;
		this.country = country;

		this.tapeType = tapeType;
		this.style = style;
	}
}

/*
 * Builds, on each call, a new list of cassette records for the caller. Each record is created with
 * a sequential byte id, a name, a year, a country string resource and two further numbers. It is
 * then filled in field by field with drawable resource ids and pixel rectangles. One check runs
 * first: it asks whether a separate player package is installed at a high enough version code. Its
 * outcome only decides whether one entry gets a reelRect. Nothing is kept between calls.
 */
package app.prefs;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import app.image.ImageUtils;
import app.logging.ErrorLogger;
import app.model.Config;
import app.tape.TapeRecord;

import com.syterel.casseoplayer.pack.rarities.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Has no fields, so any instance can call buildCassettes as often as needed and each call gets the
 * same records in a new list.
 */
public class CassetteCatalog {

	/**
	 * Returns the records in the order they are added, so list index and id match: the first
	 * record has id 0 and the fifteenth has id 14. The Context is used only for the package check.
	 */
	public ArrayList<TapeRecord> buildCassettes(Context context) {
		// Starts unassigned; the try and the catch branch both give it a value, which Java
		// requires before it is read at the later if.
		boolean isCompactPackInstalled;
		ArrayList<TapeRecord> cassettesList = new ArrayList<TapeRecord>();
		// Post-incremented and cast to byte at each add, so ids run 0, 1, 2 and so on. Because
		// byte holds -128 to 127, a 129th entry would wrap to -128.
		int nextId = 0;

		// The compact cassette player must be installed in version 41 or newer
		try {
			// The version code is read only when the package check returns true. For an installed
			// package with version code 40, the comparison 40 >= 41 gives false; with 41 it gives
			// true.
			isCompactPackInstalled = ImageUtils.isPackageInstalled(context, "com.syterel.compactcassetteplayer")
									? ImageUtils.getVersionCode(context, "com.syterel.compactcassetteplayer") >= 41L
									: false;
		} catch (Exception e) {
			// Any exception from either lookup is logged and treated as if the package were
			// absent, so the list is still built in full.
			ErrorLogger.logError(Config.class.getSimpleName(), e);
			isCompactPackInstalled = false;
		}
		
		// <editor-fold defaultstate="collapsed" desc="cassettes">
		cassettesList.add(new TapeRecord((byte) (nextId++), "LUXMAN XM-II C60", 1978,
				R.string.country_japan, 2, 3));
		// Every property line reaches its record through get(size - 1), the one just added. These
		// lines must stay right after their own add and before the next one; putting an add
		// between them would set the fields on the wrong record.
		cassettesList.get(cassettesList.size() - 1).style = 4;
		// Only this entry sets overlayRects: three float rectangles in left, top, right, bottom
		// order, in the fixed-size list that Arrays.asList returns.
		cassettesList.get(cassettesList.size() - 1).overlayRects = Arrays.asList( 
				new RectF(0, 0, 34.5f, 521),
				new RectF(51, 568, 122.5f, 614.8f), 
				new RectF(120, 614.8f, 509, 614.8f) );
		// cs_common_reel is shared by several entries, so changing that drawable changes all of
		// them.
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_common_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_luxman_xmii_c60_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_luxman_xmii_c60_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_luxman_xmii_c60_background;
		// Rect takes left, top, right, bottom, so these bounds are 500 wide (1009 - 509) and 322
		// tall (644 - 322). Six of the twelve entries that set a background use exactly these
		// bounds, and every background rectangle here starts at left 509.
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 322, 1009, 644);
		cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(164, 146, 856, 0);

		// Unlike the first entry, this one has its own reel drawable, and its background bottom
		// edge is 645 rather than 644.
		cassettesList.add(new TapeRecord((byte) (nextId++), "PERMATON Super Ferro I 80", 1980,
				R.string.country_germany, 1, 3));
		cassettesList.get(cassettesList.size() - 1).style = 4;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_permaton_superferro_80_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_permaton_superferro_80_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_permaton_superferro_80_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_permaton_superferro_80_background;
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 322, 1009, 645);
		cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(74, 148, 943, 0);

		// The style 1 entries, this one and those with ids 4 and 5, set no background drawable or
		// bounds, only a reel, front, preview and reelRect.
		cassettesList.add(new TapeRecord((byte) (nextId++), "AudioMagnetics XHE Ultra 1 90", 1981,
				R.string.country_usa, 1, 3));
		cassettesList.get(cassettesList.size() - 1).style = 1;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_common_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_audiomagnetics_xhe_90_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_audiomagnetics_xhe_90_preview;
		cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(79, 159, 935, 0);

		cassettesList.add(new TapeRecord((byte) (nextId++), "ICM SDX 90 Turbo", 1982,
				R.string.country_switzerland, 1, 3));
		cassettesList.get(cassettesList.size() - 1).style = 4;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_icm_sdx_90_turbo_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_icm_sdx_90_turbo_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_icm_sdx_90_turbo_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_icm_sdx_90_turbo_background;
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 322, 1009, 644);
		cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(298, 445, 685, 0);

		cassettesList.add(new TapeRecord((byte) (nextId++), "MARANTZ MM4 C60", 1983,
				R.string.country_belgium, 4, 3));
		cassettesList.get(cassettesList.size() - 1).style = 1;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_common_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_marantz_mm4_c60_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_marantz_mm4_c60_preview;
		cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(68, 145, 948, 0);

		cassettesList.add(new TapeRecord((byte) (nextId++), "LUXMAN XN-II Skewing 60", 1983,
				R.string.country_japan, 2, 3));
		cassettesList.get(cassettesList.size() - 1).style = 1;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_common_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_luxman_xnii_c60_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_luxman_xnii_c60_preview;
		cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(184, 146, 896, 0);

		cassettesList.add(new TapeRecord((byte) (nextId++), "PD Magnetics 500 Crolyn HG 90", 1984,
				R.string.country_switzerland, 2, 3));
		cassettesList.get(cassettesList.size() - 1).style = 4;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_pdm_hg_90_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_pdm_hg_90_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_pdm_hg_90_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_pdm_hg_90_background;
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 322, 1009, 644);
		cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(135, 123, 701, 0);

		// Sets no reelRect, as do the entries with ids 9, 10 and 13, so the field keeps whatever
		// value TapeRecord starts it with.
		cassettesList.add(new TapeRecord((byte) (nextId++), "AXIA XD-Master 90", 1986,
				R.string.country_japan, 4, 3));
		cassettesList.get(cassettesList.size() - 1).style = 4;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_axia_xd_master_90_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_axia_xd_master_90_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_axia_xd_master_90_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_axia_xd_master_90_background;
		// These bounds give 431 by 170 (940 - 509, 460 - 290), a different size from the 500 by
		// 322 of the earlier entries.
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 290, 940, 460);

		cassettesList.add(new TapeRecord((byte) (nextId++), "DENON Zippy-II 54", 1988,
				R.string.country_japan, 2, 3));
		cassettesList.get(cassettesList.size() - 1).style = 4;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_denon_zippy_ii_54_reel;
		// The only entry that sets reelSize; every other record keeps TapeRecord's starting value.
		cassettesList.get(cassettesList.size() - 1).reelSize = 260;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_denon_zippy_ii_54_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_denon_zippy_ii_54_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_denon_zippy_ii_54_background;
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 322, 1009, 644);
		cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(586, 411, 950, 0);

		cassettesList.add(new TapeRecord((byte) (nextId++), "Victor RZ-I 90", 1990,
				R.string.country_japan, 1, 3));
		cassettesList.get(cassettesList.size() - 1).style = 4;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_victor_rz1_90_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_victor_rz1_90_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_victor_rz1_90_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_victor_rz1_90_background;
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 290, 950, 440);
		
		cassettesList.add(new TapeRecord((byte) (nextId++), "BASF Chrome Maxima II 90", 1990,
				R.string.country_germany, 2, 3));
		cassettesList.get(cassettesList.size() - 1).style = 4;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_basf_chrome_maxima_90_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_basf_chrome_maxima_90_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_basf_chrome_maxima_90_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_basf_chrome_maxima_90_background;
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 385, 920, 469);

		cassettesList.add(new TapeRecord((byte) (nextId++), "MAXELL Capsule Cologne II 70", 1990,
				R.string.country_japan, 2, 3));
		cassettesList.get(cassettesList.size() - 1).style = 4;
		// Reuses the reel drawable of the next entry (id 12) instead of having one of its own.
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_maxell_us1_46_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_maxell_capsule_cologne_ii_70_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_maxell_capsule_cologne_ii_70_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_maxell_capsule_cologne_ii_70_background;
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 322, 1009, 644);
		
		// The only place isCompactPackInstalled is read. When the check above found no package,
		// threw, or found a version code below 41, this entry (id 11) gets no reelRect at all.
		if (isCompactPackInstalled)
			cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(135, 440, 470, 270);

		cassettesList.add(new TapeRecord((byte) (nextId++), "MAXELL US I 46", 1991,
				R.string.country_japan, 1, 3));
		cassettesList.get(cassettesList.size() - 1).style = 4;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_maxell_us1_46_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_maxell_us1_46_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_maxell_us1_46_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_maxell_us1_46_background;
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 322, 1009, 644);
		cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(79, 100, 938, 0);

		// The style 2 entries are this one and the next. This one alone sets rightReelResId, a
		// second reel drawable alongside the one in reelResId.
		cassettesList.add(new TapeRecord((byte) (nextId++), "BASF Futura Maxima 90", 1992,
				R.string.country_germany, 2, 3));
		cassettesList.get(cassettesList.size() - 1).style = 2;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_basf_futura_maxima_90_reel_l;
		cassettesList.get(cassettesList.size() - 1).rightReelResId = R.drawable.cs_basf_futura_maxima_90_reel_r;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_basf_futura_maxima_90_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_basf_futura_maxima_90_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_basf_futura_maxima_90_background;
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 290, 920, 440);
		
		// The last entry, id 14. New entries go after its block and before the return, so the
		// sequential ids and the get(size - 1) pattern keep working.
		cassettesList.add(new TapeRecord((byte) (nextId++), "SONY Metal-ES 90", 1996,
				R.string.country_japan, 4, 3));
		cassettesList.get(cassettesList.size() - 1).style = 2;
		cassettesList.get(cassettesList.size() - 1).reelResId = R.drawable.cs_sony_metal_es_90_reel;
		cassettesList.get(cassettesList.size() - 1).frontResId = R.drawable.cs_sony_metal_es_90_front_a;
		cassettesList.get(cassettesList.size() - 1).previewResId = R.drawable.cs_sony_metal_es_90_preview;
		cassettesList.get(cassettesList.size() - 1).backgroundResId = R.drawable.cs_sony_metal_es_90_background;
		cassettesList.get(cassettesList.size() - 1).backgroundBounds = new Rect(509, 290, 940, 440);
		cassettesList.get(cassettesList.size() - 1).reelRect = new Rect(115, 447, 932, 0);
		
		// </editor-fold>

		return cassettesList;
	}

}

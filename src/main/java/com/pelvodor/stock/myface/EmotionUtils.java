/*
 * Maps face-token strings to drawable resource ids for 143 static face images numbered 000 to 142.
 * The map is filled once by the static initializer when the class is first loaded, and
 * getImgByName looks a token up, returning -1 when nothing matches. Each key wraps a path under
 * face/png/ in "#[" and "]#". FaceAdapter reads its images from that same folder, so one of its
 * labels such as "face/png/f_static_010.png" becomes a key once the wrapper is added.
 */
package com.pelvodor.stock.myface;

import com.pelvodor.stock.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements Serializable, but all its state is static, and Java serialization writes no static
 * fields, so a serialized instance carries no map data.
 */
public class EmotionUtils implements Serializable {
	/**
	 * Public, static and mutable: any code can add or replace entries, and every lookup sees those
	 * changes for the rest of the process. HashMap is not synchronized, so writes from several
	 * threads after class loading need outside coordination.
	 */
	public static Map<String, Integer> emojiMap = new HashMap<String, Integer>();
	static {
		// Keys must match exactly, including the "#[" prefix, the three-digit zero-padded number
		// and the "]#" suffix. For example, "#[face/png/f_static_5.png]#" finds nothing, while
		// "#[face/png/f_static_005.png]#" finds R.drawable.f_static_005.
		emojiMap.put("#[face/png/f_static_000.png]#", R.drawable.f_static_000);
		emojiMap.put("#[face/png/f_static_001.png]#", R.drawable.f_static_001);
		emojiMap.put("#[face/png/f_static_002.png]#", R.drawable.f_static_002);
		emojiMap.put("#[face/png/f_static_003.png]#", R.drawable.f_static_003);
		emojiMap.put("#[face/png/f_static_004.png]#", R.drawable.f_static_004);
		emojiMap.put("#[face/png/f_static_005.png]#", R.drawable.f_static_005);
		emojiMap.put("#[face/png/f_static_006.png]#", R.drawable.f_static_006);
		emojiMap.put("#[face/png/f_static_007.png]#", R.drawable.f_static_007);
		emojiMap.put("#[face/png/f_static_008.png]#", R.drawable.f_static_008);
		emojiMap.put("#[face/png/f_static_009.png]#", R.drawable.f_static_009);
		emojiMap.put("#[face/png/f_static_010.png]#", R.drawable.f_static_010);
		emojiMap.put("#[face/png/f_static_011.png]#", R.drawable.f_static_011);
		emojiMap.put("#[face/png/f_static_012.png]#", R.drawable.f_static_012);
		emojiMap.put("#[face/png/f_static_013.png]#", R.drawable.f_static_013);
		emojiMap.put("#[face/png/f_static_014.png]#", R.drawable.f_static_014);
		emojiMap.put("#[face/png/f_static_015.png]#", R.drawable.f_static_015);
		emojiMap.put("#[face/png/f_static_016.png]#", R.drawable.f_static_016);
		emojiMap.put("#[face/png/f_static_017.png]#", R.drawable.f_static_017);
		emojiMap.put("#[face/png/f_static_018.png]#", R.drawable.f_static_018);
		emojiMap.put("#[face/png/f_static_019.png]#", R.drawable.f_static_019);
		emojiMap.put("#[face/png/f_static_020.png]#", R.drawable.f_static_020);
		emojiMap.put("#[face/png/f_static_021.png]#", R.drawable.f_static_021);
		emojiMap.put("#[face/png/f_static_022.png]#", R.drawable.f_static_022);
		emojiMap.put("#[face/png/f_static_023.png]#", R.drawable.f_static_023);
		emojiMap.put("#[face/png/f_static_024.png]#", R.drawable.f_static_024);
		emojiMap.put("#[face/png/f_static_025.png]#", R.drawable.f_static_025);
		emojiMap.put("#[face/png/f_static_026.png]#", R.drawable.f_static_026);
		emojiMap.put("#[face/png/f_static_027.png]#", R.drawable.f_static_027);
		emojiMap.put("#[face/png/f_static_028.png]#", R.drawable.f_static_028);
		emojiMap.put("#[face/png/f_static_029.png]#", R.drawable.f_static_029);
		// The puts run in ascending order, but that order is not kept: HashMap does not preserve
		// insertion order, so iterating emojiMap does not yield faces 000 to 142 in sequence.
		emojiMap.put("#[face/png/f_static_030.png]#", R.drawable.f_static_030);
		emojiMap.put("#[face/png/f_static_031.png]#", R.drawable.f_static_031);
		emojiMap.put("#[face/png/f_static_032.png]#", R.drawable.f_static_032);
		emojiMap.put("#[face/png/f_static_033.png]#", R.drawable.f_static_033);
		emojiMap.put("#[face/png/f_static_034.png]#", R.drawable.f_static_034);
		emojiMap.put("#[face/png/f_static_035.png]#", R.drawable.f_static_035);
		emojiMap.put("#[face/png/f_static_036.png]#", R.drawable.f_static_036);
		emojiMap.put("#[face/png/f_static_037.png]#", R.drawable.f_static_037);
		emojiMap.put("#[face/png/f_static_038.png]#", R.drawable.f_static_038);
		emojiMap.put("#[face/png/f_static_039.png]#", R.drawable.f_static_039);
		emojiMap.put("#[face/png/f_static_040.png]#", R.drawable.f_static_040);
		emojiMap.put("#[face/png/f_static_041.png]#", R.drawable.f_static_041);
		emojiMap.put("#[face/png/f_static_042.png]#", R.drawable.f_static_042);
		emojiMap.put("#[face/png/f_static_043.png]#", R.drawable.f_static_043);
		emojiMap.put("#[face/png/f_static_044.png]#", R.drawable.f_static_044);
		emojiMap.put("#[face/png/f_static_045.png]#", R.drawable.f_static_045);
		emojiMap.put("#[face/png/f_static_046.png]#", R.drawable.f_static_046);
		emojiMap.put("#[face/png/f_static_047.png]#", R.drawable.f_static_047);
		emojiMap.put("#[face/png/f_static_048.png]#", R.drawable.f_static_048);
		emojiMap.put("#[face/png/f_static_049.png]#", R.drawable.f_static_049);
		emojiMap.put("#[face/png/f_static_050.png]#", R.drawable.f_static_050);
		emojiMap.put("#[face/png/f_static_051.png]#", R.drawable.f_static_051);
		emojiMap.put("#[face/png/f_static_052.png]#", R.drawable.f_static_052);
		emojiMap.put("#[face/png/f_static_053.png]#", R.drawable.f_static_053);
		emojiMap.put("#[face/png/f_static_054.png]#", R.drawable.f_static_054);
		emojiMap.put("#[face/png/f_static_055.png]#", R.drawable.f_static_055);
		emojiMap.put("#[face/png/f_static_056.png]#", R.drawable.f_static_056);
		emojiMap.put("#[face/png/f_static_057.png]#", R.drawable.f_static_057);
		emojiMap.put("#[face/png/f_static_058.png]#", R.drawable.f_static_058);
		emojiMap.put("#[face/png/f_static_059.png]#", R.drawable.f_static_059);
		emojiMap.put("#[face/png/f_static_060.png]#", R.drawable.f_static_060);
		
		// Entries 061 to 142 follow the same pattern. Each key's number equals the suffix of its
		// drawable name, so adding a face needs a drawable resource with the next number and one
		// more put here.
		emojiMap.put("#[face/png/f_static_061.png]#", R.drawable.f_static_061);
		emojiMap.put("#[face/png/f_static_062.png]#", R.drawable.f_static_062);
		emojiMap.put("#[face/png/f_static_063.png]#", R.drawable.f_static_063);
		emojiMap.put("#[face/png/f_static_064.png]#", R.drawable.f_static_064);
		emojiMap.put("#[face/png/f_static_065.png]#", R.drawable.f_static_065);
		emojiMap.put("#[face/png/f_static_066.png]#", R.drawable.f_static_066);
		emojiMap.put("#[face/png/f_static_067.png]#", R.drawable.f_static_067);
		emojiMap.put("#[face/png/f_static_068.png]#", R.drawable.f_static_068);
		emojiMap.put("#[face/png/f_static_069.png]#", R.drawable.f_static_069);
		emojiMap.put("#[face/png/f_static_070.png]#", R.drawable.f_static_070);
		emojiMap.put("#[face/png/f_static_071.png]#", R.drawable.f_static_071);
		emojiMap.put("#[face/png/f_static_072.png]#", R.drawable.f_static_072);
		emojiMap.put("#[face/png/f_static_073.png]#", R.drawable.f_static_073);
		emojiMap.put("#[face/png/f_static_074.png]#", R.drawable.f_static_074);
		emojiMap.put("#[face/png/f_static_075.png]#", R.drawable.f_static_075);
		emojiMap.put("#[face/png/f_static_076.png]#", R.drawable.f_static_076);
		emojiMap.put("#[face/png/f_static_077.png]#", R.drawable.f_static_077);
		emojiMap.put("#[face/png/f_static_078.png]#", R.drawable.f_static_078);
		emojiMap.put("#[face/png/f_static_079.png]#", R.drawable.f_static_079);
		emojiMap.put("#[face/png/f_static_080.png]#", R.drawable.f_static_080);
		emojiMap.put("#[face/png/f_static_081.png]#", R.drawable.f_static_081);
		emojiMap.put("#[face/png/f_static_082.png]#", R.drawable.f_static_082);
		emojiMap.put("#[face/png/f_static_083.png]#", R.drawable.f_static_083);
		emojiMap.put("#[face/png/f_static_084.png]#", R.drawable.f_static_084);
		emojiMap.put("#[face/png/f_static_085.png]#", R.drawable.f_static_085);
		emojiMap.put("#[face/png/f_static_086.png]#", R.drawable.f_static_086);
		emojiMap.put("#[face/png/f_static_087.png]#", R.drawable.f_static_087);
		emojiMap.put("#[face/png/f_static_088.png]#", R.drawable.f_static_088);
		emojiMap.put("#[face/png/f_static_089.png]#", R.drawable.f_static_089);
		emojiMap.put("#[face/png/f_static_090.png]#", R.drawable.f_static_090);
		emojiMap.put("#[face/png/f_static_091.png]#", R.drawable.f_static_091);
		emojiMap.put("#[face/png/f_static_092.png]#", R.drawable.f_static_092);
		emojiMap.put("#[face/png/f_static_093.png]#", R.drawable.f_static_093);
		emojiMap.put("#[face/png/f_static_094.png]#", R.drawable.f_static_094);
		emojiMap.put("#[face/png/f_static_095.png]#", R.drawable.f_static_095);
		emojiMap.put("#[face/png/f_static_096.png]#", R.drawable.f_static_096);
		emojiMap.put("#[face/png/f_static_097.png]#", R.drawable.f_static_097);
		emojiMap.put("#[face/png/f_static_098.png]#", R.drawable.f_static_098);
		emojiMap.put("#[face/png/f_static_099.png]#", R.drawable.f_static_099);
		emojiMap.put("#[face/png/f_static_100.png]#", R.drawable.f_static_100);
		emojiMap.put("#[face/png/f_static_101.png]#", R.drawable.f_static_101);
		emojiMap.put("#[face/png/f_static_102.png]#", R.drawable.f_static_102);
		emojiMap.put("#[face/png/f_static_103.png]#", R.drawable.f_static_103);
		emojiMap.put("#[face/png/f_static_104.png]#", R.drawable.f_static_104);
		emojiMap.put("#[face/png/f_static_105.png]#", R.drawable.f_static_105);
		emojiMap.put("#[face/png/f_static_106.png]#", R.drawable.f_static_106);
		emojiMap.put("#[face/png/f_static_107.png]#", R.drawable.f_static_107);
		emojiMap.put("#[face/png/f_static_108.png]#", R.drawable.f_static_108);
		emojiMap.put("#[face/png/f_static_109.png]#", R.drawable.f_static_109);
		emojiMap.put("#[face/png/f_static_110.png]#", R.drawable.f_static_110);
		emojiMap.put("#[face/png/f_static_111.png]#", R.drawable.f_static_111);
		emojiMap.put("#[face/png/f_static_112.png]#", R.drawable.f_static_112);
		emojiMap.put("#[face/png/f_static_113.png]#", R.drawable.f_static_113);
		emojiMap.put("#[face/png/f_static_114.png]#", R.drawable.f_static_114);
		emojiMap.put("#[face/png/f_static_115.png]#", R.drawable.f_static_115);
		emojiMap.put("#[face/png/f_static_116.png]#", R.drawable.f_static_116);
		emojiMap.put("#[face/png/f_static_117.png]#", R.drawable.f_static_117);
		emojiMap.put("#[face/png/f_static_118.png]#", R.drawable.f_static_118);
		emojiMap.put("#[face/png/f_static_119.png]#", R.drawable.f_static_119);
		emojiMap.put("#[face/png/f_static_120.png]#", R.drawable.f_static_120);
		emojiMap.put("#[face/png/f_static_121.png]#", R.drawable.f_static_121);
		emojiMap.put("#[face/png/f_static_122.png]#", R.drawable.f_static_122);
		emojiMap.put("#[face/png/f_static_123.png]#", R.drawable.f_static_123);
		emojiMap.put("#[face/png/f_static_124.png]#", R.drawable.f_static_124);
		emojiMap.put("#[face/png/f_static_125.png]#", R.drawable.f_static_125);
		emojiMap.put("#[face/png/f_static_126.png]#", R.drawable.f_static_126);
		emojiMap.put("#[face/png/f_static_127.png]#", R.drawable.f_static_127);
		emojiMap.put("#[face/png/f_static_128.png]#", R.drawable.f_static_128);
		emojiMap.put("#[face/png/f_static_129.png]#", R.drawable.f_static_129);
		emojiMap.put("#[face/png/f_static_130.png]#", R.drawable.f_static_130);
		emojiMap.put("#[face/png/f_static_131.png]#", R.drawable.f_static_131);
		emojiMap.put("#[face/png/f_static_132.png]#", R.drawable.f_static_132);
		emojiMap.put("#[face/png/f_static_133.png]#", R.drawable.f_static_133);
		emojiMap.put("#[face/png/f_static_134.png]#", R.drawable.f_static_134);
		emojiMap.put("#[face/png/f_static_135.png]#", R.drawable.f_static_135);
		emojiMap.put("#[face/png/f_static_136.png]#", R.drawable.f_static_136);
		emojiMap.put("#[face/png/f_static_137.png]#", R.drawable.f_static_137);
		emojiMap.put("#[face/png/f_static_138.png]#", R.drawable.f_static_138);
		emojiMap.put("#[face/png/f_static_139.png]#", R.drawable.f_static_139);
		emojiMap.put("#[face/png/f_static_140.png]#", R.drawable.f_static_140);
		emojiMap.put("#[face/png/f_static_141.png]#", R.drawable.f_static_141);
		// This is the last entry, giving 143 keys in all, so a token numbered 143 or higher makes
		// getImgByName return -1.
		emojiMap.put("#[face/png/f_static_142.png]#", R.drawable.f_static_142);


	}
	
	/**
	 * Returns the drawable id stored for an exact token, or -1 when the token is absent. For
	 * example, "#[face/png/f_static_007.png]#" yields R.drawable.f_static_007, while the bare file
	 * name "f_static_007.png" yields -1 because it lacks the path and wrapper.
	 */
	public static int getImgByName(String imgName) {
		Integer drawableId = emojiMap.get(imgName);
		// The Integer is unboxed only after the null check. HashMap.get also returns null for a
		// null imgName, so that input returns -1 instead of throwing.
		return drawableId == null ? -1 : drawableId;
	}
}

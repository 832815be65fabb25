/*
 * Caches resolved colors and strings in static maps keyed by resource id. On a miss the value is
 * read from the Resources object given to setResources and stored, so later calls for the same id
 * skip the lookup. setResources must run before any lookup misses the cache.
 */
package app.util;

import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ResourceCache {
	/**
	 * 保存本地资源，避免反复调用耗时方法从资源文件中获取
	 */
	private static Map<Integer, Integer> colorCache = new HashMap<Integer, Integer>();
	private static Map<Integer, String> stringCache = new HashMap<Integer, String>();
	private static Map<Integer, String[]> stringArrayCache = new HashMap<Integer, String[]>();
	private static Map<Integer, WeakReference<Object>> weakCache = new HashMap<Integer, WeakReference<Object>>();

	public static int getColor(int id) {
		Integer colorObj = colorCache.get(id);
		int color;
		//获取某个颜色值的缓存.如果不存在则新建一个颜色值缓存
		if (colorObj == null) {
			// If resources is still null, this miss throws NullPointerException.
			color = resources.getColor(id);
			colorCache.put(id, color);
		} else {
			color = colorObj.intValue();
		}
		return color;
	}

	public static String getString(int id) {

		String ress = stringCache.get(id);
		if (ress == null) {
			ress = resources.getString(id);
			stringCache.put(id, ress);
		}
		return ress;
	}

	private static Resources resources;

	public static Resources getResources() {
		return resources;
	}

	/**
	 * Not cached, because the result depends on args.
	 */
	public static String getFormattedString(int resId, Object... args) {
		return resources.getString(resId, args);
	}

	/**
	 * Set the resources
	 * @param res
	 */
	public static void setResources(Resources res) {
		resources = res;
	}
}

/*
 * Stores objects and lists as JSON files in the app cache directory and reads them back with the
 * shared Gson instance. Each method turns a cache name into the file <cacheDir>/<name>.json, so
 * save, load and delete calls with the same name all use the same file. Reading a list needs its
 * element type at runtime, so listTypeOf builds a List<element> type through ParameterizedTypeImpl
 * for Gson to deserialize into. Failures are caught and come back as null on reads or false on
 * writes, not as exceptions.
 */
package com.quataren.xinyong.hnxy.util;

import android.content.Context;
import android.text.TextUtils;

import app.util.StreamUtils;
import app.util.GsonHelper;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public final class CacheManager {

	/**
	 * 获取存储列表的类型
	 */
	public static Type listTypeOf(Class<?> type) {
		// Wraps the element class as List<type> with no owner, e.g. listTypeOf(User.class) gives
		// List<User>, so Gson builds User objects instead of generic maps; canonicalize converts
		// the type to Gson's own equivalent form.
		return $Gson$Types.canonicalize(new ParameterizedTypeImpl(null, List.class, type));
	}

	/**
	 * 从本地读取缓存
	 */
	public static <T> T loadCache(Context context, String cacheName, Class<T> type) {
		return readCacheFile(context, cacheName, type);
	}

	/**
	 * 读取缓存文件
	 */
	public static <T> T readCacheFile(Context context, String cacheName, Type type) {
		// A null type or context, a missing file, or any read or parse exception all end in null,
		// so callers cannot tell an absent cache from an unreadable one.
		if(type == null || context == null ) {
			return null;
		}
		String cacheFileNamePath = context.getCacheDir() + "/" + cacheName
				+ ".json";
		File file = new File(cacheFileNamePath);
		if(!file.exists()) {
			return null;
		}
		FileReader reader = null;
		T data = null;
		try {
			reader = new FileReader(file);
			data = GsonHelper.getGson().fromJson(reader, type);
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			StreamUtils.closeAll(reader);
		}
		return data;
	}

	/**
	 * 从本地读取缓存列表数据
	 */
	public static <T> T loadCacheList(Context context, String cacheName, Class<?> type) {
		// Unlike readCacheFile, this rejects an empty cache name before it builds the list type.
		if(type == null || TextUtils.isEmpty(cacheName)) {
			return null;
		}
		return readCacheFile(context, cacheName, listTypeOf(type));
	}

	/**
	 * 清楚本地缓存
	 */
	public static void deleteCache(Context context, String cacheName) {
		String path = context.getCacheDir() + "/" + cacheName + ".json";
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	public static <T> boolean writeListToFile(File file, List<T> data) {
		boolean isWriteSuccess = false;
		FileWriter fileWriter = null;
		try {
			fileWriter=new FileWriter(file);
			// FileWriter truncates the file when it opens, so the JSON replaces any earlier
			// content; the flag is set only after serialization finishes without an exception.
			GsonHelper.getGson().toJson(data, fileWriter);
			isWriteSuccess = true;
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			StreamUtils.closeAll(fileWriter);
		}
		return isWriteSuccess;
	}

	
	/**
	 * 本地缓存一条数据
	 * 
	 * @param cacheName
	 *            缓存的文件名
	 */
	public static boolean saveCache(Context context, String cacheName,
			Object data) {
		// Serialization runs before the file is touched, so an exception from Gson leaves this
		// method before any file is created or changed.
		String jsonString = GsonHelper.getGson().toJson(data);

		String path = context.getCacheDir() + "/" + cacheName + ".json";
		File file = new File(path);
		boolean isWirteSuccess = false;
		FileOutputStream fileOutputStream = null;
		try {
			if (!file.exists()) {
				if (file.createNewFile()) {
					fileOutputStream = new FileOutputStream(file);
				} else {
					return false;
				}
			} else {
				fileOutputStream = new FileOutputStream(file);
			}
			// The bytes are written as UTF-8; opening a FileOutputStream on an existing file
			// empties it first, so older content is replaced.
			fileOutputStream.write(jsonString.getBytes("utf-8"));
			isWirteSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeAll(fileOutputStream);
		}
		return isWirteSuccess;
	}

	/**
	 * 对集合数据的存储
	 */
	public static <T> boolean saveListCache(Context context, String cacheName,
			List<T> data) {
		if (context == null || data == null) {
			return false;
		}
		boolean isWhiteSuccess = false;
		String path = context.getCacheDir() + "/" + cacheName + ".json";
		File file = new File(path);
		// An empty list is stored as no file at all: success means the file is gone, and a later
		// loadCacheList for this name then returns null rather than an empty list.
		if (data.size() == 0) {
			if (!file.exists() || file.delete()) {
				isWhiteSuccess = true;
			} else {
				isWhiteSuccess = false;
			}
			return isWhiteSuccess;
		}
		try {
			if (!file.exists()) {
				if (file.createNewFile()) {
					// If createNewFile returns false, the flag stays false and nothing is written.
					isWhiteSuccess = writeListToFile(file, data);
				}
			} else {
				isWhiteSuccess = writeListToFile(file, data);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return isWhiteSuccess;
	}

	public static final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
		public final Type ownerType;
		public final Type rawType;
		public final Type[] typeArguments;

		public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
			// require an owner type if the raw type needs it
			if (rawType instanceof Class) {
				Class<?> rawTypeAsClass = (Class<?>) rawType;
				// A non-static inner class needs an enclosing instance, so such a raw type must
				// come with an owner type; List is top-level, so listTypeOf can pass null.
				boolean isStaticOrTopLevelClass = Modifier.isStatic(rawTypeAsClass.getModifiers()) || rawTypeAsClass.getEnclosingClass() == null;
				$Gson$Preconditions.checkArgument(ownerType != null || isStaticOrTopLevelClass);
			}

			this.ownerType = ownerType == null ? null : $Gson$Types.canonicalize(ownerType);
			this.rawType = $Gson$Types.canonicalize(rawType);
			// The array is cloned so that later changes to the caller's array cannot alter this
			// type; each argument must be non-null and is canonicalized in place.
			this.typeArguments = typeArguments.clone();
			for (int t = 0, length = this.typeArguments.length; t < length; t++) {
				$Gson$Preconditions.checkNotNull(this.typeArguments[t]);
				this.typeArguments[t] = $Gson$Types.canonicalize(this.typeArguments[t]);
			}
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof ParameterizedType && $Gson$Types.equals(this, (ParameterizedType) other);
		}

		@Override
		public Type[] getActualTypeArguments() {
			return typeArguments.clone();
		}

		@Override
		public Type getOwnerType() {
			return ownerType;
		}

		@Override
		public Type getRawType() {
			return rawType;
		}

		@Override
		public int hashCode() {
			return Arrays.hashCode(typeArguments) ^ rawType.hashCode() ^ (ownerType != null? ownerType.hashCode(): 0);
		}

		@Override
		public String toString() {
			// The capacity guesses 30 characters per type; e.g. raw type java.util.List with the
			// single argument java.lang.String prints java.util.List<java.lang.String>.
			StringBuilder stringBuilder = new StringBuilder((1 + typeArguments.length) * 30);
			stringBuilder.append($Gson$Types.typeToString(rawType));

			if (typeArguments.length == 0) {
				return stringBuilder.toString();
			}
			stringBuilder.append("<").append($Gson$Types.typeToString(typeArguments[0]));

			for (int i = 1; i < typeArguments.length; i++) {
				stringBuilder.append(", ").append($Gson$Types.typeToString(typeArguments[i]));
			}
			return stringBuilder.append(">").toString();
		}

		private static final long serialVersionUID = 0;
	}

}

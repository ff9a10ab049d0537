/*
 * Holds the URI patterns and column projection maps for a person/record content provider, and
 * turns a stored person row back into a PersonMap. parsePerson reads the row's data blob and its
 * stored data_fp checksum, then recomputes the checksum through decodeData. It deserializes the
 * blob only when the two match; a mismatch or a read failure returns null.
 */
package app.user.db;

import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import app.ui.Logger;

import app.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.HashMap;

import oms.mmc.user.PersonMap;

public class UserProvider {

	/**
	 * Maps each provider URI to one of the int codes below; unmatched URIs give
	 * UriMatcher.NO_MATCH.
	 */
	public static final UriMatcher uriMatcher;
	public static final Uri personUri = Uri.parse("content://oms.mmc.database.user.provider/person");

	public static final Uri recordUri = Uri.parse("content://oms.mmc.database.user.provider/record");
	private static final int PERSON = 0;

	private static final int PERSON_ID = 1;
	private static final int PERSON_MALE = 2;
	private static final int PERSON_FEMALE = 3;

	private static final int RECORD = 4;
	private static final int RECORD_ID = 5;

	/**
	 * Projection maps that send each exposed column name to the same name; recordColumns also
	 * carries every person column through putAll, so record queries can return both sets.
	 */
	public static final HashMap<String, String> personColumns;
	public static final HashMap<String, String> recordColumns;

	static {
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI("oms.mmc.database.user.provider", "person", PERSON);
		uriMatcher.addURI("oms.mmc.database.user.provider", "person/*", PERSON_ID);
		uriMatcher.addURI("oms.mmc.database.user.provider", "person/male", PERSON_MALE);
		uriMatcher.addURI("oms.mmc.database.user.provider", "person/female", PERSON_FEMALE);

		uriMatcher.addURI("oms.mmc.database.user.provider", "record", RECORD);
		uriMatcher.addURI("oms.mmc.database.user.provider", "record/*", RECORD_ID);


		personColumns = new HashMap<String, String>();
		personColumns.put("person_id", "person_id");
		personColumns.put("data", "data");
		personColumns.put("date", "date");
		personColumns.put("data_fp", "data_fp");

		personColumns.put("version", "version");

		personColumns.put("name", "name");
		personColumns.put("type", "type");
		personColumns.put("gender", "gender");

		personColumns.put("appid", "appid");
		personColumns.put("person_ut", "person_ut");
		personColumns.put("person_ct", "person_ct");

		recordColumns = new HashMap<String, String>();
		recordColumns.put("record_id", "record_id");
		recordColumns.put("record_ut", "record_ut");
		recordColumns.put("record_ct", "record_ct");
		recordColumns.putAll(personColumns);
	}

	@SuppressWarnings("unchecked")
	public static PersonMap parsePerson(Cursor cursor) {
		// Assumes the cursor is positioned on a row that has both the data and data_fp columns.
		byte[] b = cursor.getBlob(cursor.getColumnIndex("data"));
		String dataFp = cursor.getString(cursor.getColumnIndex("data_fp"));
		String dataFpNow = decodeData(b);
		// Both checksums must be non-empty and equal, meaning the stored data_fp matches the CRC32
		// hex of the current blob; otherwise the row counts as altered and is only logged.
		if (!AppUtils.isNullOrEmptyText(dataFp) && !AppUtils.isNullOrEmptyText(dataFpNow) && dataFp.equals(dataFpNow)) {
			PersonMap result = null;
			ByteArrayInputStream in = new ByteArrayInputStream(b);
			ObjectInputStream objIn;
			try {
				objIn = new ObjectInputStream(in);
				Object object;
				try {
					object = objIn.readObject();

					// A stream that holds some other type leaves result null.
					if (null != object && object instanceof PersonMap) {
						result = (PersonMap) object;
					}
				} catch (ClassNotFoundException e) {
					Logger.error(e.getMessage(), e);
				}
			} catch (StreamCorruptedException e) {
				Logger.error(e.getMessage(), e);
			} catch (IOException e) {
				Logger.error(e.getMessage(), e);
			}
			return result;
		} else {
			String string = "数据检验失败:" + "db data:" + dataFpNow + "  data:" + dataFp;
			if (Logger.enabled) {
				Logger.log(6, Logger.getTag(), string, null);
			}
		}
		return null;
	}

	/**
	 * Returns the CRC32 of the bytes as hex, the same form compared against data_fp, or null when
	 * hashing throws IOException.
	 */
	public static String decodeData(byte[] b) {
		try {
			return AppUtils.getCrc32Hex(b);
		} catch (IOException e) {
			Logger.error(e.getMessage(), e);
		}
		return null;
	}

}

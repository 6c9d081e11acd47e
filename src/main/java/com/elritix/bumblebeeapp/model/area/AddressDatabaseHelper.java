/*
 * Supplies the bundled address database. init copies address.db from the app's assets into its
 * data directory if it is not there yet, opens it, and keeps the handle for getDatabase, which
 * returns null until init succeeds.
 */
package com.elritix.bumblebeeapp.model.area;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AddressDatabaseHelper {
	private Context context;
	private SQLiteDatabase database;
	/**
	 * The app's data directory (data/data/com.elritix.bumblebeeapp on a device), taken from the
	 * context rather than relative to the working directory.
	 */
	String dbPath;
	String dirPath;

	public AddressDatabaseHelper(Context context) {
		this.context = context;
		dirPath = context.getApplicationInfo().dataDir;
		dbPath = dirPath + "/address.db";
	}

	// Copies address.db from the assets on first use, then opens it
	private SQLiteDatabase openDatabase(Context context) {
		SQLiteDatabase database = null;
		File dbFile = new File(dbPath);
		if (dbFile.exists()) {
			database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
		} else {
			File dir = new File(dirPath);
			// The data directory normally exists already, so mkdir returning false is only logged
			// and the copy still goes ahead.
			if (dir.mkdir()) {
				System.out.println("创建成功");
			} else {
				System.out.println("创建失败");
			}

			try {
				InputStream is = context.getAssets().open("address.db");
				FileOutputStream fos = new FileOutputStream(dbFile);

				byte[] buffer = new byte[1024];
				int count = 0;

				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}

				fos.flush();
				fos.close();
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
				// On a copy error the method returns null, so getDatabase stays null.
				return database;
			}
			// The second call finds the copied file and takes the opening branch.
			database = openDatabase(context);
		}
		return database;
	}
	
	public void init(){
		database = openDatabase(context);
	}

	public SQLiteDatabase getDatabase(){
		return database;
	}
}
